/* Stand-in for the QuabeNo host's API */
package org.quabeno.api.music;

public enum Sound {
	EAT
}
