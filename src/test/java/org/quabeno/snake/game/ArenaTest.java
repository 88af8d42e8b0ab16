/*
 * Checks Arena on a 22 by 15 grid without a game around it: which cells count as free, and when a
 * move collides.
 */
package org.quabeno.snake.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.quabeno.api.game.geometry.Point2D;

public class ArenaTest {
	@Test
	public void freePointsAreInteriorCellsWithoutTheSnake() {
		Arena arena = new Arena(22, 15);
		List<Point2D> points = arena.getFreePoints();
		// The interior is 20 by 13 = 260 cells; the snake's 3 cells leave 257.
		assertEquals(257, points.size());
		assertFalse(points.contains(new Point2D(10, 7)));
		// (0,1) lies on the left wall, so border cells are never free.
		assertFalse(points.contains(new Point2D(0, 1)));
	}

	@Test
	public void tailCellCollidesAndZeroVectorDoesNot() {
		Arena arena = new Arena(22, 15);
		// Tail (5,5), head (5,6): moving up enters the tail cell
		arena.getSnake().setDots(new ArrayList<Point2D>(
				List.of(new Point2D(5, 5), new Point2D(6, 5), new Point2D(6, 6), new Point2D(5, 6))));
		// The vector is still zero here, and staying on the head's own cell is not a collision.
		assertFalse(arena.checkCollision());
		arena.getSnake().getVector().setY(-1);
		// The tail's cell still counts as taken even though the tail would move on this step.
		assertTrue(arena.checkCollision());
	}
}
