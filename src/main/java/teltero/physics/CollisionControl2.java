/*
 * Handles collisions for one ball per call in a box-shaped table centred on the origin, reading
 * and writing all ball, table and cushion state through the Datastore singleton. collide predicts
 * where the ball will be one step ahead (position plus direction scaled by velocity). When that
 * point falls inside a border band, it tests eight corner pockets, twelve edge cylinders and six
 * faces. It then tests contact with every other ball. The helpers pass their results through
 * instance fields rather than return values: the reflection helpers fill the *NewDirectionVector
 * fields, and the velocity helpers read the *CurrentVelocity fields and fill the *NewVelocity
 * fields. Callers therefore have to set the inputs before each helper call and read the outputs
 * right after it.
 */
package teltero.physics;

import teltero.engine.Datastore;
import teltero.engine.base.Vertex;
import teltero.engine.util.VectorUtil;

/**
 * Implements collision control. Detects collisions of a billard ball with holes, cushions, table walls
 * and other billard balls and sets the new velocity and direction of the involved balls.
 */
public class CollisionControl2 {
	
	/**
	 * Source of every ball, the table extents, the cushions and the two damper factors; nothing
	 * here keeps ball state between calls except the scratch fields below.
	 */
	private static Datastore d = Datastore.getInstance();
	
	/**
	 * The instance handed out by getInstance, created when the class loads.
	 */
	private static CollisionControl2 collisionControlInstance = new CollisionControl2();
	
	/**
	 * Current is the ball's stored direction, Next is that direction scaled by its velocity (the
	 * displacement of one step), and New receives the output of
	 * setCurrentBallNewDirectionVectorAfterCollision.
	 */
	private Vertex currentBallCurrentDirectionVector = new Vertex();
	private Vertex currentBallNextDirectionVector = new Vertex();
	private Vertex currentBallNewDirectionVector = new Vertex();
	
	/**
	 * Filled by collide and read by the hole, cushion, wall and ball checks, so calling those
	 * public methods directly only makes sense right after collide has run for the same ball.
	 */
	private Vertex currentBallCurrentPosition = new Vertex();
	private Vertex currentBallNextPosition = new Vertex();

	/**
	 * Same roles as the current-ball trio, for the other ball in a ball-to-ball test; New is
	 * written by setCollidedBallNewDirectionVectorAfterCollision.
	 */
	private Vertex collidedBallCurrentDirectionVector = new Vertex();
	private Vertex collidedBallNextDirectionVector = new Vertex();
	private Vertex collidedBallNewDirectionVector = new Vertex();
	
	/**
	 * Position of the other ball now and, if it moves, one step ahead.
	 */
	private Vertex collidedBallCurrentPosition = new Vertex();
	private Vertex collidedBallNextPosition = new Vertex();
	

	/**
	 * Inputs and outputs of the two setNewBallVelocities methods: the caller loads the Current
	 * values from the store first and copies the New values back afterwards.
	 */
	private float currentBallCurrentVelocity;
	private float currentBallNewVelocity;
	private float collidedBallCurrentVelocity;
	private float collidedBallNewVelocity;
	
	/**
	 * Vectors from the current ball's centre to the other object (other minus current), now and
	 * one step ahead; the cushion checks reuse nextDistanceVector with one axis taken from the
	 * cushion itself.
	 */
	private Vertex currentDistanceVector = new Vertex();
	private Vertex nextDistanceVector = new Vertex();
	
	/**
	 * Radius of the edge cylinders, and also the width of the border band in collide; with a table
	 * width of 100 the band on x is x ≤ -48 or x ≥ 48.
	 */
	private float cylinderRadius = 2;
	
	/**
	 * Location of the cushion under test, refreshed from the store in each cushion block.
	 */
	private Vertex cushionPosition = new Vertex();
	
	/**
	 * Scratch vectors of the two reflection helpers, overwritten on every call of either one.
	 */
	private Vertex nV = new Vertex();
	private Vertex iV = new Vertex();
	private Vertex negatedIV = new Vertex();
    private Vertex rV = new Vertex();
    
    /**
     * Normalised copies made by the velocity helpers; the shares are the absolute cosines between
     * each ball's travel and the line of centres.
     */
    private Vertex cuBDirectionVector = new Vertex();
    private Vertex coBDirectionVector = new Vertex();
    private Vertex distanceVector = new Vertex();
    private float currentBallShare;
	private float collidedBallShare;
	
