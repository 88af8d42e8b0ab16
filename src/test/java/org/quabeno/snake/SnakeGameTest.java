/*
 * Plays SnakeGame through the stub API in the order the terminal host uses: add a player whose
 * statistics go to a properties file in a temporary folder, set a 22 by 15 canvas, start, then
 * press keys and call loop. The helpers reach into the arena to place the apple, read the head and
 * read the stored best score. The titles checked here show ten points per snake segment: 30 at
 * length 3 and 40 at length 4.
 */
package org.quabeno.snake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.quabeno.api.QuabeNoPlugin;
import org.quabeno.api.game.GameOption;
import org.quabeno.api.game.geometry.Point2D;
import org.quabeno.api.game.statistics.StatisticType;
import org.quabeno.api.graphics.CharacterCanvas;
import org.quabeno.api.player.GamePlayer;
import org.quabeno.api.player.events.KeyDownEvent;
import org.quabeno.api.resources.ResourcePack;
import org.quabeno.snake.game.Arena;

/**
 * Drives the game as the terminal host does
 */
public class SnakeGameTest {
	/**
	 * JUnit gives each test a new folder, so a best score stored by one test never reaches
	 * another.
	 */
	@TempDir
	File folder;

	/**
	 * A null best score writes nothing, so the player starts with no stored statistic; otherwise
	 * the value is stored before start(), when the game loads it.
	 */
	private SnakeGame start(Integer bestScore) {
		SnakeGame game = new SnakeGame(new QuabeNoPlugin());
		GamePlayer player = new GamePlayer(new File(folder, "statistics.properties"));
		game.addPlayer(player);
		game.setMainCanvas(new CharacterCanvas(22, 15));
		if (bestScore != null) {
			player.storeStatistic(game, StatisticType.BEST_SCORE, bestScore);
		}
		game.start();
		return game;
	}

	/**
	 * The tests park the apple at (1,13), the bottom-left cell inside the walls, to keep it off
	 * the snake's path.
	 */
	private void moveApple(SnakeGame game, int x, int y) {
		game.getArena().getApple().setX(x);
		game.getArena().getApple().setY(y);
	}

	/**
	 * Dots run from tail to head, so the last one is the head.
	 */
	private Point2D head(SnakeGame game) {
		List<Point2D> dots = game.getArena().getSnake().getDots();
		return dots.get(dots.size() - 1);
	}

	/**
	 * The stub returns null when nothing is stored, so call this only after a score has been
	 * written.
	 */
	private double bestScore(SnakeGame game) {
		return game.getGamePlayer(0).getStatistic(game, StatisticType.BEST_SCORE).getValue();
	}

	@Test
	public void loadSetsOptionsAndSharedResourcePack() {
		SnakeGame game = new SnakeGame(new QuabeNoPlugin());
		assertEquals(7, game.getOptionInt(GameOption.TPS));
		assertEquals(22, game.getOptionInt(GameOption.SCREEN_WIDTH));
		assertEquals(15, game.getOptionInt(GameOption.SCREEN_HEIGHT));
		assertNotNull(game.getOption(GameOption.CHEST_GAME_ICON));
		ResourcePack pack = (ResourcePack) game.getOption(GameOption.RESOURCE_PACK);
		for (String name : List.of("FOOD", "WALL", "SNAKE_HEAD", "SNAKE_CORNER", "SNAKE_BODY", "SNAKE_TAIL")) {
			assertEquals(16, pack.getIconByName(name).getHeight());
		}
		// A second game gets the very same pack instance, so the pack is shared across games
		// rather than built for each one.
		assertSame(pack, new SnakeGame(new QuabeNoPlugin()).getOption(GameOption.RESOURCE_PACK));
	}

	@Test
	public void startBuildsArenaAndLoadsBestScore() {
		SnakeGame game = start(50);
		Arena arena = game.getArena();
		assertEquals(22, arena.getWidth());
		assertEquals(15, arena.getHeight());
		assertTrue(arena.isRunning());
		// Tail (8,7) to head (10,7), on the middle row of the 15-row arena.
		assertEquals(List.of(new Point2D(8, 7), new Point2D(9, 7), new Point2D(10, 7)), arena.getSnake().getDots());
		assertTrue(arena.getFreePoints().contains(arena.getApple().getLocation()));
		// 30 is below the stored 50
		arena.setRunning(false);
		// With running false, one loop shows the game-over title; 30 appears in &7 because it does
		// not beat the stored 50, while a score that beats the stored best shows in &e.
		game.loop();
		assertEquals("&cGAME OVER - &730", game.getMainCanvas().getTitle());
	}

