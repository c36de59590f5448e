/*
 * Camera with an orthographic projection that moves over the scene at a speed scaled by frame
 * time. Key handlers add to a movement vector and a rotation rate. Each getActualView call
 * measures the time since the previous call, turns the rotation rate into a direction change,
 * steps the location along the transformed movement, and publishes both into the shared View.
 * Drags call move, which shifts the location directly without time scaling.
 */
package teltero.engine.viewing;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

import teltero.engine.Renderer;
import teltero.engine.base.Vertex;
import teltero.engine.util.MatrixUtil;

public class Camera2D implements ICamera {

	private Camera2DListener listener;

	/**
	 * Sum of held-key directions; the listener adds on press and subtracts on release, so it
	 * returns to zero when all keys are up.
	 */
	private Vertex movement = new Vertex();
	private Vertex rotation = new Vertex();

	private Vertex location = new Vertex();
	private Vertex direction = new Vertex();
	private Vertex transformedM = new Vertex();
	private Vertex transformedR = new Vertex();

	private float speed = 0.10f;
	private long lastFrame = 0;
	double delta = 0;
	double upf = 0;

	private View view = new View(new Vertex(), new Vertex());

	private Renderer renderer;

	public Camera2D(Renderer renderer) {
		this.renderer = renderer;
		this.listener = new Camera2DListener(this);

		renderer.getGLCanvas().addMouseListener(listener);
		renderer.getGLCanvas().addMouseMotionListener(listener);
		renderer.getGLCanvas().addMouseWheelListener(listener);
		renderer.getGLCanvas().addKeyListener(listener);

		renderer.setDrawSkybox(false);
	}

	private void calculateView() {
		// Time is measured between successive calls, so calling getActualView twice per frame
		// splits the step; for a 16.7 ms frame, delta is 16,700,000 ns and upf is 1.67.
		delta = System.nanoTime() - lastFrame;
		lastFrame = System.nanoTime();
		// elapsed time in units of 10 ms
		upf = delta / 10000000.0f;

		this.transformedR.setCoordinates(rotation.x, rotation.y, rotation.z);
		this.transformedR.scale(speed * 4);
		this.transformedR.scale((float) upf);
		this.direction.add(transformedR);

		MatrixUtil m = new MatrixUtil(1);
		m.rot(direction);
		m.transform(movement, transformedM);

		// The step is then scaled by speed and upf: with speed 0.10 and upf 1.67 the factor is
		// 0.167.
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
	}

	public void rotateAroundPosition(float x, float y, float z) {
	}

	public void changeRotation(float relativeX, float relativeY,
			float relativeZ) {
		this.rotation.add(relativeX, relativeY, relativeZ);
	}

	/**
	 * Only location and direction are reset; movement and rotation keep the values from any held
	 * keys.
	 */
	public void resetView() {
		this.location.setCoordinates(5f, -20f, -5f);
		this.direction.setCoordinates(90f, 0f, 0f);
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

		// The visible region is 10 units tall and 10 times aspect wide from the origin, with depth
		// 1.5 to 20; a zero canvas height makes aspect infinite or NaN.
		gld.getGL().glOrtho(0.0, 10f * aspect, 0.0, 10.0, 1.5, 20.0);

		gld.getGL().glMatrixMode(GL.GL_MODELVIEW);
	}
}
