/* Stand-in for the QuabeNo host's API */
package org.quabeno.api;

public class Logger {
	public static void severe(String message, Throwable throwable) {
		System.err.println("SEVERE: " + message);
		throwable.printStackTrace();
	}
}
