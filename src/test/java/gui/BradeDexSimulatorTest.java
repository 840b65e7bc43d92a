/*
 * Exercises the BradeDexSimulator window end to end: naming a run, choosing files, loading the
 * example model, computing similarities, simulating, saving and reopening setups, storing
 * developer levels and refusing bad input. Private controls are reached by reflection and menu
 * items by calling their listeners. Each step that may open a modal dialog runs on the event
 * thread through answering, whose helper thread replies to those dialogs in the given order. Every
 * window opened is recorded and disposed after its test.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import codeStructure.Element;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/**
 * Drives real windows, started in example/ as the README starts the program. Modal dialogs are
 * answered from another thread.
 */
public class BradeDexSimulatorTest {

	/**
	 * The starting method chosen in every prepared setup, later looked for in the tallies and in a
	 * reopened setup.
	 */
	private static final String PAY = "shop.Checkout.pay(shop.Cart)";
	private static final String CONCERN = "compute the total price of the cart";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// A dialog that no reply answers would block its step for good.
	@Rule
	public Timeout timeout = Timeout.seconds(120);

	/**
	 * Every window a test opens, including one that main creates, so the After method can dispose
	 * them all.
	 */
	private final List<BradeDexSimulator> windows = new ArrayList<BradeDexSimulator>();

	@After
	public void closeWindows() {
		for (BradeDexSimulator w : windows)
			w.dispose();
	}

	private BradeDexSimulator open() {
		BradeDexSimulator w = new BradeDexSimulator();
		w.setVisible(true);
		windows.add(w);
		return w;
	}

