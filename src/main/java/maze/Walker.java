package maze;

import maze.gui.MazeWindow;

/**
 * Abstract walker class.
 */

public abstract class Walker {
	/** Name of the walker. */
	private String name;
	
	/**
	 * Cnstructor, initializer.
	 * @param name name of the walker
	 */
	public Walker(String name) {
		this.name = name;
	}

	/**
	 * This one has to be implemented by the real walkers.
	 * The implementation should return the desired direction to go.
	 * Null ends the walk, so it should be returned only if there is
	 * no solution. (then the walker should return null in every call for the
	 * same View object.) 
	 * @param view the current view of the map
	 * @return wanted direction of movement
	 */
	protected abstract Direction move(View view);
	
	/**
	 * Solves the walking procedure.
	 * The implementation is a simple loop that pauses a bit before a move,
	 * evaluates the wanted direction and if it is not null does a move.
	 * 
	 * It finishes if the walker has reached the target (returns true in a call for
	 * isSolved() of the board.) or has given up (returned null).
	 *  
	 * @param board 
	 */
	public void solve(Board board) {
		// The loop ends when the target is reached or the walker gives up; a walker that keeps
		// returning blocked directions loops forever.
		while (!board.isSolved()) {			
			pause();
			Direction direction = move(board);
			if (direction == null) {
				return;
			}
			// A blocked direction does nothing, so the walker only sees the change through the
			// next mayMove answers.
			board.move(direction);
		}
	}
	
	/**
	 * Waits before a move.
	 */
	protected void pause() {
		// Without a window there is no pause, so headless runs go at full speed.
		if (MazeWindow.mainWindow == null) {
			return;
		}
		try {
			// Waits 20 ms per step so moves can be watched; an interrupt only shortens the wait.
			Thread.sleep(20);
		} catch (InterruptedException e) {
			// NOP
		}		
	}
	
	/**
	 * @return The name of the walker.
	 */
	public String getName() {
		return name;
	}
}
