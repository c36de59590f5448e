// Stand-in for JOGL's first API (net.java.games.jogl), handing each call on to JOGL 2.6.0.
package net.java.games.jogl;

/**
 * Stand-in for JOGL's first API, handing on to JOGL 2: what a listener is handed while the GL
 * context is current.
 */
public interface GLDrawable {
	public GL getGL();

	public GLU getGLU();
}
