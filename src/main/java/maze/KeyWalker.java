package maze;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A walker steered by the player with the arrow keys.
 */
public class KeyWalker extends Walker implements KeyListener {
	/** Directions of the arrow keys pressed and not yet walked. */
	private BlockingQueue<Direction> pressed = new LinkedBlockingQueue<Direction>();

	/**
	 * Constructor, names the walker.
	 */
	public KeyWalker() {
		super("Player");
	}

	/**
	 * Waits for the next arrow key.
	 * @return the direction of the next arrow key pressed, or null if the wait is interrupted
	 */
	@Override
	protected Direction move(View view) {
		try {
			// Blocks the walking thread until keyPressed, called on another thread, queues a
			// direction.
			return pressed.take();
		} catch (InterruptedException e) {
			// An interrupt ends the walk the same way as giving up.
			return null;
		}
	}

	/**
	 * Keeps the direction of an arrow key for the next move.
	 */
	public void keyPressed(KeyEvent e) {
		// Each arrow press queues one step, so fast presses are walked later in order; other keys
		// are dropped.
		switch (e.getKeyCode()) {
		case KeyEvent.VK_UP:
			pressed.add(Direction.NORTH);
			break;
		case KeyEvent.VK_RIGHT:
			pressed.add(Direction.EAST);
			break;
		case KeyEvent.VK_DOWN:
			pressed.add(Direction.SOUTH);
			break;
		case KeyEvent.VK_LEFT:
			pressed.add(Direction.WEST);
			break;
		}
	}

	/**
	 * Not used.
	 */
	public void keyReleased(KeyEvent e) {
		// NOP
	}

	/**
	 * Not used.
	 */
	public void keyTyped(KeyEvent e) {
		// NOP
	}
}
