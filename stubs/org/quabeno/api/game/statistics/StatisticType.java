/* Stand-in for the QuabeNo host's API */
package org.quabeno.api.game.statistics;

public enum StatisticType {
	BEST_SCORE
}
