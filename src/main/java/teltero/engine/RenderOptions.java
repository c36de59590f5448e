package teltero.engine;

/**
 * Switches read by the meshes when they draw.
 */
public class RenderOptions {
	/**
	 * Draws the meshes that read it as lines.
	 */
	public static boolean DRAW_WIREFRAME = false;

	/**
	 * Sends a whole mesh inside one glBegin/glEnd instead of each triangle on its own.
	 */
	public static boolean FAST_VERTICE_MODE = true;
}
