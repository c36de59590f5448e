/*
 * Prints OpenGL matrices to standard output for debugging, optionally prefixed by a mesh's class
 * name, location and rotation. The GL overloads read a 4x4 matrix into a 16-float array and pass
 * it to the array overload. That overload chooses the 3x3 or 4x4 printer by array length and
 * transposes unless told not to.
 */
package teltero.engine.util;

import net.java.games.jogl.GL;

import teltero.engine.base.AbstractMesh;

/**
 * Utility class for output OpenGL matrices.
 * 
 * @see MatrixUtil
 */
public class LoggerUtil {

	public static void printMatrix(AbstractMesh mesh, float[] f, boolean transpose) {
		if (mesh != null) {
			System.out.println(mesh.getClass().getSimpleName() + " - " + mesh.getRelativeLocation() + mesh.getRotation());
		}

		// Any length other than 9 or 16 throws IllegalArgumentException, and a null array fails
		// here with a NullPointerException.
		if (f.length == 9) {
			MatrixUtil m = new MatrixUtil(f);

			if (transpose)
				m.transpose();
			System.out.println(m);
		} else {
			if (f.length == 16) {
				MatrixUtil4f m = new MatrixUtil4f(f);

				if (transpose)
					m.transpose();
				System.out.println(m);
			} else
				throw new IllegalArgumentException("Only 3x3 and 4x4 matrix output implemented yet.");
		}
	}

	public static void printMatrix(AbstractMesh mesh, float[] f) {
		printMatrix(mesh, f, true);
	}

	public static void printMatrix(AbstractMesh mesh, GL gl, int matrix) {
		float[] f = new float[16];

		// glGetFloatv fills the array in column-major order; all three queried matrices are 4x4,
		// so 16 floats always fit.
		gl.glGetFloatv(matrix, f);

		printMatrix(mesh, f);
	}

	public static void printModelviewMatrix(AbstractMesh mesh, GL gl) {
		printMatrix(mesh, gl, GL.GL_MODELVIEW_MATRIX);
	}

	public static void printTextureMatrix(AbstractMesh mesh, GL gl) {
		printMatrix(mesh, gl, GL.GL_TEXTURE_MATRIX);
	}

	public static void printProjectionMatrix(AbstractMesh mesh, GL gl) {
		printMatrix(mesh, gl, GL.GL_PROJECTION_MATRIX);
	}
}