	/**
     * Collision detection. First, check collison with hole. Second, check collision with cushions. 
     * Third, check collisions with table walls. Last, check collision with other ball.
     * Holes, cushions and walls are only checked if the ball is near the table's borders.
     * 
     * @param currentBall index of the ball to check
     */
    public void collide(int currentBall) {
    	// A resting ball is skipped entirely; it only starts moving when a moving ball's own
    	// collide call finds it in contact.
    	if (d.getBillardBall(currentBall).getMovementVelocity() != 0) {
    		currentBallCurrentPosition = d.getBillardBall(currentBall).getAbsoluteLocation().cloneVertex();
    		currentBallCurrentDirectionVector = d.getBillardBall(currentBall).getMovementDirection().cloneVertex();
    		currentBallNextDirectionVector = currentBallCurrentDirectionVector.cloneVertex();
    		// Scaling by the velocity turns the direction into one step's displacement; for
    		// example, direction (1, 0, 0), velocity 3 and position (10, 0, 0) give a next
    		// position of (13, 0, 0).
    		currentBallNextDirectionVector.scale(d.getBillardBall(currentBall).getMovementVelocity());
    		currentBallNextPosition = currentBallCurrentPosition.cloneVertex();
    		currentBallNextPosition.translate(currentBallNextDirectionVector.x, currentBallNextDirectionVector.y, currentBallNextDirectionVector.z);
    		// The border band is checked on all three axes of the next position; only a ball
    		// inside it pays for the pocket, cushion and wall tests, while a ball in open table
    		// goes straight to the ball tests.
    		if (currentBallNextPosition.x <= -0.5f*d.getTable().getWidth() + cylinderRadius ||
    			currentBallNextPosition.x >= 0.5f*d.getTable().getWidth() - cylinderRadius  ||
				currentBallNextPosition.y <= -0.5f*d.getTable().getHeight() + cylinderRadius ||
				currentBallNextPosition.y >= 0.5f*d.getTable().getHeight() - cylinderRadius  ||
				currentBallNextPosition.z <= -0.5f*d.getTable().getDepth() + cylinderRadius ||
				currentBallNextPosition.z >= 0.5f*d.getTable().getDepth() - cylinderRadius) {
    			// Order matters here. A pocketed ball is moved and stopped first; the checks that
    			// follow would test the next position computed before the relocation, so they are
    			// skipped.
    			collisionDetectionHole(currentBall);
    			// The velocity is read again from the store, so this sees whatever
    			// collisionDetectionHole just set; a ball parked there has velocity 0 and leaves
    			// here.
    			if (d.getBillardBall(currentBall).getMovementVelocity() == 0)
    				return;
    			collisionDetectionCushion(currentBall);
    			// The wall test starts again from the pre-step displacement, not from the cushion
    			// result. A wall hit in the same call therefore replaces the direction a cushion
    			// set, while both damper factors still multiply the velocity.
    			collisionDetectionWall(currentBall);
    		}
    		// Ball contacts are tested on every call that pockets no ball, whether or not the ball
    		// is near the border.
    		collisionDetectionBall(currentBall);
    	}
    }
	
	
	/**
     * Collision detection with holes. A pocketed white ball is put back on the table,
     * any other pocketed ball is placed beside the table and stopped.
     * 
     * @param currentBall index of the ball to check
     */
    public void collisionDetectionHole(int currentBall) {
    	// Each pocket is a corner box reaching cylinderRadius plus one ball diameter in from three
    	// faces; with width 100, radius 1 and cylinderRadius 2, the x bound is x ≤ -46. This (-x,
    	// -y, +z) corner is the only one that also accepts the current position, not just the
    	// next.
    	if (currentBallCurrentPosition.x <= -0.5f*d.getTable().getWidth() + cylinderRadius + 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallCurrentPosition.y <= -0.5f*d.getTable().getHeight() + cylinderRadius + 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallCurrentPosition.z >= 0.5f*d.getTable().getDepth() - cylinderRadius - 2*d.getBillardBall(currentBall).getRadius() ||
				currentBallNextPosition.x <= -0.5f*d.getTable().getWidth() + cylinderRadius + 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.y <= -0.5f*d.getTable().getHeight() + cylinderRadius + 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.z >= 0.5f*d.getTable().getDepth() - cylinderRadius - 2*d.getBillardBall(currentBall).getRadius() ) {
			// The white ball stays in play: it is put at (0, 0, 40), given velocity -1 and moved
			// once through move().
			if (d.getBillardBall(currentBall).isWhiteSphere() == true) {
				d.getBillardBall(currentBall).setAbsoluteLocation(0, 0, 40);
				d.getBillardBall(currentBall).setMovementVelocity(-1.0f);
				d.getBillardBall(currentBall).move();
			}
			else {
				// Any other ball is parked 5 units beyond the (-x, -y) edge, with its z set to -20
				// + index * 2r + 1. With radius 1, ball 3 lands at z = -13 and ball 4 at z = -11,
				// so parked balls sit one diameter apart in index order.
				d.getBillardBall(currentBall).setAbsoluteLocation(-0.5f*d.getTable().getWidth() - 5, -0.5f*d.getTable().getHeight() - 5, (-20 + currentBall*2*d.getBillardBall(currentBall).getRadius() + 1));
				// Zeroing velocity, velocity change and direction keeps the parked ball still; the
				// zero velocity also makes collide skip it from now on.
				d.getBillardBall(currentBall).setMovementVelocity(0.0f);
				d.getBillardBall(currentBall).setVelocityChange(0.0f);
				d.getBillardBall(currentBall).setMovementDirection(new Vertex());
			}
		}
		
		// The remaining seven pockets test only the next position; the direction of each axis
		// comparison selects the corner, here (+x, -y, +z), then (-x, +y, +z) and (+x, +y, +z).
		if (currentBallNextPosition.x >= 0.5f*d.getTable().getWidth() - cylinderRadius - 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.y <= -0.5f*d.getTable().getHeight() + cylinderRadius + 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.z >= 0.5f*d.getTable().getDepth() - cylinderRadius - 2*d.getBillardBall(currentBall).getRadius() ) {
			if (d.getBillardBall(currentBall).isWhiteSphere() == true) {
				d.getBillardBall(currentBall).setAbsoluteLocation(0, 0, 40);
				d.getBillardBall(currentBall).setMovementVelocity(-1.0f);
				d.getBillardBall(currentBall).move();
			}
			else {
				d.getBillardBall(currentBall).setAbsoluteLocation(-0.5f*d.getTable().getWidth() - 5, -0.5f*d.getTable().getHeight() - 5, (-20 + currentBall*2*d.getBillardBall(currentBall).getRadius() + 1));				
				d.getBillardBall(currentBall).setMovementVelocity(0.0f);
				d.getBillardBall(currentBall).setVelocityChange(0.0f);
				d.getBillardBall(currentBall).setMovementDirection(new Vertex());
			}
		}
		
		if (currentBallNextPosition.x <= -0.5f*d.getTable().getWidth() + cylinderRadius + 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.y >= 0.5f*d.getTable().getHeight() - cylinderRadius - 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.z >= 0.5f*d.getTable().getDepth() - cylinderRadius - 2*d.getBillardBall(currentBall).getRadius() ) {
			if (d.getBillardBall(currentBall).isWhiteSphere() == true) {
				d.getBillardBall(currentBall).setAbsoluteLocation(0, 0, 40);
				d.getBillardBall(currentBall).setMovementVelocity(-1.0f);
				d.getBillardBall(currentBall).move();
			}
			else {
				d.getBillardBall(currentBall).setAbsoluteLocation(-0.5f*d.getTable().getWidth() - 5, -0.5f*d.getTable().getHeight() - 5, (-20 + currentBall*2*d.getBillardBall(currentBall).getRadius() + 1));				
				d.getBillardBall(currentBall).setMovementVelocity(0.0f);
				d.getBillardBall(currentBall).setVelocityChange(0.0f);
				d.getBillardBall(currentBall).setMovementDirection(new Vertex());
			}
		}
		
		if (currentBallNextPosition.x >= 0.5f*d.getTable().getWidth() - cylinderRadius - 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.y >= 0.5f*d.getTable().getHeight() - cylinderRadius - 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.z >= 0.5f*d.getTable().getDepth() - cylinderRadius - 2*d.getBillardBall(currentBall).getRadius() ) {
			if (d.getBillardBall(currentBall).isWhiteSphere() == true) {
				d.getBillardBall(currentBall).setAbsoluteLocation(0, 0, 40);
				d.getBillardBall(currentBall).setMovementVelocity(-1.0f);
				d.getBillardBall(currentBall).move();
			}
			else {
				d.getBillardBall(currentBall).setAbsoluteLocation(-0.5f*d.getTable().getWidth() - 5, -0.5f*d.getTable().getHeight() - 5, (-20 + currentBall*2*d.getBillardBall(currentBall).getRadius() + 1));
				d.getBillardBall(currentBall).setMovementVelocity(0.0f);
				d.getBillardBall(currentBall).setVelocityChange(0.0f);
				d.getBillardBall(currentBall).setMovementDirection(new Vertex());
			}
		}
		
		// These four blocks are the -z corners, in the same x/y order as the four +z corners
		// above.
		if (currentBallNextPosition.x <= -0.5f*d.getTable().getWidth() + cylinderRadius + 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.y <= -0.5f*d.getTable().getHeight() + cylinderRadius + 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.z <= -0.5f*d.getTable().getDepth() + cylinderRadius + 2*d.getBillardBall(currentBall).getRadius() ) {
			if (d.getBillardBall(currentBall).isWhiteSphere() == true) {
				d.getBillardBall(currentBall).setAbsoluteLocation(0, 0, 40);
				d.getBillardBall(currentBall).setMovementVelocity(-1.0f);
				d.getBillardBall(currentBall).move();
			}
			else {
				d.getBillardBall(currentBall).setAbsoluteLocation(-0.5f*d.getTable().getWidth() - 5, -0.5f*d.getTable().getHeight() - 5, (-20 + currentBall*2*d.getBillardBall(currentBall).getRadius() + 1));
				d.getBillardBall(currentBall).setMovementVelocity(0.0f);
				d.getBillardBall(currentBall).setVelocityChange(0.0f);
				d.getBillardBall(currentBall).setMovementDirection(new Vertex());
			}
		}
		
		if (currentBallNextPosition.x >= 0.5f*d.getTable().getWidth() - cylinderRadius - 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.y <= -0.5f*d.getTable().getHeight() + cylinderRadius + 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.z <= -0.5f*d.getTable().getDepth() + cylinderRadius + 2*d.getBillardBall(currentBall).getRadius() ) {
			if (d.getBillardBall(currentBall).isWhiteSphere() == true) {
				d.getBillardBall(currentBall).setAbsoluteLocation(0, 0, 40);
				d.getBillardBall(currentBall).setMovementVelocity(-1.0f);
				d.getBillardBall(currentBall).move();
			}
			else {
				d.getBillardBall(currentBall).setAbsoluteLocation(-0.5f*d.getTable().getWidth() - 5, -0.5f*d.getTable().getHeight() - 5, (-20 + currentBall*2*d.getBillardBall(currentBall).getRadius() + 1));
				d.getBillardBall(currentBall).setMovementVelocity(0.0f);
				d.getBillardBall(currentBall).setVelocityChange(0.0f);
				d.getBillardBall(currentBall).setMovementDirection(new Vertex());
			}
		}
		
		if (currentBallNextPosition.x <= -0.5f*d.getTable().getWidth() + cylinderRadius + 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.y >= 0.5f*d.getTable().getHeight() - cylinderRadius - 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.z <= -0.5f*d.getTable().getDepth() + cylinderRadius + 2*d.getBillardBall(currentBall).getRadius() ) {
			if (d.getBillardBall(currentBall).isWhiteSphere() == true) {
				d.getBillardBall(currentBall).setAbsoluteLocation(0, 0, 40);
				d.getBillardBall(currentBall).setMovementVelocity(-1.0f);
				d.getBillardBall(currentBall).move();
			}
			else {
				d.getBillardBall(currentBall).setAbsoluteLocation(-0.5f*d.getTable().getWidth() - 5, -0.5f*d.getTable().getHeight() - 5, (-20 + currentBall*2*d.getBillardBall(currentBall).getRadius() + 1));
				d.getBillardBall(currentBall).setMovementVelocity(0.0f);
				d.getBillardBall(currentBall).setVelocityChange(0.0f);
				d.getBillardBall(currentBall).setMovementDirection(new Vertex());
			}
		}
		
		if (currentBallNextPosition.x >= 0.5f*d.getTable().getWidth() - cylinderRadius - 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.y >= 0.5f*d.getTable().getHeight() - cylinderRadius - 2*d.getBillardBall(currentBall).getRadius() &&
				currentBallNextPosition.z <= -0.5f*d.getTable().getDepth() + cylinderRadius + 2*d.getBillardBall(currentBall).getRadius() ) {
			if (d.getBillardBall(currentBall).isWhiteSphere() == true) {
				d.getBillardBall(currentBall).setAbsoluteLocation(0, 0, 40);
				d.getBillardBall(currentBall).setMovementVelocity(-1.0f);
				d.getBillardBall(currentBall).move();
			}
			else {
				d.getBillardBall(currentBall).setAbsoluteLocation(-0.5f*d.getTable().getWidth() - 5, -0.5f*d.getTable().getHeight() - 5, (-20 + currentBall*2*d.getBillardBall(currentBall).getRadius() + 1));
				d.getBillardBall(currentBall).setMovementVelocity(0.0f);
				d.getBillardBall(currentBall).setVelocityChange(0.0f);
				d.getBillardBall(currentBall).setMovementDirection(new Vertex());
			}
		}
    }
    
	
	/**
     * Collision detection with cushions. Tests collisions on 12 possible collision points on the cylinders.
     * Called only if current ball is near the table's borders.
     * 
     * @param currentBall index of the ball to check
     */
    public void collisionDetectionCushion(int currentBall) {
		// Each of the twelve edges has a cylinder running along the axis this block does not test.
		// The two tests are a cheap bound; the hit needs the distance to the cylinder's axis line
		// to be at most r + cylinderRadius. With the cushion at (-50, -30), a next position of
		// (-47, -28) and r = 1, the vector is (-3, -2, 0), of length about 3.61 > 3, so there is
		// no hit.
		if (currentBallNextPosition.x <= -0.5f*d.getTable().getWidth() + d.getBillardBall(currentBall).getRadius() + cylinderRadius &&
				 currentBallNextPosition.y <= -0.5f*d.getTable().getHeight() + d.getBillardBall(currentBall).getRadius() + cylinderRadius ) {
			// Indices 0 to 3 are the edges along z, at (-x, -y), (+x, -y), (-x, +y) and (+x, +y);
			// the store has to hold the cushions in the order these blocks expect.
			cushionPosition = d.getCushion(0).getAbsoluteLocation().cloneVertex();
			nextDistanceVector = cushionPosition.cloneVertex();
			// Taking z from the cushion makes the z difference zero, so the length measured is the
			// distance to the cylinder's axis wherever the ball is along it.
			nextDistanceVector.sub(currentBallNextPosition.x, currentBallNextPosition.y, cushionPosition.z);
			if (nextDistanceVector.length() <= d.getBillardBall(currentBall).getRadius() + cylinderRadius) {
				// The cylinder-to-ball line is the normal, and the reflected vector is the step
				// displacement; blocks are not exclusive, so when two edges match, both reflect
				// the same pre-step vector and the later one's direction wins.
				setCurrentBallNewDirectionVectorAfterCollision(nextDistanceVector, currentBallNextDirectionVector);
				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
				// Damping multiplies the stored velocity, so each cushion hit compounds; a damper
				// of 0.8 turns 5 into 4.
				d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getCushionDamper());
			}
		}
		
