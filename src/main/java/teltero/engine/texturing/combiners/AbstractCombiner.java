/*
 * Base type for objects that push texture-combiner settings into a GL context.
 */
package teltero.engine.texturing.combiners;

import net.java.games.jogl.GL;

public abstract class AbstractCombiner {
	public abstract void combine(GL gl);
}