	/**
	 * Reads a private field of the window by reflection, which needs setAccessible. Because of the
	 * unchecked cast, a wrong type shows up only as a ClassCastException where the caller uses the
	 * value, and a renamed field shows up as NoSuchFieldException.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T control(BradeDexSimulator w, String name) throws Exception {
		Field f = BradeDexSimulator.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(w);
	}

	private static JTextField field(BradeDexSimulator w, String name) throws Exception {
		return control(w, name);
	}

	/**
	 * Calls the listeners of the first item whose text matches exactly, on the calling thread,
	 * instead of clicking it. A dialog the action opens therefore blocks here until answered,
	 * which is why callers wrap this in answering.
	 */
	private static void menu(BradeDexSimulator w, String text) {
		for (int m = 0; m < w.getJMenuBar().getMenuCount(); m++)
			for (Component c : w.getJMenuBar().getMenu(m).getMenuComponents())
				if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(text)) {
					for (ActionListener l : ((JMenuItem) c).getActionListeners())
						l.actionPerformed(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, text));
					return;
				}
		// Reached only when no menu has an item with that text.
		fail("no menu item " + text);
	}

	/**
	 * Depth-first search of the component tree, returning the first component of the type that
	 * passes the test, or null when none does.
	 */
	private static <T> T find(Container root, Class<T> type, Predicate<T> test) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && test.test(type.cast(c)))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	interface Step {
		void run() throws Exception;
	}

	/**
	 * Runs the step while another thread gives each modal dialog that it shows
	 * the next reply, in turn; returns the message of each dialog answered ("" for a chooser).
	 */
	@SafeVarargs
	private static List<String> answering(Step step, Consumer<JDialog>... replies) throws Exception {
		List<String> messages = new ArrayList<String>();
		// The answerer waits for each dialog in turn, so replies must be listed in the order the
		// step shows its dialogs.
		Thread answerer = new Thread(() -> {
			// Identity keys track the dialogs already answered, so a dialog that is still closing
			// is not answered twice.
			Map<Window, Boolean> answered = new IdentityHashMap<Window, Boolean>();
			// An interrupt or any failure ends the answering quietly; the count check after the
			// step then reports any replies not given.
			try {
				for (Consumer<JDialog> reply : replies) {
					JDialog dialog = null;
					while (dialog == null) {
						// Polls every 20 ms for a showing dialog not answered yet; if more than
						// one is new, the last one in the window list is taken.
						Thread.sleep(20);
						for (Window window : Window.getWindows())
							if (window instanceof JDialog && window.isShowing() && !answered.containsKey(window))
								dialog = (JDialog) window;
					}
					answered.put(dialog, true);
					JDialog shown = dialog;
					// The reply touches Swing components, so it runs on the event thread, which
					// keeps dispatching events inside the modal loop of the step's dialog.
					SwingUtilities.invokeAndWait(() -> {
						JOptionPane pane = find(shown, JOptionPane.class, p -> true);
						// A dialog without an option pane, such as a file chooser, records an
						// empty message.
						messages.add(pane == null ? "" : String.valueOf(pane.getMessage()));
						reply.accept(shown);
					});
				}
			} catch (Exception stopped) {
			}
		});
		answerer.start();
		// On the event thread, as the program runs its actions, so that a reply cannot hide a
		// dialog before its modal loop has begun.
		Throwable[] thrown = new Throwable[1];
		try {
			// The step's Throwable is kept here rather than escaping invokeAndWait, where it would
			// arrive wrapped in an InvocationTargetException.
			SwingUtilities.invokeAndWait(() -> {
				try {
					step.run();
				} catch (Throwable t) {
					thrown[0] = t;
				}
			});
		} finally {
			// Interrupting stops an answerer still waiting for a dialog the step never showed;
			// join makes sure messages is complete before it is read.
			answerer.interrupt();
			answerer.join();
		}
		// Errors, such as failed assertions, are rethrown as they are; anything else is an
		// Exception, since Step.run declares no other checked type.
		if (thrown[0] instanceof Error)
			throw (Error) thrown[0];
		if (thrown[0] != null)
			throw (Exception) thrown[0];
		// Too few dialogs shown fails here, so a message the step should have given but did not is
		// caught.
		assertEquals("dialogs answered", replies.length, messages.size());
		return messages;
	}

	private static Consumer<JDialog> click(String text) {
		// doClick(0) presses the first button with that text without holding it down; when no such
		// button exists, find returns null and the call fails.
		return d -> find(d, AbstractButton.class, b -> text.equals(b.getText())).doClick(0);
	}

	private static Consumer<JDialog> type(String text) {
		return d -> {
			// The first text field is the one in an input dialog; OK then confirms it.
			find(d, JTextField.class, f -> true).setText(text);
			click("OK").accept(d);
		};
	}

	private static Consumer<JDialog> choose(File file) {
		return d -> {
			JFileChooser chooser = find(d, JFileChooser.class, c -> true);
			// Approving the selection acts like the chooser's approve button with that file.
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		};
	}

	/** New, the two example files, Search Methods, PAY as the start, the concern, but no similarities. */
	private BradeDexSimulator loaded(String name, File output) throws Exception {
		// New must come first, since it names the run and shows the other controls.
		BradeDexSimulator w = open();
		answering(() -> menu(w, "New"), type(name));
		field(w, "ReferencesFile_TXT").setText(new File("references.xml").getCanonicalPath());
		field(w, "FileFile_TXT").setText(new File("files.xml").getCanonicalPath());
		// Search Methods reads the two paths just set and fills the starting method list; the
		// selection then finds PAY by Element equality.
		w.SearchMethods_BTN_ClickHandler();
		((JList) control(w, "StartingMethod_LST")).setSelectedValue(new Element("method", PAY), false);
		((JTextArea) control(w, "Concern_TXT")).setText(CONCERN);
		field(w, "OutputDir_TXT").setText(output.getPath());
		field(w, "NumEvents_TXT").setText("30");
		return w;
	}

	/** As loaded, with the concern's similarities. */
	private BradeDexSimulator prepared(String name, File output) throws Exception {
		BradeDexSimulator w = loaded(name, output);
		// Simulate refuses a setup whose similarities were never calculated.
		w.Similarities_BTN_ClickHandler();
		return w;
	}

	private static String read(File f) throws Exception {
		// Line separators become \n so file text compares with the expected strings on any
		// platform.
		return new String(Files.readAllBytes(f.toPath())).replace(System.lineSeparator(), "\n");
	}

	@Test
	public void startShowsOnlyTheMenuBar() {
		BradeDexSimulator.main(new String[0]);
		// main creates its own window, which is found among the frames and recorded so that it too
		// is disposed.
		for (Frame f : Frame.getFrames())
			if (f instanceof BradeDexSimulator && f.isShowing() && !windows.contains(f))
				windows.add((BradeDexSimulator) f);
		assertEquals(1, windows.size());
		BradeDexSimulator w = windows.get(0);
		assertEquals("Developer Behavior Simulator", w.getTitle());
		assertNotNull(w.getJMenuBar());
		// Before a New, every control in the content pane is hidden.
		for (Component c : w.getContentPane().getComponents())
			assertFalse(c.isVisible());
	}

	@Test
	public void newRefusesAnInvalidNameThenShowsEveryControl() throws Exception {
		BradeDexSimulator w = open();
		// The first reply types an empty name; the second acknowledges the error dialog, whose
		// message is the second one recorded.
		List<String> messages = answering(() -> menu(w, "New"), type(""), click("OK"));
		assertEquals("Invalid name (the name should be a valid directory name)", messages.get(1));
		assertFalse(((Component) control(w, "Simulate_BTN")).isVisible());

		answering(() -> menu(w, "New"), type("newTestRun"));
		assertEquals("newTestRun", w.getTitle());
		// Naming a run creates no directory of that name.
		assertFalse(new File("newTestRun").exists());
		for (Component c : w.getContentPane().getComponents())
			assertTrue(c.isVisible());
		assertEquals("beginner", ((JComboBox) control(w, "DeveloperLevel_CB")).getSelectedItem());

		// A name refused or cancelled later keeps the one the simulation has.
		answering(() -> menu(w, "New"), type(""), click("OK"));
		answering(() -> menu(w, "New"), click("Cancel"));
		String[] suggested = new String[1];
		answering(() -> menu(w, "Save As"), d -> {
			JFileChooser chooser = find(d, JFileChooser.class, c -> true);
			suggested[0] = chooser.getSelectedFile().getName();
			chooser.cancelSelection();
		});
		// The chooser proposes the name kept from the first New, with the .sim extension.
		assertEquals("newTestRun.sim", suggested[0]);
	}

	@Test
	public void theThreeButtonsChooseTwoFilesAndADirectory() throws Exception {
		BradeDexSimulator w = open();
		File references = new File("references.xml").getCanonicalFile();
		answering(w::ReferencesFile_BTN_ClickHandler, choose(references));
		assertEquals(references.getPath(), field(w, "ReferencesFile_TXT").getText());
		File files = new File("files.xml").getCanonicalFile();
		answering(w::FileFile_BTN_ClickHandler, choose(files));
		assertEquals(files.getPath(), field(w, "FileFile_TXT").getText());

		// The chooser's mode can be read only while it is showing, so the reply stores it in an
		// array the lambda can write.
		int[] mode = new int[1];
		File dir = folder.getRoot().getCanonicalFile();
		answering(w::OutputDir_BTN_ClickHandler, d -> {
			mode[0] = find(d, JFileChooser.class, c -> true).getFileSelectionMode();
			choose(dir).accept(d);
		});
		assertEquals(JFileChooser.DIRECTORIES_ONLY, mode[0]);
		assertEquals(dir.getPath(), field(w, "OutputDir_TXT").getText());
	}

	@Test
	public void simulateWritesATracePerRunAndTheTallies() throws Exception {
		File out = new File(folder.getRoot(), "out");
		BradeDexSimulator w = prepared("run", out);
		JList list = control(w, "StartingMethod_LST");
		// The 16 methods of the example model appear in strictly ascending order of their text, so
		// none appears twice.
		assertEquals(16, list.getModel().getSize());
		for (int i = 1; i < list.getModel().getSize(); i++)
			assertTrue(list.getModel().getElementAt(i - 1).toString()
					.compareTo(list.getModel().getElementAt(i).toString()) < 0);
		field(w, "NumberSimulations_TXT").setText("2");
		w.Simulate_BTN_ClickHandler();

		// The output directory is created, with one trace per simulation named from the run name
		// and its index, plus a tallies file; the names are sorted because File.list gives no
		// fixed order.
		assertEquals(Arrays.asList("run1.txt", "run2.txt", "runTallies.txt"), sorted(out.list()));
		// Each trace has one line per event, 30 as set in loaded.
		assertEquals(30, Files.readAllLines(new File(out, "run1.txt").toPath()).size());
		assertEquals(30, Files.readAllLines(new File(out, "run2.txt").toPath()).size());
		String tallies = read(new File(out, "runTallies.txt"));
		assertTrue(tallies, tallies.startsWith("Elements\n"));
		assertTrue(tallies, tallies.contains("\nActivities\n"));
		assertTrue(tallies, tallies.contains("Developer Parameters:\nbeginner\n"));
		assertTrue(tallies, tallies.contains("Starting method: " + PAY + "\nConcern:\n" + CONCERN
				+ "\nNumber of simulations: 2\nNumber of events per simulation: 30\n"));
	}

	private static List<String> sorted(String[] names) {
		Arrays.sort(names);
		return Arrays.asList(names);
	}

	@Test
	public void aRandomDeveloperDisablesTheParametersAndIsRecordedAsRandom() throws Exception {
		File out = new File(folder.getRoot(), "out");
		BradeDexSimulator w = prepared("rnd", out);
		((JCheckBox) control(w, "Random_CHK")).setSelected(true);
		// setSelected fires no mouse event, so the handler is called directly to apply the check
		// box.
		w.Random_CHK_MouseClickHandler();
		assertFalse(((Component) control(w, "DeveloperLevel_CB")).isEnabled());
		assertFalse(field(w, "MemSize_TXT").isEnabled());
		assertFalse(field(w, "StartupPeriod_TXT").isEnabled());
		w.Simulate_BTN_ClickHandler();
		String tallies = read(new File(out, "rndTallies.txt"));
		assertTrue(tallies, tallies.contains("Developer Parameters:\nrandom\n"));
		assertTrue(tallies, tallies.contains("RANDOM=true"));
	}

	@Test
	public void saveThenOpenRestoresTheSetup() throws Exception {
		File out = new File(folder.getRoot(), "out");
		BradeDexSimulator w = prepared("saved", out);
		field(w, "NumberSimulations_TXT").setText("3");
		// The chooser's name gets the .sim extension.
		answering(() -> menu(w, "Save"), choose(new File(folder.getRoot(), "setup")));
		File sim = new File(folder.getRoot(), "setup.sim");
		assertTrue(sim.exists());

		BradeDexSimulator opened = open();
		answering(() -> menu(opened, "Open"), choose(sim));
		assertEquals("saved", opened.getTitle());
		assertEquals(field(w, "ReferencesFile_TXT").getText(), field(opened, "ReferencesFile_TXT").getText());
		assertEquals(field(w, "FileFile_TXT").getText(), field(opened, "FileFile_TXT").getText());
		assertEquals(out.getPath(), field(opened, "OutputDir_TXT").getText());
		assertEquals(new Element("method", PAY), ((JList) control(opened, "StartingMethod_LST")).getSelectedValue());
		assertEquals("3", field(opened, "NumberSimulations_TXT").getText());
		assertEquals("30", field(opened, "NumEvents_TXT").getText());
		assertEquals(CONCERN, ((JTextArea) control(opened, "Concern_TXT")).getText().trim());
		// The similarities were recomputed, so the reopened setup simulates at once.
		opened.Simulate_BTN_ClickHandler();
		// Three traces, as set before saving, and one tallies file.
		assertEquals(4, out.list().length);
	}

	@Test
	public void aSaveThatWritesNothingIsNotReportedDone() throws Exception {
		BradeDexSimulator w = prepared("unsaved", new File(folder.getRoot(), "out"));
		JLabel state = control(w, "State_LBL");
		// A cancelled chooser writes nothing, so the state must not claim the save was done.
		answering(() -> menu(w, "Save"), d -> find(d, JFileChooser.class, c -> true).cancelSelection());
		assertNotEquals("Done saving", state.getText());
		// A path in a directory that does not exist makes the write fail.
		answering(() -> menu(w, "Save As"), choose(new File(folder.getRoot(), "missing/setup")));
		assertEquals("Saving failed", state.getText());
	}

	@Test
	public void withNoLevelTheSetupSavesAndSimulates() throws Exception {
		// As when no .dev file was found at start and no level was typed.
		File out = new File(folder.getRoot(), "out");
		BradeDexSimulator w = prepared("nolevel", out);
		((JComboBox) control(w, "DeveloperLevel_CB")).setSelectedItem(null);
		File sim = new File(folder.getRoot(), "nolevel.sim");
		answering(() -> menu(w, "Save"), choose(sim));
		// The saved file starts with the name, then false, then an empty line where the level
		// goes.
		assertTrue(read(sim).startsWith("nolevel\nfalse\n\n"));
		w.Simulate_BTN_ClickHandler();
		// The tallies likewise hold an empty line for the level.
		assertTrue(read(new File(out, "nolevelTallies.txt")).contains("Developer Parameters:\n\n"));
	}

	@Test
	public void saveAsAsksBeforeOverwriting() throws Exception {
		BradeDexSimulator w = prepared("again", new File(folder.getRoot(), "out"));
		File sim = folder.newFile("again.sim");
		Files.write(sim.toPath(), "old".getBytes());
		// The chooser is answered first and recorded as an empty message; then the overwrite
		// question gets No, which leaves the old content.
		List<String> messages = answering(() -> menu(w, "Save As"), choose(sim), click("No"));
		assertEquals("Overwrite " + sim.getCanonicalPath() + "?", messages.get(1));
		assertEquals("old", read(sim));
		answering(() -> menu(w, "Save As"), choose(sim), click("Yes"));
		// Answering Yes replaces the file with the current setup.
		assertTrue(read(sim).startsWith("again\nfalse\nbeginner\n"));
	}

	@Test
	public void saveDeveloperAsWritesALevelThatChoosingRestores() throws Exception {
		BradeDexSimulator w = open();
		JComboBox levels = control(w, "DeveloperLevel_CB");
		levels.setSelectedItem("expert");
		field(w, "MemSize_TXT").setText("5");
		field(w, "CFactor_TXT").setText("3.5");
		File dev = new File(folder.getRoot(), "expert.dev");
		answering(() -> menu(w, "Save Developer As"), choose(dev));
		// The level file lists the level name first, then the field values in a fixed order, with
		// the memory size and C factor as typed.
		assertEquals(Arrays.asList("expert", "5", "1.0", "3.5", "1.0", "1.0", "1.0", "1.0", "25", "2500", "100", "20"),
				Files.readAllLines(dev.toPath()));

		// Choosing a level fills the fields from its saved values, so returning to expert brings
		// back 5 and 3.5.
		levels.setSelectedItem("beginner");
		assertEquals("1", field(w, "MemSize_TXT").getText());
		assertEquals("1.0", field(w, "CFactor_TXT").getText());
		levels.setSelectedItem("expert");
		assertEquals("5", field(w, "MemSize_TXT").getText());
		assertEquals("3.5", field(w, "CFactor_TXT").getText());
	}

	@Test
	public void eachMissingInputGivesItsMessageAndWritesNothing() throws Exception {
		// With the reference field still empty, Search Methods stops at this message.
		BradeDexSimulator w = open();
		assertEquals(Arrays.asList("Please choose a file for the cross references"),
				answering(w::SearchMethods_BTN_ClickHandler, click("OK")));

		File out = new File(folder.getRoot(), "out");
		BradeDexSimulator p = prepared("err", out);
		JList list = control(p, "StartingMethod_LST");
		// Selecting two methods gives a message and clears the selection, so Simulate then finds
		// none chosen.
		list.setSelectedIndices(new int[] {0, 1});
		assertEquals(Arrays.asList("There can only be one starting method"),
				answering(p::StartingMethod_LST_ClickHandler, click("OK")));
		assertEquals(0, list.getSelectedIndices().length);
		assertEquals(Arrays.asList("Please choose one starting method"),
				answering(p::Simulate_BTN_ClickHandler, click("OK")));
		// A refused run creates no output directory.
		assertFalse(out.exists());

		list.setSelectedValue(new Element("method", PAY), false);
		// The parent of this output directory does not exist.
		field(p, "OutputDir_TXT").setText(new File(folder.getRoot(), "missing/out").getPath());
		assertEquals(Arrays.asList("Invalid output directory"),
				answering(p::Simulate_BTN_ClickHandler, click("OK")));

		// Similarities never worked out, or a field that does not parse, are refused before the
		// output directory is emptied.
		File full = folder.newFolder("full");
		File kept = new File(full, "kept.txt");
		assertTrue(kept.createNewFile());
		// A setup from loaded never had its similarities calculated.
		assertEquals(Arrays.asList("Please calculate the similarities"),
				answering(loaded("nosim", full)::Simulate_BTN_ClickHandler, click("OK")));
		field(p, "OutputDir_TXT").setText(full.getPath());
		// An empty buffer size does not parse as a number.
		field(p, "BufferSize_TXT").setText("");
		assertEquals(Arrays.asList("Every count, factor, range, size and period must be a number"),
				answering(p::Simulate_BTN_ClickHandler, click("OK")));
		// The file already in the output directory is still there after both refusals.
		assertTrue(kept.exists());

		((JTextArea) control(p, "Concern_TXT")).setText(" ");
		// A concern made only of white space counts as none.
		assertEquals(Arrays.asList("Please describe a concern"),
				answering(p::Similarities_BTN_ClickHandler, click("OK")));
	}

	@Test
	public void parameterFieldsRefuseTextOfTheWrongKind() throws Exception {
		BradeDexSimulator w = open();
		// Losing focus with text that does not parse gives a message and puts a value back in the
		// field.
		field(w, "MemFactor_TXT").setText("much");
		assertEquals(Arrays.asList("Memory factor must be a double value"),
				answering(w::MemFactor_TXT_FocusLostHandler, click("OK")));
		assertEquals("1.0", field(w, "MemFactor_TXT").getText());
		field(w, "NumberSimulations_TXT").setText("1.5");
		answering(w::NumberSimulations_TXT_FocusLostHandler, click("OK"));
		// A decimal in a whole-number field also gives a message, and the field is left as 1.
		assertEquals("1", field(w, "NumberSimulations_TXT").getText());
		field(w, "EditorRange_TXT").setText("far");
		answering(w::EditorRange_TXT_FocusLostHandler, click("OK"));
		// The range field is emptied instead.
		assertEquals("", field(w, "EditorRange_TXT").getText());
	}

	@Test
	public void aboutShowsTheAboutBox() throws Exception {
		BradeDexSimulator w = open();
		String about = answering(() -> menu(w, "About..."), click("OK")).get(0);
		// The about box's message begins with Author:.
		assertTrue(about, about.startsWith("Author: "));
	}
}
