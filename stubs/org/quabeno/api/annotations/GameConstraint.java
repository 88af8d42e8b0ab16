/* Stand-in for the QuabeNo host's API */
package org.quabeno.api.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface GameConstraint {
	ContraintType type();

	String value();

	public enum ContraintType {
		QuabeNo_VERSION
	}
}
