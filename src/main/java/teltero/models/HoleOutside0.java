/*
 * Builds a fixed triangle mesh from three hard-coded groups of vertices and draws it with JOGL.
 * The constructor fills three arrays with new Vertex objects. createVectors then gives each vertex
 * a position and scales all of them by 0.1f, and createTriangles wraps triples of vertices from
 * one array at a time into Triangle objects that it adds with addMesh. setNormalInverted(true) is
 * called only after every triangle exists. Each group contains a fan of five triangles from a
 * corner to six points on a quarter circle of radius 20, lying on the plane y = -30, x = 30 or z =
 * 30 in the coordinates as written. drawDirect either streams the vertices inside one
 * glBegin/glEnd pair or leaves drawing to Mesh.
 */
package teltero.models;

import net.java.games.jogl.GL;

import teltero.engine.RenderOptions;
import teltero.engine.base.AbstractMesh;
import teltero.engine.base.Mesh;
import teltero.engine.base.Triangle;
import teltero.engine.base.Vertex;

/**
 * The three vertex arrays hold separate pieces of one surface that repeat some positions: (-10,
 * 10, -10) appears in all three arrays and (20, -20, -10) in the first two. Each repeat is its own
 * Vertex object, so changing such a corner means editing every array that holds it, or the pieces
 * will no longer meet at that point.
 */
public class HoleOutside0 extends Mesh {

  /**
   * Vertices of the first group, including the quarter-circle face on y = -30. The highest index
   * used in createVectors and createTriangles is 38, so the length must stay at least 39 or those
   * methods throw ArrayIndexOutOfBoundsException.
   */
  private Vertex[] vertices1 = new Vertex[39];
  /**
   * Vertices of the second group, including the quarter-circle face on x = 30. The highest index
   * used is 40, which the length of 41 covers.
   */
  private Vertex[] vertices2 = new Vertex[41];
  /**
   * Vertices of the third group, including the quarter-circle face on z = 30. The highest index
   * used is 45, which the length of 46 covers.
   */
  private Vertex[] vertices3 = new Vertex[46];

  /**
   * Builds the whole mesh during construction. The vertex slots are filled, then positioned and
   * scaled, then the triangles are attached, and only after that is the normal flag set.
   */
  public HoleOutside0(AbstractMesh parent, float x, float y, float z) {
    super(parent, x, y, z);
    // The arrays start with null slots. Each slot must hold a Vertex before createVectors runs,
    // because setCoordinates is called on every slot and a null slot would throw
    // NullPointerException.
    for (int i = 0; i < vertices1.length; i++) {
      vertices1[i] = new Vertex();
    }
    for (int i = 0; i < vertices2.length; i++) {
      vertices2[i] = new Vertex();
    }
    for (int i = 0; i < vertices3.length; i++) {
      vertices3[i] = new Vertex();
    }
    // createVectors must run first so that createTriangles passes Vertex objects that are already
    // positioned and scaled. Swapping the two calls would give each Triangle vertices that are
    // still unpositioned when it is built.
    createVectors();
    createTriangles();
    // Called once, after addMesh has attached every triangle. Each of those triangles has already
    // had setClockwise(false) applied.
    setNormalInverted(true);
  }

