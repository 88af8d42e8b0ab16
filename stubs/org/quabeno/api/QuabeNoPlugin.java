/* Stand-in for the QuabeNo host's API: the object the host hands to each game */
package org.quabeno.api;

public class QuabeNoPlugin {
}
