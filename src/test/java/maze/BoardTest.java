package maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests of reading and saving boards.
 */
public class BoardTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * @return the message that reading the text fails with
	 */
	private static String rejection(String text) {
		// Messages are compared exactly, so rewording them in Board breaks these tests.
		return assertThrows(RuntimeException.class, () -> new Board(new StringReader(text))).getMessage();
	}

	@Test
	public void rejectsBadInput() {
		// The header asks for two columns, so three values in row 0 are rejected.
		assertEquals("Row 0 of input has incorrect number of columns", rejection("2,1\n16,32,0\n"));
		assertEquals("More than one target position in input", rejection("2,1\n32,32\n"));
		assertEquals("Missing start position in input", rejection("2,1\n32,0\n"));
		assertEquals("Invalid value for row 0, col 1 in input", rejection("2,1\n48,64\n"));
	}

	@Test
	public void savedMapLoadsBack() throws IOException {
		Board board = new Board(7, 5);
		File file = folder.newFile();
		board.saveMap(file.getPath());
		try (FileReader in = new FileReader(file)) {
			// Compared through toString, which must write the same text that the reader accepts.
			assertEquals(board.toString(), new Board(in).toString());
		}
		// Start and target on one square, as a random board may have them.
		String same = "2,1\n59,7\n";
		// Reading and printing must give back the input text unchanged, trailing newline included.
		assertEquals(same, new Board(new StringReader(same)).toString());
	}
}
