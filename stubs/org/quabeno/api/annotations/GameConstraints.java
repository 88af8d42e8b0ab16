/* Stand-in for the QuabeNo host's API */
package org.quabeno.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface GameConstraints {
	GameConstraint[] value();
}
