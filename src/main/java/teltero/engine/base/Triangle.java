package teltero.engine.base;

import net.java.games.jogl.GL;

import teltero.engine.util.VectorUtil;

/**
 * A triangle of a mesh. Its vertices are shared with the mesh, so moving one moves the triangle.
 * Clockwise sends the vertices in the order 0, 2, 1, which turns the face that GL sees as front;
 * the parent mesh's normalInverted turns the normal.
 */
public class Triangle extends AbstractMesh {

	private Vertex v0, v1, v2;

	private boolean clockwise = false;

	public Triangle(AbstractMesh parent, Vertex v0, Vertex v1, Vertex v2) {
		super(parent, 0, 0, 0);
		this.v0 = v0;
		this.v1 = v1;
		this.v2 = v2;
	}

	public void setClockwise(boolean clockwise) {
		this.clockwise = clockwise;
	}

	/**
	 * Sends the normal and the three vertices, without glBegin and glEnd.
	 */
	public void drawVertices(GL gl) {
		Vertex normal = VectorUtil.getNormal(this.v0, this.v1, this.v2);
		if (this.parent instanceof Mesh && ((Mesh) this.parent).isNormalInverted())
			normal.invert();
		gl.glNormal3f(normal.x, normal.y, normal.z);

		gl.glVertex3f(this.v0.x, this.v0.y, this.v0.z);
		Vertex second = this.clockwise ? this.v2 : this.v1;
		Vertex third = this.clockwise ? this.v1 : this.v2;
		gl.glVertex3f(second.x, second.y, second.z);
		gl.glVertex3f(third.x, third.y, third.z);
	}

	public void drawDirect(GL gl) {
		gl.glBegin(GL.GL_TRIANGLES);
		this.drawVertices(gl);
		gl.glEnd();
	}
}
