/*
 * Turns on blending and sets the texture combiner so that RGB is the texture times the previous
 * colour, while alpha comes from the texture alone.
 */
package teltero.engine.texturing.combiners;

import net.java.games.jogl.GL;

public class FurryCombiner extends AbstractCombiner {

	public void combine(GL gl) {
		gl.glEnable(GL.GL_BLEND);
		// The framebuffer result becomes the source colour plus the destination scaled by source
		// alpha; blending stays enabled after this call.
		gl.glBlendFunc(GL.GL_ONE, GL.GL_SRC_ALPHA);
		gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_COMBINE_RGB,
				GL.GL_MODULATE);

		gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_SOURCE0_RGB, GL.GL_TEXTURE);
		gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_SOURCE1_RGB, GL.GL_PREVIOUS);

		gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_OPERAND0_RGB, GL.GL_SRC_COLOR);
		gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_OPERAND1_RGB,
				GL.GL_SRC_COLOR);

		gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_COMBINE_ALPHA,
				GL.GL_REPLACE);
		gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_SOURCE0_ALPHA, GL.GL_TEXTURE);

		gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_OPERAND0_ALPHA, GL.GL_SRC_ALPHA);
	}
}
