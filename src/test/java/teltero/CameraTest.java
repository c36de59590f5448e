/*
 * Drives the cameras through the same key and mouse events a player would make and checks the
 * resulting view. Main.startCamera installs the camera on the renderer singleton, so each test
 * gets a camera that has just been reset.
 */
package teltero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

import teltero.engine.Renderer;
import teltero.engine.base.Vertex;
import teltero.engine.viewing.Camera2D;
import teltero.engine.viewing.CameraBillard;
import teltero.engine.viewing.CameraFlying;
import teltero.engine.viewing.CameraWalking;
import teltero.engine.viewing.ICamera;

public class CameraTest {

	/**
	 * Holds the key for a moment and returns how far the view's location moved meanwhile.
	 */
	private static Vertex hold(ICamera camera, int keyCode) throws InterruptedException {
		// The view is read before the press and again before the release. The difference is the
		// movement made while the key was held.
		Vertex before = camera.getActualView().getLocation().cloneVertex();
		GLTestSupport.key(KeyEvent.KEY_PRESSED, keyCode);
		Thread.sleep(50);
		Vertex moved = camera.getActualView().getLocation().cloneVertex().sub(before);
		GLTestSupport.key(KeyEvent.KEY_RELEASED, keyCode);
		return moved;
	}

	private static void drag(int dx, int dy) {
		// Pixel offsets become angles at 0.15 per pixel, y pixels feeding pitch and x pixels yaw.
		// For example, drag(20, -10) gives -1.5 and 3.0.
		GLTestSupport.mouse(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3, 100, 100);
		GLTestSupport.mouse(MouseEvent.MOUSE_DRAGGED, MouseEvent.BUTTON3, 100 + dx, 100 + dy);
		GLTestSupport.mouse(MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON3, 100 + dx, 100 + dy);
	}

	@Test
	public void flyingMovesAlongTheViewAndTurnsOnRightDrag() throws Exception {
		ICamera camera = Main.startCamera("flying");
		assertTrue(camera instanceof CameraFlying);

		// the location is the negated eye: forward along -z raises z
		Vertex forward = hold(camera, KeyEvent.VK_W);
		assertTrue(forward.z > 0.5f && forward.x == 0 && forward.y == 0);
		Vertex left = hold(camera, KeyEvent.VK_LEFT);
		assertTrue(left.x > 0.5f && left.z == 0);

		drag(20, -10);
		assertEquals("(-1.5, 3.0, 0.0)", camera.getActualView().getDirection().toString());
		forward = hold(camera, KeyEvent.VK_W);
		assertTrue("climbs where it looks", forward.y < 0);

		drag(0, 1000);
		// The pitch would reach -1.5 + 150 without a limit; the test expects it to stop at 90.
		assertEquals(90f, camera.getActualView().getDirection().x, 0);
	}

	@Test
	public void releaseWithoutPressChangesNothing() throws Exception {
		ICamera camera = Main.startCamera("flying");
		// StandardListener ignores releases of keys that are not held, so these releases add no
		// opposite movement.
		GLTestSupport.key(KeyEvent.KEY_RELEASED, KeyEvent.VK_W);
		GLTestSupport.key(KeyEvent.KEY_RELEASED, KeyEvent.VK_S);
		Vertex before = camera.getActualView().getLocation().cloneVertex();
		Thread.sleep(50);
		assertEquals(before.toString(), camera.getActualView().getLocation().toString());
	}

	@Test
	public void billiardSlowsOnlyWhileAnotherKeyIsHeld() {
		// A one-element array lets the anonymous camera record the product of every scale factor.
		float[] speed = { 1 };
		Renderer renderer = Renderer.getInstance();
		renderer.setCamera(new CameraBillard(renderer) {
			public void scaleSpeed(float f) {
				speed[0] *= f;
			}
		});
		// auto-repeat presses the held key again before its one release
		GLTestSupport.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_X);
		// The repeated press finds the key already held and is ignored, so the speed is scaled
		// only once.
		GLTestSupport.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_X);
		assertEquals(0.25f, speed[0], 0);
		GLTestSupport.key(KeyEvent.KEY_RELEASED, KeyEvent.VK_X);
		assertEquals(1f, speed[0], 0);
	}

	@Test
	public void topDownPansAndSwitchesToWalkingThatStaysLevel() throws Exception {
		ICamera camera = Main.startCamera("2d");
		assertTrue(camera instanceof Camera2D);

		Vertex up = hold(camera, KeyEvent.VK_W);
		assertTrue(up.z > 0.2f && Math.abs(up.x) < 1e-4 && Math.abs(up.y) < 1e-4);
		Vertex left = hold(camera, KeyEvent.VK_A);
		assertTrue(left.x > 0.2f && Math.abs(left.z) < 1e-4);
		Vertex before = camera.getActualView().getLocation().cloneVertex();
		drag(40, 0);
		// In this camera a 40-pixel drag pans by 0.7 units instead of turning.
		assertEquals(before.x + 0.7f, camera.getActualView().getLocation().x, 1e-3);

		// The C key replaces the renderer's camera, so the new camera is fetched from the
		// renderer.
		GLTestSupport.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_C);
		GLTestSupport.key(KeyEvent.KEY_RELEASED, KeyEvent.VK_C);
		ICamera walking = Renderer.getInstance().getCamera();
		assertTrue(walking instanceof CameraWalking);
		assertEquals("(0.0, -2.0, -10.0)", walking.getActualView().getLocation().toString());

		drag(20, 100);
		// The 15 degrees of pitch from the drag are dropped by CameraWalking.rotate, and 20 pixels
		// give 3 degrees of yaw.
		assertEquals("(0.0, 3.0, 0.0)", walking.getActualView().getDirection().toString());
		Vertex forward = hold(walking, KeyEvent.VK_W);
		assertTrue(forward.z > 0.5f && forward.y == 0);
	}
}
