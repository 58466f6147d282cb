package maze;

import maze.sprites.TargetSprite;

/**
 * Target position for a Board.
 */
public class Target extends MapObject {

	/**
	 * Target marks a square with the target sprite.
	 */
	public Target(Coordinate coords) {
		super(coords, new TargetSprite());
	}

}
