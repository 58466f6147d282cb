package maze;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;

import maze.gui.MazeWindow;
import maze.sprites.WalkerSprite;

/**
 * A board is an interactive map that contains a start position, a target position and walls.
 */
public class Board implements View {
	/** The start object that knows about the start position. */
	private Start start;
	/** The target object that knows about the target position. */
	private Target target;
	/** The walker sprite for displaying the current walker position.*/
	private WalkerSprite walkerSprite = new WalkerSprite();
	/** The coordiate where the walker is located. */
	private Coordinate position;
	/** Array containing all horizontal wall infos. */
	private boolean[][] hWalls;
	/** Array containing all vertical wall infos. */
	private boolean[][] vWalls;
	/** The path the walker took. */
	private Path path;
	/** Bounding values. */
	private final int sizeX, sizeY;
	/** Size of a square. 
	 *  (To be more precise, the width of the walls around a square. 
	 *   Hence the actual size is one pixel more) */
	private final static int SQUARE_SIZE = 15;

	
	/**
	 * Generates a random map.
	 * 
	 * @param sizeX
	 *            of the map (in squares)
	 * @param sizeY
	 *            of the map (in squares)
	 */
	public Board(int sizeX, int sizeY) {
		// Non-positive sizes are clamped to 1, so a board always has at least one square.
		this.sizeX = sizeX > 0 ? sizeX : 1;
		this.sizeY = sizeY > 0 ? sizeY : 1;
		// hWalls has sizeY + 1 rows of edges and vWalls sizeX + 1 columns, because a grid of n
		// squares has n + 1 edges per axis; a 3x2 board gives hWalls[3][3] and vWalls[4][2].
		hWalls = new boolean[this.sizeX][this.sizeY + 1];
		vWalls = new boolean[this.sizeX + 1][this.sizeY];

		// Border
		for (int i = 0; i < this.sizeX; i++) {
			// Top and bottom edges are closed so that a move off the board is blocked by a wall.
			hWalls[i][0] = true;
			hWalls[i][this.sizeY] = true;
		}
		for (int i = 0; i < this.sizeY; i++) {
			vWalls[0][i] = true;
			vWalls[this.sizeX][i] = true;
		}

		// Walls are added inside the closed border by recursive division.
		subDivide(hWalls, vWalls, 0, 0, this.sizeX, this.sizeY);

		// Start and target are picked independently, so both can fall on the same square, which
		// makes the board solved from the start.
		position = new Coordinate((int) (Math.random() * this.sizeX), (int) (Math
				.random() * this.sizeY), this);
		// start shares the position object, which is replaced on every move rather than changed,
		// so start keeps its square.
		start = new Start(position);
		target = new Target(new Coordinate((int) (Math.random() * this.sizeX),
				(int) (Math.random() * this.sizeY), this));
		path = new Path();
		// The path always holds the start square first, so its step count begins at 0.
		path.addStep(start.getPosition());
	}
	
	/**
	 * Loads a map from a file.
	 * 
	 * @param input
	 *            source
	 * @throws IOException
	 *             in case of problems when reading the input
	 */
	public Board(Reader input) throws IOException {
		// The first line must be "sizeX,sizeY"; an empty input gives a null line and fails here.
		BufferedReader in = new BufferedReader(input);
		String line = in.readLine();
		String[] split = line.split(",");
		sizeX = Integer.parseInt(split[0]);
		sizeY = Integer.parseInt(split[1]);
		hWalls = new boolean[sizeX][sizeY + 1];
		vWalls = new boolean[sizeX + 1][sizeY];

		int startx = -1;
		int starty = -1;
		int endx = -1;
		int endy = -1;
		int ypos = 0;
		// Each further line is one row of cell values. Fewer than sizeY rows is accepted, and
		// those rows keep no walls.
		while ((line = in.readLine()) != null) {
			split = line.split(",");
			if (split.length != sizeX) {
				throw new RuntimeException("Row " + ypos + " of input has incorrect number of columns");
			}
			if (ypos >= sizeY) {
				throw new RuntimeException("Too many rows in input");
			}
			int xpos = 0;
			for (String s : split) {
				int i = Integer.parseInt(s);		
				// Bit 32 marks the target and bit 16 the start. If both bits are set, the cell
				// is both.
				if ((i & 32) != 0) {
					if (endx != -1) {
						throw new RuntimeException("More than one target position in input");
					}
					endx = xpos;
					endy = ypos;	
				}
				if ((i & 16) != 0) {
					if (startx != -1) {
						throw new RuntimeException("More than one start position in input");
					}
					startx = xpos;
					starty = ypos;
				}
				// With the marker bits removed, only the four wall bits 0..15 may remain; negative
				// values are rejected as well.
				i = i & (~(16+32));

				if (i < 0 || i > 15 ) {
					throw new RuntimeException("Invalid value for row " + ypos + ", col " + xpos + " in input");
				}
				// Bit 1 is the north wall and bit 2 the south wall. Bit 8 is the west wall and bit
				// 4 the east wall. Neighbouring cells share an edge, so either cell can set it.
				if ((i & 1) != 0)
					hWalls[xpos][ypos] = true;
				if ((i & 2) != 0)
					hWalls[xpos][ypos + 1] = true;

				if ((i & 8) != 0)
					vWalls[xpos][ypos] = true;
				if ((i & 4) != 0)
					vWalls[xpos + 1][ypos] = true;

				xpos++;
			}
			ypos++;
		}
		if (endx == -1) {
			throw new RuntimeException("Missing target position in input");
		}
		if (startx == -1) {
			throw new RuntimeException("Missing start position in input");
		}
		// The walker starts on the start square.
		position = new Coordinate(startx, starty, this);
		start = new Start(position);
		target = new Target(new Coordinate(endx, endy, this));
		
		path = new Path();
		path.addStep(start.getPosition());
	}

