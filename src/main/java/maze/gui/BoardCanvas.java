package maze.gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import maze.Board;

class BoardCanvas extends JPanel {  
    private Board board = null; // A reference to our game board

    /**
     * A simple constructor to set size of panel and save reference to Board
     * @param board the board to draw
     */
    protected BoardCanvas(Board board) {
        // Store a reference to our board
        this.board = board;	

        // No layout manager for this JPanel. This is permitted
        // since we will override the system draw mechanism via
        // the paintComponent() method.

        // Set JPanel minimum and preferred sizes.
        setMinimumSize(new Dimension(board.getXBound() + 10, board.getYBound() + 10));
        // The preferred size adds a 10-pixel margin to the board bounds, so that pack() in
        // MazeWindow sizes the window to fit the whole board.
        setPreferredSize(new Dimension(board.getXBound() + 10, board.getYBound() + 10));
    }

    /**
     * Our paintComponent override. We'll ask Board to draw itself.
     */
    @Override
    public void paintComponent(Graphics g) {
    	// Ensures we have antialiased drawing
        Graphics2D g2 = (Graphics2D)g;
        Map<RenderingHints.Key, Object> hints 
            = new HashMap<RenderingHints.Key, Object>();
        hints.put(RenderingHints.KEY_RENDERING,
                  RenderingHints.VALUE_RENDER_QUALITY);
        hints.put(RenderingHints.KEY_ANTIALIASING,
                  RenderingHints.VALUE_ANTIALIAS_ON);
        // The hints go onto the same Graphics object before anything is drawn, so both the cleared
        // background and the board are drawn with antialiasing.
        g2.addRenderingHints(hints);

        // The superclass call clears the background first. The board must be drawn after it, or
        // the old frame's pixels stay visible under the new one.
        super.paintComponent(g);

        board.draw(g2);
    }
    
    /**
     *  Tell our Board model to save the maze. 
     */
    protected void saveMap() {
		try {
			// This is a relative path, so the file is written to the process's working directory.
			board.saveMap("board.dat");
			System.out.println("Wrote file \"board.dat\".");
		} catch (IOException e) {
			// A failed write is only reported on stderr. The game carries on without the file.
			System.err.println("Failed writing file \"board.dat\": "
					+ e.getMessage());
		}
    }
}
