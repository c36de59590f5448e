package teltero.engine.util;

import teltero.engine.base.Vertex;

public class VectorUtil {
	
	/**
	 * Degrees-to-radians factor: 180 * PI_OVER_180 == PI.
	 */
	public static final float PI_OVER_180 = (float)Math.PI/ 180;
	
	public static Vertex cross(Vertex v1, Vertex v2) {
		float x = v1.y*v2.z - v1.z*v2.y;
		// The usual z*x - x*z term, written with the factors swapped.
		float y = v2.x*v1.z - v2.z*v1.x;
		float z = v1.x*v2.y - v1.y*v2.x;
		
		return new Vertex(x, y, z);
	}
	
	public static float dot(Vertex v1, Vertex v2) {
		return v1.x*v2.x + v1.y*v2.y + v1.z*v2.z;
	}
	
	public static float angleRadian(Vertex v1, Vertex v2) {
		// A zero length makes this NaN or infinite without throwing. The zero check below returns
		// 0 before the value is used.
		double dotted = dot(v1, v2) / (v1.length() * v2.length());
		
		if (v1.length() == 0 || v2.length() == 0)
			return 0;
		
		// Rounding can push the cosine just outside [-1, 1], where acos would return NaN.
		if (dotted < -1.0)
			dotted = -1.0;
		if (dotted > 1.0)
			dotted = 1.0;
		
		return (float)Math.acos(dotted);
	}
	
	public static float distance(Vertex v1, Vertex v2) {
		Vertex v = v1.cloneVertex();
		v.sub(v2);
		return v.length();
	}
	
	public static Vertex sum(Vertex v1, Vertex v2) {
		Vertex v = v1.cloneVertex();
		v.add(v2);
		return v;
	}
	
	public static Vertex difference(Vertex v1, Vertex v2) {
		Vertex v = v1.cloneVertex();
		v.sub(v2);
		return v;
	}
	
	/**
	 * Inverted cross of (v1 - v0) and (v2 - v1). For example, (0,0,0), (1,0,0), (1,1,0) give
	 * (0,0,1) before the inversion.
	 */
	public static Vertex getNormal(Vertex v0, Vertex v1, Vertex v2) {
		Vertex v = difference(v1, v0);
		Vertex u = difference(v2, v1);
		
		Vertex w = VectorUtil.cross(v, u);
		w.normalize();
		w.invert();
		
		return w;
	}

	/**
	 * This method is used to update a vector according to a new 
	 * coordinate base described by the vector deviationFromBase.
	 * E.g. You have a local coordinate system which is rotated
	 * by a transformation T in relation to a world coordinate base
	 * N. The vector transformable is located in the Coordinates
	 * of the N coordinate system.
	 * To get the transformable vector in the wished coordinate base,
	 * the following equation needs to be solved:
	 * newTransformable = transformable*4x4(T);
	 * This method approximats a quicker method to calculate the
	 * vector transformable according to the rotation matrix applied
	 * to the coordinate base. 
	 * 
	 * There is only a equation implemented to rotate around the 
	 * Y-axis, because other rotations around the x- and z-axes are
	 * not used in the TelteRo-World.
	 */
	public static Vertex transformCoordinates(
			Vertex transformable,
			Vertex deviationFromBase) {

		Vertex v = new Vertex(transformable);

		// Only deviationFromBase.y, in degrees, is used. With y = 0 the result has x =
		// -transformable.x and z = transformable.z.
		float siny = (float) Math.sin(deviationFromBase.y * PI_OVER_180);
		float cosy = (float) Math.cos(deviationFromBase.y * PI_OVER_180);
		
		v.x = siny * -transformable.z + cosy * -transformable.x;
		v.z = cosy * transformable.z + siny * -transformable.x;
		
		return v;
	}
	
	public static final Vertex transformMovementByDirection(Vertex direction,
			Vertex movement) {

		Vertex v = new Vertex();

		// direction.x and direction.y are in degrees; direction.z is ignored. (0,0,0) returns the
		// movement unchanged. (0,90,0) maps (mx,my,mz) to (-mz, my, mx).
		float sinx = (float) Math.sin(Math.toRadians(direction.x));
		float siny = (float) Math.sin(Math.toRadians(direction.y));
		float cosx = (float) Math.cos(Math.toRadians(direction.x));
		float cosy = (float) Math.cos(Math.toRadians(direction.y));

		v.x = (cosy * movement.x) + (siny * -movement.z * cosx)
				+ (siny * sinx * movement.y);
		v.z = (siny * movement.x) + (cosy * movement.z * cosx)
				+ (cosy * sinx * -movement.y);
		v.y = (0 * movement.x) + (1 * movement.z * sinx) + (cosx * movement.y);

		return v;
	}
	
	/**
	 * Arithmetic mean of the points. For example, (0,0,0) and (2,4,6) give (1,2,3).
	 */
	public static final Vertex getBalancepoint(Vertex... v) {
		Vertex ret = new Vertex();
		
		for (int i=0; i<v.length; i++) {
			ret.add(v[i]);
		}
		
		ret.scale(1.0f / v.length);
		return ret;
	}
}
