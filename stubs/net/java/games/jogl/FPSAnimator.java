// Stand-in for JOGL's first API (net.java.games.jogl), handing each call on to JOGL 2.6.0.
package net.java.games.jogl;

/**
 * Stand-in for JOGL's first API: draws a canvas at a fixed number of frames a second, handed on to
 * JOGL 2's FPSAnimator.
 */
public class FPSAnimator {
	private final com.jogamp.opengl.util.FPSAnimator animator;

	public FPSAnimator(GLCanvas canvas, int fps) {
		this.animator = new com.jogamp.opengl.util.FPSAnimator(canvas, fps, true);
	}

	public void start() {
		animator.start();
	}

	public void stop() {
		animator.stop();
	}
}
