/*
 * Keeps the snake as a list of grid points, tail first and head last, plus the direction set by
 * key presses and the last move the arena applied. Arena reads getNextHead for collisions and
 * moves or grows the snake by editing the list from getDots directly. loop draws each dot with a
 * tail, head, body or corner sprite, rotated from its neighbours' positions. The list and both
 * vectors are handed out by reference and changed in place by callers.
 */
package org.quabeno.snake.game;

import java.util.ArrayList;
import java.util.List;

import org.quabeno.api.game.geometry.Point2D;
import org.quabeno.api.game.geometry.Vector2D;
import org.quabeno.api.graphics.CharacterCanvas;
import org.quabeno.api.resources.ResourcePack;

/**
 * Snake class
 */
public class Snake {

	/**
	 * Arena removes index 0 and appends at the end, so this tail-to-head order must hold.
	 */
	private List<Point2D> dots = new ArrayList<Point2D>();
	private Vector2D vector = new Vector2D();
	private Vector2D lastMove = new Vector2D();

	/* GET NEXT HEAD LOCATION */
	public Point2D getNextHead() {
		// Head (10,7) plus vector (1,0) gives (11,7). A zero vector returns the head itself, which
		// Arena treats as no move.
		Point2D currentHead = getDots().get(getDots().size() - 1);
		return new Point2D(currentHead.getX() + getVector().getPixelX(),
				currentHead.getY() + getVector().getPixelY());
	}

	/**
	 * Snake(8, 7, 3) gives (8,7), (9,7), (10,7), with the head rightmost.
	 */
	public Snake(int x, int y, int size) {
		// Create snake
		for (int i = 0; i < size; i++) {
			dots.add(new Point2D(x + i, y));
		}
		// Marks the start as a rightward move, so LEFT, which would turn the head into the body,
		// is refused before the first step.
		this.lastMove.setX(1);
	}

