package teltero.engine.base;

import java.util.ArrayList;
import java.util.List;

import net.java.games.jogl.GL;

/**
 * A node of the scene: placed relative to its parent, turned by its rotation (degrees about x, y
 * and z) and holding child meshes that move with it.
 */
public abstract class AbstractMesh {

	protected AbstractMesh parent;

	protected Vertex relativeLocation;

	protected Vertex rotation = new Vertex();

	protected List<AbstractMesh> meshes = new ArrayList<AbstractMesh>();

	public AbstractMesh(AbstractMesh parent, float x, float y, float z) {
		this.parent = parent;
		this.relativeLocation = new Vertex(x, y, z);
	}

	public Vertex getRelativeLocation() {
		return this.relativeLocation;
	}

	public Vertex getRotation() {
		return this.rotation;
	}

	/**
	 * The parent's absolute location plus the relative one, as a new vertex.
	 */
	public Vertex getAbsoluteLocation() {
		Vertex v = this.relativeLocation.cloneVertex();
		if (this.parent != null)
			v.add(this.parent.getAbsoluteLocation());
		return v;
	}

	public void setAbsoluteLocation(float x, float y, float z) {
		this.relativeLocation.setCoordinates(x, y, z);
		if (this.parent != null)
			this.relativeLocation.sub(this.parent.getAbsoluteLocation());
	}

	public void addMesh(AbstractMesh mesh) {
		this.meshes.add(mesh);
	}

	/**
	 * Moves to this mesh's place and turn, then draws it.
	 */
	public void draw(GL gl) {
		gl.glPushMatrix();
		gl.glTranslatef(this.relativeLocation.x, this.relativeLocation.y, this.relativeLocation.z);
		gl.glRotatef(this.rotation.x, 1, 0, 0);
		gl.glRotatef(this.rotation.y, 0, 1, 0);
		gl.glRotatef(this.rotation.z, 0, 0, 1);
		this.drawDirect(gl);
		gl.glPopMatrix();
	}

	/**
	 * Draws the children, each in its own place.
	 */
	public void drawDirect(GL gl) {
		for (AbstractMesh mesh : this.meshes)
			mesh.draw(gl);
	}
}
