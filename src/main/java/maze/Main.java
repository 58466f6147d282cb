package maze;

import java.io.FileReader;
import java.io.Reader;
import java.util.Arrays;

import maze.gui.MazeWindow;

/**
 * Starts the game: shows a board and lets a walker solve it.
 */
public class Main {
	/**
	 * Makes the board, shows it and walks it to its target.
	 * 
	 * @param args
	 *            optional -keys to steer with the arrow keys, then nothing for a 20 by 20
	 *            board, WIDTH HEIGHT for a random board or FILE for a saved one
	 */
	public static void main(String[] args) {
		// -keys is only recognised as the first argument.
		boolean keys = args.length > 0 && args[0].equals("-keys");
		if (keys) {
			args = Arrays.copyOfRange(args, 1, args.length);
		}
		Board board;
		try {
			if (args.length == 0) {
				board = new Board(20, 20);
			} else if (args.length == 2) {
				board = new Board(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
			} else {
				// One argument, or three and more, is read as a file name from args[0]; the rest
				// is ignored.
				try (Reader in = new FileReader(args[0])) {
					board = new Board(in);
				}
			}
		} catch (Exception e) {
			// Bad numbers, unreadable files and boards rejected while reading all end here.
			System.err.println(e.getMessage());
			System.exit(1);
			// Unreachable after exit, but lets the compiler see board as assigned below.
			return;
		}
		MazeWindow.getWindowAndShow(board);
		Walker walker;
		if (keys) {
			KeyWalker keyWalker = new KeyWalker();
			// The arrow keys only reach the walker through the main window's listener.
			MazeWindow.mainWindow.addKeyListener(keyWalker);
			walker = keyWalker;
		} else {
			walker = new DepthFirstWalker();
		}
		walker.solve(board);
		System.out.println(walker.getName() + (board.isSolved() ? " solved the maze in " : " gave up after ")
				+ board.getPath().getSteps() + " steps.");
	}
}
