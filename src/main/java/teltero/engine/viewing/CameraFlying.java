/*
 * Free-flying camera with a 45-degree perspective projection whose movement follows the view
 * direction, including pitch. Each getActualView call advances direction by the time-scaled
 * rotation rate and rotates the held-key movement vector by that direction. It then steps location
 * by that vector, scaled by speed and elapsed time, and publishes the result to the shared View.
 * Input comes from a StandardListener attached to the canvas.
 */
package teltero.engine.viewing;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

import teltero.engine.Renderer;
import teltero.engine.base.Vertex;
import teltero.engine.util.VectorUtil;

public class CameraFlying implements ICamera {

	private StandardListener listener;

	private Vertex movement = new Vertex();
	private Vertex rotation = new Vertex();

	private Vertex location = new Vertex();
	private Vertex direction = new Vertex();
	private Vertex transformedM = new Vertex();
	private Vertex transformedR = new Vertex();

	/**
	 * Twice the starting speed of the 2D and billiard cameras.
	 */
	private float speed = 0.20f;
	private long lastFrame = 0;
	double delta = 0;
	double upf = 0;

	private View view = new View(new Vertex(), new Vertex());

	private Renderer renderer;

	public CameraFlying(Renderer renderer) {
		this.listener = new StandardListener(this);

		renderer.getGLCanvas().addMouseListener(listener);
		renderer.getGLCanvas().addMouseMotionListener(listener);
		renderer.getGLCanvas().addMouseWheelListener(listener);
		renderer.getGLCanvas().addKeyListener(listener);

		this.renderer = renderer;

		renderer.setDrawSkybox(true);
	}

	private void calculateView() {
		delta = System.nanoTime() - lastFrame;
		lastFrame = System.nanoTime();
		// elapsed time in units of 10 ms
		upf = delta / 10000000.0f;

		this.transformedR.setCoordinates(rotation.x, rotation.y, rotation.z);
		this.transformedR.scale(speed * 4);
		this.transformedR.scale((float) upf);
		this.direction.add(transformedR);

		// With direction (0, 90, 0), a movement of (1, 0, 0) becomes (0, 0, 1); scaled by 0.20 and
		// a upf of 1.67, the step is about 0.33.
		this.transformedM = VectorUtil.transformMovementByDirection(
				this.direction, movement);

		this.transformedM.normalize();
		this.transformedM.scale(speed);
		this.transformedM.scale((float) upf);
		this.location.add(transformedM);
		view.setView(location, direction);
	}

	public View getActualView() {
		this.calculateView();
		return this.view;
	}

	public void move(float x, float y, float z) {
		this.location.add(x, y, z);
	}

	public void changeMovement(float relativeX, float relativeY, float relativeZ) {
		this.movement.add(relativeX, relativeY, relativeZ);
	}

	public void rotate(float x, float y, float z) {
		this.direction.add(x, y, z);

		// Pitch from direct rotation is held within -90 to 90 degrees.
		if (this.direction.x > 90)
			this.direction.x = 90;
		else if (this.direction.x < -90)
			this.direction.x = -90;
	}

	public void rotateAroundPosition(float x, float y, float z) {

	}

	public void changeRotation(float relativeX, float relativeY,
			float relativeZ) {
		this.rotation.add(relativeX, relativeY, relativeZ);
	}

	/**
	 * Only location and direction are reset; held movement and rotation rates persist.
	 */
	public void resetView() {
		this.location.setCoordinates(0f, -2f, -10f);
		this.direction.setCoordinates(0f, 0f, 0f);
	}

	public void scaleSpeed(float f) {
		this.speed *= f;
	}

	public Renderer getRenderer() {
		return this.renderer;
	}

	public void applyPerspective(GLDrawable gld) {

		gld.getGL().glMatrixMode(GL.GL_PROJECTION);
		gld.getGL().glLoadIdentity(); // reset projection matrix
		float aspect = (float) renderer.getGLCanvas().getWidth()
				/ renderer.getGLCanvas().getHeight();
		// 45-degree vertical field of view, clipping from 0.1 to 1000 units.
		gld.getGLU().gluPerspective(45.0, aspect, 0.1, 1000.0);

		gld.getGL().glMatrixMode(GL.GL_MODELVIEW);
	}

}
