package teltero.engine.util;

/**
 * A 4x4 matrix read row by row from its 16 floats. GL hands matrices back column by column, so a
 * GL matrix prints its rows once transposed.
 */
public class MatrixUtil4f {

	private float[] m = new float[16];

	public MatrixUtil4f(float[] f) {
		System.arraycopy(f, 0, this.m, 0, 16);
	}

	public void transpose() {
		this.m = MatrixUtil.transpose(this.m, 4);
	}

	public String toString() {
		return MatrixUtil.toString(this.m, 4);
	}
}
