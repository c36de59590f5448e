package teltero.engine.base;

/**
 * A point or vector in 3D space. Every operation changes this vertex in place, and those that
 * return it allow chaining.
 */
public class Vertex {
	public float x, y, z;

	public Vertex() {
	}

	public Vertex(float x, float y, float z) {
		this.setCoordinates(x, y, z);
	}

	public Vertex(Vertex v) {
		this.setCoordinates(v.x, v.y, v.z);
	}

	public Vertex cloneVertex() {
		return new Vertex(this);
	}

	public void setCoordinates(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vertex add(Vertex v) {
		return this.add(v.x, v.y, v.z);
	}

	public Vertex add(float x, float y, float z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Vertex sub(Vertex v) {
		return this.add(-v.x, -v.y, -v.z);
	}

	public Vertex sub(float x, float y, float z) {
		return this.add(-x, -y, -z);
	}

	public Vertex translate(float x, float y, float z) {
		return this.add(x, y, z);
	}

	public Vertex scale(float f) {
		this.x *= f;
		this.y *= f;
		this.z *= f;
		return this;
	}

	public float length() {
		return (float) Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
	}

	/**
	 * Scales to unit length; a zero vector stays zero.
	 */
	public Vertex normalize() {
		float length = this.length();
		if (length != 0)
			this.scale(1 / length);
		return this;
	}

	public Vertex invert() {
		return this.scale(-1);
	}

	public String toString() {
		return "(" + this.x + ", " + this.y + ", " + this.z + ")";
	}
}
