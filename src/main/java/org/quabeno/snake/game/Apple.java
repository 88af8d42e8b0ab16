/*
 * Holds the apple's grid cell, which starts at (0,0) and is moved only through setX and setY, and
 * draws it each frame as the pack's FOOD icon with rotation 0.
 */
package org.quabeno.snake.game;

import org.quabeno.api.game.geometry.Point2D;
import org.quabeno.api.graphics.CharacterCanvas;
import org.quabeno.api.resources.ResourcePack;

/**
 * Snake apple
 */
public class Apple {
	private int x = 0;
	private int y = 0;

	/* GET LOCATION */
	public Point2D getLocation() {
		return new Point2D(x, y);
	}

	/* DRAW THE APPLE */
	public void loop(CharacterCanvas canvas, ResourcePack resourcePack) {
		canvas.drawPixel(x, y, resourcePack.getIconByName("FOOD"), 0);
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}
}
