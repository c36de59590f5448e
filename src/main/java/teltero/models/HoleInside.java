/*
 * Builds a fixed triangle mesh from 156 hard-coded points and draws it through JOGL. The
 * constructor creates every Vertex, createVectors writes and scales their coordinates, and
 * createTriangles passes them in threes to Triangle objects that are added to this mesh with
 * addMesh. The constructor then marks the normals as inverted. The vertices array is the state the
 * two builder methods share, so the order of the calls in the constructor matters. drawDirect
 * picks a polygon mode from the static RenderOptions flags, draws either in one glBegin/glEnd
 * batch or through the parent class, and then sets filled polygons back for both faces.
 */
package teltero.models;

import net.java.games.jogl.GL;

import teltero.engine.RenderOptions;
import teltero.engine.base.AbstractMesh;
import teltero.engine.base.Mesh;
import teltero.engine.base.Triangle;
import teltero.engine.base.Vertex;

/**
 * A Mesh whose geometry is fixed entirely at construction; only the parent and the x, y, z values
 * passed on to the superclass differ between instances.
 */
public class HoleInside extends Mesh
{
	
	/**
	 * Holds every point the triangles refer to. The size 156 must cover the highest index used in
	 * createTriangles, which is 52 + 103 = 155 in the last block. Java fills a new array with
	 * nulls, so no entry can be used until the constructor loop replaces it. This initializer runs
	 * only after the superclass constructor returns, so the field itself is still null while
	 * Mesh's constructor runs.
	 */
	private Vertex vertices[] = new Vertex[156];

	/**
	 * The order here is required. The Vertex objects must exist before createVectors calls
	 * setCoordinates on them, or a null slot throws NullPointerException. Coordinates are written
	 * and scaled before createTriangles hands the vertices to Triangle, so every face is built
	 * from final values.
	 */
	public HoleInside(AbstractMesh parent, float x, float y, float z)
	{
		super(parent, x, y, z);
		// Each slot gets its own new Vertex, even where two indices are later given identical
		// coordinates, so no two indices ever refer to the same object.
		for (int i = 0; i < vertices.length; i++)
		{
			vertices[i] = new Vertex();
		}
		createVectors();
		createTriangles();
		// Runs last, once every triangle has been added; what the flag changes is decided in Mesh.
		setNormalInverted(true);
	}

