/* Stand-in for the QuabeNo host's API: a player, whose statistics are kept in a properties file */
package org.quabeno.api.player;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Properties;

import org.quabeno.api.annotations.GameName;
import org.quabeno.api.game.Game;
import org.quabeno.api.game.statistics.Statistic;
import org.quabeno.api.game.statistics.StatisticType;
import org.quabeno.api.music.Sound;

public class GamePlayer {
	private File statisticsFile;

	public GamePlayer(File statisticsFile) {
		this.statisticsFile = statisticsFile;
	}

	// The terminal rings its bell
	public void playSound(Sound sound, int volume, int pitch) {
		System.out.print('\007');
	}

	public Statistic getStatistic(Game<?> game, StatisticType type) {
		String value = loadStatistics().getProperty(key(game, type));
		return value == null ? null : new Statistic(Double.parseDouble(value));
	}

	public void storeStatistic(Game<?> game, StatisticType type, int value) {
		Properties statistics = loadStatistics();
		statistics.setProperty(key(game, type), String.valueOf(value));
		try (Writer writer = new FileWriter(statisticsFile)) {
			statistics.store(writer, null);
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	private String key(Game<?> game, StatisticType type) {
		return game.getClass().getAnnotation(GameName.class).value() + "." + type;
	}

	private Properties loadStatistics() {
		Properties statistics = new Properties();
		if (statisticsFile.exists()) {
			try (Reader reader = new FileReader(statisticsFile)) {
				statistics.load(reader);
			} catch (IOException ex) {
				throw new UncheckedIOException(ex);
			}
		}
		return statistics;
	}
}
