package teltero.engine.viewing;

import teltero.engine.base.Vertex;

/**
 * Where a camera is and where it looks: the negated eye position and the angles (pitch, yaw,
 * roll) in degrees.
 */
public class View {

	private Vertex location;
	private Vertex direction;

	public View(Vertex location, Vertex direction) {
		this.setView(location, direction);
	}

	public void setView(Vertex location, Vertex direction) {
		this.location = location;
		this.direction = direction;
	}

	public Vertex getLocation() {
		return this.location;
	}

	public Vertex getDirection() {
		return this.direction;
	}
}
