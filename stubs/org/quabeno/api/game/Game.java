/* Stand-in for the QuabeNo host's API: a game, with the calls the host drives it by */
package org.quabeno.api.game;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.quabeno.api.QuabeNoPlugin;
import org.quabeno.api.game.events.GameEndEvent;
import org.quabeno.api.game.events.GamePlayerLeaveEvent;
import org.quabeno.api.game.events.GameStartEvent;
import org.quabeno.api.player.GamePlayer;
import org.quabeno.api.player.events.KeyDownEvent;

public abstract class Game<C> {
	private Map<GameOption, Object> options = new EnumMap<GameOption, Object>(GameOption.class);
	private List<KeyDownListener> keyDownListeners = new ArrayList<KeyDownListener>();
	private List<GamePlayer> players = new ArrayList<GamePlayer>();
	private C mainCanvas = null;
	private boolean stopped = false;

	public Game(QuabeNoPlugin plugin) {
	}

	public abstract void loop();

	/* OPTIONS */
	public void addOption(GameOption option, Object value) {
		options.put(option, value);
	}

	public Object getOption(GameOption option) {
		return options.get(option);
	}

	public int getOptionInt(GameOption option) {
		return (Integer) getOption(option);
	}

	/* KEYS */
	public void addKeyPressListener(KeyDownListener listener) {
		keyDownListeners.add(listener);
	}

	public void pressKey(KeyDownEvent event) {
		for (KeyDownListener listener : keyDownListeners) {
			listener.onKeyDown(event);
		}
	}

	public interface KeyDownListener {
		void onKeyDown(KeyDownEvent event);
	}

	/* PLAYERS */
	public void addPlayer(GamePlayer player) {
		players.add(player);
	}

	// The player is still listed in onPlayerLeave; the game stops when nobody is left
	public void removePlayer(GamePlayer player) {
		onPlayerLeave(new GamePlayerLeaveEvent());
		players.remove(player);
		if (players.isEmpty()) {
			stop();
		}
	}

	public GamePlayer getGamePlayer(int index) {
		return players.get(index);
	}

	public List<GamePlayer> getPlayers() {
		return players;
	}

	/* GAME STATE */
	public void start() {
		stopped = false;
		onGameStart(new GameStartEvent());
	}

	public void stop() {
		stopped = true;
		onGameEnd(new GameEndEvent());
	}

	public boolean isStopped() {
		return stopped;
	}

	public void debug(String message) {
		System.err.println("DEBUG: " + message);
	}

	public void onGameStart(GameStartEvent event) {
	}

	public void onGameEnd(GameEndEvent event) {
	}

	public void onPlayerLeave(GamePlayerLeaveEvent event) {
	}

	public C getMainCanvas() {
		return mainCanvas;
	}

	public void setMainCanvas(C mainCanvas) {
		this.mainCanvas = mainCanvas;
	}
}
