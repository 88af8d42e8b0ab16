/* Stand-in for the QuabeNo host's API */
package org.quabeno.api.game.geometry;

public class Vector2D extends Point2D {
	public Vector2D() {
		super(0, 0);
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	@Override
	public Vector2D clone() {
		Vector2D copy = new Vector2D();
		copy.setX(x);
		copy.setY(y);
		return copy;
	}
}
