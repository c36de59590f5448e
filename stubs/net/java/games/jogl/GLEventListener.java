// Stand-in for JOGL's first API (net.java.games.jogl), handing each call on to JOGL 2.6.0.
package net.java.games.jogl;

/**
 * Stand-in for JOGL's first API, handing on to JOGL 2: the callbacks that a GLCanvas of this API
 * makes, each with this API's drawable.
 */
public interface GLEventListener {
	public void init(GLDrawable drawable);

	public void display(GLDrawable drawable);

	public void reshape(GLDrawable drawable, int x, int y, int width, int height);
}