  /**
   * Positions are written in units where the corners sit at ±10, 20 and 30, and the scale(0.1f)
   * loops at the end reduce them. Any edits here must use the same unscaled units, because every
   * value passes through those loops afterwards.
   */
  protected void createVectors() {
    // vertices1[0], vertices1[1] and vertices1[2] are corners that are repeated by value in
    // vertices2 and vertices3, so keep the copies equal.
    vertices1[0].setCoordinates(-10.0f, 10.0f, -10.0f);
    vertices1[1].setCoordinates(20.0f, -20.0f, -10.0f);
    vertices1[2].setCoordinates(-10.0f, -20.0f, 20.0f);
    // vertices1[3] to vertices1[9] all lie on y = -30. vertices1[3], at (x, z) = (-10, -10), is
    // the centre, and vertices1[4] to vertices1[9] run around it on a radius-20 quarter circle in
    // 18-degree steps. For vertices1[5]: (9.0211 + 10)² + (-3.8197 + 10)² = 361.8 + 38.2 = 400 =
    // 20².
    vertices1[3].setCoordinates(-10.0f, -30.0f, -10.0f);
    vertices1[4].setCoordinates(10.0f, -30.0f, -10.0f);
    vertices1[5].setCoordinates(9.0211f, -30.0f, -3.8197f);
    vertices1[6].setCoordinates(6.1803f, -30.0f, 1.7557f);
    vertices1[7].setCoordinates(1.7557f, -30.0f, 6.1803f);
    vertices1[8].setCoordinates(-3.8197f, -30.0f, 9.0211f);
    vertices1[9].setCoordinates(-10.0f, -30.0f, 10.0f);
    vertices1[10].setCoordinates(-4.5451f, -20.8515f, 17.6537f);
    vertices1[11].setCoordinates(-4.4903f, -19.1592f, 19.1578f);
    vertices1[12].setCoordinates(-6.2489f, -17.9511f, 17.9508f);
    vertices1[13].setCoordinates(-6.6818f, -17.6537f, 17.6537f);
    vertices1[14].setCoordinates(-10.0f, -10.0f, 10.0f);
    vertices1[15].setCoordinates(-7.1706f, -17.1123f, 17.1123f);
    vertices1[16].setCoordinates(-3.482f, -23.482f, 14.6937f);
    vertices1[17].setCoordinates(-3.8035f, -22.6329f, 15.7415f);
    vertices1[18].setCoordinates(-0.2821f, -26.7213f, 10.0f);
    vertices1[19].setCoordinates(-7.1706f, -2.8877f, 2.8877f);
    vertices1[20].setCoordinates(-6.6818f, -2.3463f, 2.3463f);
    vertices1[21].setCoordinates(2.5685f, -27.9412f, 7.081f);
    vertices1[22].setCoordinates(1.709f, -27.5998f, 8.0742f);
    vertices1[23].setCoordinates(7.3032f, -27.9412f, 2.3463f);
    vertices1[24].setCoordinates(-1.3291f, 1.3291f, -1.3291f);
    vertices1[25].setCoordinates(0.0f, -0.0f, -4.1421f);
    vertices1[26].setCoordinates(10.0f, -26.7213f, -0.2821f);
    vertices1[27].setCoordinates(8.0553f, -27.6793f, 1.7306f);
    vertices1[28].setCoordinates(15.4214f, -23.0883f, -4.1054f);
    vertices1[29].setCoordinates(15.0681f, -23.3584f, -3.8063f);
    vertices1[30].setCoordinates(15.5209f, -22.9929f, -4.1421f);
    vertices1[31].setCoordinates(4.588f, -4.588f, -8.4776f);
    vertices1[32].setCoordinates(17.8847f, -17.8847f, -6.141f);
    vertices1[33].setCoordinates(19.1779f, -19.1779f, -4.919f);
    vertices1[34].setCoordinates(15.412f, -15.412f, -8.4776f);
    vertices1[35].setCoordinates(10.0f, -10.0f, -10.0f);
    vertices1[36].setCoordinates(19.207f, -19.221f, -4.8835f);
    vertices1[37].setCoordinates(14.9792f, -23.3878f, -3.7888f);
    vertices1[38].setCoordinates(8.0839f, -27.7057f, 1.7616f);

    // vertices2[0] to vertices2[6] lie on x = 30. vertices2[0], at (y, z) = (10, -10), is the
    // centre, and vertices2[1] to vertices2[6] form a radius-20 quarter circle. For vertices2[3]:
    // (-6.1803 - 10)² + (1.7557 + 10)² = 261.8 + 138.2 = 400.
    vertices2[0].setCoordinates(30.0f, 10.0f, -10.0f);
    vertices2[1].setCoordinates(30.0f, -10.0f, -10.0f);
    vertices2[2].setCoordinates(30.0f, -9.0211f, -3.8197f);
    vertices2[3].setCoordinates(30.0f, -6.1803f, 1.7557f);
    vertices2[4].setCoordinates(30.0f, -1.7557f, 6.1803f);
    vertices2[5].setCoordinates(30.0f, 3.8197f, 9.0211f);
    vertices2[6].setCoordinates(30.0f, 10.0f, 10.0f);
    // vertices2[7] and vertices2[8] repeat vertices1[0] and vertices1[1] by value, and
    // vertices2[9] repeats vertices3[2]. They are separate objects, so the copies have to be kept
    // equal by hand.
    vertices2[7].setCoordinates(-10.0f, 10.0f, -10.0f);
    vertices2[8].setCoordinates(20.0f, -20.0f, -10.0f);
    vertices2[9].setCoordinates(20.0f, 10.0f, 20.0f);
    vertices2[10].setCoordinates(19.1188f, 4.5492f, 19.1174f);
    vertices2[11].setCoordinates(20.8515f, 4.5451f, 17.6537f);
    vertices2[12].setCoordinates(17.6537f, 6.6818f, 17.6537f);
    vertices2[13].setCoordinates(10.0f, 10.0f, 10.0f);
    vertices2[14].setCoordinates(23.482f, 3.482f, 14.6937f);
    vertices2[15].setCoordinates(26.7213f, 0.2821f, 10.0f);
    vertices2[16].setCoordinates(22.6328f, 3.8035f, 15.7415f);
    vertices2[17].setCoordinates(17.1123f, 7.1706f, 17.1123f);
    vertices2[18].setCoordinates(3.0234f, 7.2245f, 3.0234f);
    vertices2[19].setCoordinates(2.8877f, 7.1706f, 2.8877f);
    vertices2[20].setCoordinates(2.3463f, 6.6818f, 2.3463f);
    vertices2[21].setCoordinates(27.9412f, -2.5685f, 7.081f);
    vertices2[22].setCoordinates(27.9412f, -7.3032f, 2.3463f);
    vertices2[23].setCoordinates(27.5998f, -1.709f, 8.0741f);
    vertices2[24].setCoordinates(-1.3291f, 1.3291f, -1.3291f);
    vertices2[25].setCoordinates(1.2588f, 5.098f, 1.2588f);
    vertices2[26].setCoordinates(0.0f, -0.0f, -4.1421f);
    vertices2[27].setCoordinates(23.0883f, -15.4214f, -4.1054f);
    vertices2[28].setCoordinates(22.9929f, -15.5208f, -4.1421f);
    vertices2[29].setCoordinates(26.7213f, -10.0f, -0.2821f);
    vertices2[30].setCoordinates(23.3584f, -15.0681f, -3.8063f);
    vertices2[31].setCoordinates(27.6793f, -8.0553f, 1.7306f);
    vertices2[32].setCoordinates(3.2181f, -3.2181f, -7.183f);
    vertices2[33].setCoordinates(1.0895f, -1.0895f, -5.1717f);
    vertices2[34].setCoordinates(4.588f, -4.588f, -8.4776f);
    vertices2[35].setCoordinates(19.2139f, -19.2139f, -4.885f);
    vertices2[36].setCoordinates(15.412f, -15.412f, -8.4776f);
    vertices2[37].setCoordinates(10.0f, -10.0f, -10.0f);
    vertices2[38].setCoordinates(19.1669f, 4.4903f, 19.1513f);
    vertices2[39].setCoordinates(23.3871f, -14.9802f, -3.7895f);
    vertices2[40].setCoordinates(19.16f, -19.16f, -4.9358f);

    // vertices3[0], vertices3[1] and vertices3[2] repeat the corners (-10, 10, -10), (-10, -20,
    // 20) and (20, 10, 20). The same positions are also held as vertices1[0], vertices1[2] and
    // vertices2[9].
    vertices3[0].setCoordinates(-10.0f, 10.0f, -10.0f);
    vertices3[1].setCoordinates(-10.0f, -20.0f, 20.0f);
    vertices3[2].setCoordinates(20.0f, 10.0f, 20.0f);
    // vertices3[3] to vertices3[9] lie on z = 30. vertices3[3], at (x, y) = (-10, 10), is the
    // centre of a radius-20 quarter circle through vertices3[4] to vertices3[9]. For example,
    // vertices3[9] at (10, 10) is exactly 20 away along x.
    vertices3[3].setCoordinates(-10.0f, 10.0f, 30.0f);
    vertices3[4].setCoordinates(-10.0f, -10.0f, 30.0f);
    vertices3[5].setCoordinates(-3.8197f, -9.0211f, 30.0f);
    vertices3[6].setCoordinates(1.7557f, -6.1803f, 30.0f);
    vertices3[7].setCoordinates(6.1803f, -1.7557f, 30.0f);
    vertices3[8].setCoordinates(9.0211f, 3.8197f, 30.0f);
    vertices3[9].setCoordinates(10.0f, 10.0f, 30.0f);
    vertices3[10].setCoordinates(4.6001f, -4.6001f, 28.481f);
    vertices3[11].setCoordinates(4.6695f, -4.5336f, 28.4776f);
    vertices3[12].setCoordinates(4.5336f, -4.6695f, 28.4776f);
    vertices3[13].setCoordinates(7.9596f, -1.7284f, 27.7935f);
    vertices3[14].setCoordinates(10.0f, 0.2821f, 26.7213f);
    vertices3[15].setCoordinates(6.9074f, -2.5337f, 28.1917f);
    vertices3[16].setCoordinates(2.5337f, -6.9074f, 28.1917f);
    vertices3[17].setCoordinates(-0.2821f, -10.0f, 26.7213f);
    vertices3[18].setCoordinates(1.7284f, -7.9596f, 27.7935f);
    vertices3[19].setCoordinates(-3.3391f, -14.0373f, 24.1421f);
    vertices3[20].setCoordinates(14.0373f, 3.3391f, 24.1421f);
    vertices3[21].setCoordinates(-3.9745f, -15.7884f, 22.6699f);
    vertices3[22].setCoordinates(-3.8076f, -15.3566f, 23.0481f);
    vertices3[23].setCoordinates(-6.6818f, -17.6537f, 17.6537f);
    vertices3[24].setCoordinates(-4.5492f, -19.118f, 19.118f);
    vertices3[25].setCoordinates(15.7884f, 3.9745f, 22.6699f);
    vertices3[26].setCoordinates(19.1627f, 4.4908f, 19.1542f);
    vertices3[27].setCoordinates(17.6537f, 6.6818f, 17.6537f);
    vertices3[28].setCoordinates(15.3254f, 3.8299f, 23.0241f);
    vertices3[29].setCoordinates(10.0f, 10.0f, 10.0f);
    vertices3[30].setCoordinates(-10.0f, -10.0f, 10.0f);
    vertices3[31].setCoordinates(-7.1706f, -17.1123f, 17.1123f);
    vertices3[32].setCoordinates(17.1123f, 7.1706f, 17.1123f);
    vertices3[33].setCoordinates(3.0234f, 7.2245f, 3.0234f);
    vertices3[34].setCoordinates(2.8877f, 7.1706f, 2.8877f);
    vertices3[35].setCoordinates(2.3463f, 6.6818f, 2.3463f);
    vertices3[36].setCoordinates(-6.6818f, -2.3463f, 2.3463f);
    vertices3[37].setCoordinates(-7.1706f, -2.8877f, 2.8877f);
    vertices3[38].setCoordinates(-7.2245f, -3.0234f, 3.0234f);
    vertices3[39].setCoordinates(1.2588f, 5.098f, 1.2588f);
    vertices3[40].setCoordinates(-1.3291f, 1.3291f, -1.3291f);
    vertices3[41].setCoordinates(-5.098f, -1.2588f, 1.2588f);
    vertices3[42].setCoordinates(-4.4897f, -19.1559f, 19.1615f);
    vertices3[43].setCoordinates(-3.7954f, -15.2347f, 23.1027f);
    vertices3[44].setCoordinates(15.3641f, 3.8102f, 23.042f);
    vertices3[45].setCoordinates(19.0985f, 4.5777f, 19.0985f);

    // Scaling happens once per Vertex object, after every coordinate is set. Every slot got its
    // own new Vertex in the constructor, so no vertex is scaled twice even where positions repeat.
    // A coordinate set after these loops would not be scaled.
    for (int i = 0; i < vertices1.length; i++) {
      vertices1[i].scale(0.1f);
    }
    for (int i = 0; i < vertices2.length; i++) {
      vertices2[i].scale(0.1f);
    }
    for (int i = 0; i < vertices3.length; i++) {
      vertices3[i].scale(0.1f);
    }

  }

