/*
 * Handles input for the billiard camera: right-drags turn the view, a left-click strikes the cue
 * ball along the camera's direction vector, and W/S change the camera's offset distance. Each
 * handler first checks that the renderer's current camera is a CameraBillard, so events are
 * ignored while another camera is active. A strike also moves the camera to a fixed overview
 * position.
 */
package teltero.engine.viewing;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import teltero.engine.Datastore;
import teltero.engine.Renderer;
import teltero.engine.base.Vertex;

public class CameraBiliardListener extends StandardListener {

	private Vertex direction = new Vertex();

	public CameraBiliardListener(ICamera cam) {
		super(cam);
	}

	public void mouseDragged(MouseEvent e) {
		if (Renderer.getInstance().getCamera() instanceof CameraBillard) {
			int dx = mouseLocation.x - e.getX();
			int dy = mouseLocation.y - e.getY();

			switch (mouseButton) {
			case MouseEvent.BUTTON3:
				// Angles are in degrees: dragging 10 px upward gives dy = 10 and tilts the pitch
				// by -1.5.
				this.cam.rotate(-dy * 0.15f, -dx * 0.15f, 0f);
				break;

			case MouseEvent.BUTTON1:
				break;

			case MouseEvent.BUTTON2:
				break;

			}

			mouseLocation = e.getPoint();
		}
	}

	public void mouseReleased(MouseEvent e) {
		if (Renderer.getInstance().getCamera() instanceof CameraBillard) {
			switch (e.getButton()) {
			case MouseEvent.BUTTON1:
				Datastore d = Datastore.getInstance();
				// No new strike is accepted while the store reports that movement is in progress.
				if (!d.isMovement()) {

					this.direction = new Vertex(
							((CameraBillard) this.cam).getDirectionVector());

					direction.scale(d.getDamper());

					// strike the cue ball along the current view direction
					d.setMovement(true);
					d.getBillardBall(0).setMovementDirection(this.direction);
					if (d.isFirstStrike()) {
						// The first strike, or the next one after Q, starts at velocity 5; later
						// strikes start at 1.
						d.getBillardBall(0).setMovementVelocity(5f);
						d.setFirstStrike(false);
					} else
						d.getBillardBall(0).setMovementVelocity(1f);
					// After this, the camera's current direction object is kept as its old
					// direction and the field gets a new Vertex(0, 90, 0), so the kept object
					// still holds the pre-strike angles while the view jumps to position (125, 0,
					// 0).
					d.getBillardBall(0).setVelocityChange(0.002f);

					((CameraBillard) this.cam)
							.setOldDirection(((CameraBillard) this.cam)
									.getDirection());
					((CameraBillard) this.cam).setBilliardView(125.0f, 0.0f,
							0.0f);
					((CameraBillard) this.cam).setDirection(new Vertex(0f, 90f,
							0f));

				}
				break;
			case MouseEvent.BUTTON2:
				if (this.cam instanceof CameraBillard) {
					((CameraBillard) this.cam).setDistance(new Vertex());
				} else
					this.cam.resetView();
				break;
			}
		}

		// The cursor is reset on every release, whichever camera is active.
		this.cam.getRenderer().getGLCanvas().setCursor(
				this.cam.getRenderer().getStandardCursor());
	}

	public void keyPressed(KeyEvent e) {

		if (e.getKeyCode() >= keys.length)
			return;

		if (Renderer.getInstance().getCamera() instanceof CameraBillard) {
			switch (e.getKeyCode()) {
			case KeyEvent.VK_W:
				// Each press, including auto-repeats, adds 0.2 to the z component of the camera's
				// distance offset.
				this.cam.changeMovement(0, 0, 0.2f);
				break;
			case KeyEvent.VK_S:
				this.cam.changeMovement(0, 0, -0.2f);
				break;
			case KeyEvent.VK_Q:
				Datastore.getInstance().setFirstStrike(true);
				break;

			default:
				// Marked as held, so auto-repeat slows only once and the release restores it.
				if (!keys[e.getKeyCode()]) {
					keys[e.getKeyCode()] = true;
					this.cam.scaleSpeed(0.25f);
				}
				break;
			}
		}
	}

	public void keyReleased(KeyEvent e) {

		if (e.getKeyCode() >= keys.length)
			return;

		if (Renderer.getInstance().getCamera() instanceof CameraBillard) {

			if (keys[e.getKeyCode()]) {
				keys[e.getKeyCode()] = false;

				switch (e.getKeyCode()) {

				default:
					// Only keys flagged in keyPressed reach here, so releasing W, S or Q does
					// nothing.
					this.cam.scaleSpeed(4f);
					break;

				}
			}
		}
	}
}
