package teltero.engine.viewing;

import net.java.games.jogl.GLDrawable;

import teltero.engine.Renderer;

/**
 * A camera that the renderer looks through. Angles are degrees; a view's location is the negated
 * eye position.
 */
public interface ICamera {

	/**
	 * Updates the camera for the time passed since the last call and returns its view.
	 */
	public View getActualView();

	public void move(float x, float y, float z);

	public void changeMovement(float relativeX, float relativeY, float relativeZ);

	public void rotate(float x, float y, float z);

	public void rotateAroundPosition(float x, float y, float z);

	public void changeRotation(float relativeX, float relativeY, float relativeZ);

	public void resetView();

	public void scaleSpeed(float f);

	public Renderer getRenderer();

	/**
	 * Sets the projection matrix and leaves the modelview matrix active.
	 */
	public void applyPerspective(GLDrawable gld);
}
