/*
 * Runs the snake arena as a platform game. The constructor registers screen, tick-rate, icon and
 * sprite options and subscribes to key presses. onGameStart then builds a fresh Arena from the
 * screen options and reads the player's stored best score. loop hands each tick to the arena until
 * it stops, then shows a game-over title and ends the game. Key handlers only change the snake's
 * direction vector, which the arena applies on its next loop, and the score is written back when
 * it beats the loaded best.
 */
package org.quabeno.snake;

import org.quabeno.api.QuabeNoPlugin;
import org.quabeno.api.Logger;
import org.quabeno.api.annotations.GameAuthor;
import org.quabeno.api.annotations.GameConstraint;
import org.quabeno.api.annotations.GameConstraints;
import org.quabeno.api.annotations.GameControls;
import org.quabeno.api.annotations.GameDescription;
import org.quabeno.api.annotations.GameName;
import org.quabeno.api.annotations.GameVersion;
import org.quabeno.api.annotations.GameVersionChange;
import org.quabeno.api.annotations.GameVersionChanges;
import org.quabeno.api.game.Game;
import org.quabeno.api.game.GameOption;
import org.quabeno.api.game.events.GameEndEvent;
import org.quabeno.api.game.events.GamePlayerLeaveEvent;
import org.quabeno.api.game.events.GameStartEvent;
import org.quabeno.api.game.statistics.Statistic;
import org.quabeno.api.game.statistics.StatisticType;
import org.quabeno.api.graphics.CharacterCanvas;
import org.quabeno.api.player.events.KeyDownEvent;
import org.quabeno.api.resources.ResourcePack;
import org.quabeno.snake.game.Arena;

@GameName("Snake") @GameAuthor("Jane Doe") @GameVersion("1.1.0") @GameDescription("The original SNAKE game") @GameControls("Move with 'W,A,S,D'") @GameVersionChanges({
		@GameVersionChange(version = "1.1.0", value = "AB2 textures"),
		@GameVersionChange(version = "1.0.4", value = "Statistics fix"),
		@GameVersionChange(version = "1.0.3", value = "Compatibility fix for 1.8"),
		@GameVersionChange(version = "1.0.2", value = "Compatibility fix for 1.12 and lower"),
		@GameVersionChange(version = "1.0.1", value = "State changes") }) @GameConstraints({
				@GameConstraint(type = GameConstraint.ContraintType.QuabeNo_VERSION, value = "2.0.0") })
public class SnakeGame extends Game<CharacterCanvas> implements Game.KeyDownListener {
	public SnakeGame(QuabeNoPlugin plugin) {
		super(plugin);
		// The screen size becomes the arena size in onGameStart, and the arena's walls take the
		// outer ring, so 22 by 15 leaves 20 by 13 playable cells.
		addOption(GameOption.TPS, 7);
		addOption(GameOption.SCREEN_WIDTH, 22);
		addOption(GameOption.SCREEN_HEIGHT, 15);
		addOption(GameOption.CHEST_GAME_ICON,
				"eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMjNlMTFmYjlkMTg1NDQ4NzcwNjRhZTU2N2Y0ODYzYThkNTkzNzc5NjRiZmM0OGM3YTNiMjEzYzM5ZmYzY2VjMSJ9fX0=");
		try {
			// resourcePack is static, so only the first instance builds the sprite icons and later
			// instances reuse that pack. A failure is only logged, and if it happens before
			// addOption the RESOURCE_PACK option is not set.
			if (resourcePack == null) {
				resourcePack = new ResourcePack(this, 1);
				resourcePack.addIcon("FOOD", getClass().getResourceAsStream("/sprites/FOOD.png")).setHeight(16);
				resourcePack.addIcon("WALL", getClass().getResourceAsStream("/sprites/WALL.png")).setHeight(16);
				resourcePack.addIcon("SNAKE_HEAD", getClass().getResourceAsStream("/sprites/SNAKE_HEAD.png"), true)
						.setHeight(16);
				resourcePack
						.addIcon("SNAKE_CORNER", getClass().getResourceAsStream("/sprites/SNAKE_CORNER.png"), true)
						.setHeight(16);
				resourcePack.addIcon("SNAKE_BODY", getClass().getResourceAsStream("/sprites/SNAKE_BODY.png"), true)
						.setHeight(16);
				resourcePack.addIcon("SNAKE_TAIL", getClass().getResourceAsStream("/sprites/SNAKE_TAIL.png"), true)
						.setHeight(16);
			}
			addOption(GameOption.RESOURCE_PACK, resourcePack);
		} catch (Exception ex) {
			Logger.severe(ex.getMessage(), ex);
		}
		addKeyPressListener(this);
	}

