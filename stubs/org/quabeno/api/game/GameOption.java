/* Stand-in for the QuabeNo host's API */
package org.quabeno.api.game;

public enum GameOption {
	TPS, SCREEN_WIDTH, SCREEN_HEIGHT, CHEST_GAME_ICON, RESOURCE_PACK
}
