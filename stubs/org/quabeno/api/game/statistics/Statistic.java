/* Stand-in for the QuabeNo host's API */
package org.quabeno.api.game.statistics;

public class Statistic {
	private double value;

	public Statistic(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}
}
