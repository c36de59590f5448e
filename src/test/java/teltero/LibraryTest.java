/*
 * Checks the engine's utilities against what they print, set or draw. Output is captured from
 * System.out. GL state and pixels are read back inside a live frame from GLTestSupport.frame,
 * which shows the renderer's canvas and runs the check on the GL thread. Each GL test first calls
 * Main.startCamera("billard") so the renderer has a scene and camera.
 */
package teltero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;

import org.junit.Test;

import com.jogamp.opengl.GL2;

import net.java.games.jogl.GL;

import teltero.engine.RenderOptions;
import teltero.engine.base.Mesh;
import teltero.engine.base.Vertex;
import teltero.engine.texturing.combiners.DynamicCombiner;
import teltero.engine.texturing.combiners.FurryCombiner;
import teltero.engine.util.LoggerUtil;
import teltero.engine.util.VectorUtil;
import teltero.engine.viewing.ICamera;
import teltero.models.HoleInside;
import teltero.models.HoleOutside0;

public class LibraryTest {

	/**
	 * What the runnable prints, as numbers line by line; a header line is returned as its text.
	 */
	private static Object[] printed(Runnable print) {
		// System.out is swapped for a buffer and always restored in finally, so a print that
		// throws cannot leave later output captured.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			print.run();
		} finally {
			System.setOut(out);
		}
		// Each line is split on whitespace and parsed as doubles; a line with any non-number, such
		// as a header, fails to parse and is returned as its String.
		return buffer.toString().trim().lines().map(line -> {
			try {
				return java.util.Arrays.stream(line.trim().split("\\s+")).mapToDouble(Double::parseDouble).toArray();
			} catch (NumberFormatException e) {
				return line;
			}
		}).toArray();
	}

	@Test
	public void loggerPrintsRowsUnderAHeaderAndTheLiveProjection() throws Exception {
		Mesh mesh = new Mesh(null, 1, 2, 3);
		mesh.getRotation().setCoordinates(0, 90, 0);
		// The 9-float case prints a header, then three rows taken down the array's columns: row 0
		// is indices 0, 3, 6 (1, 4, 7) and row 2 is 2, 5, 8 (3, 6, 9).
		Object[] lines = printed(() -> LoggerUtil.printMatrix(mesh, new float[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 }));
		assertEquals("Mesh - (1.0, 2.0, 3.0)(0.0, 90.0, 0.0)", lines[0]);
		assertArrayEquals(new double[] { 1, 4, 7 }, (double[]) lines[1], 0);
		assertArrayEquals(new double[] { 3, 6, 9 }, (double[]) lines[3], 0);

		float[] sixteen = new float[16];
		sixteen[1] = 5;
		// In the 16-float case called with false, no header is printed, and index 1 shows in the
		// first line's second place.
		lines = printed(() -> LoggerUtil.printMatrix(null, sixteen, false));
		assertEquals(4, lines.length);
		assertArrayEquals(new double[] { 0, 5, 0, 0 }, (double[]) lines[0], 0);

		try {
			// Only IllegalArgumentException is caught, so the AssertionError below escapes if 12
			// floats print without throwing.
			LoggerUtil.printMatrix(null, new float[12]);
			throw new AssertionError("a 12-float matrix was printed");
		} catch (IllegalArgumentException expected) {
		}

		ICamera camera = Main.startCamera("billard");
		float[] aspect = new float[1];
		// The aspect is read from the live viewport because the canvas's drawable area need not be
		// exactly 400 by 300. It is kept in an array so the lambda can write it.
		lines = GLTestSupport.frame(gl2 -> printed(() -> {
			camera.applyPerspective(GLTestSupport.drawable(gl2));
			int[] viewport = new int[4];
			gl2.glGetIntegerv(GL2.GL_VIEWPORT, viewport, 0);
			aspect[0] = (float) viewport[2] / viewport[3];
			LoggerUtil.printProjectionMatrix(null, new GL(gl2));
		}));
		// Rows of a gluPerspective matrix with a 45 degree fovy, near 0.1 and far 1000. f =
		// cot(22.5°) ≈ 2.4142. Row 2 holds -(far+near)/(far-near) = -1000.1/999.9 and
		// -2·far·near/(far-near) = -200/999.9.
		double f = 1 / Math.tan(Math.toRadians(22.5));
		assertArrayEquals(new double[] { f / aspect[0], 0, 0, 0 }, (double[]) lines[0], 1e-3);
		assertArrayEquals(new double[] { 0, f, 0, 0 }, (double[]) lines[1], 1e-3);
		assertArrayEquals(new double[] { 0, 0, -1000.1 / 999.9, -200 / 999.9 }, (double[]) lines[2], 1e-3);
		assertArrayEquals(new double[] { 0, 0, -1, 0 }, (double[]) lines[3], 1e-3);
	}

	@Test
	public void combinersLeaveTheTextureEnvironmentTheirCommentsState() throws Exception {
		Main.startCamera("billard");
		int[] env = GLTestSupport.frame(gl2 -> {
			int[] v = new int[14];
			int[] names = { GL2.GL_COMBINE_ALPHA, GL2.GL_SOURCE0_ALPHA, GL2.GL_SOURCE1_ALPHA, GL2.GL_OPERAND0_ALPHA,
					GL2.GL_OPERAND1_ALPHA, GL2.GL_COMBINE_RGB, GL2.GL_SOURCE0_RGB, GL2.GL_SOURCE1_RGB,
					GL2.GL_OPERAND0_RGB, GL2.GL_OPERAND1_RGB };
			// COMBINE_RGB is preset to ADD, so index 5 shows whether DynamicCombiner changes RGB;
			// the assertion expects ADD to survive.
			gl2.glTexEnvi(GL2.GL_TEXTURE_ENV, GL2.GL_COMBINE_RGB, GL2.GL_ADD);
			new DynamicCombiner().combine(new GL(gl2));
			for (int i = 0; i < 6; i++)
				gl2.glGetTexEnviv(GL2.GL_TEXTURE_ENV, names[i], v, i);

			// Layout of v: 0 to 5 are after DynamicCombiner, 6 and 7 are FurryCombiner's alpha, 8
			// to 12 its RGB settings, and 13 is whether blending is on.
			new FurryCombiner().combine(new GL(gl2));
			gl2.glGetTexEnviv(GL2.GL_TEXTURE_ENV, GL2.GL_COMBINE_ALPHA, v, 6);
			gl2.glGetTexEnviv(GL2.GL_TEXTURE_ENV, GL2.GL_SOURCE0_ALPHA, v, 7);
			for (int i = 5; i < 10; i++)
				gl2.glGetTexEnviv(GL2.GL_TEXTURE_ENV, names[i], v, i + 3);
			v[13] = gl2.glIsEnabled(GL2.GL_BLEND) ? 1 : 0;
			int[] blend = new int[2];
			gl2.glGetIntegerv(GL2.GL_BLEND_SRC, blend, 0);
			gl2.glGetIntegerv(GL2.GL_BLEND_DST, blend, 1);
			// Blending is switched off again so later frames and tests do not draw blended.
			gl2.glDisable(GL2.GL_BLEND);
			// On a wrong blend function an empty array is returned; copyOfRange then pads zeros
			// and the assertions fail.
			return blend[0] == GL2.GL_ONE && blend[1] == GL2.GL_SRC_ALPHA ? v : new int[0];
		});

		// Dynamic: alpha replaced by the previous stage's alpha, RGB left as set before
		assertArrayEquals(new int[] { GL2.GL_REPLACE, GL2.GL_PREVIOUS, GL2.GL_TEXTURE, GL2.GL_SRC_ALPHA,
				GL2.GL_SRC_ALPHA, GL2.GL_ADD }, java.util.Arrays.copyOfRange(env, 0, 6));
		// Furry: RGB texture times previous, alpha the texture's, blending on with (ONE, SRC_ALPHA)
		assertArrayEquals(new int[] { GL2.GL_REPLACE, GL2.GL_TEXTURE, GL2.GL_MODULATE, GL2.GL_TEXTURE,
				GL2.GL_PREVIOUS, GL2.GL_SRC_COLOR, GL2.GL_SRC_COLOR, 1 }, java.util.Arrays.copyOfRange(env, 6, 14));
	}

	@Test
	public void holeMeshesDrawInEveryRenderMode() throws Exception {
		Main.startCamera("billard");
		Mesh[] holes = { new HoleInside(null, 0, 0, -5), new HoleOutside0(null, 0, 0, -5) };
		// Modes 0 to 3 cover each pair: 0 fast filled, 1 slow filled, 2 fast wireframe, 3 slow
		// wireframe.
		for (int mode = 0; mode < 4; mode++) {
			RenderOptions.FAST_VERTICE_MODE = mode % 2 == 0;
			RenderOptions.DRAW_WIREFRAME = mode >= 2;
			int[] drawn = GLTestSupport.frame(gl2 -> {
				gl2.glClear(GL2.GL_COLOR_BUFFER_BIT | GL2.GL_DEPTH_BUFFER_BIT);
				gl2.glLoadIdentity();
				for (Mesh hole : holes)
					hole.draw(new GL(gl2));
				// Reads a 40 by 40 block around (200, 150) and counts non-zero colour bytes, not
				// pixels; any lit byte passes.
				ByteBuffer pixels = ByteBuffer.allocateDirect(40 * 40 * 3);
				gl2.glReadPixels(180, 130, 40, 40, GL2.GL_RGB, GL2.GL_UNSIGNED_BYTE, pixels);
				int lit = 0;
				while (pixels.hasRemaining())
					lit += pixels.get() != 0 ? 1 : 0;
				return new int[] { gl2.glGetError(), lit };
			});
			assertEquals("GL error in mode " + mode, 0, drawn[0]);
			assertTrue("nothing drawn in mode " + mode, drawn[1] > 0);
		}
	}

	@Test
	public void vectorUtilGivesTheResultsItsCommentsState() {
		// The expected vector is the negation of (b−a)×(c−a) = (0,0,1), signed zeros included. A
		// formula giving +0.0 fails this string compare.
		assertEquals("(-0.0, -0.0, -1.0)", VectorUtil.getNormal(new Vertex(), new Vertex(1, 0, 0), new Vertex(1, 1, 0)).toString());
		assertEquals("(1.0, 2.0, 3.0)", VectorUtil.getBalancepoint(new Vertex(), new Vertex(2, 4, 6)).toString());
		assertEquals(0f, VectorUtil.angleRadian(new Vertex(), new Vertex(1, 0, 0)), 0);

		Vertex v = VectorUtil.transformCoordinates(new Vertex(1, 2, 3), new Vertex());
		assertEquals("(-1.0, 2.0, 3.0)", v.toString());
		v = VectorUtil.transformMovementByDirection(new Vertex(), new Vertex(1, 2, 3));
		assertEquals("(1.0, 2.0, 3.0)", v.toString());
		// With a y rotation of 90, (1, 2, 3) becomes (-3, 2, 1): y is kept, x takes -z and z takes
		// x.
		v = VectorUtil.transformMovementByDirection(new Vertex(0, 90, 0), new Vertex(1, 2, 3));
		assertEquals(-3, v.x, 1e-6);
		assertEquals(2, v.y, 1e-6);
		assertEquals(1, v.z, 1e-6);
	}
}
