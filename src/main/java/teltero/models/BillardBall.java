/*
 * Holds one ball's mesh and motion. The constructor builds a lathe sphere about the z axis, and
 * move() advances the ball by one frame. A caller sets the direction, velocity and velocity change
 * through the setters, then calls move() once a frame. The ball stops once the velocity reaches 0.
 */
package teltero.models;

import net.java.games.jogl.GL;

import teltero.engine.base.AbstractMesh;
import teltero.engine.base.Mesh;
import teltero.engine.base.Vertex;

/**
 * A billiard ball: a coloured globe that moves each frame by its direction times its velocity,
 * the velocity falling by the velocity change.
 */
public class BillardBall extends Mesh {

	private float radius;

	private boolean whiteSphere;

	private float[] colour;

	private Vertex movementDirection = new Vertex();

	private float movementVelocity = 0;

	private float velocityChange = 0;

	public BillardBall(AbstractMesh parent, float x, float y, float z, float radius,
			boolean whiteSphere, float[] colour) {
		super(parent, x, y, z);
		this.radius = radius;
		this.whiteSphere = whiteSphere;
		this.colour = colour;

		// There are nine rings at angles 0 to pi over 8 steps. Ring 0 has radius 0 and height
		// -radius, and ring 8 has radius 0 and height +radius. Ring 4 has angle pi/2, so it has
		// the full radius at height 0.
		float[] radii = new float[9];
		float[] heights = new float[9];
		for (int i = 0; i < radii.length; i++) {
			double angle = Math.PI * i / (radii.length - 1);
			radii[i] = (float) (radius * Math.sin(angle));
			heights[i] = (float) (-radius * Math.cos(angle));
		}
		this.addLathe(radii, heights, 16);
		// Every triangle that Triangle.drawVertices draws for this ball sends its normal negated.
		this.setNormalInverted(true);
	}

	/**
	 * One step: location += direction * velocity, then the velocity falls by the velocity change,
	 * never below 0.
	 */
	public void move() {
		// The direction is cloned so that scaling does not change the stored direction vector.
		Vertex step = this.movementDirection.cloneVertex();
		step.scale(this.movementVelocity);
		this.relativeLocation.add(step);

		// For example, a velocity of 0.5 and a change of 0.2 give 0.3, then 0.1, then 0. The clamp
		// stops the ball instead of letting it run backwards.
		this.movementVelocity = Math.max(0, this.movementVelocity - this.velocityChange);
	}

	public void drawDirect(GL gl) {
		gl.glColor4f(this.colour[0], this.colour[1], this.colour[2], 1);
		// Only the triangle children are drawn, inside their own glBegin/glEnd. The colour is set
		// first so that every one of them gets it.
		this.drawVertices(gl, true);
	}

	public float getRadius() {
		return this.radius;
	}

	public boolean isWhiteSphere() {
		return this.whiteSphere;
	}

	public Vertex getMovementDirection() {
		return this.movementDirection;
	}

	public void setMovementDirection(Vertex movementDirection) {
		// The given vertex is kept as is, so any later change to it also changes the ball's path.
		this.movementDirection = movementDirection;
	}

	public float getMovementVelocity() {
		return this.movementVelocity;
	}

	public void setMovementVelocity(float movementVelocity) {
		this.movementVelocity = movementVelocity;
	}

	public float getVelocityChange() {
		return this.velocityChange;
	}

	public void setVelocityChange(float velocityChange) {
		this.velocityChange = velocityChange;
	}
}
