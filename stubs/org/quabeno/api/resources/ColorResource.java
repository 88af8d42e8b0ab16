/* Stand-in for the QuabeNo host's API */
package org.quabeno.api.resources;

public enum ColorResource {
	TRANSPARENT
}
