package teltero.engine.base;

import net.java.games.jogl.GL;

/**
 * A mesh whose children are triangles (and possibly further meshes).
 */
public class Mesh extends AbstractMesh {

	protected boolean normalInverted = false;

	public Mesh(AbstractMesh parent, float x, float y, float z) {
		super(parent, x, y, z);
	}

	public boolean isNormalInverted() {
		return this.normalInverted;
	}

	public void setNormalInverted(boolean normalInverted) {
		this.normalInverted = normalInverted;
	}

	/**
	 * Adds the triangles of a surface turned about the z axis: ring i has the given radius and
	 * height, and each ring is cut into slices. Seen from outside, each triangle runs
	 * counter-clockwise.
	 */
	protected void addLathe(float[] radii, float[] heights, int slices) {
		Vertex[][] rings = new Vertex[radii.length][slices];
		for (int i = 0; i < radii.length; i++) {
			for (int j = 0; j < slices; j++) {
				double angle = 2 * Math.PI * j / slices;
				rings[i][j] = new Vertex((float) (radii[i] * Math.cos(angle)),
						(float) (radii[i] * Math.sin(angle)), heights[i]);
			}
		}
		for (int i = 0; i + 1 < radii.length; i++) {
			for (int j = 0; j < slices; j++) {
				int next = (j + 1) % slices;
				this.addMesh(new Triangle(this, rings[i][j], rings[i][next], rings[i + 1][next]));
				this.addMesh(new Triangle(this, rings[i][j], rings[i + 1][next], rings[i + 1][j]));
			}
		}
	}

	/**
	 * Sends the normal and vertices of every child triangle. Only when begin is true does this
	 * open and close a GL_TRIANGLES primitive of its own; otherwise the caller does.
	 */
	public void drawVertices(GL gl, boolean begin) {
		if (begin)
			gl.glBegin(GL.GL_TRIANGLES);
		for (AbstractMesh mesh : this.meshes) {
			if (mesh instanceof Triangle)
				((Triangle) mesh).drawVertices(gl);
		}
		if (begin)
			gl.glEnd();
	}
}
