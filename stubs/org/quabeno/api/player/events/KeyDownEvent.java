/* Stand-in for the QuabeNo host's API */
package org.quabeno.api.player.events;

public class KeyDownEvent {
	private Key key;

	public KeyDownEvent(Key key) {
		this.key = key;
	}

	public Key getKey() {
		return key;
	}

	public enum Key {
		UP, DOWN, LEFT, RIGHT
	}
}
