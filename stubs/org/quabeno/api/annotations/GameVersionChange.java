/* Stand-in for the QuabeNo host's API */
package org.quabeno.api.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface GameVersionChange {
	String version();

	String value();
}