  /**
   * Every triangle takes its three vertices from a single array, so the groups never share a
   * Vertex object. Each triangle is created with this mesh as parent, marked setClockwise(false)
   * and then added with addMesh. The order of the three vertices in each constructor call is part
   * of the data, because swapping any two of them reverses that triangle's winding.
   */
  protected void createTriangles() {
    // t is reassigned for each triangle, so only the reference already passed to addMesh outlasts
    // the next assignment.
    Triangle t;
    // The first three triangles lie in the plane z = -10. This one uses vertices1[35] (10, -10,
    // -10), vertices1[1] (20, -20, -10) and vertices1[4] (10, -30, -10). The next two extend it
    // with vertices1[3] (-10, -30, -10) and vertices1[0] (-10, 10, -10).
    t = new Triangle(this, vertices1[35], vertices1[1], vertices1[4]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[35], vertices1[4], vertices1[3]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[0], vertices1[35], vertices1[3]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[1], vertices1[33], vertices1[36]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[1], vertices1[36], vertices1[30]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[1], vertices1[30], vertices1[28]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[28], vertices1[29], vertices1[5]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[28], vertices1[5], vertices1[4]);
    t.setClockwise(false);
    this.addMesh(t);


    t = new Triangle(this, vertices1[1], vertices1[28], vertices1[4]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[5], vertices1[29], vertices1[37]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[5], vertices1[37], vertices1[26]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[6], vertices1[5], vertices1[26]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[27], vertices1[6], vertices1[26]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[6], vertices1[27], vertices1[38]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[6], vertices1[38], vertices1[23]);
    t.setClockwise(false);
    this.addMesh(t);


    t = new Triangle(this, vertices1[6], vertices1[23], vertices1[21]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[7], vertices1[6], vertices1[21]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[22], vertices1[7], vertices1[21]);
    t.setClockwise(false);
    this.addMesh(t);
    // These five triangles fan from vertices1[3] across the arc from vertices1[4] to vertices1[9],
    // covering the quarter-circle face on y = -30. Consecutive triangles share an edge, for
    // example vertices1[3] to vertices1[5] with the triangle that follows.
    t = new Triangle(this, vertices1[3], vertices1[4], vertices1[5]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[3], vertices1[5], vertices1[6]);
    t.setClockwise(false);
    this.addMesh(t);

    t = new Triangle(this, vertices1[3], vertices1[6], vertices1[7]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[3], vertices1[7], vertices1[8]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[3], vertices1[8], vertices1[9]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[33], vertices1[1], vertices1[32]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[31], vertices1[35], vertices1[0]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[25], vertices1[31], vertices1[0]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[25], vertices1[0], vertices1[24]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[10], vertices1[11], vertices1[2]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[10], vertices1[2], vertices1[9]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[10], vertices1[9], vertices1[8]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[10], vertices1[8], vertices1[17]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[12], vertices1[2], vertices1[11]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[20], vertices1[24], vertices1[0]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[0], vertices1[14], vertices1[19]);
    t.setClockwise(false);
    this.addMesh(t);

    t = new Triangle(this, vertices1[20], vertices1[0], vertices1[19]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[14], vertices1[0], vertices1[3]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[14], vertices1[3], vertices1[9]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[2], vertices1[14], vertices1[9]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[2], vertices1[12], vertices1[13]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[2], vertices1[13], vertices1[15]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[2], vertices1[15], vertices1[14]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[16], vertices1[17], vertices1[8]);
    t.setClockwise(false);
    this.addMesh(t);

    t = new Triangle(this, vertices1[16], vertices1[8], vertices1[7]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[7], vertices1[22], vertices1[18]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[16], vertices1[7], vertices1[18]);
    t.setClockwise(false);
    this.addMesh(t);

    t = new Triangle(this, vertices1[1], vertices1[35], vertices1[34]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices1[34], vertices1[32], vertices1[1]);
    t.setClockwise(false);
    this.addMesh(t);

    // From here on the vertices come from vertices2. These five triangles fan from vertices2[0]
    // over the arc from vertices2[6] down to vertices2[1], covering the quarter-circle face on x =
    // 30 with the arc walked in descending index order.
    t = new Triangle(this, vertices2[0], vertices2[6], vertices2[5]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[0], vertices2[5], vertices2[4]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[0], vertices2[4], vertices2[3]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[0], vertices2[3], vertices2[2]);
    t.setClockwise(false);
    this.addMesh(t);

    t = new Triangle(this, vertices2[0], vertices2[2], vertices2[1]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[2], vertices2[30], vertices2[27]);
    t.setClockwise(false);
    this.addMesh(t);

    t = new Triangle(this, vertices2[28], vertices2[35], vertices2[8]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[27], vertices2[28], vertices2[8]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[2], vertices2[27], vertices2[8]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[1], vertices2[2], vertices2[8]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[3], vertices2[31], vertices2[29]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[2], vertices2[3], vertices2[29]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[2], vertices2[29], vertices2[39]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[2], vertices2[39], vertices2[30]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[4], vertices2[23], vertices2[21]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[3], vertices2[4], vertices2[21]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[3], vertices2[21], vertices2[22]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[3], vertices2[22], vertices2[31]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[5], vertices2[16], vertices2[14]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[5], vertices2[14], vertices2[15]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[4], vertices2[5], vertices2[15]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[4], vertices2[15], vertices2[23]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[11], vertices2[16], vertices2[5]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[11], vertices2[5], vertices2[6]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[11], vertices2[6], vertices2[9]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[9], vertices2[10], vertices2[38]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[11], vertices2[9], vertices2[38]);
    t.setClockwise(false);
    this.addMesh(t);
    // Many of the following triangles use vertices2[7], the corner (-10, 10, -10). They join it to
    // points near the origin such as vertices2[18], vertices2[24] and vertices2[25].
    t = new Triangle(this, vertices2[7], vertices2[18], vertices2[13]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[7], vertices2[24], vertices2[25]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[7], vertices2[32], vertices2[33]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[8], vertices2[35], vertices2[40]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[8], vertices2[40], vertices2[36]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[8], vertices2[36], vertices2[37]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[9], vertices2[13], vertices2[17]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[9], vertices2[17], vertices2[12]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[10], vertices2[9], vertices2[12]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[13], vertices2[9], vertices2[6]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[13], vertices2[6], vertices2[0]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[7], vertices2[13], vertices2[0]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[7], vertices2[25], vertices2[20]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[7], vertices2[20], vertices2[19]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[18], vertices2[7], vertices2[19]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[7], vertices2[33], vertices2[26]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[26], vertices2[24], vertices2[7]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[7], vertices2[37], vertices2[34]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[34], vertices2[32], vertices2[7]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[37], vertices2[7], vertices2[0]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[37], vertices2[0], vertices2[1]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices2[8], vertices2[37], vertices2[1]);
    t.setClockwise(false);
    this.addMesh(t);
    // From here on the vertices come from vertices3. These first triangles join the corner
    // vertices3[1] (-10, -20, 20) to vertices3[24], vertices3[42] and vertices3[21], which lead
    // toward the z = 30 face.
    t = new Triangle(this, vertices3[1], vertices3[24], vertices3[42]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[1], vertices3[42], vertices3[21]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[21], vertices3[22], vertices3[5]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[21], vertices3[5], vertices3[4]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[1], vertices3[21], vertices3[4]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[5], vertices3[22], vertices3[43]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[5], vertices3[43], vertices3[19]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[5], vertices3[19], vertices3[17]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[6], vertices3[5], vertices3[17]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[18], vertices3[6], vertices3[17]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[20], vertices3[28], vertices3[8]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[14], vertices3[20], vertices3[8]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[14], vertices3[8], vertices3[7]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[14], vertices3[7], vertices3[13]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[8], vertices3[28], vertices3[44]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[8], vertices3[44], vertices3[25]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[9], vertices3[8], vertices3[25]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[2], vertices3[9], vertices3[25]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[26], vertices3[2], vertices3[25]);
    t.setClockwise(false);
    this.addMesh(t);
    // These five triangles fan from vertices3[3] across the arc from vertices3[4] to vertices3[9],
    // covering the quarter-circle face on z = 30.
    t = new Triangle(this, vertices3[3], vertices3[4], vertices3[5]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[3], vertices3[5], vertices3[6]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[3], vertices3[6], vertices3[7]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[3], vertices3[7], vertices3[8]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[3], vertices3[8], vertices3[9]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[32], vertices3[29], vertices3[2]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[27], vertices3[32], vertices3[2]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[2], vertices3[26], vertices3[45]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[27], vertices3[2], vertices3[45]);
    t.setClockwise(false);
    this.addMesh(t);
    // This fan around vertices3[0] walks vertices3[33], [34], [35], [39], [40], [41], [36], [37],
    // [38] in that order rather than by index. Each triangle shares its last edge with the next;
    // for example, vertices3[0] to vertices3[35] is shared by this fan's second and third
    // triangles.
    t = new Triangle(this, vertices3[0], vertices3[33], vertices3[34]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[0], vertices3[34], vertices3[35]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[0], vertices3[35], vertices3[39]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[0], vertices3[39], vertices3[40]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[0], vertices3[40], vertices3[41]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[0], vertices3[41], vertices3[36]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[0], vertices3[36], vertices3[37]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[0], vertices3[37], vertices3[38]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[6], vertices3[18], vertices3[16]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[6], vertices3[16], vertices3[12]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[6], vertices3[12], vertices3[10]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[7], vertices3[6], vertices3[10]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[7], vertices3[10], vertices3[11]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[7], vertices3[11], vertices3[15]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[13], vertices3[7], vertices3[15]);
    t.setClockwise(false);
    this.addMesh(t);
    // vertices3[1] is joined to vertices3[30] (-10, -10, 10), vertices3[31] and vertices3[23].
    // vertices3[31] and vertices3[23] repeat vertices1[15] and vertices1[13] by value.
    t = new Triangle(this, vertices3[1], vertices3[30], vertices3[31]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[1], vertices3[31], vertices3[23]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[1], vertices3[23], vertices3[24]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[30], vertices3[0], vertices3[38]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[33], vertices3[0], vertices3[29]);
    t.setClockwise(false);
    this.addMesh(t);
    // These three triangles all have y = 10. They use vertices3[29] (10, 10, 10), vertices3[0],
    // vertices3[3], vertices3[9] (10, 10, 30) and vertices3[2] (20, 10, 20).
    t = new Triangle(this, vertices3[29], vertices3[0], vertices3[3]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[29], vertices3[3], vertices3[9]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[2], vertices3[29], vertices3[9]);
    t.setClockwise(false);
    this.addMesh(t);
    // The last three triangles use only vertices3[30], [1], [4], [3] and [0], all of which have x
    // = -10, so they lie in the plane x = -10.
    t = new Triangle(this, vertices3[30], vertices3[1], vertices3[4]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[30], vertices3[4], vertices3[3]);
    t.setClockwise(false);
    this.addMesh(t);
    t = new Triangle(this, vertices3[0], vertices3[30], vertices3[3]);
    t.setClockwise(false);
    this.addMesh(t);
  }

