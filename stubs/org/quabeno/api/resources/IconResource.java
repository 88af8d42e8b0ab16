/* Stand-in for the QuabeNo host's API: an icon of a resource pack */
package org.quabeno.api.resources;

public class IconResource {
	private String name;
	private int height;

	public IconResource(String name, int height) {
		this.name = name;
		this.height = height;
	}

	public String getName() {
		return name;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
