package maze.sprites;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import maze.Coordinate;

/*
 * Class to draw the start point sprite on the board.
 */
public class StartSprite extends Sprite {

	// Draw the start point sprite
	@Override
	public void draw(Graphics2D g, Coordinate position) {
		// Color of sprite
		g.setColor(Color.BLUE);
		// Two circles around the position
		g.draw(new Ellipse2D.Double(position.getWinX() - 7,
				position.getWinY() - 7, 15.0, 15.0));
		// The filled dot spans x-4 to x+6, so its centre is x+1. The outer ring spans x-7 to x+8,
		// centred at x+0.5.
		g.fill(new Ellipse2D.Float(position.getWinX() - 4,
				position.getWinY() - 4, 10.0F, 10.0F));
	}
}
