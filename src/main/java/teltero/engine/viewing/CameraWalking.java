package teltero.engine.viewing;

import teltero.engine.Renderer;

/**
 * A flying camera kept on the ground: it turns only about the vertical axis, so it moves level.
 */
public class CameraWalking extends CameraFlying {

	public CameraWalking(Renderer renderer) {
		super(renderer);
	}

	public void rotate(float x, float y, float z) {
		super.rotate(0, y, 0);
	}
}
