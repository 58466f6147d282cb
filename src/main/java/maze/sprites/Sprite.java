package maze.sprites;

import java.awt.Graphics2D;

import maze.Coordinate;

/*
 * Abstract class for a Sprite.
 */
public abstract class Sprite {
	// Abstract method to draw sprite in Graphics2D object
	public abstract void draw(Graphics2D g, Coordinate position);
}
