package teltero.models;

import net.java.games.jogl.GL;

import teltero.engine.base.AbstractMesh;
import teltero.engine.base.Mesh;

/**
 * A cushion: a cylinder along one edge of the table. It is built along z; its rotation turns it
 * onto another axis.
 */
public class Cushion extends Mesh {

	public Cushion(AbstractMesh parent, float x, float y, float z, float radius, float length) {
		super(parent, x, y, z);
		this.addLathe(new float[] { radius, radius }, new float[] { -length / 2, length / 2 }, 12);
		this.setNormalInverted(true);
	}

	public void drawDirect(GL gl) {
		gl.glColor4f(0.45f, 0.25f, 0.1f, 1);
		this.drawVertices(gl, true);
	}
}
