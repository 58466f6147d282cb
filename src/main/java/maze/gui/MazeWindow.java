package maze.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import maze.Board;

public class MazeWindow {
    private BoardCanvas canvas; // The board, which we draw on
    public static MazeWindow mainWindow = null; // System-wide reference to this
    private JFrame frame = null; // The JFrame
    private JLabel curPath = null;

    /**
     * Create the system-wide MazeWindow for the given board and show it.
     * @param board the board to display
     */
    public static void getWindowAndShow(Board board) {
        // Each call replaces the shared instance. Code still holding the old window keeps pointing
        // at the old frame.
        mainWindow = new MazeWindow();
        // The canvas must be set before init(), because init() adds it to the border panel.
        mainWindow.canvas = new BoardCanvas(board);
        mainWindow.init();
        // Schedule our singleton window to be made visible during
        // event dispatch.
        SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        mainWindow.showGui();
                    }
                });        
    }

    /**
     * We're a singleton class. Make our constructor private.
     */
    private MazeWindow() {}

    /**
     * Actually initialize the GUI
     */
    private void init() {
        // Create our window
        frame = new JFrame("Assignment 2: Mazes");
        // Set the window-close operation
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Set position of window
        frame.setLocation(new Point(200,200));
        // S saves the shown maze.
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_S) {
                    canvas.saveMap();
                }
            }
        });
        
        // Add a top-level container to our frame
        JPanel contentPane = new JPanel(new BorderLayout());
        frame.setContentPane(contentPane);

        // Create a JPanel which will add a border around our BoardCanvas
        // and add our canvas.
        JPanel borderPanel = new JPanel();
        // The empty 8-pixel border on every side is added on top of the canvas's own 10-pixel
        // margin.
        borderPanel.setBorder(BorderFactory.createEmptyBorder(8,8,8,8));
        borderPanel.add(canvas);
        contentPane.add(borderPanel);
        
        // Create another JPanel for path distance (textJPanel)
        JPanel infoPanel = new JPanel();
        // The info panel sits east of the board. BorderLayout gives it only its preferred width.
        contentPane.add(infoPanel, BorderLayout.EAST);
        
        JLabel curPathLabel = new JLabel("Current path length: ");
        curPath = new JLabel("0");
        
        // BorderLayout does not honour this maximum size.
        infoPanel.setMaximumSize(new Dimension(500, 25));
        infoPanel.add(curPathLabel);
        infoPanel.add(curPath);
        infoPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    }

    /**
     * Force repaint (update) of our BoardCanvas.
     */
    public void repaint() {
        canvas.repaint();
    }

    /**
     * Allow other classes to reach in and add a KeyListener to our JFrame.
     * The KeyListener will be notified of any keystrokes made within the window.
     * @param handler Reference of a class which implements
     *   the java.awt.event.KeyListener interface.
     */
    public void addKeyListener(KeyListener handler) {
        // The listener is attached to the frame, so it only gets keys while the frame holds
        // keyboard focus.
        frame.addKeyListener(handler);
    }
    
    /**
     * Show the current path length.
     * @param val the path length to display
     */
    public void setCurPath(int val) {
        curPath.setText(val + "");
    }

    /**
     * Utility routine called by the event-dispatch thread to show the GUI.
     * Do *not* call this anywhere but this class.
     */
    private void showGui() {
        // pack() runs before setVisible so the frame opens already sized to the canvas's preferred
        // size.
        frame.pack();
        frame.setVisible(true);
    }
}
