package maze;

import java.awt.Point;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

/**
 * A walker that explores the map depth-first. It remembers the squares it has seen,
 * relative to where it started, and steps back along its own trail from dead ends.
 */
public class DepthFirstWalker extends Walker {
	/** Current square, relative to the start. */
	private Point position = new Point(0, 0);
	/** Squares that were visited, relative to the start. */
	private Set<Point> visited = new HashSet<Point>();
	/** Directions taken forward, the latest on top. */
	private Deque<Direction> trail = new ArrayDeque<Direction>();

	/**
	 * Constructor, names the walker.
	 */
	public DepthFirstWalker() {
		super("Depth-first walker");
	}

	/**
	 * Steps to an open square not yet visited, else one step back along the trail.
	 * Returns null once all reachable squares were explored.
	 */
	@Override
	protected Direction move(View view) {
		// The set relies on Point equality; neighbour always builds a new Point, so the stored
		// squares never change when position is reassigned.
		visited.add(position);
		for (Direction dir : Direction.values()) {
			Point next = neighbour(dir);
			if (view.mayMove(dir) && !visited.contains(next)) {
				trail.push(dir);
				// Position is only updated here and on stepping back, on the assumption that each
				// returned step is really taken.
				position = next;
				return dir;
			}
		}
		// No unvisited open neighbour and an empty trail means the walker is back at the start
		// with everything reachable explored.
		if (trail.isEmpty()) {
			return null;
		}
		// The opposite direction lies two places further in NORTH, EAST, SOUTH, WEST.
		Direction back = Direction.values()[(trail.pop().ordinal() + 2) % 4];
		position = neighbour(back);
		return back;
	}

	/**
	 * @param dir direction to look in
	 * @return the square next to the current one in that direction
	 */
	private Point neighbour(Direction dir) {
		switch (dir) {
		case NORTH:
			return new Point(position.x, position.y - 1);
		case EAST:
			return new Point(position.x + 1, position.y);
		case SOUTH:
			return new Point(position.x, position.y + 1);
		default:
			return new Point(position.x - 1, position.y);
		}
	}
}
