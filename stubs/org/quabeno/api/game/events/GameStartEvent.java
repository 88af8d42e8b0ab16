/* Stand-in for the QuabeNo host's API */
package org.quabeno.api.game.events;

public class GameStartEvent {
}
