/*
 * Plays one round through the shared Datastore and Renderer singletons, with mouse and key events
 * sent to the canvas's listeners. The round covers aiming, a strike, rolling until every ball
 * stops, another strike, then Q and a strike. Frames are advanced by renderer.step(), so the
 * assertions depend on the exact order of steps and events.
 */
package teltero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

import teltero.engine.Datastore;
import teltero.engine.Renderer;
import teltero.engine.base.Vertex;
import teltero.engine.util.VectorUtil;
import teltero.engine.viewing.CameraBillard;
import teltero.models.BillardBall;

public class RoundTest {

	private final Datastore d = Datastore.getInstance();

	private final Renderer renderer = Renderer.getInstance();

	@Test
	public void strikeRollStopAndStrikeAgain() {
		CameraBillard camera = (CameraBillard) Main.startCamera("billard");
		BillardBall cueBall = d.getBillardBall(0);
		// Rack positions of balls 1 to 15 are kept to measure the break later; index 0, the cue
		// ball, stays null.
		Vertex[] rack = new Vertex[16];
		for (int i = 1; i < 16; i++)
			rack[i] = d.getBillardBall(i).getAbsoluteLocation();

		// aiming: the camera sits on the cue ball and looks along -z
		renderer.step();
		// The camera position is the cue ball's location (0, 0, 40) inverted, hence the signed
		// zeros.
		assertEquals("(-0.0, -0.0, -40.0)", camera.getPosition().toString());
		assertEquals("(0.0, 0.0, -1.0)", camera.getDirectionVector().toString());
		Vertex aim = camera.getDirection();

		strike();
		assertTrue(d.isMovement());
		assertEquals(5f, cueBall.getMovementVelocity(), 0);
		// The strike's direction is -z, scaled by the datastore's damper.
		assertEquals(-d.getDamper(), cueBall.getMovementDirection().z, 1e-6);
		assertEquals("(0.0, 90.0, 0.0)", camera.getDirection().toString());
		// After the strike the camera leaves the cue ball for a view at (125, 0, 0), turned 90
		// about y.
		assertEquals("(125.0, 0.0, 0.0)", camera.getPosition().toString());

		// a strike while the balls roll changes nothing
		renderer.step();
		strike();
		// Only one frame's slowdown of 0.002 is lost, so the second strike was ignored.
		assertEquals(5f - 0.002f, cueBall.getMovementVelocity(), 1e-6);

		int frames = roll();
		assertTrue(frames > 100);
		int scattered = 0;
		for (int i = 1; i < 16; i++)
			scattered += VectorUtil.distance(rack[i], d.getBillardBall(i).getAbsoluteLocation()) > 1 ? 1 : 0;
		assertTrue("the rack is broken", scattered >= 3);
		for (BillardBall ball : d.getBillardBalls())
			assertEquals(0f, ball.getMovementVelocity(), 0);
		// assertSame: after the roll, the aim is the same Vertex object taken before the strike.
		assertSame(aim, camera.getDirection());
		assertEquals(cueBall.getAbsoluteLocation().invert().toString(), camera.getPosition().toString());

		strike();
		// Strikes after the first give a velocity of 1, not the break's 5.
		assertEquals(1f, cueBall.getMovementVelocity(), 0);

		// Q makes the next strike a break again
		roll();
		GLTestSupport.key(KeyEvent.KEY_PRESSED, KeyEvent.VK_Q);
		strike();
		assertEquals(5f, cueBall.getMovementVelocity(), 0);
	}

	/**
	 * A press and release of button 1 at the canvas's centre make one strike.
	 */
	private void strike() {
		GLTestSupport.mouse(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, 200, 150);
		GLTestSupport.mouse(MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1, 200, 150);
	}

	/**
	 * Steps frames until the round stops; returns how many it took.
	 */
	private int roll() {
		// The 10000-frame cap ends the loop; the assertion then fails if the balls are still
		// moving.
		int frames = 0;
		while (d.isMovement() && frames < 10000) {
			renderer.step();
			frames++;
		}
		assertFalse(d.isMovement());
		return frames;
	}
}
