package teltero.engine;

import java.awt.Cursor;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLCanvas;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;

import teltero.engine.base.Vertex;
import teltero.engine.util.VectorUtil;
import teltero.engine.viewing.CameraBillard;
import teltero.engine.viewing.ICamera;
import teltero.engine.viewing.View;
import teltero.models.BillardBall;
import teltero.physics.CollisionControl2;

/**
 * Draws the scene through the current camera on its canvas, and plays one step of the billiards
 * round each frame.
 */
public class Renderer implements GLEventListener {

	private static Renderer instance;

	private static final float[] LIGHT_POSITION = { 0.3f, 1f, 0.5f, 0f };

	private GLCanvas canvas = new GLCanvas();

	private ICamera camera;

	private boolean drawSkybox = false;

	private Cursor standardCursor = Cursor.getDefaultCursor();

	private Renderer() {
		this.canvas.addGLEventListener(this);
	}

	public static Renderer getInstance() {
		if (instance == null)
			instance = new Renderer();
		return instance;
	}

	public void init(GLDrawable gld) {
		GL gl = gld.getGL();
		gl.glClearColor(0, 0, 0, 1);
		gl.glEnable(GL.GL_DEPTH_TEST);
		gl.glEnable(GL.GL_CULL_FACE);
		gl.glEnable(GL.GL_LIGHTING);
		gl.glEnable(GL.GL_LIGHT0);
		gl.glEnable(GL.GL_COLOR_MATERIAL);
	}

	/**
	 * One frame: a step of the round, the camera's projection and view, the skybox when set, then
	 * the table with all it holds.
	 */
	public void display(GLDrawable gld) {
		this.step();

		GL gl = gld.getGL();
		gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
		this.camera.applyPerspective(gld);

		View view = this.camera.getActualView();
		gl.glLoadIdentity();
		gl.glRotatef(view.getDirection().x, 1, 0, 0);
		gl.glRotatef(view.getDirection().y, 0, 1, 0);
		gl.glRotatef(view.getDirection().z, 0, 0, 1);
		if (this.drawSkybox)
			this.drawSkybox(gl);
		gl.glTranslatef(view.getLocation().x, view.getLocation().y, view.getLocation().z);

		gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION, LIGHT_POSITION);
		Datastore.getInstance().getTable().draw(gl);
	}

	public void reshape(GLDrawable gld, int x, int y, int width, int height) {
	}

	/**
	 * While balls move: the collisions of every ball, then every ball's move; when none moves any
	 * more the round stops and the billiard camera takes back its direction. While none moves, the
	 * billiard camera sits on the cue ball and aims along its look direction.
	 */
	public void step() {
		Datastore d = Datastore.getInstance();
		if (d.isMovement()) {
			BillardBall[] balls = d.getBillardBalls();
			for (int i = 0; i < balls.length; i++)
				CollisionControl2.getInstance().collide(i);

			boolean moving = false;
			for (BillardBall ball : balls) {
				ball.move();
				moving |= ball.getMovementVelocity() != 0;
			}
			if (!moving) {
				d.setMovement(false);
				if (this.camera instanceof CameraBillard)
					((CameraBillard) this.camera).setDirection(((CameraBillard) this.camera).getOldDirection());
			}
		}

		if (!d.isMovement() && this.camera instanceof CameraBillard) {
			CameraBillard billard = (CameraBillard) this.camera;
			Vertex cueBall = d.getBillardBall(0).getAbsoluteLocation().invert();
			billard.setBilliardView(cueBall.x, cueBall.y, cueBall.z);
			billard.setDirectionVector(VectorUtil.transformMovementByDirection(
					billard.getDirection(), new Vertex(0, 0, -1)).normalize());
		}
	}

	/**
	 * A plain-coloured box round the eye, drawn behind everything else.
	 */
	private void drawSkybox(GL gl) {
		gl.glDisable(GL.GL_DEPTH_TEST);
		gl.glDisable(GL.GL_LIGHTING);
		gl.glDisable(GL.GL_CULL_FACE);
		gl.glColor4f(0.45f, 0.65f, 0.9f, 1);
		gl.glBegin(GL.GL_QUADS);
		for (int face = 0; face < 6; face++) {
			for (int k = 0; k < 4; k++) {
				float[] p = new float[3];
				p[face / 2] = face % 2 == 0 ? -1 : 1;
				p[(face / 2 + 1) % 3] = k == 1 || k == 2 ? 1 : -1;
				p[(face / 2 + 2) % 3] = k < 2 ? -1 : 1;
				gl.glVertex3f(p[0], p[1], p[2]);
			}
		}
		gl.glEnd();
		gl.glEnable(GL.GL_DEPTH_TEST);
		gl.glEnable(GL.GL_LIGHTING);
		gl.glEnable(GL.GL_CULL_FACE);
	}

	public GLCanvas getGLCanvas() {
		return this.canvas;
	}

	public void setDrawSkybox(boolean drawSkybox) {
		this.drawSkybox = drawSkybox;
	}

	public ICamera getCamera() {
		return this.camera;
	}

	public void setCamera(ICamera camera) {
		this.camera = camera;
	}

	public Cursor getStandardCursor() {
		return this.standardCursor;
	}
}
