package maze;

import java.awt.Graphics2D;

import maze.sprites.Sprite;

/**
 * Convenience class for map objects which know about their position and their
 * sprite.
 */
public abstract class MapObject {
	/** Sprite object. */
	private Sprite sprite;
	/** Position of the object. */
	private Coordinate position;

	/**
	 * Default constructor.
	 */
	protected MapObject() {
		// NOP
	}

	/**
	 * Constructor to initialize object data.
	 * 
	 * @param pos
	 *            position of the object
	 * @param s
	 *            sprite of the object
	 */
	protected MapObject(Coordinate pos, Sprite s) {
		position = pos;
		sprite = s;
	}

	/**
	 * Draws this object on a graphics context.
	 * 
	 * @param g
	 *            graphics context
	 */
	public void draw(Graphics2D g) {
		// The sprite is given the position, so drawing follows the object's current coordinate.
		sprite.draw(g, position);
	}

	/**
	 * @return Map coordiantes of this object.
	 */
	public Coordinate getPosition() {
		return position;
	}
}