	/**
	 * Uses only neighbouring dots, never vector or lastMove. The tail branch reads index 1, so at
	 * least two dots are needed. Head rotations are 0 up, 1 right, 2 down, 3 left, with y growing
	 * downward.
	 */
	public void loop(CharacterCanvas canvas, ResourcePack resourcePack) {
		for (int i = 0; i < dots.size(); i++) {
			Point2D currentDot = dots.get(i);
			// The tail is rotated toward the dot after it, so a body to its right gives 1.
			if (i == 0) {
				// Tail

				Point2D previousDot = dots.get(i + 1);
				if (previousDot.getPixelY() == currentDot.getPixelY()
						&& previousDot.getPixelX() > currentDot.getPixelX()) {
					// Body to the right
					canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
							resourcePack.getIconByName("SNAKE_TAIL"), 1);
				} else if (previousDot.getPixelY() == currentDot.getPixelY()
						&& previousDot.getPixelX() < currentDot.getPixelX()) {
					// Body to the left
					canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
							resourcePack.getIconByName("SNAKE_TAIL"), 3);
				} else if (previousDot.getPixelY() > currentDot.getPixelY()
						&& previousDot.getPixelX() == currentDot.getPixelX()) {
					// Body below
					canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
							resourcePack.getIconByName("SNAKE_TAIL"), 2);
				} else if (previousDot.getPixelY() < currentDot.getPixelY()
						&& previousDot.getPixelX() == currentDot.getPixelX()) {
					// Body above
					canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
							resourcePack.getIconByName("SNAKE_TAIL"), 0);
				}
			} else if (i == dots.size() - 1) {
				// Head
				Point2D nextDot = dots.get(i - 1);

				// nextDot is the dot behind the head, and the head faces away from it: a neighbour
				// to its right gives 3.
				if (nextDot.getPixelY() == currentDot.getPixelY() && nextDot.getPixelX() > currentDot.getPixelX()) {
					// Head looking left
					canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
							resourcePack.getIconByName("SNAKE_HEAD"), 3);
				} else if (nextDot.getPixelY() == currentDot.getPixelY()
						&& nextDot.getPixelX() < currentDot.getPixelX()) {
					// Head looking right
					canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
							resourcePack.getIconByName("SNAKE_HEAD"), 1);
				} else if (nextDot.getPixelY() > currentDot.getPixelY()
						&& nextDot.getPixelX() == currentDot.getPixelX()) {
					// Head looking up
					canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
							resourcePack.getIconByName("SNAKE_HEAD"), 0);
				} else if (nextDot.getPixelY() < currentDot.getPixelY()
						&& nextDot.getPixelX() == currentDot.getPixelX()) {
					// Head looking down
					canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
							resourcePack.getIconByName("SNAKE_HEAD"), 2);
				}
			} else {
				// Body/corner
				Point2D previousDot = dots.get(i + 1);
				// previousDot is the neighbour toward the head and nextDot the one toward the
				// tail. When both share a row or column the dot is straight.
				Point2D nextDot = dots.get(i - 1);

				// Body check up/down/left/right
				if (previousDot.getPixelX() == nextDot.getPixelX() && previousDot.getPixelY() > nextDot.getPixelY()) {
					// Vertical
					canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
							resourcePack.getIconByName("SNAKE_BODY"), 0);
				} else if (previousDot.getPixelX() == nextDot.getPixelX()
						&& previousDot.getPixelY() < nextDot.getPixelY()) {
					// Vertical
					canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
							resourcePack.getIconByName("SNAKE_BODY"), 2);
				} else if (previousDot.getPixelX() > nextDot.getPixelX()
						&& previousDot.getPixelY() == nextDot.getPixelY()) {
					// Horizontal
					canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
							resourcePack.getIconByName("SNAKE_BODY"), 1);
				} else if (previousDot.getPixelX() < nextDot.getPixelX()
						&& previousDot.getPixelY() == nextDot.getPixelY()) {
					// Horizontal
					canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
							resourcePack.getIconByName("SNAKE_BODY"), 3);
				} else {
					// Check corners
					if (previousDot.getPixelX() == currentDot.getPixelX()) {
						// Vertical check
						if (previousDot.getPixelX() < nextDot.getPixelX()) {

							if (previousDot.getPixelY() < nextDot.getPixelY()) {
								// Up, to right corner
								canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
										resourcePack.getIconByName("SNAKE_CORNER"), 3);
							} else {
								// Down, to right corner
								canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
										resourcePack.getIconByName("SNAKE_CORNER"), 0);
							}
						} else {

							// nextDot (5,5), current (6,5), previousDot (6,4): x 6 is not less
							// than 5, and y 4 is less than 5, so the corner gets rotation 2.
							if (previousDot.getPixelY() < nextDot.getPixelY()) {
								// Up, to left corner
								canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
										resourcePack.getIconByName("SNAKE_CORNER"), 2);
							} else {
								// Down, to left corner
								canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
										resourcePack.getIconByName("SNAKE_CORNER"), 1);
							}
						}
					} else if (previousDot.getPixelY() == currentDot.getPixelY()) {
						// Check horizontal checks
						if (previousDot.getPixelY() < nextDot.getPixelY()) {
							// nextDot (6,6), current (6,5), previousDot (7,5): y 5 is less than 6,
							// x 7 is not less than 6, so the corner gets rotation 0.
							if (previousDot.getPixelX() < nextDot.getPixelX()) {
								// Left, to down corner
								canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
										resourcePack.getIconByName("SNAKE_CORNER"), 1);
							} else {

								// Right, to down corner
								canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
										resourcePack.getIconByName("SNAKE_CORNER"), 0);
							}
						} else {

							if (previousDot.getPixelX() < nextDot.getPixelX()) {

								// Left, to up corner
								canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
										resourcePack.getIconByName("SNAKE_CORNER"), 2);
							} else {
								// Right, to up corner
								canvas.drawPixel(currentDot.getPixelX(), currentDot.getPixelY(),
										resourcePack.getIconByName("SNAKE_CORNER"), 3);
							}
						}
					}
				}
			}
		}
	}

	public int getLength() {
		return getDots().size();
	}

	/**
	 * This is the live list, which Arena edits to move and grow the snake.
	 */
	public List<Point2D> getDots() {
		return dots;
	}

	public void setDots(List<Point2D> dots) {
		this.dots = dots;
	}

	public Vector2D getVector() {
		return vector;
	}

	public void setVector(Vector2D vector) {
		this.vector = vector;
	}

	public Vector2D getLastMove() {
		return lastMove;
	}

	/**
	 * After each step it applies, Arena passes a clone of the vector here, so key checks compare
	 * against the move actually made.
	 */
	public void setLastMove(Vector2D lastMove) {
		this.lastMove = lastMove;
	}
}
