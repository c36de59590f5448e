// Stand-in for JOGL's first API (net.java.games.jogl), handing each call on to JOGL 2.6.0.
package net.java.games.jogl;

import com.jogamp.opengl.GL2;

/**
 * Stand-in for JOGL's first API: the constants and calls that the project makes, each handed on to
 * the JOGL 2 GL2 of the current context.
 */
public class GL {
	public static final int GL_TRIANGLES = GL2.GL_TRIANGLES;
	public static final int GL_LINE_LOOP = GL2.GL_LINE_LOOP;
	public static final int GL_QUADS = GL2.GL_QUADS;

	public static final int GL_COLOR_BUFFER_BIT = GL2.GL_COLOR_BUFFER_BIT;
	public static final int GL_DEPTH_BUFFER_BIT = GL2.GL_DEPTH_BUFFER_BIT;
	public static final int GL_DEPTH_TEST = GL2.GL_DEPTH_TEST;
	public static final int GL_CULL_FACE = GL2.GL_CULL_FACE;
	public static final int GL_LIGHTING = GL2.GL_LIGHTING;
	public static final int GL_LIGHT0 = GL2.GL_LIGHT0;
	public static final int GL_POSITION = GL2.GL_POSITION;
	public static final int GL_COLOR_MATERIAL = GL2.GL_COLOR_MATERIAL;

	public static final int GL_BLEND = GL2.GL_BLEND;
	public static final int GL_ONE = GL2.GL_ONE;
	public static final int GL_SRC_ALPHA = GL2.GL_SRC_ALPHA;
	public static final int GL_ONE_MINUS_SRC_ALPHA = GL2.GL_ONE_MINUS_SRC_ALPHA;
	public static final int GL_SRC_COLOR = GL2.GL_SRC_COLOR;

	public static final int GL_FRONT = GL2.GL_FRONT;
	public static final int GL_FRONT_AND_BACK = GL2.GL_FRONT_AND_BACK;
	public static final int GL_LINE = GL2.GL_LINE;
	public static final int GL_FILL = GL2.GL_FILL;

	public static final int GL_MODELVIEW = GL2.GL_MODELVIEW;
	public static final int GL_PROJECTION = GL2.GL_PROJECTION;
	public static final int GL_MODELVIEW_MATRIX = GL2.GL_MODELVIEW_MATRIX;
	public static final int GL_PROJECTION_MATRIX = GL2.GL_PROJECTION_MATRIX;
	public static final int GL_TEXTURE_MATRIX = GL2.GL_TEXTURE_MATRIX;

	public static final int GL_TEXTURE_ENV = GL2.GL_TEXTURE_ENV;
	public static final int GL_TEXTURE = GL2.GL_TEXTURE;
	public static final int GL_PREVIOUS = GL2.GL_PREVIOUS;
	public static final int GL_REPLACE = GL2.GL_REPLACE;
	public static final int GL_MODULATE = GL2.GL_MODULATE;
	public static final int GL_COMBINE_RGB = GL2.GL_COMBINE_RGB;
	public static final int GL_COMBINE_ALPHA = GL2.GL_COMBINE_ALPHA;
	public static final int GL_SOURCE0_RGB = GL2.GL_SOURCE0_RGB;
	public static final int GL_SOURCE1_RGB = GL2.GL_SOURCE1_RGB;
	public static final int GL_SOURCE0_ALPHA = GL2.GL_SOURCE0_ALPHA;
	public static final int GL_SOURCE1_ALPHA = GL2.GL_SOURCE1_ALPHA;
	public static final int GL_OPERAND0_RGB = GL2.GL_OPERAND0_RGB;
	public static final int GL_OPERAND1_RGB = GL2.GL_OPERAND1_RGB;
	public static final int GL_OPERAND0_ALPHA = GL2.GL_OPERAND0_ALPHA;
	public static final int GL_OPERAND1_ALPHA = GL2.GL_OPERAND1_ALPHA;

	private final GL2 gl;

	/**
	 * In JOGL's first API, GL is an interface that code only gets from a drawable. Here it is a
	 * class that any code can build around a GL2, as GLCanvas and the tests do.
	 */
	public GL(GL2 gl) {
		this.gl = gl;
	}

	public void glClearColor(float red, float green, float blue, float alpha) {
		gl.glClearColor(red, green, blue, alpha);
	}

	public void glClear(int mask) {
		gl.glClear(mask);
	}

	public void glEnable(int cap) {
		gl.glEnable(cap);
	}

	public void glDisable(int cap) {
		gl.glDisable(cap);
	}

	public void glDepthMask(boolean flag) {
		gl.glDepthMask(flag);
	}

	public void glBlendFunc(int sfactor, int dfactor) {
		gl.glBlendFunc(sfactor, dfactor);
	}

	public void glPolygonMode(int face, int mode) {
		gl.glPolygonMode(face, mode);
	}

	public void glTexEnvi(int target, int pname, int param) {
		gl.glTexEnvi(target, pname, param);
	}

	public void glLightfv(int light, int pname, float[] params) {
		gl.glLightfv(light, pname, params, 0);
	}

	public void glGetFloatv(int pname, float[] params) {
		gl.glGetFloatv(pname, params, 0);
	}

	public void glMatrixMode(int mode) {
		gl.glMatrixMode(mode);
	}

	public void glLoadIdentity() {
		gl.glLoadIdentity();
	}

	public void glPushMatrix() {
		gl.glPushMatrix();
	}

	public void glPopMatrix() {
		gl.glPopMatrix();
	}

	public void glOrtho(double left, double right, double bottom, double top, double zNear, double zFar) {
		gl.glOrtho(left, right, bottom, top, zNear, zFar);
	}

	public void glRotatef(float angle, float x, float y, float z) {
		gl.glRotatef(angle, x, y, z);
	}

	public void glTranslatef(float x, float y, float z) {
		gl.glTranslatef(x, y, z);
	}

	public void glBegin(int mode) {
		gl.glBegin(mode);
	}

	public void glEnd() {
		gl.glEnd();
	}

	public void glColor4f(float red, float green, float blue, float alpha) {
		gl.glColor4f(red, green, blue, alpha);
	}

	public void glNormal3f(float x, float y, float z) {
		gl.glNormal3f(x, y, z);
	}

	public void glVertex3f(float x, float y, float z) {
		gl.glVertex3f(x, y, z);
	}
}
