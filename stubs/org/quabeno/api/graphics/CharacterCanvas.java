/* Stand-in for the QuabeNo host's API: a title and a grid of cells */
package org.quabeno.api.graphics;

import org.quabeno.api.resources.ColorResource;
import org.quabeno.api.resources.IconResource;

public class CharacterCanvas {
	private String title = "";
	// A cell holds an icon or a colour
	private Object[][] cells;
	private int[][] rotations;

	public CharacterCanvas(int width, int height) {
		cells = new Object[width][height];
		rotations = new int[width][height];
	}

	public void drawRectangle(int x, int y, int width, int height, IconResource icon) {
		for (int i = x; i < x + width; i++) {
			drawPixel(i, y, icon, 0);
			drawPixel(i, y + height - 1, icon, 0);
		}
		for (int j = y; j < y + height; j++) {
			drawPixel(x, j, icon, 0);
			drawPixel(x + width - 1, j, icon, 0);
		}
	}

	public void fillRectangle(int x, int y, int width, int height, ColorResource color) {
		for (int i = x; i < x + width; i++) {
			for (int j = y; j < y + height; j++) {
				cells[i][j] = color;
				rotations[i][j] = 0;
			}
		}
	}

	// Rotation 0 up, 1 right, 2 down, 3 left
	public void drawPixel(int x, int y, IconResource icon, int rotation) {
		cells[x][y] = icon;
		rotations[x][y] = rotation;
	}

	public Object getCell(int x, int y) {
		return cells[x][y];
	}

	public int getRotation(int x, int y) {
		return rotations[x][y];
	}

	public int getWidth() {
		return cells.length;
	}

	public int getHeight() {
		return cells[0].length;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
