package teltero.engine.util;

import teltero.engine.base.Vertex;

/**
 * A 3x3 matrix, stored row by row. Vectors are rows: transform gives in * M.
 */
public class MatrixUtil {

	private float[] m = new float[9];

	public MatrixUtil(float[] f) {
		System.arraycopy(f, 0, this.m, 0, 9);
	}

	/**
	 * A diagonal matrix; 1 gives the identity.
	 */
	public MatrixUtil(float diagonal) {
		this.m[0] = this.m[4] = this.m[8] = diagonal;
	}

	/**
	 * Multiplies this matrix by the rotations about x, y and z, in that order, by the angles of
	 * the vertex in degrees.
	 */
	public void rot(Vertex angles) {
		float c = (float) Math.cos(angles.x * VectorUtil.PI_OVER_180);
		float s = (float) Math.sin(angles.x * VectorUtil.PI_OVER_180);
		this.multiply(new float[] { 1, 0, 0, 0, c, -s, 0, s, c });
		c = (float) Math.cos(angles.y * VectorUtil.PI_OVER_180);
		s = (float) Math.sin(angles.y * VectorUtil.PI_OVER_180);
		this.multiply(new float[] { c, 0, s, 0, 1, 0, -s, 0, c });
		c = (float) Math.cos(angles.z * VectorUtil.PI_OVER_180);
		s = (float) Math.sin(angles.z * VectorUtil.PI_OVER_180);
		this.multiply(new float[] { c, -s, 0, s, c, 0, 0, 0, 1 });
	}

	private void multiply(float[] r) {
		float[] result = new float[9];
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 3; col++)
				for (int k = 0; k < 3; k++)
					result[row * 3 + col] += this.m[row * 3 + k] * r[k * 3 + col];
		this.m = result;
	}

	/**
	 * Sets out to the row vector in times this matrix; in and out may be the same vertex.
	 */
	public void transform(Vertex in, Vertex out) {
		out.setCoordinates(in.x * this.m[0] + in.y * this.m[3] + in.z * this.m[6],
				in.x * this.m[1] + in.y * this.m[4] + in.z * this.m[7],
				in.x * this.m[2] + in.y * this.m[5] + in.z * this.m[8]);
	}

	public void transpose() {
		this.m = transpose(this.m, 3);
	}

	static float[] transpose(float[] f, int size) {
		float[] t = new float[size * size];
		for (int row = 0; row < size; row++)
			for (int col = 0; col < size; col++)
				t[col * size + row] = f[row * size + col];
		return t;
	}

	public String toString() {
		return toString(this.m, 3);
	}

	/**
	 * One line a row.
	 */
	static String toString(float[] f, int size) {
		StringBuilder s = new StringBuilder();
		for (int row = 0; row < size; row++) {
			for (int col = 0; col < size; col++)
				s.append(String.format("%10.4f", f[row * size + col]));
			s.append('\n');
		}
		return s.toString();
	}
}
