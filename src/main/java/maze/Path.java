package maze;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Container for the path that a walker has taken.
 */
public class Path {
	/** The list of coordinates of each visited square. */
	private List<Coordinate> steps = new ArrayList<Coordinate>();

	/**
	 * Draws path to a Graphics2D object. 
	 * We use window coordinates as we try to draw a line from the centre of a square to
	 * another one.
	 * @param g object to draw to
	 */
	public void draw(Graphics2D g) {
		g.setColor(Color.RED);
		// Draws one segment between each pair of squares in order; fewer than two steps draw
		// nothing.
		for (int i = 0; i < steps.size() - 1; i++) {
			Coordinate from = steps.get(i);
			Coordinate to = steps.get(i + 1);
			g.draw(new Line2D.Float(from.getWinX(), from.getWinY(), to.getWinX(), to.getWinY()));
		}
	}

	/**
	 * Saves a step to memory. We do an add operation to have the next position
	 * at the end of the list. pop() relies on this.
	 * 
	 * @param coord
	 *            coordinate to store
	 */
	public void addStep(Coordinate coord) {
		steps.add(coord);
	}

	/**
	 * @return Number of steps that were made while walking.
	 */
	public int getSteps() {
		// The start square is not counted as a step, so a fresh path returns 0.
		return steps.size() - 1;
	}

	/**
	 * Removes one step from the stack.
	 * 
	 * @return The previous coordinate (null if there is none.)
	 */
	public Coordinate pop() {
		// The first step, the start, is never removed; then null is returned.
		if (steps.size() <= 1) {
			return null;
		}
		steps.remove(steps.size() - 1);
		// Returns the new last entry, which is the square before the removed one.
		return steps.get(steps.size() - 1);
	}
}
