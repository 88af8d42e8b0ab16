/* Stand-in for the QuabeNo host: loads a game, runs its loop and plays it in the terminal */
package org.quabeno.host;

import java.io.File;
import java.io.IOException;

import org.quabeno.api.QuabeNoPlugin;
import org.quabeno.api.annotations.GameAuthor;
import org.quabeno.api.annotations.GameControls;
import org.quabeno.api.annotations.GameDescription;
import org.quabeno.api.annotations.GameName;
import org.quabeno.api.annotations.GameVersion;
import org.quabeno.api.game.Game;
import org.quabeno.api.game.GameOption;
import org.quabeno.api.graphics.CharacterCanvas;
import org.quabeno.api.player.GamePlayer;
import org.quabeno.api.player.events.KeyDownEvent;
import org.quabeno.api.resources.IconResource;

public class TerminalHost {
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		Class<?> type = Class.forName(args[0]);
		Game<CharacterCanvas> game = (Game<CharacterCanvas>) type.getConstructor(QuabeNoPlugin.class)
				.newInstance(new QuabeNoPlugin());
		// Clear the terminal, then the header stays on the first line
		System.out.println("\033[H\033[2J" + type.getAnnotation(GameName.class).value() + " "
				+ type.getAnnotation(GameVersion.class).value() + " by " + type.getAnnotation(GameAuthor.class).value()
				+ " - " + type.getAnnotation(GameDescription.class).value() + " - "
				+ type.getAnnotation(GameControls.class).value());
		GamePlayer player = new GamePlayer(new File("statistics.properties"));
		game.addPlayer(player);
		game.setMainCanvas(new CharacterCanvas(game.getOptionInt(GameOption.SCREEN_WIDTH),
				game.getOptionInt(GameOption.SCREEN_HEIGHT)));
		game.start();

		/* KEYS */
		Thread keys = new Thread(() -> {
			try {
				int c;
				while ((c = System.in.read()) != -1) {
					KeyDownEvent.Key key = switch (Character.toLowerCase((char) c)) {
						case 'w' -> KeyDownEvent.Key.UP;
						case 'a' -> KeyDownEvent.Key.LEFT;
						case 's' -> KeyDownEvent.Key.DOWN;
						case 'd' -> KeyDownEvent.Key.RIGHT;
						default -> null;
					};
					synchronized (game) {
						if (key != null && !game.isStopped()) {
							game.pressKey(new KeyDownEvent(key));
						}
					}
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			// End of input: the player leaves
			synchronized (game) {
				if (!game.isStopped()) {
					game.removePlayer(player);
				}
			}
		});
		keys.setDaemon(true);
		keys.start();

		/* LOOP */
		while (true) {
			synchronized (game) {
				if (game.isStopped()) {
					break;
				}
				game.loop();
				print(game.getMainCanvas());
			}
			Thread.sleep(1000 / game.getOptionInt(GameOption.TPS));
		}
		System.exit(0);
	}

	// Each icon shows as the first letter of the last word of its name
	private static void print(CharacterCanvas canvas) {
		StringBuilder frame = new StringBuilder("\033[2;1H\033[J").append(canvas.getTitle()).append('\n');
		for (int y = 0; y < canvas.getHeight(); y++) {
			for (int x = 0; x < canvas.getWidth(); x++) {
				if (canvas.getCell(x, y) instanceof IconResource icon) {
					frame.append(icon.getName().charAt(icon.getName().lastIndexOf('_') + 1));
				} else {
					frame.append(' ');
				}
			}
			frame.append('\n');
		}
		System.out.print(frame);
	}
}