	@Test
	public void loopMovesEatsAndDraws() {
		SnakeGame game = start(null);
		moveApple(game, 1, 13);
		// RIGHT matches the current direction, so this loop steps the head from (10,7) to (11,7)
		// without growth.
		game.pressKey(new KeyDownEvent(KeyDownEvent.Key.RIGHT));
		game.loop();
		assertEquals(new Point2D(11, 7), head(game));
		assertEquals(3, game.getArena().getSnake().getLength());
		// With the apple straight ahead at (12,7), the next step eats it: length goes from 3 to 4
		// and the head lands on the apple's cell.
		moveApple(game, 12, 7);
		game.loop();
		assertEquals(4, game.getArena().getSnake().getLength());
		assertEquals(new Point2D(12, 7), head(game));
		game.loop();
		assertEquals("&e&lScore: &7&l40", game.getMainCanvas().getTitle());
		// Walls fill the border, so the corner cells (0,0) and (21,14) both hold the WALL icon.
		assertSame(SnakeGame.resourcePack.getIconByName("WALL"), game.getMainCanvas().getCell(0, 0));
		assertSame(SnakeGame.resourcePack.getIconByName("WALL"), game.getMainCanvas().getCell(21, 14));
	}

	@Test
	public void keysSteerButNeverReverse() {
		SnakeGame game = start(null);
		// The last move is right
		game.pressKey(new KeyDownEvent(KeyDownEvent.Key.LEFT));
		// LEFT would reverse the last move, so it is refused and x is not set to -1.
		assertEquals(0, game.getArena().getSnake().getVector().getX());
		game.pressKey(new KeyDownEvent(KeyDownEvent.Key.UP));
		game.loop();
		assertEquals(new Point2D(10, 6), head(game));
		// DOWN is refused after an upward move, so the head keeps going up, from (10,6) to (10,5).
		game.pressKey(new KeyDownEvent(KeyDownEvent.Key.DOWN));
		game.loop();
		assertEquals(new Point2D(10, 5), head(game));
	}

	@Test
	public void gameOverStopsAfterTwentyLoopsAndStoresBest() {
		// The stored 20 is below the final score of 30, so this game replaces it.
		SnakeGame game = start(20);
		moveApple(game, 1, 13);
		game.pressKey(new KeyDownEvent(KeyDownEvent.Key.UP));
		// Six of these loops walk the head from (10,7) to (10,1); the seventh meets the wall and
		// leaves the head in place while the arena keeps running.
		for (int i = 0; i < 7; i++) {
			game.loop();
		}
		// First collision at (10,0)
		assertEquals(new Point2D(10, 1), head(game));
		assertTrue(game.getArena().isRunning());
		game.loop();
		assertFalse(game.getArena().isRunning());
		// Once the arena stops, the game needs twenty more loops to stop: these nineteen show the
		// game-over title, and the next one stops it.
		for (int i = 0; i < 19; i++) {
			game.loop();
		}
		assertEquals("&cGAME OVER - &e30", game.getMainCanvas().getTitle());
		assertFalse(game.isStopped());
		game.loop();
		assertTrue(game.isStopped());
		assertEquals(30, bestScore(game));

		// A second game on the same instance stops after as many loops
		game.start();
		moveApple(game, 1, 13);
		game.pressKey(new KeyDownEvent(KeyDownEvent.Key.UP));
		// 6 moves, 1 loop at the wall, 1 that ends the arena and 19 game-over loops make 27, the
		// same count as the first game, so start() resets the count.
		for (int i = 0; i < 27; i++) {
			game.loop();
		}
		assertFalse(game.isStopped());
		game.loop();
		assertTrue(game.isStopped());
	}

	@Test
	public void leavingStoresOnlyAHigherScore() {
		SnakeGame game = start(null);
		GamePlayer player = game.getGamePlayer(0);
		// Removing the only player stops the game, and 30 is stored because no best score existed.
		game.removePlayer(player);
		assertTrue(game.isStopped());
		assertEquals(30, player.getStatistic(game, StatisticType.BEST_SCORE).getValue());

		game = start(50);
		player = game.getGamePlayer(0);
		// With 50 stored, the leaving score of 30 does not replace it.
		game.removePlayer(player);
		assertTrue(game.isStopped());
		assertEquals(50, player.getStatistic(game, StatisticType.BEST_SCORE).getValue());
	}
}
