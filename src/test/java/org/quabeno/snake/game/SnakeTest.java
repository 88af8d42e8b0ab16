/*
 * Draws a snake with hand-set dots onto a 5 by 5 canvas and checks which icon and rotation each
 * cell gets; dots run tail first, and rotations are 0 up, 1 right, 2 down, 3 left.
 */
package org.quabeno.snake.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.quabeno.api.QuabeNoPlugin;
import org.quabeno.api.game.geometry.Point2D;
import org.quabeno.api.graphics.CharacterCanvas;
import org.quabeno.snake.SnakeGame;

public class SnakeTest {
	private CharacterCanvas draw(Point2D... dots) {
		// The instance is discarded; it is built only so that the static SnakeGame.resourcePack
		// holds the icons the drawing reads.
		new SnakeGame(new QuabeNoPlugin());
		Snake snake = new Snake(0, 0, 0);
		snake.setDots(new ArrayList<Point2D>(List.of(dots)));
		CharacterCanvas canvas = new CharacterCanvas(5, 5);
		snake.loop(canvas, SnakeGame.resourcePack);
		return canvas;
	}

	private void assertDrawn(CharacterCanvas canvas, int x, int y, String icon, int rotation) {
		assertSame(SnakeGame.resourcePack.getIconByName(icon), canvas.getCell(x, y));
		assertEquals(rotation, canvas.getRotation(x, y));
	}

	@Test
	public void rotationsThroughCorners() {
		// Right, then down
		CharacterCanvas canvas = draw(new Point2D(1, 1), new Point2D(2, 1), new Point2D(3, 1), new Point2D(3, 2));
		assertDrawn(canvas, 1, 1, "SNAKE_TAIL", 1);
		assertDrawn(canvas, 2, 1, "SNAKE_BODY", 1);
		// Going right then down gives the corner rotation 1, while the head takes the new
		// direction, 2.
		assertDrawn(canvas, 3, 1, "SNAKE_CORNER", 1);
		assertDrawn(canvas, 3, 2, "SNAKE_HEAD", 2);
		// Down, then right
		canvas = draw(new Point2D(1, 1), new Point2D(1, 2), new Point2D(2, 2));
		assertDrawn(canvas, 1, 1, "SNAKE_TAIL", 2);
		// Going down then right gives the corner rotation 3, not the 1 of the head, so a corner's
		// rotation depends on both directions of the turn.
		assertDrawn(canvas, 1, 2, "SNAKE_CORNER", 3);
		assertDrawn(canvas, 2, 2, "SNAKE_HEAD", 1);
	}
}
