package teltero.engine.viewing;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Mouse and key input for a camera. On its own it steers a flying camera: a right drag turns it,
 * W/A/S/D and the arrows move it, and any other key slows it to a quarter while held.
 */
public class StandardListener implements MouseListener, MouseMotionListener,
		MouseWheelListener, KeyListener {

	protected ICamera cam;

	protected Point mouseLocation = new Point();

	protected int mouseButton = MouseEvent.NOBUTTON;

	/**
	 * Which keys are held, by key code.
	 */
	protected boolean[] keys = new boolean[256];

	public StandardListener(ICamera cam) {
		this.cam = cam;
	}

	public void mousePressed(MouseEvent e) {
		this.mouseLocation = e.getPoint();
		this.mouseButton = e.getButton();

		this.cam.getRenderer().getGLCanvas().setCursor(
				Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
	}

	public void mouseReleased(MouseEvent e) {
		this.cam.getRenderer().getGLCanvas().setCursor(
				this.cam.getRenderer().getStandardCursor());
	}

	public void mouseDragged(MouseEvent e) {
		int dx = mouseLocation.x - e.getX();
		int dy = mouseLocation.y - e.getY();

		if (mouseButton == MouseEvent.BUTTON3)
			this.cam.rotate(-dy * 0.15f, -dx * 0.15f, 0f);

		mouseLocation = e.getPoint();
	}

	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() >= keys.length || keys[e.getKeyCode()])
			return;
		keys[e.getKeyCode()] = true;
		this.steer(e.getKeyCode(), 1);
	}

	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() >= keys.length || !keys[e.getKeyCode()])
			return;
		keys[e.getKeyCode()] = false;
		this.steer(e.getKeyCode(), -1);
	}

	/**
	 * Adds a key's movement step on press (sign 1) and takes it back on release (sign -1); other
	 * keys scale the speed by a quarter and back.
	 */
	private void steer(int keyCode, int sign) {
		switch (keyCode) {
		case KeyEvent.VK_W:
		case KeyEvent.VK_UP:
			this.cam.changeMovement(0, 0, sign);
			break;
		case KeyEvent.VK_A:
		case KeyEvent.VK_LEFT:
			this.cam.changeMovement(sign, 0, 0);
			break;
		case KeyEvent.VK_S:
		case KeyEvent.VK_DOWN:
			this.cam.changeMovement(0, 0, -sign);
			break;
		case KeyEvent.VK_D:
		case KeyEvent.VK_RIGHT:
			this.cam.changeMovement(-sign, 0, 0);
			break;
		default:
			this.cam.scaleSpeed(sign > 0 ? 0.25f : 4f);
			break;
		}
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
	}

	public void mouseWheelMoved(MouseWheelEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}
}
