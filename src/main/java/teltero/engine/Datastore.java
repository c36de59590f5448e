package teltero.engine;

import teltero.models.BillardBall;
import teltero.models.Cushion;
import teltero.models.Table;

/**
 * The one game state: the table with its cushions and pockets, the balls on it, the dampers and
 * the state of the round.
 */
public class Datastore {

	private static Datastore instance;

	/**
	 * The colours of balls 1 to 15; ball 0 is the white cue ball.
	 */
	private static final float[][] COLOURS = { { 1, 0.85f, 0 }, { 0, 0.2f, 0.8f },
			{ 0.85f, 0.05f, 0.05f }, { 0.4f, 0.1f, 0.55f }, { 1, 0.45f, 0 },
			{ 0, 0.5f, 0.15f }, { 0.5f, 0.1f, 0.1f }, { 0.1f, 0.1f, 0.1f } };

	private Table table;

	private BillardBall[] billardBalls = new BillardBall[16];

	/**
	 * Scales the look direction into the cue ball's direction at a strike.
	 */
	private float damper = 0.1f;

	private float cushionDamper = 0.8f;

	private float wallDamper = 0.8f;

	private boolean movement = false;

	private boolean firstStrike = true;

	/**
	 * Sets up the table and racks the balls: the cue ball on its spot at (0, 0, 40), the others
	 * in a triangle of five rows centred on the table's centre, its apex towards the cue ball.
	 */
	private Datastore() {
		this.table = new Table(100, 100, 100);
		this.billardBalls[0] = new BillardBall(this.table, 0, 0, 40, 1, true, new float[] { 1, 1, 1 });
		float spacing = 2;
		int ball = 1;
		for (int row = 0; row < 5; row++) {
			for (int place = 0; place <= row; place++, ball++) {
				this.billardBalls[ball] = new BillardBall(this.table, (place - row / 2f) * spacing, 0,
						(2 - row) * spacing * (float) Math.sqrt(3) / 2, 1, false, COLOURS[(ball - 1) % 8]);
			}
		}
		for (BillardBall b : this.billardBalls)
			this.table.addMesh(b);
	}

	public static Datastore getInstance() {
		if (instance == null)
			instance = new Datastore();
		return instance;
	}

	public Table getTable() {
		return this.table;
	}

	public BillardBall[] getBillardBalls() {
		return this.billardBalls;
	}

	public BillardBall getBillardBall(int i) {
		return this.billardBalls[i];
	}

	public Cushion getCushion(int i) {
		return this.table.getCushion(i);
	}

	public float getDamper() {
		return this.damper;
	}

	public float getCushionDamper() {
		return this.cushionDamper;
	}

	public float getWallDamper() {
		return this.wallDamper;
	}

	public boolean isMovement() {
		return this.movement;
	}

	public void setMovement(boolean movement) {
		this.movement = movement;
	}

	public boolean isFirstStrike() {
		return this.firstStrike;
	}

	public void setFirstStrike(boolean firstStrike) {
		this.firstStrike = firstStrike;
	}
}
