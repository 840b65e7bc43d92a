/*
 * Runs the LorviRix kernel end to end on example code and checks the trace it writes. Each test
 * follows the same order: setCode, calculateSimilarities, then the static DeveloperParameters,
 * setDeveloper, setOutputFile and simulate. The parameters are global static state, so
 * exampleKernel sets all of them again for each test. The trace is read back line by line and
 * checked against the code model's methods and relations and the kernel's tallies.
 */
package lorviRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bradeDex.DeveloperParameters;

import codeStructure.CodeStructureModel;
import codeStructure.Element;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import renroVik.Tally;

public class LorviRixTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Group 1 is the method id, group 2 the activity letter and group 4 the optional source
	 * method, e.g. "{a.B.c(), C, a.B.d()}" gives a.B.c(), C and a.B.d(), while
	 * "{shop.Checkout.pay(shop.Cart), B}" leaves group 4 null.
	 */
	private static final Pattern EVENT = Pattern.compile("\\{(.+?), ([BLCR])(, (.+))?\\}");

	// As the window's setDeveloperParameters sets them, with its fields' starting values.
	private static void setParameters(int events) {
		DeveloperParameters.setIntParameter("NUM_EVENTS", events);
		DeveloperParameters.setBooleanParameter("RANDOM", false);
		DeveloperParameters.setIntParameter("MEM_SIZE", 1);
		DeveloperParameters.setDoubleParameter("MEM_FACTOR", 1.0);
		DeveloperParameters.setDoubleParameter("C_FACTOR", 1.0);
		DeveloperParameters.setDoubleParameter("L_FACTOR", 1.0);
		DeveloperParameters.setDoubleParameter("B_FACTOR", 1.0);
		DeveloperParameters.setDoubleParameter("R_FACTOR", 1.0);
		DeveloperParameters.setDoubleParameter("CONCERN_FACTOR", 1.0);
		DeveloperParameters.setIntParameter("BROWSER_RANGE", 25);
		DeveloperParameters.setIntParameter("EDITOR_RANGE", 2500);
		DeveloperParameters.setIntParameter("MAX_BUFFER_SIZE", 100);
		DeveloperParameters.setIntParameter("STARTUP_PERIOD", 20);
		DeveloperParameters.setStringParameter("DEVELOPER_LEVEL", "beginner");
	}

	/**
	 * Totals the counts so they can be matched against the number of events simulated.
	 */
	private static int sum(Tally[] tallies) {
		int sum = 0;
		for (Tally t : tallies)
			sum += t.getCount();
		return sum;
	}

	// The example code with the README's concern, and the parameters for that many events.
	private static LorviRix exampleKernel(int events) throws Exception {
		LorviRix kernel = new LorviRix();
		kernel.setCode("references.xml", "files.xml");
		kernel.calculateSimilarities("compute the total price of the cart");
		setParameters(events);
		return kernel;
	}

	@Test
	public void simulatesADeveloperThroughTheExampleCode() throws Exception {
		LorviRix kernel = exampleKernel(200);
		kernel.setDeveloper(new Element("method", "shop.Checkout.pay(shop.Cart)"));
		File trace = folder.newFile("trace.txt");
		kernel.setOutputFile(trace);
		kernel.simulate();

		CodeStructureModel code = kernel.getCode();
		Set<String> methods = new HashSet<String>();
		for (Element e : code.getAllMethods())
			methods.add(e.getId());
		List<String> lines = Files.readAllLines(trace.toPath());
		// One trace line per event, as NUM_EVENTS is 200.
		assertEquals(200, lines.size());
		// The first event is the starting method itself, with activity B.
		assertEquals("{shop.Checkout.pay(shop.Cart), B}", lines.get(0));
		String previous = null;
		for (String line : lines) {
			Matcher m = EVENT.matcher(line);
			assertTrue(line, m.matches());
			// Every visited method must be a method of the loaded code model.
			assertTrue(line, methods.contains(m.group(1)));
			if (m.group(2).equals("C")) {
				// A cross-reference step names the method it came from, which is related to it.
				assertEquals(line, previous, m.group(4));
				Set<Element> related = new HashSet<Element>();
				for (Element e : code.getRelatedMethods(new Element("method", previous)))
					related.add(e);
				assertTrue(line, related.contains(new Element("method", m.group(1))));
			} else {
				// Only C lines name a source, so the other activities leave group 4 null.
				assertEquals(line, null, m.group(4));
			}
			// The first line is a B line, so the C branch never sees previous as null.
			previous = m.group(1);
		}
		// Both sums equal 200, so each event counts once in the element tallies and once in the
		// activity tallies.
		assertEquals(200, sum(kernel.getElementTallies()));
		assertEquals(200, sum(kernel.getActivityTallies()));
	}

	@Test
	public void aStepWithNoWeightedChoiceOrNoChoiceAtAllStillTakesPlace() throws Exception {
		// Every activity factor 0, past a startup period of 0, gives every choice the weight 0.
		LorviRix kernel = exampleKernel(50);
		for (String factor : new String[] {"C_FACTOR", "L_FACTOR", "B_FACTOR", "R_FACTOR"})
			DeveloperParameters.setDoubleParameter(factor, 0);
		DeveloperParameters.setIntParameter("STARTUP_PERIOD", 0);
		kernel.setDeveloper(new Element("method", "shop.Checkout.pay(shop.Cart)"));
		File trace = folder.newFile("trace.txt");
		kernel.setOutputFile(trace);
		kernel.simulate();
		// Even with every weight 0, all 50 events are still written.
		assertEquals(50, Files.readAllLines(trace.toPath()).size());

		// A method in no file and in no relation offers no choice, so the developer stays there.
		File references = folder.newFile("alone.xml");
		// The references hold a single method element and the files document is empty.
		Files.write(references.toPath(), "<feat_db><element category=\"method\" id=\"A.a()\"/></feat_db>".getBytes());
		File files = folder.newFile("none.xml");
		Files.write(files.toPath(), "<feat_db/>".getBytes());
		// The kernel and its trace file are reused, and the check below expects only the two new
		// lines, so the earlier 50 are not kept.
		kernel.setCode(references.getPath(), files.getPath());
		kernel.calculateSimilarities("a");
		// This restores every factor to 1 and the startup period to 20.
		setParameters(2);
		kernel.setDeveloper(new Element("method", "A.a()"));
		kernel.simulate();
		assertEquals(Arrays.asList("{A.a(), B}", "{A.a(), B}"), Files.readAllLines(trace.toPath()));
	}
}
