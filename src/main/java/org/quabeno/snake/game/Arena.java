package org.quabeno.snake.game;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.quabeno.api.game.geometry.Point2D;
import org.quabeno.api.game.geometry.Vector2D;
import org.quabeno.api.graphics.CharacterCanvas;
import org.quabeno.api.music.Sound;
import org.quabeno.api.player.GamePlayer;
import org.quabeno.api.resources.ColorResource;
import org.quabeno.api.resources.ResourcePack;

/**
 * Snake arena
 */
public class Arena {
	private int width;
	private int height = 0;
	/**
	 * The arena stops on the second tick a collision is found. The snake does not move on a
	 * colliding tick, so the first hit leaves one tick to turn away. The counter is never reset,
	 * so the two hits need not be consecutive.
	 */
	private final int COLLISION_DELAY = 2;
	private int collisionCounter = 0;
	private Snake snake = null;
	private Apple apple = null;

	private boolean walls = false;
	private boolean running = false;

	/* GET FREE POINTS */
	/**
	 * Get free points inside arena
	 *
	 * @return List of free points
	 */
	public List<Point2D> getFreePoints() {
		// Only interior cells count, leaving out the wall border. For 22x15 that is x 1..20 and y
		// 1..13, 260 cells minus the snake.
		List<Point2D> points = new ArrayList<Point2D>();
		for (int x = 1; x < getWidth() - 1; x++) {
			for (int y = 1; y < getHeight() - 1; y++) {
				if (!getSnake().getDots().contains(new Point2D(x, y))) {
					points.add(new Point2D(x, y));
				}
			}
		}
		return points;
	}

	public void loop(CharacterCanvas canvas, GamePlayer player, ResourcePack resourcePack) {
		if (hasWalls()) {
			// Draw the walls
			canvas.drawRectangle(0, 0, getWidth(), getHeight(), resourcePack.getIconByName("WALL"));
			// The interior is refilled each tick before the apple and snake are drawn on it.
			canvas.fillRectangle(1, 1, getWidth() - 2, getHeight() - 2, ColorResource.TRANSPARENT);
		}

		// Check for collision
		if (checkCollision()) {
			collisionCounter++;
			if (collisionCounter == COLLISION_DELAY) {
				setRunning(false);
			}
		} else {
			// A zero vector makes the next head equal the current head, and the snake then stays
			// put.
			if (!getSnake().getNextHead().equals(getSnake().getDots().get(getSnake().getDots().size() - 1))) {
				// This is copied because key presses change the vector in place, and lastMove must
				// keep the direction actually taken.
				Vector2D current = getSnake().getVector().clone();
				// Check for apple collision
				if (getSnake().getNextHead().equals(getApple().getLocation())) {
					player.playSound(Sound.EAT, 10, 0);
					// Increase length, then generate a new apple off the new head
					getSnake().getDots().add(getSnake().getNextHead());
					generateApple();
				} else {
					// No apple collision so remove the tail, then append the head
					getSnake().getDots().remove(getSnake().getDots().get(0));
					getSnake().getDots().add(getSnake().getNextHead());
				}
				getSnake().setLastMove(current);
			}
		}

		// Draw items
		getApple().loop(canvas, resourcePack);
		getSnake().loop(canvas, resourcePack);

	}

	/**
	 * Moving into the current tail cell counts as a hit, because the tail is still in the list
	 * when this runs. A zero vector skips the self check, since the next head would match the head
	 * itself.
	 */
	public boolean checkCollision() {
		Point2D nextPoint = getSnake().getNextHead();

		if (nextPoint.getPixelX() < 1 || nextPoint.getPixelX() >= getWidth() - 1 || nextPoint.getPixelY() < 1
				|| nextPoint.getPixelY() >= getHeight() - 1) {
			return true;
		}
		if (getSnake().getVector().getPixelX() != 0 || getSnake().getVector().getPixelY() != 0) {
			// Check for collision with snakes own dots
			for (Point2D tail : getSnake().getDots()) {
				if (tail.getPixelX() == nextPoint.getPixelX() && tail.getPixelY() == nextPoint.getPixelY()) {
					return true;
				}
			}
		}
		return false;
	}

	/* GENERATE A NEW APPLE */
	public void generateApple() {
		Random random = new Random();
		List<Point2D> freePoints = getFreePoints();
		// Once the head fills the last free cell, the apple stays under it
		if (freePoints.isEmpty()) {
			return;
		}
		Point2D randomPoint = freePoints.get(random.nextInt(freePoints.size()));
		getApple().setX(randomPoint.getPixelX());
		getApple().setY(randomPoint.getPixelY());
	}

	public Arena(int width, int height) {
		setWidth(width);
		setHeight(height);
		setRunning(true);
		setWalls(true);
		setApple(new Apple());
		// The snake and apple must exist before generateApple reads them. For 22x15 the snake
		// covers (8,7) to (10,7).
		setSnake(new Snake(width / 2 - 3, height / 2, 3));
		generateApple();

	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public Snake getSnake() {
		return snake;
	}

	public void setSnake(Snake snake) {
		this.snake = snake;
	}

	public Apple getApple() {
		return apple;
	}

	public void setApple(Apple apple) {
		this.apple = apple;
	}

	public boolean hasWalls() {
		return walls;
	}

	public void setWalls(boolean walls) {
		this.walls = walls;
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}
}
