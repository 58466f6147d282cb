/*
 * Checks that the depth-first walker reaches a target, backs out of dead ends and stops once
 * nothing is left, and that the key walker replays arrow keys in order.
 */
package maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.StringReader;

import javax.swing.JPanel;

import org.junit.Test;

/**
 * Tests of the walkers on boards read from text and on random boards.
 */
public class WalkerTest {
	@Test
	public void depthFirstWalkerSolvesAndPathPopsBack() throws IOException {
		// Target, start and a dead end in one row: the walker tries the dead end first.
		String text = "3,1\n43,19,7\n";
		Board board = new Board(new StringReader(text));
		assertEquals(text, board.toString());
		// East is tried before west, so the walker steps into the dead end, back again, then onto
		// the target, which makes three steps.
		new DepthFirstWalker().solve(board);
		Path path = board.getPath();
		assertEquals(3, path.getSteps());
		// Pops come back latest first, then null once the path is empty.
		assertEquals(new Coordinate(1, 0, board), path.pop());
		assertEquals(new Coordinate(2, 0, board), path.pop());
		assertEquals(new Coordinate(1, 0, board), path.pop());
		assertNull(path.pop());
	}

	/**
	 * The timeout fails the test if the walker never gives up.
	 */
	@Test(timeout = 10000)
	public void depthFirstWalkerGivesUpWhenTargetIsWalledOff() throws IOException {
		Board board = new Board(new StringReader("3,1\n27,7,47\n"));
		Walker walker = new DepthFirstWalker();
		walker.solve(board);
		assertFalse(board.isSolved());
		// With its trail empty, move keeps returning null; the two steps are one out and one back.
		assertNull(walker.move(board));
		assertEquals(2, board.getPath().getSteps());
	}

	@Test
	public void depthFirstWalkerSolvesRandomBoards() {
		for (int i = 0; i < 300; i++) {
			Board board = new Board(25, 25);
			new DepthFirstWalker().solve(board);
			// The board text is the failure message, so a failing layout can be seen.
			assertTrue(board.toString(), board.isSolved());
		}
	}

	@Test
	public void keyWalkerGivesEachArrowOnce() {
		KeyWalker walker = new KeyWalker();
		JPanel source = new JPanel();
		walker.keyPressed(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
		// Keys other than arrows are dropped, so only two directions are queued.
		walker.keyPressed(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_S, 's'));
		walker.keyPressed(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
		// move never reads the view, so null is enough here.
		assertEquals(Direction.WEST, walker.move(null));
		assertEquals(Direction.NORTH, walker.move(null));
	}
}