	/**
	 * Writes unscaled coordinates for all 156 vertices, then scales each of them by 0.1 in one
	 * pass. Several indices hold identical coordinates as separate objects: 4 and 123 at (-10,
	 * -10, 10), 14, 64 and 133 at (-1.3291, 1.3291, -1.3291), and 25 and 77 at (10, -10, -10).
	 * Editing one copy does not move the others, so faces that meet at such a point stay joined
	 * only if every copy is changed together.
	 */
	protected void createVectors()
	{
		// Indices 0 to 5 are corners in the first group of faces; 3 and 5 hold the same values as
		// 116 and 124 in the big-hole block.
		vertices[0].setCoordinates(-4.5451F, -20.8515F, 17.6537F);
		vertices[1].setCoordinates(-4.4903F, -19.1592F, 19.1578F);
		vertices[2].setCoordinates(-6.2489F, -17.9511F, 17.9508F);
		vertices[3].setCoordinates(-6.6818F, -17.6537F, 17.6537F);
		vertices[4].setCoordinates(-10.0F, -10.0F, 10.0F);
		vertices[5].setCoordinates(-7.1706F, -17.1123F, 17.1123F);

		vertices[6].setCoordinates(-3.482F, -23.482F, 14.6937F);
		vertices[7].setCoordinates(-3.8035F, -22.6329F, 15.7415F);
		vertices[8].setCoordinates(-0.2821F, -26.7213F, 10.0F);

		// 9 and 10 hold the same coordinates as 130 and 129.
		vertices[9].setCoordinates(-7.1706F, -2.8877F, 2.8877F);
		vertices[10].setCoordinates(-6.6818F, -2.3463F, 2.3463F);

		vertices[11].setCoordinates(2.5685F, -27.9412F, 7.081F);
		vertices[12].setCoordinates(1.709F, -27.5998F, 8.0742F);

		vertices[13].setCoordinates(7.3032F, -27.9412F, 2.3463F);

		// 14 and 15 are repeated exactly by 64 and 66 (and 14 again by 133), so each group of
		// faces has its own copies of these points.
		vertices[14].setCoordinates(-1.3291F, 1.3291F, -1.3291F);
		// -0.0F compares equal to 0.0F with ==, so this y value behaves as zero.
		vertices[15].setCoordinates(0.0F, -0.0F, -4.1421F);

		vertices[16].setCoordinates(10.0F, -26.7213F, -0.2821F);
		vertices[17].setCoordinates(8.0553F, -27.6793F, 1.7306F);

		vertices[18].setCoordinates(15.4214F, -23.0883F, -4.1054F);
		vertices[19].setCoordinates(15.0681F, -23.3584F, -3.8063F);
		vertices[20].setCoordinates(15.5209F, -22.9929F, -4.1421F);

		// In 21 to 25, x and y are always equal in size and opposite in sign. 21, 24 and 25 are
		// repeated by 74, 76 and 77.
		vertices[21].setCoordinates(4.588F, -4.588F, -8.4776F);
		vertices[22].setCoordinates(17.8847F, -17.8847F, -6.141F);
		vertices[23].setCoordinates(19.1779F, -19.1779F, -4.919F);
		vertices[24].setCoordinates(15.412F, -15.412F, -8.4776F);
		vertices[25].setCoordinates(10.0F, -10.0F, -10.0F);

		vertices[26].setCoordinates(-8.4776F, -17.6537F, 10.0F);
		vertices[27].setCoordinates(-4.1421F, -24.1421F, 10.0F);

		// 28 to 32 all share z = 2.3463. The face pairs at the top of createTriangles join them to
		// the z = -4.1421 row (33 to 39), and that row to the z = -8.4776 row (40 to 46).
		vertices[28].setCoordinates(-7.0711F, -2.9289F, 2.3463F);
		vertices[29].setCoordinates(-8.4776F, -10.0F, 2.3463F);
		vertices[30].setCoordinates(-7.0711F, -17.0711F, 2.3463F);
		vertices[31].setCoordinates(-3.0656F, -23.0656F, 2.3463F);
		vertices[32].setCoordinates(2.9289F, -27.0711F, 2.3463F);

		// Seven points that share z = -4.1421, the middle row between 28 to 32 and 40 to 46.
		vertices[33].setCoordinates(-3.0656F, -4.588F, -4.1421F);
		vertices[34].setCoordinates(-4.1421F, -10.0F, -4.1421F);
		vertices[35].setCoordinates(-3.0656F, -15.412F, -4.1421F);
		vertices[36].setCoordinates(0.0F, -20.0F, -4.1421F);
		vertices[37].setCoordinates(4.588F, -23.0656F, -4.1421F);
		vertices[38].setCoordinates(10.0F, -24.1421F, -4.1421F);
		vertices[39].setCoordinates(15.412F, -23.0656F, -4.1421F);

		// Together with vertex 25, these seven points form a fan in createTriangles: every face of
		// that fan has 25 as its first corner and runs from 21 through 40 to 46 and on to 24.
		vertices[40].setCoordinates(2.9289F, -7.0711F, -8.4776F);
		vertices[41].setCoordinates(2.3463F, -10.0F, -8.4776F);
		vertices[42].setCoordinates(2.9289F, -12.9289F, -8.4776F);
		vertices[43].setCoordinates(4.588F, -15.412F, -8.4776F);
		vertices[44].setCoordinates(7.0711F, -17.0711F, -8.4776F);
		vertices[45].setCoordinates(10.0F, -17.6537F, -8.4776F);
		vertices[46].setCoordinates(12.9289F, -17.0711F, -8.4776F);

		// 47, 48 and 49 each lie within 0.1 of 23, 19 and 17 in every coordinate, but they are
		// separate vertices used by their own faces.
		vertices[47].setCoordinates(19.207F, -19.221F, -4.8835F);
		vertices[48].setCoordinates(14.9792F, -23.3878F, -3.7888F);
		vertices[49].setCoordinates(8.0839F, -27.7057F, 1.7616F);

		// Indices 50 to 102 feed the faces from the MIDDLE OF PANELS marker up to the BIG HOLE
		// block. 52, 53 and 57 share their values with 120, 122 and 125.
		vertices[50].setCoordinates(19.1188F, 4.5492F, 19.1174F);
		vertices[51].setCoordinates(20.8515F, 4.5451F, 17.6537F);
		vertices[52].setCoordinates(17.6537F, 6.6818F, 17.6537F);
		vertices[53].setCoordinates(10.0F, 10.0F, 10.0F);
		vertices[54].setCoordinates(23.482F, 3.482F, 14.6937F);
		vertices[55].setCoordinates(26.7213F, 0.2821F, 10.0F);
		vertices[56].setCoordinates(22.6328F, 3.8035F, 15.7415F);
		vertices[57].setCoordinates(17.1123F, 7.1706F, 17.1123F);

		// 58, 59 and 60 hold the same values as 126, 127 and 128.
		vertices[58].setCoordinates(3.0234F, 7.2245F, 3.0234F);
		vertices[59].setCoordinates(2.8877F, 7.1706F, 2.8877F);
		vertices[60].setCoordinates(2.3463F, 6.6818F, 2.3463F);
		vertices[61].setCoordinates(27.9412F, -2.5685F, 7.081F);
		vertices[62].setCoordinates(27.9412F, -7.3032F, 2.3463F);
		vertices[63].setCoordinates(27.5998F, -1.709F, 8.0741F);

		// 64 and 66 repeat 14 and 15, and 65 matches 132, giving this half of the mesh its own
		// copies of these points.
		vertices[64].setCoordinates(-1.3291F, 1.3291F, -1.3291F);
		vertices[65].setCoordinates(1.2588F, 5.098F, 1.2588F);
		vertices[66].setCoordinates(0.0F, -0.0F, -4.1421F);
		vertices[67].setCoordinates(23.0883F, -15.4214F, -4.1054F);
		vertices[68].setCoordinates(22.9929F, -15.5208F, -4.1421F);
		vertices[69].setCoordinates(26.7213F, -10.0F, -0.2821F);
		vertices[70].setCoordinates(23.3584F, -15.0681F, -3.8063F);
		vertices[71].setCoordinates(27.6793F, -8.0553F, 1.7306F);

		// 72 and 73 are corners only in the four faces that join 66, 74, 86 and 93 near the end of
		// the third group of faces.
		vertices[72].setCoordinates(3.2181F, -3.2181F, -7.183F);
		vertices[73].setCoordinates(1.0895F, -1.0895F, -5.1717F);

		// 74, 76 and 77 repeat 21, 24 and 25; 77 is the hub of the fan inside the MIDDLE markers.
		vertices[74].setCoordinates(4.588F, -4.588F, -8.4776F);
		vertices[75].setCoordinates(19.2139F, -19.2139F, -4.885F);
		vertices[76].setCoordinates(15.412F, -15.412F, -8.4776F);
		vertices[77].setCoordinates(10.0F, -10.0F, -10.0F);

		vertices[78].setCoordinates(24.1421F, 4.1421F, 10.0F);
		vertices[79].setCoordinates(17.6537F, 8.4776F, 10.0F);

		// 80 to 84 share z = 2.3463, 85 to 91 share z = -4.1421, and 92 to 98 share z = -8.4776:
		// three rows that the middle faces join pair by pair.
		vertices[80].setCoordinates(10.0F, 8.4776F, 2.3463F);
		vertices[81].setCoordinates(2.9289F, 7.0711F, 2.3463F);
		vertices[82].setCoordinates(27.0711F, -2.9289F, 2.3463F);
		vertices[83].setCoordinates(23.0656F, 3.0656F, 2.3463F);
		vertices[84].setCoordinates(17.0711F, 7.0711F, 2.3463F);

		vertices[85].setCoordinates(10.0F, 4.1421F, -4.1421F);
		vertices[86].setCoordinates(4.588F, 3.0656F, -4.1421F);
		vertices[87].setCoordinates(23.0656F, -15.412F, -4.1421F);
		vertices[88].setCoordinates(24.1421F, -10.0F, -4.1421F);
		vertices[89].setCoordinates(23.0656F, -4.588F, -4.1421F);
		vertices[90].setCoordinates(20.0F, -0.0F, -4.1421F);
		vertices[91].setCoordinates(15.412F, 3.0656F, -4.1421F);

		// These seven points and 77 form the second fan, running from 76 through 94 to 98, then 92
		// and 93, and ending at 74.
		vertices[92].setCoordinates(10.0F, -2.3463F, -8.4776F);
		vertices[93].setCoordinates(7.0711F, -2.9289F, -8.4776F);
		vertices[94].setCoordinates(17.0711F, -12.9289F, -8.4776F);
		vertices[95].setCoordinates(17.6537F, -10.0F, -8.4776F);
		vertices[96].setCoordinates(17.0711F, -7.0711F, -8.4776F);
		vertices[97].setCoordinates(15.412F, -4.588F, -8.4776F);
		vertices[98].setCoordinates(12.9289F, -2.9289F, -8.4776F);

		vertices[99].setCoordinates(22.588F, 3.847F, 15.6836F);
		vertices[100].setCoordinates(19.1669F, 4.4903F, 19.1513F);

		vertices[101].setCoordinates(23.3871F, -14.9802F, -3.7895F);
		vertices[102].setCoordinates(19.16F, -19.16F, -4.9358F);

		// BIG HOLE
		vertices[103].setCoordinates(4.6001F, -4.6001F, 28.481F);
		// Entries 103 to 155 are addressed in createTriangles only as k + offset, with offset 103,
		// so vertices[103 + k] is local point k there. For example, 138 is local 35, written
		// vertices[35+offset], at (-0, -0, 24.1421) before scaling.
		vertices[104].setCoordinates(4.6695F, -4.5336F, 28.4776F);
		vertices[105].setCoordinates(4.5336F, -4.6695F, 28.4776F);
		vertices[106].setCoordinates(7.9596F, -1.7284F, 27.7935F);
		vertices[107].setCoordinates(10.0F, 0.2821F, 26.7213F);
		vertices[108].setCoordinates(6.9074F, -2.5337F, 28.1917F);
		vertices[109].setCoordinates(2.5337F, -6.9074F, 28.1917F);
		vertices[110].setCoordinates(-0.2821F, -10.0F, 26.7213F);
		vertices[111].setCoordinates(1.7284F, -7.9596F, 27.7935F);
		vertices[112].setCoordinates(-3.3391F, -14.0373F, 24.1421F);
		vertices[113].setCoordinates(14.0373F, 3.3391F, 24.1421F);
		vertices[114].setCoordinates(-3.9745F, -15.7884F, 22.6699F);
		vertices[115].setCoordinates(-3.8076F, -15.3566F, 23.0481F);
		// 116 to 133 repeat many earlier points as separate objects: 116 = 3, 120 = 52, 122 = 53,
		// 123 = 4, 124 = 5, 125 = 57, 126 to 128 = 58 to 60, 129 = 10, 130 = 9, 132 = 65 and 133 =
		// 14. Because of this, the big-hole faces share no Vertex object with the earlier groups.
		vertices[116].setCoordinates(-6.6818F, -17.6537F, 17.6537F);
		vertices[117].setCoordinates(-4.5492F, -19.118F, 19.118F);
		vertices[118].setCoordinates(15.7884F, 3.9745F, 22.6699F);
		vertices[119].setCoordinates(19.1627F, 4.4908F, 19.1542F);
		vertices[120].setCoordinates(17.6537F, 6.6818F, 17.6537F);
		vertices[121].setCoordinates(15.3254F, 3.8299F, 23.0241F);
		vertices[122].setCoordinates(10.0F, 10.0F, 10.0F);
		vertices[123].setCoordinates(-10.0F, -10.0F, 10.0F);
		vertices[124].setCoordinates(-7.1706F, -17.1123F, 17.1123F);
		vertices[125].setCoordinates(17.1123F, 7.1706F, 17.1123F);
		vertices[126].setCoordinates(3.0234F, 7.2245F, 3.0234F);
		vertices[127].setCoordinates(2.8877F, 7.1706F, 2.8877F);
		vertices[128].setCoordinates(2.3463F, 6.6818F, 2.3463F);
		vertices[129].setCoordinates(-6.6818F, -2.3463F, 2.3463F);
		vertices[130].setCoordinates(-7.1706F, -2.8877F, 2.8877F);
		vertices[131].setCoordinates(-7.2245F, -3.0234F, 3.0234F);
		vertices[132].setCoordinates(1.2588F, 5.098F, 1.2588F);
		vertices[133].setCoordinates(-1.3291F, 1.3291F, -1.3291F);
		vertices[134].setCoordinates(-5.098F, -1.2588F, 1.2588F);
		// 135 is local 32, a corner of the first three big-hole faces (35, 34, 5 then 35, 5, 1
		// then 35, 1, 32).
		vertices[135].setCoordinates(4.588F, -4.588F, 28.4776F);
		// 136 to 140 share z = 24.1421, 141 to 147 share z = 17.6537, 148 to 150 share z = 10.0,
		// and 151 has z = 2.3463.
		vertices[136].setCoordinates(10.0F, 4.1421F, 24.1421F);
		vertices[137].setCoordinates(4.588F, 3.0656F, 24.1421F);
		vertices[138].setCoordinates(-0.0F, -0.0F, 24.1421F);
		vertices[139].setCoordinates(-3.0656F, -4.588F, 24.1421F);
		vertices[140].setCoordinates(-4.1421F, -10.0F, 24.1421F);
		vertices[141].setCoordinates(10.0F, 8.4776F, 17.6537F);
		vertices[142].setCoordinates(2.9289F, 7.0711F, 17.6537F);
		vertices[143].setCoordinates(-3.0656F, 3.0656F, 17.6537F);
		vertices[144].setCoordinates(-7.0711F, -2.9289F, 17.6537F);
		vertices[145].setCoordinates(-8.4776F, -10.0F, 17.6537F);
		vertices[146].setCoordinates(-7.0711F, -17.0711F, 17.6537F);
		vertices[147].setCoordinates(17.0711F, 7.0711F, 17.6537F);
		vertices[148].setCoordinates(2.3463F, 8.4776F, 10.0F);
		vertices[149].setCoordinates(-4.1421F, 4.1421F, 10.0F);
		vertices[150].setCoordinates(-8.4776F, -2.3463F, 10.0F);
		vertices[151].setCoordinates(-3.0656F, 3.0656F, 2.3463F);
		// 152 to 155 are local 49 to 52, the highest local indices in use, so 52 + 103 = 155 fills
		// the last slot of the array.
		vertices[152].setCoordinates(-4.4897F, -19.1559F, 19.1615F);
		vertices[153].setCoordinates(-3.7954F, -15.2347F, 23.1027F);
		vertices[154].setCoordinates(15.3641F, 3.8102F, 23.042F);
		vertices[155].setCoordinates(19.0985F, 4.5777F, 19.0985F);

		// Runs only after every setCoordinates call, so all 156 points go through scale(0.1f)
		// once. A setCoordinates call moved below this loop would leave its point outside the
		// scaling.
		for (int i = 0; i < vertices.length; i++ )
		{
			vertices[i].scale(0.1f);
		}
	}