	/**
	 * Draws the board to a Graphics2D object.
	 * 
	 * @param g
	 *            2d og
	 */
	public void draw(Graphics2D g) {
		g.setColor(Color.BLACK);
		for (int i = 0; i < sizeX; i++)
			for (int j = 0; j <= sizeY; j++)
				if (hWalls[i][j]) {
					// Cells are SQUARE_SIZE + 1 = 16 pixels apart, so wall i,j runs from pixel
					// (16i, 16j).
					g.draw(new Line2D.Float(i * (SQUARE_SIZE + 1),
							j * (SQUARE_SIZE + 1), (i + 1)
									* (SQUARE_SIZE + 1), j
									* (SQUARE_SIZE + 1)));
				}

		for (int i = 0; i <= sizeX; i++)
			for (int j = 0; j < sizeY; j++)
				if (vWalls[i][j]) {
					g.draw(new Line2D.Float(i * (SQUARE_SIZE + 1),
							j * (SQUARE_SIZE + 1), i * (SQUARE_SIZE + 1), (j + 1)
									* (SQUARE_SIZE + 1)));
				}

		start.draw(g);
		target.draw(g);

		walkerSprite.draw(g, getPosition());
		if (path != null)
			path.draw(g);
	}

	/**
	 * Translates a map x coordinate into a window x coordinate.
	 * @param x
	 * @return
	 */
	protected int computeWinX(int x) {
		// Gives the centre of a square: x = 2 gives 2*16 + 7 + 1 = 40.
		return x * (SQUARE_SIZE + 1) + SQUARE_SIZE / 2 + 1;
	}

	/**
	 * Translates a map y coordinate into a window y coordinate.
	 * @param y
	 * @return
	 */
	protected int computeWinY(int y) {
		return y * (SQUARE_SIZE + 1) + SQUARE_SIZE / 2 + 1;
	}

	/**
	 * Sanity check for coordinates.
	 * @param coord coordinate to check
	 * @return true: everything is fine. false: illegal coordinate
	 */
	private boolean isCoordValid(Coordinate coord) {
		if (coord.getX() < 0 || coord.getX() >= sizeX || coord.getY() < 0
				|| coord.getY() >= sizeY) {
			return false;
		}
		return true;
	}

	
	public int getXBound() {
		// The extra pixel makes room for the last border line at sizeX * 16.
		return sizeX * (SQUARE_SIZE + 1) + 1;
	}

	public int getYBound() {
		return sizeY * (SQUARE_SIZE + 1) + 1;
	}

	private Start getStart() {
		return start;
	}

	private Target getTarget() {
		return target;
	}

	private Coordinate getPosition() {
		return position;
	}

	public Path getPath() {
		return path;
	}

	/**
	 * This relies on Coordinate.equals, which compares the board and the cell.
	 */
	public boolean isSolved() {
		return position.equals(target.getPosition());
	}

	private boolean isHWall(int x, int y) {
		return hWalls[x][y];
	}

	private boolean isVWall(int x, int y) {
		return vWalls[x][y];
	}
	
	/**
	 * Tries to move in a direction.
	 * @param direction
	 */
	protected void move(Direction direction) {
		int newX = position.getX();
		int newY = position.getY();
		switch (direction) {
		case NORTH:
			// The border walls make the isCoordValid check below a second guard against leaving
			// the board.
			if (isHWall(newX, newY))
				return;
			newY--;
			break;
		case EAST:
			if (isVWall(newX + 1, newY))
				return;
			newX++;
			break;
		case SOUTH:
			if (isHWall(newX, newY + 1))
				return;
			newY++;
			break;
		case WEST:
			if (isVWall(newX, newY))
				return;
			newX--;
			break;
		}
		Coordinate newPos = new Coordinate(newX, newY, this);
		if (!isCoordValid(newPos)) {
			return;
		}
		// A new Coordinate is stored rather than the old one changed, so earlier path entries stay
		// as they were.
		position = newPos;		
		getPath().addStep(newPos);
		
		// The window is only updated when a GUI exists, so the board can also run headless.
		if (MazeWindow.mainWindow != null) {
			MazeWindow.mainWindow.setCurPath(getPath().getSteps());
			MazeWindow.mainWindow.repaint();
		}
	}
	
