/*
 * Starts the billard scene and checks the setup: the camera, 16 balls with the white one on its
 * spot, cushions at the table's edges, and 8 inner and 8 outer holes. It then draws frames and
 * reads back pixels to check the colours and that GL raised no error.
 */
package teltero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.List;

import org.junit.Test;

import com.jogamp.opengl.GL2;

import teltero.engine.Datastore;
import teltero.engine.Renderer;
import teltero.engine.base.AbstractMesh;
import teltero.engine.base.Vertex;
import teltero.engine.viewing.CameraBillard;
import teltero.engine.viewing.ICamera;
import teltero.models.HoleInside;
import teltero.models.HoleOutside0;
import teltero.models.Table;

public class StartTest {

	@Test
	public void startSetsUpTheTableAndDrawsItFromTheCueBall() throws Exception {
		ICamera camera = Main.startCamera("billard");
		assertTrue(camera instanceof CameraBillard);
		assertSame(camera, Renderer.getInstance().getCamera());

		Datastore d = Datastore.getInstance();
		Table table = d.getTable();
		assertEquals(16, d.getBillardBalls().length);
		assertTrue(d.getBillardBall(0).isWhiteSphere());
		assertEquals("(0.0, 0.0, 40.0)", d.getBillardBall(0).getAbsoluteLocation().toString());
		for (int i = 1; i < 16; i++) {
			assertFalse(d.getBillardBall(i).isWhiteSphere());
			Vertex v = d.getBillardBall(i).getAbsoluteLocation();
			// The coloured balls must all lie in a small rack around the centre, flat on y = 0.
			assertTrue(v + " racked on the table's centre", Math.abs(v.z) < 4 && Math.abs(v.x) < 5 && v.y == 0);
		}

		// cushions on the edges, in the order CollisionControl2 reads them
		assertEquals("(-50.0, -50.0, 0.0)", d.getCushion(0).getAbsoluteLocation().toString());
		// Cushion indices 0, 5 and 11 each lie on a different edge of the 100-unit box.
		assertEquals("(50.0, 0.0, 50.0)", d.getCushion(5).getAbsoluteLocation().toString());
		assertEquals("(0.0, 50.0, -50.0)", d.getCushion(11).getAbsoluteLocation().toString());

		int inside = 0, outside = 0;
		// Reads AbstractMesh's private field meshes by reflection; renaming that field makes this
		// test throw NoSuchFieldException.
		Field meshes = AbstractMesh.class.getDeclaredField("meshes");
		meshes.setAccessible(true);
		for (Object mesh : (List<?>) meshes.get(table)) {
			inside += mesh instanceof HoleInside ? 1 : 0;
			outside += mesh instanceof HoleOutside0 ? 1 : 0;
		}
		assertEquals(8, inside);
		assertEquals(8, outside);

		// A yellow pixel at the centre means the camera looks from the cue ball toward the rack.
		int[] centre = GLTestSupport.frame(gl -> pixel(gl, 200, 150));
		assertTrue("the yellow ball racked ahead", centre[0] > 100 && centre[1] > 80 && centre[2] < 40);
		int[] wall = GLTestSupport.frame(gl -> pixel(gl, 100, 150));
		assertTrue("the green wall blended over the blue skybox", wall[1] > 90 && wall[2] > 90 && wall[0] < 90);
		// The cast picks Integer as the generic result of frame.
		assertEquals(0, (int) GLTestSupport.frame(gl -> gl.glGetError()));
	}

	static int[] pixel(GL2 gl, int x, int y) {
		ByteBuffer b = ByteBuffer.allocateDirect(3);
		gl.glReadPixels(x, y, 1, 1, GL2.GL_RGB, GL2.GL_UNSIGNED_BYTE, b);
		// Java bytes are signed, so & 255 turns a byte of -1 into 255.
		return new int[] { b.get(0) & 255, b.get(1) & 255, b.get(2) & 255 };
	}
}
