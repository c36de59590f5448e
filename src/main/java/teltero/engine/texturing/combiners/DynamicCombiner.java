/*
 * Configures only the alpha channel of the texture combiner so that it passes the previous stage's
 * alpha through.
 */
package teltero.engine.texturing.combiners;

import net.java.games.jogl.GL;

public class DynamicCombiner extends AbstractCombiner {
	public void combine(GL gl) {
		// RGB combine state is not touched here and stays as earlier code left it.
		gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_COMBINE_ALPHA, GL.GL_REPLACE);

		gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_SOURCE0_ALPHA, GL.GL_PREVIOUS);
		gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_SOURCE1_ALPHA, GL.GL_TEXTURE);

		gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_OPERAND0_ALPHA, GL.GL_SRC_ALPHA);
		gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_OPERAND1_ALPHA, GL.GL_SRC_ALPHA);
	}
}
