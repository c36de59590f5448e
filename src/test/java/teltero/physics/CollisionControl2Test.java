package teltero.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import teltero.engine.Datastore;
import teltero.engine.base.Vertex;
import teltero.engine.util.VectorUtil;
import teltero.models.BillardBall;

public class CollisionControl2Test {

	private final Datastore d = Datastore.getInstance();

	private final CollisionControl2 c = CollisionControl2.getInstance();

	/**
	 * Every ball at rest, in a row well away from where the tests play.
	 */
	@Before
	public void clearTable() {
		for (int i = 0; i < 16; i++)
			set(i, i * 4 - 30, 30, 0, new Vertex(), 0);
	}

	private BillardBall set(int i, float x, float y, float z, Vertex direction, float velocity) {
		BillardBall ball = d.getBillardBall(i);
		ball.setAbsoluteLocation(x, y, z);
		ball.setMovementDirection(direction);
		ball.setMovementVelocity(velocity);
		ball.setVelocityChange(0.002f);
		return ball;
	}

	private static void assertVertex(float x, float y, float z, Vertex v) {
		assertEquals(x, v.x, 1e-4);
		assertEquals(y, v.y, 1e-4);
		assertEquals(z, v.z, 1e-4);
	}

	@Test
	public void wallAndCushionReflectAndSlowTheBall() {
		BillardBall ball = set(1, -46, 0, 0, new Vertex(-1, 0, 0), 3.5f);
		c.collide(1);
		assertVertex(1, 0, 0, ball.getMovementDirection());
		assertEquals(3.5f * d.getWallDamper(), ball.getMovementVelocity(), 1e-6);

		// cushion 0 runs along z at (-50, -50); the next position (-48.5, -47.5) is within 3 of its
		// axis, and the ball is reflected about the line from there to the axis
		ball = set(2, -48.5f, -47, 0, new Vertex(0, -1, 0), 0.5f);
		c.collide(2);
		assertVertex(0.8824f, 0.4706f, 0, ball.getMovementDirection());
		assertEquals(0.5f * d.getCushionDamper(), ball.getMovementVelocity(), 1e-6);
	}

	@Test
	public void pocketedWhiteBallGoesBackToItsSpot() {
		Vertex direction = new Vertex(-1, -1, 1).normalize();
		BillardBall ball = set(0, -48, -48, 48, direction, 1);
		c.collide(0);
		assertEquals(0f, ball.getMovementVelocity(), 0);
		Vertex spot = new Vertex(0, 0, 40).sub(direction);
		assertVertex(spot.x, spot.y, spot.z, ball.getAbsoluteLocation());
	}

	@Test
	public void pocketedColouredBallIsParkedAndStays() {
		BillardBall ball = set(3, 48, -48, -48, new Vertex(1, -1, -1).normalize(), 1);
		// a ball rolling close to where the pocketed ball was is not struck by it
		BillardBall near = set(4, 47, -47, -47, new Vertex(0, 1, 0), 0.5f);
		c.collide(3);
		assertVertex(-55, -55, -13, ball.getAbsoluteLocation());
		assertEquals(0f, ball.getMovementVelocity(), 0);
		assertEquals(0.5f, near.getMovementVelocity(), 0);
		assertEquals(0f, ball.getVelocityChange(), 0);

		c.collide(3);
		ball.move();
		assertVertex(-55, -55, -13, ball.getAbsoluteLocation());
	}

	@Test
	public void restingBallStruckSplitsTheVelocity() {
		BillardBall moving = set(1, 0, 0, 0, new Vertex(1, 0, 0), 1);
		BillardBall resting = set(2, 2, 1, 0, new Vertex(), 0);
		resting.setVelocityChange(0);
		c.collide(1);

		// the struck ball takes the share along the line of centres (cos 45°)
		assertEquals(0.7071f, resting.getMovementVelocity(), 1e-4);
		assertEquals(1 - 0.7071f, moving.getMovementVelocity(), 1e-4);
		assertVertex(0.7071f, 0.7071f, 0, resting.getMovementDirection());
		assertVertex(0, -1, 0, moving.getMovementDirection());
		assertEquals(0.002f, resting.getVelocityChange(), 0);
	}

	@Test
	public void movingBallsMeetingHeadOnBounceBack() {
		BillardBall left = set(1, -1.5f, 0, 0, new Vertex(1, 0, 0), 1);
		BillardBall right = set(2, 1.5f, 0, 0, new Vertex(-1, 0, 0), 0.5f);
		c.collide(1);

		assertVertex(-1, 0, 0, left.getMovementDirection());
		assertVertex(1, 0, 0, right.getMovementDirection());
		// head on, each hands its whole velocity to the other
		assertEquals(0.5f, left.getMovementVelocity(), 1e-6);
		assertEquals(1f, right.getMovementVelocity(), 1e-6);
		assertTrue(VectorUtil.distance(left.getAbsoluteLocation(), right.getAbsoluteLocation()) > 2);
	}
}
