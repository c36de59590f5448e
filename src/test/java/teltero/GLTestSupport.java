package teltero;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.function.Function;

import com.jogamp.opengl.GL2;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLCanvas;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLU;

import teltero.engine.Renderer;

/**
 * Shows the renderer's canvas in a window, draws frames on demand and hands input events to the
 * canvas's listeners, as AWT does.
 */
public class GLTestSupport {

	private static Frame frame;

	/**
	 * Draws one frame through the renderer, then applies the function to that frame's GL.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T frame(Function<GL2, T> after) throws InterruptedException {
		GLCanvas canvas = Renderer.getInstance().getGLCanvas();
		if (frame == null) {
			frame = new Frame();
			frame.add(canvas);
			frame.setSize(400, 300);
			frame.setVisible(true);
		}
		Object[] result = new Object[1];
		for (int i = 0; i < 100 && result[0] == null; i++) {
			canvas.invoke(true, d -> {
				result[0] = after.apply(d.getGL().getGL2());
				return true;
			});
			if (result[0] == null)
				Thread.sleep(50);
		}
		return (T) result[0];
	}

	/**
	 * This API's drawable for a JOGL 2 GL, as the canvas hands it to its listeners.
	 */
	public static GLDrawable drawable(GL2 gl2) {
		return new GLDrawable() {
			public GL getGL() {
				return new GL(gl2);
			}

			public GLU getGLU() {
				return new GLU();
			}
		};
	}

	public static void key(int id, int keyCode) {
		GLCanvas canvas = Renderer.getInstance().getGLCanvas();
		KeyEvent e = new KeyEvent(canvas, id, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : canvas.getKeyListeners()) {
			if (id == KeyEvent.KEY_PRESSED)
				l.keyPressed(e);
			else
				l.keyReleased(e);
		}
	}

	public static void mouse(int id, int button, int x, int y) {
		GLCanvas canvas = Renderer.getInstance().getGLCanvas();
		MouseEvent e = new MouseEvent(canvas, id, 0, 0, x, y, 1, false, button);
		for (MouseListener l : canvas.getMouseListeners()) {
			if (id == MouseEvent.MOUSE_PRESSED)
				l.mousePressed(e);
			else if (id == MouseEvent.MOUSE_RELEASED)
				l.mouseReleased(e);
		}
		if (id == MouseEvent.MOUSE_DRAGGED)
			for (MouseMotionListener l : canvas.getMouseMotionListeners())
				l.mouseDragged(e);
	}
}
