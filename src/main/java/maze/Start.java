package maze;

import maze.sprites.StartSprite;

/**
 * Start position for a Board.
 */
public class Start extends MapObject {
	/**
	 * Start marks a square with the start sprite.
	 */
	public Start(Coordinate coords) {
		super(coords, new StartSprite());
	}
}