	/* SNAKE GAME ARENA */
	private Arena arena = null;
	public static ResourcePack resourcePack = null;
	private int gameOverTick = 0;

	@Override
	public void loop() {
		// Get main canvas
		CharacterCanvas canvas = getMainCanvas();
		// arena is only created in onGameStart, so loop depends on that having run first.
		if (arena.isRunning()) {
			// Same value as getScore(): the three starting dots show as 30.
			canvas.setTitle("&e&lScore: &7&l" + (arena.getSnake().getLength() * 10));
			arena.loop(canvas, getGamePlayer(0), resourcePack);
		} else {
			// After the arena stops, the game-over title stays up for 20 loop calls. stop() then
			// runs once a game, because the check is an equality and each start resets the count.
			gameOverTick++;
			if (getScore() > bestScore) {
				canvas.setTitle("&cGAME OVER - &e" + getScore());
			} else {
				canvas.setTitle("&cGAME OVER - &7" + getScore());
			}
			if (gameOverTick == 20) {
				stop();
			}
		}

	}

	@Override
	public void onKeyDown(KeyDownEvent event) {
		switch (event.getKey()) {
			case UP :
				// Reversal is checked against lastMove, not the pending vector. While moving
				// right, pressing UP then LEFT within one tick sets UP, then refuses LEFT because
				// lastMove.x is still 1.
				if (getArena().getSnake().getLastMove().getY() != 1) {
					getArena().getSnake().getVector().setX(0);
					getArena().getSnake().getVector().setY(-1);
				}
				break;
			case DOWN :
				if (getArena().getSnake().getLastMove().getY() != -1) {
					getArena().getSnake().getVector().setX(0);
					getArena().getSnake().getVector().setY(1);
				}
				break;
			case LEFT :
				if (getArena().getSnake().getLastMove().getX() != 1) {
					getArena().getSnake().getVector().setX(-1);
					getArena().getSnake().getVector().setY(0);
				}
				break;
			case RIGHT :
				if (getArena().getSnake().getLastMove().getX() != -1) {
					getArena().getSnake().getVector().setX(1);
					getArena().getSnake().getVector().setY(0);
				}
				break;
			default :
				break;
		}
	}

	// Ten points per dot, so a fresh snake of three dots scores 30 before eating anything.
	public int getScore() {
		return getArena().getSnake().getLength() * 10;
	}

	// Compared strictly, so merely equalling it neither shows the yellow game-over score nor
	// stores a new statistic.
	private int bestScore = 0;

	@Override
	public void onGameStart(GameStartEvent event) {
		super.onGameStart(event);
		// A new Arena per start resets the snake, apple and running flag from the previous game.
		arena = new Arena(getOptionInt(GameOption.SCREEN_WIDTH), getOptionInt(GameOption.SCREEN_HEIGHT));
		gameOverTick = 0;
		// Load best score
		Statistic statistic = getPlayers().get(0).getStatistic(this, StatisticType.BEST_SCORE);
		if (statistic != null) {
			bestScore = (int) statistic.getValue();
		}
	}

	@Override
	public void onGameEnd(GameEndEvent event) {
		super.onGameEnd(event);
		// No player is left to store a statistic for, so saving is skipped.
		if (getPlayers().isEmpty()) {
			return;
		}
		// Set best score
		if (getScore() > bestScore) {
			debug("Storing best score '" + getScore() + "'");
			getPlayers().get(0).storeStatistic(this, StatisticType.BEST_SCORE, getScore());
		}
	}

	@Override
	public void onPlayerLeave(GamePlayerLeaveEvent event) {
		super.onPlayerLeave(event);
		// Set best score
		if (getScore() > bestScore) {
			debug("Storing best score '" + getScore() + "'");
			getPlayers().get(0).storeStatistic(this, StatisticType.BEST_SCORE, getScore());
		}
	}

	public Arena getArena() {
		return arena;
	}

	public void setArena(Arena arena) {
		this.arena = arena;
	}

}
