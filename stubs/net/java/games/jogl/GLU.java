// Stand-in for JOGL's first API (net.java.games.jogl), handing each call on to JOGL 2.6.0.
package net.java.games.jogl;

/**
 * Stand-in for JOGL's first API: hands each call on to JOGL 2's GLU, for the context that is
 * current.
 */
public class GLU {
	private final com.jogamp.opengl.glu.GLU glu = new com.jogamp.opengl.glu.GLU();

	public void gluPerspective(double fovy, double aspect, double zNear, double zFar) {
		glu.gluPerspective(fovy, aspect, zNear, zFar);
	}
}
