package maze.sprites;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import maze.Coordinate;

/*
 * Class to draw the walker sprite on the board.
 */
public class WalkerSprite extends Sprite {

	// Draw the walker sprite
	@Override
	public void draw(Graphics2D g, Coordinate position) {
		// Color of the sprite
		g.setColor(Color.RED);
		// Circle with (x,y) on the center
		g.fill(new Ellipse2D.Float(position.getWinX() - 4,
				position.getWinY() - 4, 10.0F, 10.0F));
	}
}
