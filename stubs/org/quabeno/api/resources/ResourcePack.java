/* Stand-in for the QuabeNo host's API */
package org.quabeno.api.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.quabeno.api.game.Game;

public class ResourcePack {
	private Map<String, IconResource> icons = new HashMap<String, IconResource>();

	public ResourcePack(Game<?> game, int version) {
	}

	public IconResource addIcon(String name, InputStream png) throws IOException {
		return addIcon(name, png, false);
	}

	// The terminal host does not rotate icons, so rotatable is not kept
	public IconResource addIcon(String name, InputStream png, boolean rotatable) throws IOException {
		IconResource icon = new IconResource(name, ImageIO.read(png).getHeight());
		icons.put(name, icon);
		return icon;
	}

	public IconResource getIconByName(String name) {
		return icons.get(name);
	}
}
