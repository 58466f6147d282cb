package maze;

/**
 * Coordinate container.
 */
public class Coordinate {
	/** map x coordinate. */
	private int x;
	/** map y coordiante. */
	private int y;
	/** Window coordinate for the x pixel. */
	private int cachedWinX;
	/** Window coordinate for the y pixel. */
	private int cachedWinY;
	/** The board this coordinate belongs to. */
	private final Board board;

	/**
	 * Constructor, sets the map coordinates. Initializes buffers.
	 * 
	 * @param x
	 * @param y
	 * @param board
	 */
	public Coordinate(int x, int y, Board board) {
		this.x = x;
		this.y = y;
		this.board = board;
		// Window pixels are computed once here, so board must be non-null and x and y cannot
		// change later.
		computeWinCoords();
	}

	/**
	 * Copy constructor.
	 * 
	 * @param c
	 *            Coordinate instance to copy.
	 */
	public Coordinate(Coordinate c) {
		this.x = c.x;
		this.y = c.y;
		this.board = c.board;
		computeWinCoords();
	}

	/**
	 * @return x coordinate.
	 */
	public int getX() {
		return x;
	}

	/**
	 * @return y coordinate.
	 */
	public int getY() {
		return y;
	}

	/**
	 * @return x coordinate on the window.
	 */
	public int getWinX() {
		return cachedWinX;
	}

	/**
	 * @return y coordinate on the window.
	 */
	public int getWinY() {
		return cachedWinY;
	}
	
	/**
	 * Sets the window coordiantes.
	 */
	private void computeWinCoords() {
		cachedWinX = board.computeWinX(this.x);
		cachedWinY = board.computeWinY(this.y);
	}

	public boolean equals(Object o) {
		if (!(o instanceof Coordinate)) {
			return false;
		}
		Coordinate c = (Coordinate) o;
		// Coordinates are equal only on the same board, compared by identity.
		if (c.board == board && c.x == x && c.y == y) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		// XOR makes symmetric pairs such as (1,2) and (2,1) hash the same; this does not affect
		// equality.
		return x ^ y ^ board.hashCode();
	}
}
