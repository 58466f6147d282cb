package maze;

/**
 * Interface for accessing the map.
 */
public interface View {
	/**
	 * Checks if a position is free of walls.
	 * @param dir direction of the wanted position
	 * @return true: the position is free
	 */
	boolean mayMove(Direction dir);
}
