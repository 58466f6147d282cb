package maze;

/**
 * Container for directions
 */
public enum Direction {
	/**
	 * NORTH decreases y and WEST decreases x on the board.
	 */
	NORTH, EAST, SOUTH, WEST
}