		if (currentBallNextPosition.x >= 0.5f*d.getTable().getWidth() - d.getBillardBall(currentBall).getRadius() - cylinderRadius &&
				 currentBallNextPosition.y <= -0.5f*d.getTable().getHeight() + d.getBillardBall(currentBall).getRadius() + cylinderRadius ) {
			cushionPosition = d.getCushion(1).getAbsoluteLocation().cloneVertex();
			nextDistanceVector = cushionPosition.cloneVertex();
			nextDistanceVector.sub(currentBallNextPosition.x, currentBallNextPosition.y, cushionPosition.z);
			if (nextDistanceVector.length() <= d.getBillardBall(currentBall).getRadius() + cylinderRadius) {
				setCurrentBallNewDirectionVectorAfterCollision(nextDistanceVector, currentBallNextDirectionVector);
				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
				d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getCushionDamper());
			}
		}
		
		if (currentBallNextPosition.x <= -0.5f*d.getTable().getWidth() + d.getBillardBall(currentBall).getRadius() + cylinderRadius &&
				 currentBallNextPosition.y >= 0.5f*d.getTable().getHeight() - d.getBillardBall(currentBall).getRadius() - cylinderRadius ) {
			cushionPosition = d.getCushion(2).getAbsoluteLocation().cloneVertex();
			nextDistanceVector = cushionPosition.cloneVertex();
			nextDistanceVector.sub(currentBallNextPosition.x, currentBallNextPosition.y, cushionPosition.z);
			if (nextDistanceVector.length() <= d.getBillardBall(currentBall).getRadius() + cylinderRadius) {
				setCurrentBallNewDirectionVectorAfterCollision(nextDistanceVector, currentBallNextDirectionVector);
				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
				d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getCushionDamper());
			}
		}
		
		if (currentBallNextPosition.x >= 0.5f*d.getTable().getWidth() - d.getBillardBall(currentBall).getRadius() - cylinderRadius &&
				 currentBallNextPosition.y >= 0.5f*d.getTable().getHeight() - d.getBillardBall(currentBall).getRadius() - cylinderRadius ) {
			cushionPosition = d.getCushion(3).getAbsoluteLocation().cloneVertex();
			nextDistanceVector = cushionPosition.cloneVertex();
			nextDistanceVector.sub(currentBallNextPosition.x, currentBallNextPosition.y, cushionPosition.z);
			if (nextDistanceVector.length() <= d.getBillardBall(currentBall).getRadius() + cylinderRadius) {
				setCurrentBallNewDirectionVectorAfterCollision(nextDistanceVector, currentBallNextDirectionVector);
				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
				d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getCushionDamper());
			}
		}
		
		if (currentBallNextPosition.x <= -0.5f*d.getTable().getWidth() + d.getBillardBall(currentBall).getRadius() + cylinderRadius &&
				 currentBallNextPosition.z >= 0.5f*d.getTable().getDepth() - d.getBillardBall(currentBall).getRadius() - cylinderRadius ) {
			// Indices 4 to 7 are the edges along y, at (-x, +z), (+x, +z), (-x, -z) and (+x, -z),
			// so y is taken from the cushion.
			cushionPosition = d.getCushion(4).getAbsoluteLocation().cloneVertex();
			nextDistanceVector = cushionPosition.cloneVertex();
			nextDistanceVector.sub(currentBallNextPosition.x, cushionPosition.y, currentBallNextPosition.z);
			if (nextDistanceVector.length() <= d.getBillardBall(currentBall).getRadius() + cylinderRadius) {
				setCurrentBallNewDirectionVectorAfterCollision(nextDistanceVector, currentBallNextDirectionVector);
				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
				d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getCushionDamper());
			}
		}
		
		if (currentBallNextPosition.x >= 0.5f*d.getTable().getWidth() - d.getBillardBall(currentBall).getRadius() - cylinderRadius &&
				 currentBallNextPosition.z >= 0.5f*d.getTable().getDepth() - d.getBillardBall(currentBall).getRadius() - cylinderRadius ) {
			cushionPosition = d.getCushion(5).getAbsoluteLocation().cloneVertex();
			nextDistanceVector = cushionPosition.cloneVertex();
			nextDistanceVector.sub(currentBallNextPosition.x, cushionPosition.y, currentBallNextPosition.z);
			if (nextDistanceVector.length() <= d.getBillardBall(currentBall).getRadius() + cylinderRadius) {
				setCurrentBallNewDirectionVectorAfterCollision(nextDistanceVector, currentBallNextDirectionVector);
				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
				d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getCushionDamper());
			}
		}
		
		
		if (currentBallNextPosition.x <= -0.5f*d.getTable().getWidth() + d.getBillardBall(currentBall).getRadius() + cylinderRadius &&
				 currentBallNextPosition.z <= -0.5f*d.getTable().getDepth() + d.getBillardBall(currentBall).getRadius() + cylinderRadius ) {
			cushionPosition = d.getCushion(6).getAbsoluteLocation().cloneVertex();
			nextDistanceVector = cushionPosition.cloneVertex();
			nextDistanceVector.sub(currentBallNextPosition.x, cushionPosition.y, currentBallNextPosition.z);
			if (nextDistanceVector.length() <= d.getBillardBall(currentBall).getRadius() + cylinderRadius) {
				setCurrentBallNewDirectionVectorAfterCollision(nextDistanceVector, currentBallNextDirectionVector);
				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
				d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getCushionDamper());
			}
		}
		
		if (currentBallNextPosition.x >= 0.5f*d.getTable().getWidth() - d.getBillardBall(currentBall).getRadius() - cylinderRadius &&
				 currentBallNextPosition.z <= -0.5f*d.getTable().getDepth() + d.getBillardBall(currentBall).getRadius() + cylinderRadius ) {
			cushionPosition = d.getCushion(7).getAbsoluteLocation().cloneVertex();
			nextDistanceVector = cushionPosition.cloneVertex();
			nextDistanceVector.sub(currentBallNextPosition.x, cushionPosition.y, currentBallNextPosition.z);
			if (nextDistanceVector.length() <= d.getBillardBall(currentBall).getRadius() + cylinderRadius) {
				setCurrentBallNewDirectionVectorAfterCollision(nextDistanceVector, currentBallNextDirectionVector);
				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
				d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getCushionDamper());
			}
		}
		
		if (currentBallNextPosition.y <= -0.5f*d.getTable().getHeight() + d.getBillardBall(currentBall).getRadius() + cylinderRadius &&
				 currentBallNextPosition.z >= 0.5f*d.getTable().getDepth() - d.getBillardBall(currentBall).getRadius() - cylinderRadius ) {
			// Indices 8 to 11 are the edges along x, at (-y, +z), (+y, +z), (-y, -z) and (+y, -z),
			// so x is taken from the cushion.
			cushionPosition = d.getCushion(8).getAbsoluteLocation().cloneVertex();
			nextDistanceVector = cushionPosition.cloneVertex();
			nextDistanceVector.sub(cushionPosition.x, currentBallNextPosition.y, currentBallNextPosition.z);
			if (nextDistanceVector.length() <= d.getBillardBall(currentBall).getRadius() + cylinderRadius) {
				setCurrentBallNewDirectionVectorAfterCollision(nextDistanceVector, currentBallNextDirectionVector);
				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
				d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getCushionDamper());
			}
		}
		
		if (currentBallNextPosition.y >= 0.5f*d.getTable().getHeight() - d.getBillardBall(currentBall).getRadius() - cylinderRadius &&
				 currentBallNextPosition.z >= 0.5f*d.getTable().getDepth() - d.getBillardBall(currentBall).getRadius() - cylinderRadius ) {
			cushionPosition = d.getCushion(9).getAbsoluteLocation().cloneVertex();
			nextDistanceVector = cushionPosition.cloneVertex();
			nextDistanceVector.sub(cushionPosition.x, currentBallNextPosition.y, currentBallNextPosition.z);
			if (nextDistanceVector.length() <= d.getBillardBall(currentBall).getRadius() + cylinderRadius) {
				setCurrentBallNewDirectionVectorAfterCollision(nextDistanceVector, currentBallNextDirectionVector);
				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
				d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getCushionDamper());
			}
		}
		
		if (currentBallNextPosition.y <= -0.5f*d.getTable().getHeight() + d.getBillardBall(currentBall).getRadius() + cylinderRadius &&
				 currentBallNextPosition.z <= -0.5f*d.getTable().getDepth() + d.getBillardBall(currentBall).getRadius() + cylinderRadius ) {
			cushionPosition = d.getCushion(10).getAbsoluteLocation().cloneVertex();
			nextDistanceVector = cushionPosition.cloneVertex();
			nextDistanceVector.sub(cushionPosition.x, currentBallNextPosition.y, currentBallNextPosition.z);
			if (nextDistanceVector.length() <= d.getBillardBall(currentBall).getRadius() + cylinderRadius) {
				setCurrentBallNewDirectionVectorAfterCollision(nextDistanceVector, currentBallNextDirectionVector);
				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
				d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getCushionDamper());
			}
		}
		
		if (currentBallNextPosition.y >= 0.5f*d.getTable().getHeight() - d.getBillardBall(currentBall).getRadius() - cylinderRadius &&
				 currentBallNextPosition.z <= -0.5f*d.getTable().getDepth() + d.getBillardBall(currentBall).getRadius() + cylinderRadius ) {
			cushionPosition = d.getCushion(11).getAbsoluteLocation().cloneVertex();
			nextDistanceVector = cushionPosition.cloneVertex();
			nextDistanceVector.sub(cushionPosition.x, currentBallNextPosition.y, currentBallNextPosition.z);
			if (nextDistanceVector.length() <= d.getBillardBall(currentBall).getRadius() + cylinderRadius) {
				setCurrentBallNewDirectionVectorAfterCollision(nextDistanceVector, currentBallNextDirectionVector);
				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
				d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getCushionDamper());
			}
		}
    }

    
    /**
	 * Collision detection with walls. Called only if current ball is near the table's borders.
	 * @param currentBall index of the ball to check
	 */
    public void collisionDetectionWall(int currentBall) {    	
		// A wall is touched when the next position is within one radius of a face; each normal
		// points into the table. Against this wall, direction (-0.6, 0.8, 0) reflects to (0.6,
		// 0.8, 0). The first wall reflects the pre-step direction and each further one the
		// result of the wall before, so two walls hit in one step both turn the ball; the damper
		// is applied once per wall.
		currentBallNewDirectionVector = currentBallNextDirectionVector.cloneVertex();
		if (currentBallNextPosition.x <= -0.5f*d.getTable().getWidth() + d.getBillardBall(currentBall).getRadius()) {
			// The reflection gives the same result for a normal and its negation, so only the
			// face's axis matters for the new direction here.
			setCurrentBallNewDirectionVectorAfterCollision(new Vertex(1.0f, 0.0f, 0.0f), currentBallNewDirectionVector);
			d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
			// Each wall hit multiplies the stored velocity again, on top of any cushion damping
			// earlier in the same collide call.
			d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getWallDamper());
		}
		
		if (currentBallNextPosition.x >= 0.5f*d.getTable().getWidth() - d.getBillardBall(currentBall).getRadius()) {
			setCurrentBallNewDirectionVectorAfterCollision(new Vertex(-1.0f, 0.0f, 0.0f), currentBallNewDirectionVector);
			d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
			d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getWallDamper());
		}
		
		if (currentBallNextPosition.y >= 0.5f*d.getTable().getHeight() - d.getBillardBall(currentBall).getRadius()) {
			setCurrentBallNewDirectionVectorAfterCollision(new Vertex(0.0f, -1.0f, 0.0f), currentBallNewDirectionVector);
			d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
			d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getWallDamper());
		}
		
		if (currentBallNextPosition.y <= -0.5f*d.getTable().getHeight() + d.getBillardBall(currentBall).getRadius()) {
			setCurrentBallNewDirectionVectorAfterCollision(new Vertex(0.0f, 1.0f, 0.0f), currentBallNewDirectionVector);
			d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
			d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getWallDamper());
		}
		
		if (currentBallNextPosition.z >= 0.5f*d.getTable().getDepth() - d.getBillardBall(currentBall).getRadius()) {
			setCurrentBallNewDirectionVectorAfterCollision(new Vertex(0.0f, 0.0f, -1.0f), currentBallNewDirectionVector);
			d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
			d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getWallDamper());
		}
		
		if (currentBallNextPosition.z <= -0.5f*d.getTable().getDepth() + d.getBillardBall(currentBall).getRadius()) {
			setCurrentBallNewDirectionVectorAfterCollision(new Vertex(0.0f, 0.0f, 1.0f), currentBallNewDirectionVector);
			d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector);
			d.getBillardBall(currentBall).setMovementVelocity(d.getBillardBall(currentBall).getMovementVelocity() * d.getWallDamper());
		}
	}
    
    
    /**
     * Collision detection with other balls. 
     * 
     * @param currentBall index of the ball to check
     */
    public void collisionDetectionBall(int currentBall) {
    	// Balls are tested in index order, parked balls included. Each hit rewrites the current
    	// ball's stored direction and velocity, but the local positions and direction vectors are
    	// not refreshed, so a later hit in the same loop starts from the pre-step direction while
    	// re-reading the already changed velocity.
    	for (int i = 0; i < d.getBillardBalls().length; i++) {
    		if (i != currentBall) {
    			
    			collidedBallCurrentPosition = d.getBillardBall(i).getAbsoluteLocation().cloneVertex();
    			
    			// An exact zero velocity selects the resting-ball response; any other value,
    			// negative included, takes the moving-ball branch.
    			if (d.getBillardBall(i).getMovementVelocity() == 0.0f) {
    				// Both distance vectors use the resting ball's present position, since it does
    				// not move during the step.
    				currentDistanceVector = collidedBallCurrentPosition.cloneVertex();
        			currentDistanceVector.sub(currentBallCurrentPosition.cloneVertex());
        			nextDistanceVector = collidedBallCurrentPosition.cloneVertex();
        			nextDistanceVector.sub(currentBallNextPosition.cloneVertex());
        			
        			// Contact is a centre distance of at most twice the current ball's radius, and
        			// the other ball's radius is not read; a present overlap is handled first, and
        			// else-if allows at most one response per pair per call.
        			if (currentDistanceVector.length() <= 2*d.getBillardBall(currentBall).getRadius()) {	
        				// The resting ball is pushed along the line of centres, as a unit vector.
        				collidedBallNewDirectionVector = currentDistanceVector.cloneVertex().normalize();
        				d.getBillardBall(i).setMovementDirection(collidedBallNewDirectionVector.cloneVertex());
        				
        				// The current ball is reflected off the line of centres; the helper
        				// normalises its input, so the unscaled direction here and the scaled
        				// displacement below give the same result for a positive velocity.
        				setCurrentBallNewDirectionVectorAfterCollision(currentDistanceVector.cloneVertex(), currentBallCurrentDirectionVector.cloneVertex());
        				
        				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector.cloneVertex());
        				// This field has to be set before the velocity helper runs, because the
        				// helper reads it instead of taking a parameter.
        				currentBallCurrentVelocity = d.getBillardBall(currentBall).getMovementVelocity();
        				// The speed is split by how directly the ball travels along the line of
        				// centres; the worked numbers are in setNewBallVelocitiesStagnantBall.
        				setNewBallVelocitiesStagnantBall(currentBallCurrentDirectionVector.cloneVertex(), currentDistanceVector.cloneVertex());
        				d.getBillardBall(currentBall).setMovementVelocity(currentBallNewVelocity);
        				d.getBillardBall(i).setMovementVelocity(collidedBallNewVelocity);

        				// The struck ball also takes over the current ball's velocity change.
        				d.getBillardBall(i).setVelocityChange(d.getBillardBall(currentBall).getVelocityChange());
        			}
            		else if (nextDistanceVector.length() <= 2*d.getBillardBall(currentBall).getRadius()) {
        				collidedBallNewDirectionVector = nextDistanceVector.cloneVertex().normalize();
        				d.getBillardBall(i).setMovementDirection(collidedBallNewDirectionVector.cloneVertex());
        				
        				setCurrentBallNewDirectionVectorAfterCollision(nextDistanceVector.cloneVertex(), currentBallNextDirectionVector.cloneVertex());
        				
        				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector.cloneVertex());
        				currentBallCurrentVelocity = d.getBillardBall(currentBall).getMovementVelocity();
        				setNewBallVelocitiesStagnantBall(currentBallNextDirectionVector.cloneVertex(), nextDistanceVector.cloneVertex());
        				d.getBillardBall(currentBall).setMovementVelocity(currentBallNewVelocity);
        				d.getBillardBall(i).setMovementVelocity(collidedBallNewVelocity);
        				
        				d.getBillardBall(i).setVelocityChange(d.getBillardBall(currentBall).getVelocityChange());
        			}

    			}
    			else {
    				// A moving other ball gets its own one-step prediction, built the same way as
    				// in collide.
    				collidedBallCurrentDirectionVector = d.getBillardBall(i).getMovementDirection().cloneVertex();
    				collidedBallNextDirectionVector = collidedBallCurrentDirectionVector.cloneVertex();
    				collidedBallNextDirectionVector.scale(d.getBillardBall(i).getMovementVelocity());
    				collidedBallNextPosition = collidedBallCurrentPosition.cloneVertex();
    				collidedBallNextPosition.translate(collidedBallNextDirectionVector.x, collidedBallNextDirectionVector.y, collidedBallNextDirectionVector.z);			
        			
        			currentDistanceVector = collidedBallCurrentPosition.cloneVertex();
        			currentDistanceVector.sub(currentBallCurrentPosition.cloneVertex());
        			nextDistanceVector = collidedBallNextPosition.cloneVertex();
        			nextDistanceVector.sub(currentBallNextPosition.cloneVertex());
        			
        			// The same contact test is used as for a resting ball, measured now first and
        			// then at both predicted positions.
        			if (currentDistanceVector.length() <= 2*d.getBillardBall(currentBall).getRadius()) {
        				// The other ball is reflected about the centre line, and then the
        				// unnormalised distance vector is added before renormalising. With the
        				// other ball at +2 on x moving along (-1, 0, 0), the reflection is (1, 0,
        				// 0), the sum is (3, 0, 0) and the unit result is (1, 0, 0), away from the
        				// current ball.
        				setCollidedBallNewDirectionVectorAfterCollision(currentDistanceVector.cloneVertex(), collidedBallCurrentDirectionVector.cloneVertex());
        				collidedBallNewDirectionVector.add(currentDistanceVector.cloneVertex());
        				collidedBallNewDirectionVector.normalize();
        				d.getBillardBall(i).setMovementDirection(collidedBallNewDirectionVector.cloneVertex());
        				
        				// The current ball is treated in mirror image: it is reflected and pushed
        				// along the inverted distance vector, so in the head-on example its
        				// direction (1, 0, 0) becomes (-1, 0, 0).
        				setCurrentBallNewDirectionVectorAfterCollision(currentDistanceVector.cloneVertex(), currentBallCurrentDirectionVector.cloneVertex());
        				currentBallNewDirectionVector.add(currentDistanceVector.cloneVertex().invert());
        				currentBallNewDirectionVector.normalize();
        				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector.cloneVertex());
        				
        				// Both speeds are loaded into the fields that
        				// setNewBallVelocitiesMovingBall reads before it is called.
        				currentBallCurrentVelocity = d.getBillardBall(currentBall).getMovementVelocity();
        				collidedBallCurrentVelocity = d.getBillardBall(i).getMovementVelocity();
        				setNewBallVelocitiesMovingBall(currentBallCurrentDirectionVector.cloneVertex(), collidedBallCurrentDirectionVector.cloneVertex(), currentDistanceVector.cloneVertex());
        				d.getBillardBall(currentBall).setMovementVelocity(currentBallNewVelocity);
        				d.getBillardBall(i).setMovementVelocity(collidedBallNewVelocity);
        			}
            		else if (nextDistanceVector.length() <= 2*d.getBillardBall(currentBall).getRadius()) {
            			// The predicted contact repeats the steps above with the one-step
            			// displacements and the distance between the predicted positions.
            			setCollidedBallNewDirectionVectorAfterCollision(nextDistanceVector.cloneVertex(), collidedBallNextDirectionVector.cloneVertex());
        				collidedBallNewDirectionVector.add(nextDistanceVector.cloneVertex());
        				collidedBallNewDirectionVector.normalize();
            			d.getBillardBall(i).setMovementDirection(collidedBallNewDirectionVector.cloneVertex());
            			setCurrentBallNewDirectionVectorAfterCollision(nextDistanceVector.cloneVertex(), currentBallNextDirectionVector.cloneVertex());
            			currentBallNewDirectionVector.add(nextDistanceVector.cloneVertex().invert());
        				currentBallNewDirectionVector.normalize();
        				d.getBillardBall(currentBall).setMovementDirection(currentBallNewDirectionVector.cloneVertex());
            			currentBallCurrentVelocity = d.getBillardBall(currentBall).getMovementVelocity();
            			collidedBallCurrentVelocity = d.getBillardBall(i).getMovementVelocity();
            			setNewBallVelocitiesMovingBall(currentBallNextDirectionVector.cloneVertex(), collidedBallNextDirectionVector.cloneVertex(), nextDistanceVector.cloneVertex());
            			d.getBillardBall(currentBall).setMovementVelocity(currentBallNewVelocity);
            			d.getBillardBall(i).setMovementVelocity(collidedBallNewVelocity);
            		}
    			}
    		}
    	}
    }
    
    /**
     * Sets new velocities of both collided balls, when the collided ball has no velocity.
     * @param cuBDirectionVector Direction of current ball before collision.
     * @param distanceVector Distance vector between current and collided ball.
     */
    public void setNewBallVelocitiesStagnantBall(Vertex cuBDirectionVector, Vertex distanceVector) {
    	// Normalising both vectors makes their dot product the cosine of the angle between the
    	// ball's travel and the line of centres.
    	this.cuBDirectionVector = cuBDirectionVector.cloneVertex();
        this.cuBDirectionVector.normalize();
    	this.distanceVector = distanceVector.cloneVertex();
        this.distanceVector.normalize();
    	
    	currentBallShare = VectorUtil.dot(this.cuBDirectionVector.cloneVertex(), this.distanceVector.cloneVertex());

    	// Taking the absolute value keeps the share in [0, 1] whichever way the distance vector
    	// points.
    	if (currentBallShare <= 0.0f) {
    		currentBallShare *= -1.0f;
    	}
    	    	
    	// The struck ball gets share times speed and the striker keeps the rest, so the two new
    	// speeds always add up to the old one. Speed 4 at 60 degrees gives a share of 0.5, so each
    	// ends at 2; head-on gives 4 and 0; a grazing touch gives 0 and 4.
    	collidedBallNewVelocity = currentBallCurrentVelocity*currentBallShare;
		currentBallNewVelocity = currentBallCurrentVelocity - collidedBallNewVelocity;
    }
    
    /**
	 * Sets new velocities of both collided balls, when the collided ball moves.
	 * @param cuBDirectionVector Direction of current ball before collision.
	 * @param coBDirectionVector Direction of collided ball before collision.
	 * @param distanceVector Distance vector between the balls.
	 */
    public void setNewBallVelocitiesMovingBall(Vertex cuBDirectionVector, Vertex coBDirectionVector, Vertex distanceVector) {
    	// Normalising all three vectors turns each share into a cosine against the line of
    	// centres.
    	this.cuBDirectionVector = cuBDirectionVector.cloneVertex();
        this.cuBDirectionVector.normalize();
    	this.coBDirectionVector = coBDirectionVector.cloneVertex();
        this.coBDirectionVector.normalize();
    	this.distanceVector = distanceVector.cloneVertex();
        this.distanceVector.normalize();

    	currentBallShare = VectorUtil.dot(this.cuBDirectionVector.cloneVertex(), this.distanceVector.cloneVertex());
    	collidedBallShare = VectorUtil.dot(this.coBDirectionVector.cloneVertex(), this.distanceVector.cloneVertex());
    	
    	// Both shares are made non-negative so that each stays in [0, 1].
    	if (currentBallShare <= 0.0f) {
    		currentBallShare *= -1.0f;
    	}
    	if (collidedBallShare <= 0.0f) {
    		collidedBallShare *= -1.0f;
    	}
    	
		// Each ball passes on its share along the line and keeps the remainder, so the sum of the
		// two speeds is kept. With speed 4 at share 1 and speed 2 at share 0.5, the other ball
		// gets 4 + 1 = 5 and the current ball 1 + 0 = 1, totalling 6 as before.
		collidedBallNewVelocity = currentBallCurrentVelocity*currentBallShare + collidedBallCurrentVelocity*(1-collidedBallShare);
		currentBallNewVelocity = collidedBallCurrentVelocity*collidedBallShare + currentBallCurrentVelocity*(1-currentBallShare);
    }
    
    
    /**
	 * Reflects the direction of the current ball at the inverted collision normal (R = I + 2*(-I.N)*N).
	 * @param normal collision normal
	 * @param directionVector direction of the current ball
	 */
    public void setCurrentBallNewDirectionVectorAfterCollision(Vertex normal, Vertex directionVector) {
		
    	// Both inputs are normalised, so the result is a unit vector whatever the lengths of the
    	// distance or displacement passed in. The result depends only on the line the normal lies
    	// on, not its sign, since N appears twice in the formula.
    	nV = normal.cloneVertex(); // N is collision normal
    	nV.invert();
    	nV.normalize();
    	
    	iV = directionVector.cloneVertex(); // I is vector indicating current direction
    	iV.normalize();
    	
    	negatedIV = iV.cloneVertex(); // -I
    	negatedIV.invert();
    	
    	// Example: I = (0.6, -0.8, 0) and N = (0, 1, 0) give -I·N = 0.8, doubled to 1.6, so R =
    	// (0, 1.6, 0) + (0.6, -0.8, 0) = (0.6, 0.8, 0).
    	float iDotN = VectorUtil.dot(negatedIV, nV);
    	iDotN *= 2.0f;
    	rV = nV.cloneVertex(); // R is reflected vector
    	rV.scale(iDotN);
    	rV.add(iV);
    	
    	// The result is left in the field for the caller to read; the next call of either helper
    	// overwrites nV, iV and rV.
    	currentBallNewDirectionVector = rV.cloneVertex();
	}
    
    
    /**
   	 * Reflects the direction of the collided ball at the collision normal (R = I + 2*(-I.N)*N).
   	 * @param normal collision normal
   	 * @param directionVector direction of the collided ball
   	 */
       public void setCollidedBallNewDirectionVectorAfterCollision(Vertex normal, Vertex directionVector) {
   		
       	// The normal is used as given, without inversion; for a reflection this gives the same R
       	// as the current-ball helper.
       	nV = normal.cloneVertex(); // N is collision normal
       	nV.normalize();
       	
       	iV = directionVector.cloneVertex(); // I is vector indicating current direction
       	iV.normalize();
       	
       	negatedIV = iV.cloneVertex(); // -I
       	negatedIV.invert();
       	
       	float iDotN = VectorUtil.dot(negatedIV, nV);
       	iDotN *= 2.0f;
       	rV = nV.cloneVertex(); // R is reflected vector
       	rV.scale(iDotN);
       	rV.add(iV);
       	
       	// Callers read this field right after the call and then add the distance vector to it
       	// before storing it.
       	collidedBallNewDirectionVector = rV.cloneVertex();
   	}
	
	
	
	/**
	 * Always returns the instance created at class load, so every caller shares its scratch
	 * fields.
	 */
	public static CollisionControl2 getInstance() {
		return collisionControlInstance;
	}
}
