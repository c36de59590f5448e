/*
 * Billiard camera that sits at a stored position and is pushed away from it by a distance offset
 * turned to match the view angles. Each getActualView call copies position into location and
 * advances direction by the time-scaled rotation rate. It then adds the offset, rotated by
 * VectorUtil.transformMovementByDirection, and publishes the result to the shared View. Its
 * listener changes the offset and angles and, on a strike, moves the position with
 * setBilliardView.
 */
package teltero.engine.viewing;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

import teltero.engine.Renderer;
import teltero.engine.base.Vertex;
import teltero.engine.util.VectorUtil;

public class CameraBillard implements ICamera {

	private CameraBiliardListener listener;

	/**
	 * Offset from position in unrotated camera space; W and S adjust its z component through
	 * changeMovement.
	 */
	private Vertex distance = new Vertex(0, 0, 0);
	/**
	 * Set from outside and read by the listener as the strike direction.
	 */
	private Vertex directionVector = new Vertex();

	private Vertex rotation = new Vertex();

	private Vertex location = new Vertex();
	private Vertex direction = new Vertex();
	private Vertex position = new Vertex();
	private Vertex transformedM = new Vertex();
	private Vertex transformedR = new Vertex();

	/**
	 * Holds the direction the camera had before the last strike.
	 */
	private Vertex oldDirection = new Vertex();

	private float speed = 0.10f;
	private long lastFrame = 0;
	double delta = 0;
	double upf = 0;

	private View view = new View(new Vertex(), new Vertex());

	private Renderer renderer;

	public CameraBillard(Renderer renderer) {
		this.listener = new CameraBiliardListener(this);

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

		// Location is rebuilt from position on each call, so values set by move, setLocation or
		// resetView last only until the next view calculation.
		this.location.setCoordinates(this.position.x, this.position.y,
				this.position.z);

		this.transformedR.setCoordinates(rotation.x, rotation.y, rotation.z);
		this.transformedR.scale(speed * 4);
		this.transformedR.scale((float) upf);
		this.direction.add(transformedR);

		// offset the camera from its position by the distance, turned by the view direction
		this.transformedM = VectorUtil.transformMovementByDirection(
				this.direction, distance);

		// Example: direction (0, 90, 0) and distance (0, 0, 0.2) give an offset of (-0.2, 0, 0),
		// so from position (125, 0, 0) the camera sits at (124.8, 0, 0).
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
		this.distance.add(relativeX, relativeY, relativeZ);
	}

	public void rotate(float x, float y, float z) {
		this.direction.add(x, y, z);

		// Pitch is held within -90 to 90 degrees here; the rotation rate added in calculateView is
		// not clamped.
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

	public void resetView() {
		this.location.setCoordinates(0f, -2f, -10f);
		this.direction.setCoordinates(0f, 0f, 0f);
	}

	/**
	 * Speed here scales only the rotation rate; the distance offset is scaled neither by speed nor
	 * by frame time.
	 */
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
		gld.getGLU().gluPerspective(45.0, aspect, 0.1, 1000.0);

		gld.getGL().glMatrixMode(GL.GL_MODELVIEW);
	}

	public void setBilliardView(float x, float y, float z) {
		this.position.setCoordinates(x, y, z);
		this.location.setCoordinates(x, y, z);
	}

	public Vertex getDirectionVector() {
		return directionVector;
	}

	public void setDirectionVector(Vertex directionVector) {
		this.directionVector = directionVector;
	}

	public Vertex getLocation() {
		return location;
	}

	public void setLocation(Vertex location) {
		this.location = location;
	}

	public Vertex getPosition() {
		return this.position;
	}

	public void setPosition(Vertex position) {
		this.position = position;
	}

	public void changePosition(Vertex change) {
		this.position.add(change);
	}

	public Vertex getDirection() {
		return this.direction;
	}

	public void setDirection(Vertex direction) {
		this.direction = direction;
	}

	public Vertex getOldDirection() {
		return oldDirection;
	}

	public void setOldDirection(Vertex oldDirection) {
		this.oldDirection = oldDirection;
	}

	public Vertex getDistance() {
		return distance;
	}

	public void setDistance(Vertex distance) {
		this.distance = distance;
	}
}