	/* (non-Javadoc)
	 * @see maze.View#mayMove(maze.Direction)
	 */
	public boolean mayMove(Direction dir) {
		switch (dir) {
		case NORTH:
			if (isHWall(position.getX(), position.getY()))
				return false;
			break;
		case EAST:
			if (isVWall(position.getX() + 1, position.getY()))
				return false;
			break;
		case SOUTH:
			if (isHWall(position.getX(), position.getY() + 1))
				return false;
			break;
		case WEST:
			if (isVWall(position.getX(), position.getY()))
				return false;
			break;
		}		
		return true;
	}

	/**
	 * Writes the map to a file.
	 * 
	 * @param fileName
	 *            File to write to.
	 * @throws IOException
	 *             in case of problems when writing to the file
	 */
	public void saveMap(String fileName) throws IOException {
		// Writes the same format the Reader constructor parses, so a saved map loads back
		// unchanged.
		PrintWriter fw = new PrintWriter(new FileWriter(fileName));
		
		fw.println(sizeX + "," + sizeY);
		
		int startX = getStart().getPosition().getX();
		int startY = getStart().getPosition().getY();
		int endX = getTarget().getPosition().getX();
		int endY = getTarget().getPosition().getY();

		// Cell values are built the same way as in toString; a change to one must be made in both.
		for (int y = 0; y != sizeY; y++) {
			for (int x = 0; x != sizeX; x++) {
				if (x != 0) {
					fw.print(",");
				}
				
				int val = 0;
				
				if (x == startX && y == startY) {
					val = val | 16;
				}
				if (x == endX && y == endY) {
					val = val | 32;
				}
				if (hWalls[x][y])
					val = val | 1;
				if (hWalls[x][y + 1])
					val = val | 2;

				if (vWalls[x][y])
					val = val | 8;
				if (vWalls[x + 1][y])
					val = val | 4;

				fw.print(val);
			}
			fw.println("");
		}
		// If a write throws, close is never reached.
		fw.close();
		// PrintWriter keeps write errors to itself, so a failed save is reported here.
		if (fw.checkError()) {
			throw new IOException("Could not write " + fileName);
		}
	}

	@Override
	public String toString() {
		StringBuffer r = new StringBuffer();

		r.append(sizeX + "," + sizeY + "\n");

		int startX = getStart().getPosition().getX();
		int startY = getStart().getPosition().getY();
		int endX = getTarget().getPosition().getX();
		int endY = getTarget().getPosition().getY();

		for (int y = 0; y != sizeY; y++) {
			for (int x = 0; x != sizeX; x++) {
				if (x != 0) {
					r.append(",");
				}

				int val = 0;

				if (x == startX && y == startY) {
					val = val | 16;
				}
				if (x == endX && y == endY) {
					val = val | 32;
				}
				if (hWalls[x][y])
					val = val | 1;
				if (hWalls[x][y + 1])
					val = val | 2;

				if (vWalls[x][y])
					val = val | 8;
				if (vWalls[x + 1][y])
					val = val | 4;

				r.append(val);
			}
			r.append("\n");
		}
		
		return r.toString();
	}
	
	/**
	 * Random wall generator.
	 * @param hWalls
	 * @param vWalls
	 * @param x
	 * @param y
	 * @param nx
	 * @param ny
	 */
	private static void subDivide(boolean[][] hWalls, boolean[][] vWalls,
			int x, int y, int nx, int ny) {
		// A region one square wide or tall needs no inner walls.
		if (nx <= 1 || ny <= 1) {
			return;
		}
		// Each pivot lies between 1 and n - 1, so both parts on either side of a wall are non-empty.
		int pivX = 1 + (int) (Math.random() * (nx - 1));
		int pivY = 1 + (int) (Math.random() * (ny - 1));
		// Each wall gets two doors, one on each side of the pivot, so the parts stay connected.
		int doorX1 = x + (int) (Math.random() * pivX);
		int doorY1 = y + (int) (Math.random() * pivY);
		int doorX2 = x + pivX + (int) (Math.random() * (nx - pivX));
		int doorY2 = y + pivY + (int) (Math.random() * (ny - pivY));

		for (int i = x; i < x + nx; i++) {
			if (i != doorX1 && i != doorX2)
				hWalls[i][y + pivY] = true;
		}
		// The vertical wall covers ny - 1 rows, so the region's last row is always open there.
		for (int i = y; i < y + ny - 1; i++) {
			if (i != doorY1 && i != doorY2)
				vWalls[x + pivX][i] = true;
		}
		// Recursion into four quadrants. Each call has a smaller size, or stops at once when a
		// size is 1.
		subDivide(hWalls, vWalls, x, y, pivX, pivY);
		subDivide(hWalls, vWalls, x + pivX, y, nx - pivX, pivY);
		subDivide(hWalls, vWalls, x, y + pivY, pivX, ny - pivY);
		subDivide(hWalls, vWalls, x + pivX, y + pivY, nx - pivX, ny - pivY);
	}
}
