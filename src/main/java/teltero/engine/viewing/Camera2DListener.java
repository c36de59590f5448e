/*
 * Drives a camera from mouse and keyboard: right-button drags shift it along the x and z axes, and
 * WASD or arrow keys add unit directions to its movement on press and remove them on release. The
 * inherited keys array records held keys, so auto-repeat presses and unmatched releases are
 * ignored. Other keys slow the camera, and releasing C switches the renderer to a walking camera.
 */
package teltero.engine.viewing;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class Camera2DListener extends StandardListener {

	public Camera2DListener(ICamera cam) {
		super(cam);
	}

	public void mouseDragged(MouseEvent e) {
		// Deltas are taken from the previous event, so drags are incremental: dragging 40 px right
		// gives dx = -40 and moves x by 40 × 0.0175 = 0.7.
		int dx = mouseLocation.x - e.getX();
		int dy = mouseLocation.y - e.getY();

		switch (mouseButton) {
		case MouseEvent.BUTTON3:
			this.cam.move(-dx * 0.25f * 0.07f, 0f, -dy * 0.25f * 0.07f);
			break;

		case MouseEvent.BUTTON1:
			break;

		case MouseEvent.BUTTON2:
			break;

		}

		mouseLocation = e.getPoint();

	}

	public void keyPressed(KeyEvent e) {

		if (e.getKeyCode() >= keys.length)
			return;

		// Auto-repeat presses arrive while the flag is set and are dropped, so each physical press
		// adds its direction once.
		if (keys[e.getKeyCode()])
			return;

		keys[e.getKeyCode()] = true;

		switch (e.getKeyCode()) {
		case KeyEvent.VK_W:
			this.cam.changeMovement(0, -1, 0);
			break;
		case KeyEvent.VK_A:
			this.cam.changeMovement(1, 0, 0);
			break;
		case KeyEvent.VK_S:
			this.cam.changeMovement(0, 1, 0);
			break;
		case KeyEvent.VK_D:
			this.cam.changeMovement(-1, 0, 0);
			break;

		case KeyEvent.VK_UP:
			this.cam.changeMovement(0, -1, 0);
			break;
		case KeyEvent.VK_LEFT:
			this.cam.changeMovement(1, 0, 0);
			break;
		case KeyEvent.VK_DOWN:
			this.cam.changeMovement(0, 1, 0);
			break;
		case KeyEvent.VK_RIGHT:
			this.cam.changeMovement(-1, 0, 0);
			break;
		default:
			// Paired with the factor of 4 on release: a speed of 0.10 becomes 0.025 while the key
			// is held and returns to 0.10 afterwards.
			this.cam.scaleSpeed(0.25f);
			break;
		}
	}

	public void keyReleased(KeyEvent e) {

		if (e.getKeyCode() >= keys.length)
			return;

		if (keys[e.getKeyCode()]) {
			keys[e.getKeyCode()] = false;

			switch (e.getKeyCode()) {
			case KeyEvent.VK_W:
				this.cam.changeMovement(0, 1, 0);
				break;
			case KeyEvent.VK_A:
				this.cam.changeMovement(-1, 0, 0);
				break;
			case KeyEvent.VK_S:
				this.cam.changeMovement(0, -1, 0);
				break;
			case KeyEvent.VK_D:
				this.cam.changeMovement(1, 0, 0);
				break;

			case KeyEvent.VK_UP:
				this.cam.changeMovement(0, 1, 0);
				break;
			case KeyEvent.VK_LEFT:
				this.cam.changeMovement(-1, 0, 0);
				break;
			case KeyEvent.VK_DOWN:
				this.cam.changeMovement(0, -1, 0);
				break;
			case KeyEvent.VK_RIGHT:
				this.cam.changeMovement(1, 0, 0);
				break;
			case KeyEvent.VK_C:
				this.cam.getRenderer().setCamera(
						new CameraWalking(this.cam.getRenderer()));
				this.cam.getRenderer().getCamera().resetView();
				break;

			default:
				this.cam.scaleSpeed(4f);
				break;

			}
		}
	}
}
