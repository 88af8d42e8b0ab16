/* Stand-in for the QuabeNo host's API */
package org.quabeno.api.game.geometry;

public class Point2D {
	protected double x;
	protected double y;

	public Point2D(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	// Whole cells
	public int getPixelX() {
		return (int) Math.floor(x);
	}

	public int getPixelY() {
		return (int) Math.floor(y);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Point2D && ((Point2D) other).x == x && ((Point2D) other).y == y;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(x) * 31 + Double.hashCode(y);
	}
}
