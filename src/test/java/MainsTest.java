/*
 * Runs three small main programs with standard output captured and checks what each prints: a
 * similarity strictly between 0 and 1, two lines of words at the start, and an exact three-line
 * listing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class MainsTest {

	interface Main {
		void run();
	}

	private static String output(Main main) {
		// The real stream is restored in finally, so a main that throws still leaves System.out as
		// it was.
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		// Turning the platform line separator into \n lets one expected string hold everywhere.
		return bytes.toString().replace(System.lineSeparator(), "\n");
	}

	@org.junit.Test
	public void theThreeSmallMainsPrintTheirResults() {
		double similarity = Double.parseDouble(output(() -> helpers.ir.Test.main(new String[0])).trim());
		assertTrue(similarity > 0 && similarity < 1);

		assertTrue(output(() -> helpers.operations.Test.main(new String[0])).startsWith(
				"org gjt sp jedit search buffer list set get file count org gjt sp jedit view \n"
				+ "a b c d e f g \n"));

		assertEquals("[class1.method1(), class1.method2(), class1.method3()]\n"
				+ "[class1.method3(), class1.method2(), class1.method1()]\n"
				+ "class1.method3()\n", output(() -> codeStructure.dataStructure.Test.main(new String[0])));
	}
}
