// Stand-in for JOGL's first API (net.java.games.jogl), handing each call on to JOGL 2.6.0.
package net.java.games.jogl;

import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLProfile;

/**
 * Stand-in for JOGL's first API: a JOGL 2 AWT canvas with a GL2 context that takes this API's
 * GLEventListener and hands it this API's GL and GLU.
 */
public class GLCanvas extends com.jogamp.opengl.awt.GLCanvas {
	private static final long serialVersionUID = 1L;

	private final GLU glu = new GLU();

	public GLCanvas() {
		super(new GLCapabilities(GLProfile.get(GLProfile.GL2)));
	}

	public void addGLEventListener(final GLEventListener listener) {
		addGLEventListener(new com.jogamp.opengl.GLEventListener() {
			public void init(GLAutoDrawable d) {
				listener.init(wrap(d));
			}

			public void display(GLAutoDrawable d) {
				listener.display(wrap(d));
			}

			public void reshape(GLAutoDrawable d, int x, int y, int width, int height) {
				listener.reshape(wrap(d), x, y, width, height);
			}

			public void dispose(GLAutoDrawable d) {
			}
		});
	}

	private GLDrawable wrap(GLAutoDrawable d) {
		final GL gl = new GL(d.getGL().getGL2());
		return new GLDrawable() {
			public GL getGL() {
				return gl;
			}

			public GLU getGLU() {
				return glu;
			}
		};
	}
}
