package teltero;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import net.java.games.jogl.FPSAnimator;

import teltero.engine.Datastore;
import teltero.engine.Renderer;
import teltero.engine.viewing.Camera2D;
import teltero.engine.viewing.CameraBillard;
import teltero.engine.viewing.CameraFlying;
import teltero.engine.viewing.ICamera;

/**
 * Starts the game in a window. The one optional word picks the camera: billard (the default),
 * flying or 2d.
 */
public class Main {

	public static void main(String[] args) {
		startCamera(args.length > 0 ? args[0] : "billard");
		Renderer renderer = Renderer.getInstance();

		final FPSAnimator animator = new FPSAnimator(renderer.getGLCanvas(), 60);
		Frame frame = new Frame("Billiards");
		frame.add(renderer.getGLCanvas());
		frame.setSize(800, 600);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				animator.stop();
				e.getWindow().dispose();
				System.exit(0);
			}
		});
		frame.setVisible(true);
		renderer.getGLCanvas().requestFocus();
		animator.start();
	}

	/**
	 * Sets up the scene, then sets the camera that the word names on the renderer and resets it.
	 */
	static ICamera startCamera(String word) {
		Datastore.getInstance();
		Renderer renderer = Renderer.getInstance();

		ICamera camera;
		if (word.equals("flying"))
			camera = new CameraFlying(renderer);
		else if (word.equals("2d"))
			camera = new Camera2D(renderer);
		else
			camera = new CameraBillard(renderer);
		renderer.setCamera(camera);
		camera.resetView();
		return camera;
	}
}