	/**
	 * Builds every face by passing three vertices entries to a new Triangle owned by this mesh,
	 * calling setClockwise(false) on it and adding it with addMesh. The faces come in four groups.
	 * The first uses indices 0 to 49. The group between the MIDDLE markers uses 53 and 74 to 98.
	 * The next group uses 50 to 102. The BIG HOLE block uses only 103 to 155.
	 */
	protected void createTriangles()
	{
		// vertices[04] and the other two-digit indices with a leading zero are octal literals in
		// Java. For digits 0 to 7 they equal the decimal index, but 08 or 09 would not compile.
		Triangle triangle = new Triangle(this, vertices[30], vertices[29], vertices[04]);
		// Every face in this method gets the same setClockwise(false), so the order of the three
		// corners alone decides each face's winding. Faces that share an edge list it in opposite
		// directions, and a new face should follow the same rule.
		triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[4], vertices[26], vertices[30]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[31], vertices[30], vertices[26]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[26], vertices[27], vertices[31]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 // Three faces fan around 33 and join the z = -4.1421 row to points 15, 14 and 10 near the
		 // centre.
		 triangle = new Triangle(this, vertices[33], vertices[15], vertices[14]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[33], vertices[14], vertices[10]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[33], vertices[10], vertices[28]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 // Rows are joined by pairs of faces, each pair covering one quadrilateral. For example,
		 // 34, 33, 28 and 28, 29, 34 share the edge 28 to 34, walking it in opposite directions,
		 // and together cover 33, 28, 29 and 34.
		 triangle = new Triangle(this, vertices[34], vertices[33], vertices[28]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[28], vertices[29], vertices[34]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[35], vertices[34], vertices[29]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[29], vertices[30], vertices[35]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[36], vertices[35], vertices[30]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[30], vertices[31], vertices[36]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[37], vertices[36], vertices[31]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[31], vertices[32], vertices[37]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 // These two faces join the z = -8.4776 row to the centre through 21 and 15.
		 triangle = new Triangle(this, vertices[40], vertices[21], vertices[15]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[15], vertices[33], vertices[40]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[41], vertices[40], vertices[33]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[33], vertices[34], vertices[41]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[42], vertices[41], vertices[34]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[34], vertices[35], vertices[42]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[43], vertices[42], vertices[35]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[35], vertices[36], vertices[43]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[44], vertices[43], vertices[36]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[36], vertices[37], vertices[44]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[45], vertices[44], vertices[37]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[37], vertices[38], vertices[45]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[46], vertices[45], vertices[38]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[38], vertices[39], vertices[46]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 // Fan around 25. Each face keeps 25 first and moves one step along 21, 40 to 46 and 24,
		 // so every face shares an edge with the one before.
		 triangle = new Triangle(this, vertices[25], vertices[21], vertices[40]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[25], vertices[40], vertices[41]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[25], vertices[41], vertices[42]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[25], vertices[42], vertices[43]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[25], vertices[43], vertices[44]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[25], vertices[44], vertices[45]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[25], vertices[45], vertices[46]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[25], vertices[46], vertices[24]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 // From here the faces close the edge of the first group, linking rows 37 to 39 with the
		 // outer points 16 to 20 and 48.
		 triangle = new Triangle(this, vertices[18], vertices[20], vertices[39]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[18], vertices[39], vertices[38]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[38], vertices[16], vertices[48]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[18], vertices[38], vertices[48]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[19], vertices[18], vertices[48]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[16], vertices[38], vertices[37]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[16], vertices[37], vertices[32]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[17], vertices[16], vertices[32]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		// These faces reach 11, 12, 13 and 49 and close the edge near 17 and 32.
		triangle = new Triangle(this, vertices[17], vertices[32], vertices[13]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[17], vertices[13], vertices[49]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[11], vertices[13], vertices[32]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[31], vertices[27], vertices[8]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[32], vertices[31], vertices[8]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[32], vertices[8], vertices[12]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[11], vertices[32], vertices[12]);
		triangle.setClockwise(false);
		addMesh(triangle);

		// 06, 05, 03, 00 and 07 are octal literals that equal 6, 5, 3, 0 and 7.
		triangle = new Triangle(this, vertices[06], vertices[8], vertices[27]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[06], vertices[27], vertices[26]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[26], vertices[05], vertices[03]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[06], vertices[26], vertices[03]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[06], vertices[03], vertices[00]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[07], vertices[06], vertices[00]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[04], vertices[05], vertices[26]);
		triangle.setClockwise(false);
		addMesh(triangle);

		 // Three faces join 9 and 10 to the row through 28, 29 and 4.
		 triangle = new Triangle(this, vertices[10], vertices[9], vertices[28]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[29], vertices[28], vertices[9]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		 triangle = new Triangle(this, vertices[9], vertices[04], vertices[29]);
		 triangle.setClockwise(false);
		addMesh(triangle);

		// One pair covering the quadrilateral 0, 3, 2, 1, split along the edge 0 to 2.
		triangle = new Triangle(this, vertices[0], vertices[3], vertices[2]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[2], vertices[1], vertices[0]);
		triangle.setClockwise(false);
		addMesh(triangle);

		// The last faces of the first group join 20, 23, 47 and 22 to 39, 46 and 24.
		triangle = new Triangle(this, vertices[20], vertices[47], vertices[23]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[39], vertices[20], vertices[23]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[46], vertices[39], vertices[23]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[46], vertices[23], vertices[22]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[24], vertices[46], vertices[22]);
		triangle.setClockwise(false);
		addMesh(triangle);

		// MIDDLE OF PANELS

		
		triangle = new Triangle(this, vertices[84], vertices[83], vertices[78]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// Each pair here covers a quadrilateral between the z = 10 points 78 and 79 and the z =
		// 2.3463 row 80 to 84, following the same opposite-edge rule.
		triangle = new Triangle(this, vertices[78], vertices[79], vertices[84]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[80], vertices[84], vertices[79]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[79], vertices[53], vertices[80]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// These faces step down from the 80 to 84 row to the z = -4.1421 row at 85 to 91.
		triangle = new Triangle(this, vertices[86], vertices[85], vertices[80]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[80], vertices[81], vertices[86]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[90], vertices[89], vertices[82]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[82], vertices[83], vertices[90]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[91], vertices[90], vertices[83]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[83], vertices[84], vertices[91]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[85], vertices[91], vertices[84]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[84], vertices[80], vertices[85]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// These faces step down again to the z = -8.4776 row at 92 to 98.
		triangle = new Triangle(this, vertices[93], vertices[92], vertices[85]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[85], vertices[86], vertices[93]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[95], vertices[94], vertices[87]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[87], vertices[88], vertices[95]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[96], vertices[95], vertices[88]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[88], vertices[89], vertices[96]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[97], vertices[96], vertices[89]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[89], vertices[90], vertices[97]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[98], vertices[97], vertices[90]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[90], vertices[91], vertices[98]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[92], vertices[98], vertices[91]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[91], vertices[85], vertices[92]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// Fan around 77. Every face has 77 first; with its other corners in order, it covers 76,
		// 94 to 98, 92, 93 and 74.
		triangle = new Triangle(this, vertices[77], vertices[92], vertices[93]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[77], vertices[93], vertices[74]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[77], vertices[76], vertices[94]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[77], vertices[94], vertices[95]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[77], vertices[95], vertices[96]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[77], vertices[96], vertices[97]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[77], vertices[97], vertices[98]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[77], vertices[98], vertices[92]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		
		// END OF MIDDLE

		triangle = new Triangle(this, vertices[68], vertices[67], vertices[87]);
		triangle.setClockwise(false);
		addMesh(triangle);

		// After the middle, these faces join the rows to the outer points 61 to 71 and 101.
		triangle = new Triangle(this, vertices[71], vertices[62], vertices[82]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[71], vertices[82], vertices[89]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[71], vertices[89], vertices[88]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[69], vertices[71], vertices[88]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[101], vertices[69], vertices[88]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[88], vertices[87], vertices[67]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[101], vertices[88], vertices[67]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[101], vertices[67], vertices[70]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[62], vertices[61], vertices[82]);
		triangle.setClockwise(false);
		addMesh(triangle);

		// These faces join 54, 55, 61 and 63 to the z = 10 points 78 and 79.
		triangle = new Triangle(this, vertices[63], vertices[55], vertices[78]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[61], vertices[63], vertices[78]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[61], vertices[78], vertices[83]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[61], vertices[83], vertices[82]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[54], vertices[99], vertices[57]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[54], vertices[57], vertices[79]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[54], vertices[79], vertices[78]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[55], vertices[54], vertices[78]);
		triangle.setClockwise(false);
		addMesh(triangle);

		// One pair covering 51, 100, 50 and 52, split along the edge 50 to 51.
		triangle = new Triangle(this, vertices[51], vertices[100], vertices[50]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[50], vertices[52], vertices[51]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[57], vertices[53], vertices[79]);
		triangle.setClockwise(false);
		addMesh(triangle);

		// Faces around 58, 59 and 60 join the 80 to 84 row towards the centre points 64 to 66.
		triangle = new Triangle(this, vertices[58], vertices[59], vertices[81]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[58], vertices[81], vertices[80]);
		triangle.setClockwise(false);
		addMesh(triangle);

		triangle = new Triangle(this, vertices[53], vertices[58], vertices[80]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[59], vertices[60], vertices[81]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[65], vertices[64], vertices[66]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[65], vertices[66], vertices[86]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[60], vertices[65], vertices[86]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[60], vertices[86], vertices[81]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// These four faces are the only users of 72 and 73 and link 66 and 86 down to 93 and 74.
		triangle = new Triangle(this, vertices[86], vertices[66], vertices[73]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[93], vertices[86], vertices[73]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[93], vertices[73], vertices[72]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[74], vertices[93], vertices[72]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// Faces around 102 join 68, 75, 76 and 87 to 94.
		triangle = new Triangle(this, vertices[68], vertices[87], vertices[94]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[94], vertices[76], vertices[102]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[68], vertices[94], vertices[102]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[75], vertices[68], vertices[102]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// The last four faces before the big hole fill the area between 51, 54, 56, 57 and 99.
		triangle = new Triangle(this, vertices[99], vertices[54], vertices[56]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[99], vertices[56], vertices[51]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[51], vertices[52], vertices[57]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[99], vertices[51], vertices[57]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// BIG HOLE
		int offset = 103;
		
		// offset maps local index k to k + 103, so 35+offset reads vertices[138] and 05+offset
		// reads vertices[108]. The largest local index, 52, lands on 155, the last slot.
		triangle = new Triangle(this, vertices[35+offset], vertices[34+offset], vertices[05+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[35+offset], vertices[05+offset], vertices[01+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[35+offset], vertices[01+offset], vertices[32+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// Pairs of faces join the locals 33 to 42, the z = 24.1421 and z = 17.6537 rows, with the
		// same opposite-edge rule as before.
		triangle = new Triangle(this, vertices[39+offset], vertices[38+offset], vertices[33+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[33+offset], vertices[34+offset], vertices[39+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[40+offset], vertices[39+offset], vertices[34+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[34+offset], vertices[35+offset], vertices[40+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[41+offset], vertices[40+offset], vertices[35+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[35+offset], vertices[36+offset], vertices[41+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[42+offset], vertices[41+offset], vertices[36+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[36+offset], vertices[37+offset], vertices[42+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// These faces link the z = 17.6537 row at 38 to 42 with points 19, 20 and 22 on the outer
		// edge.
		triangle = new Triangle(this, vertices[45+offset], vertices[19+offset], vertices[38+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[38+offset], vertices[39+offset], vertices[45+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[46+offset], vertices[45+offset], vertices[39+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[39+offset], vertices[40+offset], vertices[46+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[47+offset], vertices[46+offset], vertices[40+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[40+offset], vertices[41+offset], vertices[47+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[20+offset], vertices[47+offset], vertices[41+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[41+offset], vertices[42+offset], vertices[20+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[38+offset], vertices[19+offset], vertices[22+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[22+offset], vertices[44+offset], vertices[38+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// Faces around local 42 link 9, 11, 12, 37 and 50 into the rows above.
		triangle = new Triangle(this, vertices[11+offset], vertices[43+offset], vertices[42+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[42+offset], vertices[37+offset], vertices[9+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[42+offset], vertices[9+offset], vertices[50+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[11+offset], vertices[42+offset], vertices[50+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[12+offset], vertices[11+offset], vertices[50+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[7+offset], vertices[37+offset], vertices[36+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[8+offset], vertices[7+offset], vertices[36+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[8+offset], vertices[36+offset], vertices[6+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[7+offset], vertices[9+offset], vertices[37+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// Faces among locals 0, 1, 2, 6 and 32 fill the area around 35 and 36.
		triangle = new Triangle(this, vertices[0+offset], vertices[2+offset], vertices[32+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[1+offset], vertices[0+offset], vertices[32+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[6+offset], vertices[36+offset], vertices[35+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[6+offset], vertices[35+offset], vertices[32+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[2+offset], vertices[6+offset], vertices[32+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// Faces among locals 3, 4, 5, 10, 33 and 34 fill the corner next to row 33.
		triangle = new Triangle(this, vertices[10+offset], vertices[4+offset], vertices[33+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[34+offset], vertices[33+offset], vertices[4+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[5+offset], vertices[34+offset], vertices[4+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[3+offset], vertices[5+offset], vertices[4+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[15+offset], vertices[51+offset], vertices[18+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[10+offset], vertices[33+offset], vertices[38+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// Local 44 (vertex 147) is the hub of a closed fan. Together with the earlier face 22, 44,
		// 38 and the faces below, its neighbours run 38, 10, 18, 15, 16, 52, 17, 22 and back to
		// 38. Removing any of these faces opens a gap around the point.
		triangle = new Triangle(this, vertices[10+offset], vertices[38+offset], vertices[44+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[18+offset], vertices[10+offset], vertices[44+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[15+offset], vertices[18+offset], vertices[44+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[22+offset], vertices[17+offset], vertices[44+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// Faces among locals 19, 23, 24, 45 and 46 join the outer edge to the 45 to 48 area.
		triangle = new Triangle(this, vertices[45+offset], vertices[24+offset], vertices[23+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[23+offset], vertices[19+offset], vertices[45+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		
		triangle = new Triangle(this, vertices[16+offset], vertices[15+offset], vertices[44+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[52+offset], vertices[16+offset], vertices[44+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[17+offset], vertices[52+offset], vertices[44+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[24+offset], vertices[45+offset], vertices[46+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[24+offset], vertices[46+offset], vertices[48+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[25+offset], vertices[24+offset], vertices[48+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// Faces around local 48 take in 25, 26 and 29 to 31.
		triangle = new Triangle(this, vertices[48+offset], vertices[30+offset], vertices[29+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[29+offset], vertices[25+offset], vertices[48+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[48+offset], vertices[26+offset], vertices[31+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[31+offset], vertices[30+offset], vertices[48+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[26+offset], vertices[48+offset], vertices[46+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[26+offset], vertices[46+offset], vertices[47+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[27+offset], vertices[26+offset], vertices[47+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// Faces around local 47 take in 20, 27 and 28.
		triangle = new Triangle(this, vertices[47+offset], vertices[20+offset], vertices[28+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[28+offset], vertices[27+offset], vertices[47+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// Faces among locals 13, 14, 20, 21 and 43 close the edge near 42.
		triangle = new Triangle(this, vertices[21+offset], vertices[20+offset], vertices[42+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[42+offset], vertices[43+offset], vertices[21+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[13+offset], vertices[21+offset], vertices[43+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[14+offset], vertices[13+offset], vertices[43+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		// The last two faces join local 49 to 11, 14 and 43.
		triangle = new Triangle(this, vertices[43+offset], vertices[11+offset], vertices[49+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
		
		triangle = new Triangle(this, vertices[14+offset], vertices[43+offset], vertices[49+offset]);
		triangle.setClockwise(false);
		addMesh(triangle);
	}

	/**
	 * The polygon mode is chosen, the mesh is drawn, and then the mode is reset. Every GL state
	 * call stays outside the glBegin/glEnd pair, because OpenGL rejects calls such as
	 * glPolygonMode between them.
	 */
	@Override
	public void drawDirect(GL gl)
	{

		// In wireframe, both faces are outlined and face culling is turned off, so edges of faces
		// pointing away are drawn as well.
		if (RenderOptions.DRAW_WIREFRAME)
		{
			gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL.GL_LINE);
			gl.glDisable(GL.GL_CULL_FACE);

		}
		else
		{
			// Only front faces are set to fill; the back-face mode stays as it was when this
			// method was entered.
			gl.glPolygonMode(GL.GL_FRONT, GL.GL_FILL);
		}
		// In this mode, everything drawVertices issues runs inside the single glBegin/glEnd pair
		// opened here, where OpenGL accepts only vertex-level calls such as glVertex and glNormal.
		if (RenderOptions.FAST_VERTICE_MODE)
		{
			if (RenderOptions.DRAW_WIREFRAME)
			{
				// GL_LINE_LOOP links each vertex issued before glEnd to the next, and the last
				// back to the first.
				gl.glBegin(GL.GL_LINE_LOOP);
				
			}
			else
			{
				// GL_TRIANGLES takes the issued vertices three at a time, so every three in a row
				// make one face.
				gl.glBegin(GL.GL_TRIANGLES);
				
			}
			super.drawVertices(gl, false);
			// Closes the pair opened in whichever branch above ran; each glBegin needs exactly one
			// glEnd.
			gl.glEnd();
		}
		else
		{
			// Otherwise drawing is left to Mesh.drawDirect, under the polygon mode set above.
			super.drawDirect(gl);
		}
		// Sets both faces back to filled, so meshes drawn after this one are not left in line mode
		// by the wireframe branch.
		gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL.GL_FILL);
	}
}
