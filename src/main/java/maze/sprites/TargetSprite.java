package maze.sprites;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import maze.Coordinate;

/*
 * Class to draw the target sprite on the board.
 */
public class TargetSprite extends Sprite {
	
	// Draw the target sprite
	@Override
	public void draw(Graphics2D g, Coordinate position) {
		// Color of sprite
		g.setColor(Color.RED);
		// Three circles around the position
		g.draw(new Ellipse2D.Double(position.getWinX() - 7,
				position.getWinY() - 7, 15.0, 15.0));
		// This middle ring spans x-5 to x+5, centred exactly on the position.
		g.draw(new Ellipse2D.Float(position.getWinX() - 5,
				position.getWinY() - 5, 10.0F, 10.0F));
		// The inner ring spans x-2 to x+2, also centred on the position.
		g.draw(new Ellipse2D.Float(position.getWinX() - 2,
				position.getWinY() - 2, 4.0F, 4.0F));
	}
}
