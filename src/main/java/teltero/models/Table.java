package teltero.models;

import net.java.games.jogl.GL;

import teltero.engine.base.AbstractMesh;
import teltero.engine.base.Mesh;
import teltero.engine.base.Triangle;
import teltero.engine.base.Vertex;

/**
 * The table: a box centred on the origin, width along x, height along y and depth along z, seen
 * from inside through its translucent walls. A cushion runs along each of its twelve edges and a
 * pocket sits in each of its eight corners.
 */
public class Table extends Mesh {

	private float width, height, depth;

	private Cushion[] cushions = new Cushion[12];

	public Table(float width, float height, float depth) {
		super(null, 0, 0, 0);
		this.width = width;
		this.height = height;
		this.depth = depth;
		float[] half = { width / 2, height / 2, depth / 2 };

		// two triangles a face, counter-clockwise as seen from inside
		for (int axis = 0; axis < 3; axis++) {
			for (int side = -1; side <= 1; side += 2) {
				Vertex[] corners = new Vertex[4];
				for (int k = 0; k < 4; k++) {
					float[] p = new float[3];
					p[axis] = side * half[axis];
					p[(axis + 1) % 3] = (k == 1 || k == 2 ? 1 : -1) * half[(axis + 1) % 3];
					p[(axis + 2) % 3] = (k < 2 ? side : -side) * half[(axis + 2) % 3];
					corners[k] = new Vertex(p[0], p[1], p[2]);
				}
				this.addMesh(new Triangle(this, corners[0], corners[1], corners[2]));
				this.addMesh(new Triangle(this, corners[0], corners[2], corners[3]));
			}
		}
		this.setNormalInverted(true);

		// Cushions 0 to 3 run along z, 4 to 7 along y, 8 to 11 along x, each ending where the
		// pockets begin, 4 units from the corners.
		for (int i = 0; i < 12; i++) {
			float first = i % 2 == 0 ? -1 : 1;
			float second = (i % 4 < 2) == (i < 4) ? -1 : 1;
			if (i < 4)
				this.cushions[i] = new Cushion(this, first * half[0], second * half[1], 0, 2, depth - 8);
			else if (i < 8) {
				this.cushions[i] = new Cushion(this, first * half[0], 0, second * half[2], 2, height - 8);
				this.cushions[i].getRotation().setCoordinates(90, 0, 0);
			} else {
				this.cushions[i] = new Cushion(this, 0, first * half[1], second * half[2], 2, width - 8);
				this.cushions[i].getRotation().setCoordinates(0, 90, 0);
			}
			this.addMesh(this.cushions[i]);
		}

		// The hole meshes are made for a corner at (-1, 1, -1) of their own, reaching 4 units into
		// the table towards (+x, -y, +z); each corner turns them about x and y to fit.
		for (int corner = 0; corner < 8; corner++) {
			float sx = (corner & 1) == 0 ? -1 : 1;
			float sy = (corner & 2) == 0 ? -1 : 1;
			float sz = (corner & 4) == 0 ? -1 : 1;
			float b = sy > 0 ? -sz : sz;
			float rotationY = sx < 0 ? (b > 0 ? 0 : 90) : (b > 0 ? 270 : 180);
			float x = sx * (half[0] - 1), y = sy * (half[1] - 1), z = sz * (half[2] - 1);
			Mesh[] hole = { new HoleInside(this, x, y, z), new HoleOutside0(this, x, y, z) };
			for (Mesh mesh : hole) {
				mesh.getRotation().setCoordinates(sy > 0 ? 0 : 180, rotationY, 0);
				this.addMesh(mesh);
			}
		}
	}

	/**
	 * Draws the cushions, pockets and balls, then the walls blended over what lies behind them.
	 */
	public void drawDirect(GL gl) {
		for (AbstractMesh mesh : this.meshes) {
			if (!(mesh instanceof Triangle)) {
				gl.glColor4f(0.3f, 0.3f, 0.3f, 1);
				mesh.draw(gl);
			}
		}
		gl.glEnable(GL.GL_BLEND);
		gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
		gl.glDepthMask(false);
		gl.glColor4f(0.1f, 0.55f, 0.25f, 0.6f);
		this.drawVertices(gl, true);
		gl.glDepthMask(true);
		gl.glDisable(GL.GL_BLEND);
	}

	public Cushion getCushion(int i) {
		return this.cushions[i];
	}

	public float getWidth() {
		return this.width;
	}

	public float getHeight() {
		return this.height;
	}

	public float getDepth() {
		return this.depth;
	}
}