  /**
   * Replaces Mesh drawing only in fast vertex mode. Both RenderOptions flags are read on every
   * call, so changing them takes effect on the next call.
   */
  @Override
  public void drawDirect(GL gl) {
    if (RenderOptions.FAST_VERTICE_MODE) {
      if (RenderOptions.DRAW_WIREFRAME) {
        // GL_LINE_LOOP joins every vertex emitted before glEnd into one closed polyline. If the
        // vertices arrive three per triangle, each triangle's edge from its third vertex back to
        // its first is replaced by a line to the next triangle's first vertex.
        gl.glBegin(GL.GL_LINE_LOOP);
      }
      else {
        // GL_TRIANGLES reads the emitted vertices in consecutive threes, so the stream must come
        // in whole triangles. OpenGL ignores one or two leftover vertices at the end.
        gl.glBegin(GL.GL_TRIANGLES);
      }
      // This call runs inside the glBegin/glEnd pair opened above, so it must issue only
      // per-vertex calls, because OpenGL does not allow a nested glBegin.
      super.drawVertices(gl, false);
      // This single glEnd closes the primitive opened by either branch above.
      gl.glEnd();
    }
    else {
      // Outside fast vertex mode, all drawing, wireframe or not, is left to Mesh.drawDirect.
      super.drawDirect(gl);
    }
  }

}
