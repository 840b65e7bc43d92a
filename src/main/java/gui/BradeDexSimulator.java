/*
 * Builds and drives a Swing window that configures, saves, reloads and runs developer-behavior
 * simulations through one shared LorviRix. The user names a simulation with New or loads a
 * .sim file with Open, and until a name exists every content-pane control stays hidden. Loading
 * the cross-reference and file-structure files fills the starting-method list, and the concern
 * text feeds the kernel's similarity step. Simulate copies every parameter field into
 * DeveloperParameters, runs the kernel repeatedly and writes a tallies summary. Developer levels
 * are .dev files found in the working directory at startup; a name-to-file table feeds the
 * editable level combo box and refills the parameter fields when a level is selected. One
 * JFileChooser serves every dialog, so each handler restores its filter, selection and mode
 * afterwards.
 */
package gui;

import codeStructure.Element;

import bradeDex.DeveloperParameters;

import helpers.ir.InformationRetrieverException;
import helpers.sort.SortArray;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import renroVik.Tally;

import lorviRix.SimulationException;
import lorviRix.LorviRix;

/**
 * Graphical user interface class for the developer behavior simulation
 * @see lorviRix.LorviRix
 *
 */
public class BradeDexSimulator extends JFrame {
	
	//the simulator
	LorviRix simulator = new LorviRix();
	
	//the saved file corresponding to this simulation
	String saveFile = "";
	//the last saved file for a developer level
	String saveDeveloperFile = "";
	//the set of available developer levels
	Hashtable developerLevels = new Hashtable();
	
	//the name of this simulation
	String simulatorName = "";
	
	/**
	 * Entry point
	 * @param args unused
	 */
	public static void main(String[] args) {
		// The constructor leaves all controls hidden, so at first the window shows only the menu
		// bar, until New or Open supplies a name.
		BradeDexSimulator inst = new BradeDexSimulator();
		inst.setVisible(true);
	}
	
	/**
	 * Order matters here. The developer table must be filled before initGUI builds the combo box
	 * model from its keys. The components must exist before invisibleIfNoName hides them, which it
	 * does because simulatorName starts empty.
	 */
	public BradeDexSimulator() {
		scanForDevelopers();
		initGUI();
		invisibleIfNoName();
	}
	
	/**
	 * Lays out every control with absolute bounds and wires each one to its handler. Any exception
	 * during construction is only printed, and the frame keeps whatever had been built up to that
	 * point.
	 */
	private void initGUI() {
		try {
			// Closing the window disposes the frame rather than calling System.exit, unlike the
			// Exit menu item.
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			// With no layout manager, every component below needs its own setBounds, or it gets
			// zero size and does not appear.
			getContentPane().setLayout(null);
			this.setSize(778, 709);
			this.setTitle("Developer Behavior Simulator");
			{
				// The menu bar sits outside the content pane, so invisibleIfNoName never hides it
				// and New and Open stay usable before a simulation is named.
				Bar_MNUBAR = new JMenuBar();
				setJMenuBar(Bar_MNUBAR);
				{
					File_MNU = new JMenu();
					Bar_MNUBAR.add(File_MNU);
					File_MNU.setText("File");
					File_MNU.setMnemonic('f');
					{
						New_MNUITM = new JMenuItem();
						File_MNU.add(New_MNUITM);
						New_MNUITM.setText("New");
						New_MNUITM.setMnemonic('n');
						New_MNUITM.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent ae) {
								New_MNUITM_ActionHandler();
							}
						});
					}
					{
						Open_MNUITM = new JMenuItem();
						File_MNU.add(Open_MNUITM);
						Open_MNUITM.setText("Open");
						Open_MNUITM.setMnemonic('o');
						Open_MNUITM.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent ae) {
								Open_MNUITM_ActionHandler();
							}
						});
					}
					{
						Save_MNUITM = new JMenuItem();
						File_MNU.add(Save_MNUITM);
						Save_MNUITM.setText("Save");
						Save_MNUITM.setMnemonic('s');
						Save_MNUITM.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent ae) {
								Save_MNUITM_ActionHandler();
							}
						});
					}
					{
						SaveAs_MNUITM = new JMenuItem();
						File_MNU.add(SaveAs_MNUITM);
						SaveAs_MNUITM.setText("Save As");
						SaveAs_MNUITM.setMnemonic('a');
						SaveAs_MNUITM.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent ae) {
								SaveAs_MNUITM_ActionHandler();
							}
						});
					}
					{
						SaveDeveloperAs_MNUITM = new JMenuItem();
						File_MNU.add(SaveDeveloperAs_MNUITM);
						SaveDeveloperAs_MNUITM.setText("Save Developer As");
						SaveDeveloperAs_MNUITM.setMnemonic('e');
						SaveDeveloperAs_MNUITM.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent ae) {
								SaveDeveloperAs_MNUITM_ActionHandler();
							}
						});
					}
					{
						FileSep1_SEP = new JSeparator();
						File_MNU.add(FileSep1_SEP);
					}
					{
						Exit_MNUITM = new JMenuItem();
						File_MNU.add(Exit_MNUITM);
						Exit_MNUITM.setText("Exit");
						Exit_MNUITM.setMnemonic('x');
						Exit_MNUITM.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent ae) {
								Exit_MNUITM_ActionHandler();
							}
						});
					}
				}
				{
					Help_MNU = new JMenu();
					Bar_MNUBAR.add(Help_MNU);
					Help_MNU.setText("Help");
					Help_MNU.setMnemonic('h');
					{
						About_MNUITM = new JMenuItem();
						Help_MNU.add(About_MNUITM);
						About_MNUITM.setText("About...");
						About_MNUITM.setMnemonic('a');
						About_MNUITM.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent ae) {
								About_MNUITM_ActionHandler();
							}
						});
					}
				}
			}
			{
				DeveloperLevel_LBL = new JLabel();
				getContentPane().add(DeveloperLevel_LBL);
				DeveloperLevel_LBL.setText("Developer Level:");
				DeveloperLevel_LBL.setBounds(505, 48, 107, 30);
			}
			{
				// The model is a snapshot of the table's keys at this moment, in Hashtable
				// iteration order rather than sorted. A level added later needs a new model, which
				// SaveDeveloperAs builds.
				ComboBoxModel DeveloperLevel_CBModel = 
						new DefaultComboBoxModel(developerLevels.keySet().toArray());
				DeveloperLevel_CB = new JComboBox();
				getContentPane().add(DeveloperLevel_CB);
				DeveloperLevel_CB.setModel(DeveloperLevel_CBModel);
				DeveloperLevel_CB.setBounds(613, 47, 143, 30);
				// Editable so that a new level name can be typed and then saved with Save
				// Developer As; the typed text is what getSelectedItem returns.
				DeveloperLevel_CB.setEditable(true);
				// Every selection reloads the parameter fields from the matching .dev file, and
				// that includes the programmatic setSelectedItem calls in New, Open and
				// SaveDeveloperAs.
				DeveloperLevel_CB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						DeveloperLevel_CB_ActionHandler();
					}
				});
			}
			{
				ReferencesFile_LBL = new JLabel();
				getContentPane().add(ReferencesFile_LBL);
				ReferencesFile_LBL.setText("Cross References Structure File:");
				ReferencesFile_LBL.setBounds(8, 18, 192, 30);
			}
			{
				ReferencesFile_TXT = new JTextField();
				getContentPane().add(ReferencesFile_TXT);
				ReferencesFile_TXT.setBounds(203, 17, 224, 30);
			}
			{
				ReferencesFile_BTN = new JButton();
				getContentPane().add(ReferencesFile_BTN);
				ReferencesFile_BTN.setText("...");
				ReferencesFile_BTN.setBounds(430, 17, 30, 30);
				ReferencesFile_BTN.setSize(30, 30);
				// Buttons hang their handlers on mouseClicked rather than on an ActionListener, so
				// only a mouse click runs them, not keyboard activation.
				ReferencesFile_BTN.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent evt) {
						ReferencesFile_BTN_ClickHandler();
					}
				});
			}
			{
				FileFile_LBL = new JLabel();
				getContentPane().add(FileFile_LBL);
				FileFile_LBL.setText("File Structure File:");
				FileFile_LBL.setBounds(9, 62, 113, 30);
			}
			{
				FileFile_TXT = new JTextField();
				getContentPane().add(FileFile_TXT);
				FileFile_TXT.setBounds(122, 63, 224, 30);
				FileFile_TXT.setSize(224, 30);
			}
			{
				FileFile_BTN = new JButton();
				getContentPane().add(FileFile_BTN);
				FileFile_BTN.setText("...");
				FileFile_BTN.setBounds(350, 63, 30, 30);
				FileFile_BTN.setSize(30, 30);
				FileFile_BTN.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent evt) {
						FileFile_BTN_ClickHandler();
					}
				});
			}
			{
				OutputDir_LBL = new JLabel();
				getContentPane().add(OutputDir_LBL);
				OutputDir_LBL.setText("Output Directory:");
				OutputDir_LBL.setBounds(10, 109, 101, 30);
			}
			{
				OutputDir_TXT = new JTextField();
				getContentPane().add(OutputDir_TXT);
				OutputDir_TXT.setBounds(119, 107, 224, 30);
			}
			{
				OutputDir_BTN = new JButton();
				getContentPane().add(OutputDir_BTN);
				OutputDir_BTN.setText("...");
				OutputDir_BTN.setBounds(347, 107, 30, 30);
				OutputDir_BTN.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent evt) {
						OutputDir_BTN_ClickHandler();
					}
				});
			}
			// Starts in the working directory, which is the same directory scanForDevelopers
			// searches for .dev files.
			chooser = new JFileChooser(System.getProperty("user.dir"));
			{
				StartingMethod_LBL = new JLabel();
				getContentPane().add(StartingMethod_LBL);
				StartingMethod_LBL.setText("Starting Method:");
				StartingMethod_LBL.setBounds(9, 156, 100, 30);
			}
			{
				// Stays empty until Search Methods loads the code structure. By the time Simulate
				// runs, exactly one entry must be selected.
				StartingMethod_LST = new JList();
				getContentPane().add(StartingMethod_LST);
				StartingMethod_LST.setBounds(9, 185, 371, 183);
				StartingMethod_LST.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent evt) {
						StartingMethod_LST_ClickHandler();
					}
				});
			}
			{
				StartingMethod_SCR = new JScrollPane();
				getContentPane().add(StartingMethod_SCR);
				StartingMethod_SCR.setBounds(9, 184, 371, 184);
				// Making the list the viewport view re-parents it from the content pane into the
				// scroll pane, so it appears only inside the scroll pane.
				StartingMethod_SCR.getViewport().setView(StartingMethod_LST);
			}
			{
				SearchMethods_BTN = new JButton();
				getContentPane().add(SearchMethods_BTN);
				SearchMethods_BTN.setText("<html>Search Methods</html>");
				SearchMethods_BTN.setBounds(387, 183, 86, 186);
				SearchMethods_BTN.setHorizontalTextPosition(SwingConstants.CENTER);
				SearchMethods_BTN.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent evt) {
						SearchMethods_BTN_ClickHandler();
					}
				});
			}
			{
				Concern_LBL = new JLabel();
				getContentPane().add(Concern_LBL);
				Concern_LBL.setText("Concern Description:");
				Concern_LBL.setBounds(9, 380, 127, 30);
			}
			{
				Concern_TXT = new JTextArea();
				getContentPane().add(Concern_TXT);
				Concern_TXT.setBounds(7, 410, 371, 126);
			}
			{
				Concern_SCR = new JScrollPane();
				getContentPane().add(Concern_SCR);
				Concern_SCR.setBounds(7, 410, 371, 126);
				// The text area is likewise moved into the scroll pane's viewport and appears only
				// there.
				Concern_SCR.getViewport().setView(Concern_TXT);
			}
			{
				Similarities_BTN = new JButton();
				getContentPane().add(Similarities_BTN);
				Similarities_BTN.setText("<html>Calculate Similarities</html>");
				Similarities_BTN.setBounds(388, 410, 86, 127);
				Similarities_BTN.setHorizontalTextPosition(SwingConstants.CENTER);
				Similarities_BTN.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent evt) {
						Similarities_BTN_ClickHandler();
					}
				});
			}
			{
				Simulate_BTN = new JButton();
				getContentPane().add(Simulate_BTN);
				Simulate_BTN.setText("S  I  M  U  L  A  T  E");
				Simulate_BTN.setBounds(7, 595, 230, 48);
				Simulate_BTN.setFont(new Font("Dialog",Font.BOLD,18));
				Simulate_BTN.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent evt) {
						Simulate_BTN_ClickHandler();
					}
				});
			}
			{
				// Status line written by the load, similarity, save and simulate steps. When a
				// step fails, it keeps that step's in-progress text.
				State_LBL = new JLabel();
				getContentPane().add(State_LBL);
				State_LBL.setBounds(245, 595, 228, 48);
				State_LBL.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED, null, null));
				State_LBL.setHorizontalAlignment(SwingConstants.CENTER);
			}
			{
				NumberSimulations_LBL = new JLabel();
				getContentPane().add(NumberSimulations_LBL);
				NumberSimulations_LBL.setText("Number of Simulations:");
				NumberSimulations_LBL.setBounds(7, 550, 134, 30);
			}
			{
				NumberSimulations_TXT = new JTextField();
				getContentPane().add(NumberSimulations_TXT);
				NumberSimulations_TXT.setBounds(145, 551, 60, 30);
				NumberSimulations_TXT.setText("1");
				// Numeric fields are checked only when they lose focus. The check guards text the
				// user leaves behind, not text that Open or openDeveloper puts there.
				NumberSimulations_TXT.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent evt) {
						NumberSimulations_TXT_FocusLostHandler();
					}
				});
			}
			{
				NumEvents_LBL = new JLabel();
				getContentPane().add(NumEvents_LBL);
				NumEvents_LBL.setText("Number of events per simulation:");
				NumEvents_LBL.setBounds(218, 552, 197, 30);
			}
			{
				NumEvents_TXT = new JTextField();
				getContentPane().add(NumEvents_TXT);
				NumEvents_TXT.setText("100");
				NumEvents_TXT.setBounds(413, 552, 60, 30);
				NumEvents_TXT.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent evt) {
						NumEvents_TXT_FocusLostHandler();
					}
				});
			}
			{
				MemSize_LBL = new JLabel();
				getContentPane().add(MemSize_LBL);
				MemSize_LBL.setText("Memory Size:");
				MemSize_LBL.setBounds(528, 88, 80, 30);
			}
			{
				MemSize_TXT = new JTextField();
				getContentPane().add(MemSize_TXT);
				MemSize_TXT.setBounds(610, 89, 60, 30);
				MemSize_TXT.setText("1");
				MemSize_TXT.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent evt) {
						MemSize_TXT_FocusLostHandler();
					}
				});
			}
			{
				MemFactor_LBL = new JLabel();
				getContentPane().add(MemFactor_LBL);
				MemFactor_LBL.setText("Memory:");
				MemFactor_LBL.setBounds(540, 156, 60, 30);
			}
			{
				Factors_LBL = new JLabel();
				getContentPane().add(Factors_LBL);
				Factors_LBL.setText("Factors");
				Factors_LBL.setBounds(527, 124, 60, 30);
			}
			{
				MemFactor_TXT = new JTextField();
				getContentPane().add(MemFactor_TXT);
				MemFactor_TXT.setBounds(606, 157, 60, 30);
				MemFactor_TXT.setText("1.0");
				MemFactor_TXT.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent evt) {
						MemFactor_TXT_FocusLostHandler();
					}
				});
			}
			{
				ConcernFactor_LBL = new JLabel();
				getContentPane().add(ConcernFactor_LBL);
				ConcernFactor_LBL.setText("Concern:");
				ConcernFactor_LBL.setBounds(537, 434, 60, 30);
			}
			{
				ConcernFactor_TXT = new JTextField();
				getContentPane().add(ConcernFactor_TXT);
				ConcernFactor_TXT.setBounds(606, 435, 60, 30);
				ConcernFactor_TXT.setText("1.0");
				ConcernFactor_TXT.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent evt) {
						ConcernFactor_TXT_FocusLostHandler();
					}
				});
			}
			{
				CFactor_LBL = new JLabel();
				getContentPane().add(CFactor_LBL);
				CFactor_LBL.setText("C Activity:");
				CFactor_LBL.setBounds(539, 203, 60, 30);
			}
			{
				CFactor_TXT = new JTextField();
				getContentPane().add(CFactor_TXT);
				CFactor_TXT.setBounds(606, 202, 60, 30);
				CFactor_TXT.setText("1.0");
				CFactor_TXT.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent evt) {
						CFactor_TXT_FocusLostHandler();
					}
				});
			}
			{
				LFactor_LBL = new JLabel();
				getContentPane().add(LFactor_LBL);
				LFactor_LBL.setText("L Activity:");
				LFactor_LBL.setBounds(539, 249, 60, 30);
			}
			{
				LFactor_TXT = new JTextField();
				getContentPane().add(LFactor_TXT);
				LFactor_TXT.setBounds(606, 246, 60, 30);
				LFactor_TXT.setText("1.0");
				LFactor_TXT.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent evt) {
						LFactor_TXT_FocusLostHandler();
					}
				});
			}
			{
				BFactor_LBL = new JLabel();
				getContentPane().add(BFactor_LBL);
				BFactor_LBL.setText("B Activity:");
				BFactor_LBL.setBounds(539, 292, 60, 30);
			}
			{
				BFactor_TXT = new JTextField();
				getContentPane().add(BFactor_TXT);
				BFactor_TXT.setBounds(606, 292, 60, 30);
				BFactor_TXT.setText("1.0");
				BFactor_TXT.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent evt) {
						BFactor_TXT_FocusLostHandler();
					}
				});
			}
			{
				RFactor_LBL = new JLabel();
				getContentPane().add(RFactor_LBL);
				RFactor_LBL.setText("R Activity:");
				RFactor_LBL.setBounds(538, 337, 60, 30);
			}
			{
				RFactor_TXT = new JTextField();
				getContentPane().add(RFactor_TXT);
				RFactor_TXT.setBounds(606, 338, 60, 30);
				RFactor_TXT.setText("1.0");
				RFactor_TXT.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent evt) {
						RFactor_TXT_FocusLostHandler();
					}
				});
			}
			{
				Ranges_LBL = new JLabel();
				getContentPane().add(Ranges_LBL);
				Ranges_LBL.setText("Ranges");
				Ranges_LBL.setBounds(520, 476, 60, 30);
			}
			{
				BrowserRange_LBL = new JLabel();
				getContentPane().add(BrowserRange_LBL);
				BrowserRange_LBL.setText("Browser:");
				BrowserRange_LBL.setBounds(532, 510, 60, 30);
			}
			{
				BrowserRange_TXT = new JTextField();
				getContentPane().add(BrowserRange_TXT);
				BrowserRange_TXT.setBounds(603, 509, 60, 30);
				BrowserRange_TXT.setText("25");
				BrowserRange_TXT.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent evt) {
						BrowserRange_TXT_FocusLostHandler();
					}
				});
			}
			{
				EditorRange_LBL = new JLabel();
				getContentPane().add(EditorRange_LBL);
				EditorRange_LBL.setText("Editor:");
				EditorRange_LBL.setBounds(533, 557, 60, 30);
			}
			{
				EditorRange_TXT = new JTextField();
				getContentPane().add(EditorRange_TXT);
				EditorRange_TXT.setBounds(603, 556, 60, 30);
				EditorRange_TXT.setText("2500");
				EditorRange_TXT.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent evt) {
						EditorRange_TXT_FocusLostHandler();
					}
				});
			}
			{
				BufferSize_LBL = new JLabel();
				getContentPane().add(BufferSize_LBL);
				BufferSize_LBL.setText("BufferSize:");
				BufferSize_LBL.setBounds(531, 603, 70, 30);
			}
			{
				BufferSize_TXT = new JTextField();
				getContentPane().add(BufferSize_TXT);
				BufferSize_TXT.setBounds(604, 604, 60, 30);
				BufferSize_TXT.setText("100");
				BufferSize_TXT.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent evt) {
						BufferSize_TXT_FocusLostHandler();
					}
				});
			}
			{
				StartupPeriod_LBL = new JLabel();
				getContentPane().add(StartupPeriod_LBL);
				StartupPeriod_LBL.setText("Startup Period:");
				StartupPeriod_LBL.setBounds(538, 385, 91, 30);
			}
			{
				StartupPeriod_TXT = new JTextField();
				getContentPane().add(StartupPeriod_TXT);
				StartupPeriod_TXT.setBounds(631, 386, 33, 30);
				StartupPeriod_TXT.setText("20");
				StartupPeriod_TXT.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent evt) {
						StartupPeriod_TXT_FocusLostHandler();
					}
				});
			}
			{
				Random_CHK = new JCheckBox();
				getContentPane().add(Random_CHK);
				Random_CHK.setText("Random Developer");
				Random_CHK.setBounds(500, 12, 162, 30);
				// Only a click runs the enable/disable handler, so code that calls setSelected, as
				// Open does, must call the handler itself.
				Random_CHK.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent evt) {
						Random_CHK_MouseClickHandler();
					}
				});
			}
		} catch (Exception e) {
			// The exception is only printed, and the frame still opens with the components created
			// before it.
			e.printStackTrace();
		} 
	}

	/**
	 * Shows or hides every content-pane component together, depending on whether simulatorName is
	 * non-empty. Menu items live in the menu bar rather than the content pane, so the menus stay
	 * reachable either way.
	 */
	private void invisibleIfNoName() {
		boolean active = !simulatorName.equals("");
		for (int i = 0; i < getContentPane().getComponentCount(); i++) {
			Component c = getContentPane().getComponent(i);
			if (!(c instanceof JMenuItem)) {
				c.setVisible(active);
			}
		}
	}
	
	/**
	 * Writes the .sim format that Open reads back. Each of these gets one line, in order: name,
	 * random flag, level, references path, file-structure path, output directory, starting method
	 * (an empty line if none), number of simulations and number of events. The trimmed concern
	 * comes last so it may span several lines. Returns the written file, or null after printing an
	 * IOException.
	 */
	private File writeSimulationToFile() {
		try {
			File toWrite = new File(saveFile);
			if (toWrite.exists()) {
				toWrite.delete();
			}
			PrintWriter writer = new PrintWriter(new FileWriter(toWrite));
			writer.println(simulatorName);
			writer.println(Random_CHK.isSelected());
			// With no level selected or typed, an empty line is written, as for the starting method.
			Object level = DeveloperLevel_CB.getSelectedItem();
			writer.println(level != null ? level.toString() : "");
			writer.println(ReferencesFile_TXT.getText());
			writer.println(FileFile_TXT.getText());
			writer.println(OutputDir_TXT.getText());
			// Only the element's text is stored; Open rebuilds a method Element from that text to
			// reselect it.
			Object starting = StartingMethod_LST.getSelectedValue();
			if (starting != null) {
				writer.println(starting.toString());
			} else {
				writer.println("");
			}
			writer.println(NumberSimulations_TXT.getText());
			writer.println(NumEvents_TXT.getText());
			// This must stay the final field, because Open treats everything left in the file as
			// the concern.
			writer.println(Concern_TXT.getText().trim());
			writer.close();
			return toWrite;
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Writes the twelve-line .dev format: level name, memory size, then the memory, C, L, B, R and
	 * concern factors, the browser and editor ranges, buffer size and startup period. The field
	 * text is written exactly as typed, without parsing. Returns the file, or null on IOException.
	 */
	private File writeDeveloperToFile() {
		try {
			File toWrite = new File(saveDeveloperFile);
			if (toWrite.exists()) {
				toWrite.delete();
			}
			PrintWriter writer = new PrintWriter(new FileWriter(toWrite));
			writer.println(DeveloperLevel_CB.getSelectedItem().toString());
			writer.println(MemSize_TXT.getText());
			writer.println(MemFactor_TXT.getText());
			writer.println(CFactor_TXT.getText());
			writer.println(LFactor_TXT.getText());
			writer.println(BFactor_TXT.getText());
			writer.println(RFactor_TXT.getText());
			writer.println(ConcernFactor_TXT.getText());
			writer.println(BrowserRange_TXT.getText());
			writer.println(EditorRange_TXT.getText());
			writer.println(BufferSize_TXT.getText());
			writer.println(StartupPeriod_TXT.getText());
			writer.close();
			return toWrite;
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Reads a .dev file back into the parameter fields in the same order writeDeveloperToFile
	 * uses. A null file makes the FileReader constructor throw NullPointerException, and
	 * DeveloperLevel_CB_ActionHandler relies on that.
	 */
	private void openDeveloper(File developerFile) {
		try {
			BufferedReader br = new BufferedReader(new FileReader(developerFile));
			// Skips the level-name line, since the level's key in the table comes from the file
			// name instead.
			br.readLine();
			MemSize_TXT.setText(br.readLine());
			MemFactor_TXT.setText(br.readLine());
			CFactor_TXT.setText(br.readLine());
			LFactor_TXT.setText(br.readLine());
			BFactor_TXT.setText(br.readLine());
			RFactor_TXT.setText(br.readLine());
			ConcernFactor_TXT.setText(br.readLine());
			BrowserRange_TXT.setText(br.readLine());
			EditorRange_TXT.setText(br.readLine());
			BufferSize_TXT.setText(br.readLine());
			StartupPeriod_TXT.setText(br.readLine());
			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void New_MNUITM_ActionHandler() {
		// Cancelling the dialog returns null and ends the handler here. The simulation keeps its
		// name until a new one passes.
		String name = JOptionPane.showInputDialog(this, "Simulator Name:");
		if (name == null) {
			return;
		}
		File f = new File(name);
		// The name is tested by creating, then at once deleting, a directory of that name in the
		// working directory. Only names the file system accepts as directory names pass, and a
		// name whose directory already exists is refused because mkdir then returns false.
		if (!f.mkdir()) {
			JOptionPane.showMessageDialog(this, "Invalid name (the name should be a valid directory name)",
			"Invalid Input", JOptionPane.ERROR_MESSAGE);
			return; 
		}
		f.delete();
		if (!name.equals("")) {
			simulatorName = name;
			// Clearing saveFile makes the next Save ask for a path again.
			saveFile = "";
			// Selecting the first level also reloads its parameters through the combo-box
			// listener.
			DeveloperLevel_CB.setSelectedItem(DeveloperLevel_CB.getItemAt(0));
			ReferencesFile_TXT.setText("");
			FileFile_TXT.setText("");
			StartingMethod_LST.setListData(new Object[]{});
			Concern_TXT.setText("");
			State_LBL.setText("");
			// A fresh kernel drops any loaded code structure and similarities. The output
			// directory, the counts and the parameter fields keep their current values.
			simulator = new LorviRix();
			invisibleIfNoName();
			setTitle(simulatorName);
		}
	}
	
	/**
	 * Loads a .sim file in the order writeSimulationToFile wrote it, then replays the UI steps
	 * that rebuild kernel state. The code structure is reloaded when a starting method was saved,
	 * and similarities are recomputed when a concern was saved. Any exception is printed, and the
	 * chooser is restored in finally.
	 */
	private void Open_MNUITM_ActionHandler() {
		try {
			chooser.setFileFilter(new SimFileFilter());
			int returnVal = chooser.showOpenDialog(this);
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File toOpen = chooser.getSelectedFile();
				BufferedReader reader = new BufferedReader(new FileReader(toOpen));
				simulatorName = reader.readLine();
				String random = reader.readLine();
				Random_CHK.setSelected(random.equals("true"));
				// setSelected fires no mouse event, so the enable/disable handler is called by
				// hand to match the stored flag.
				Random_CHK_MouseClickHandler();
				// Selecting the stored level triggers DeveloperLevel_CB_ActionHandler, which
				// refills the parameter fields from that level's .dev file when the level is in
				// the table.
				DeveloperLevel_CB.setSelectedItem(reader.readLine());
				ReferencesFile_TXT.setText(reader.readLine());
				FileFile_TXT.setText(reader.readLine());
				OutputDir_TXT.setText(reader.readLine());
				String savedStartingMethod = reader.readLine();
				long start = System.currentTimeMillis();
				if (!savedStartingMethod.equals("")) {
					// The method list exists only after the code structure is loaded from the two
					// paths just restored. setSelectedValue then selects and scrolls to the entry
					// equal to a freshly built method Element, and selects nothing if no entry
					// matches.
					SearchMethods_BTN_ClickHandler();
					StartingMethod_LST.setSelectedValue(new Element("method", savedStartingMethod), true); 
				}
				NumberSimulations_TXT.setText(reader.readLine());
				NumEvents_TXT.setText(reader.readLine());
				String concern = "";
				// read the concern, there is no way to tell if nothing has been loaded or if the
				// concern is a blank string, so make the decision to interpret it as a blank string
				for (int c = reader.read(); c != -1; c = reader.read()) {
					// Reads the rest of the file one character at a time, so a multi-line concern
					// comes back whole, including the line separator that println wrote after it.
					concern += (char) c;
				}
				if (!concern.equals("")) {
					Concern_TXT.setText(concern);
					// The similarity step trims the text, so that trailing separator never reaches
					// the kernel.
					Similarities_BTN_ClickHandler();
				}
				long stop = System.currentTimeMillis();
				// Prints to standard output how many milliseconds the reload and similarity steps
				// took.
				System.out.println(stop - start);
				// Remembering the canonical path lets a later Save write back to this file without
				// asking.
				saveFile = toOpen.getCanonicalPath();
				reader.close();
				setTitle(simulatorName);
				// Shows the controls now that simulatorName is set; an empty saved name would keep
				// them hidden.
				invisibleIfNoName();
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Because the chooser is shared, the .sim filter and the selection are cleared here
			// for the other dialogs.
			chooser.setFileFilter(chooser.getAcceptAllFileFilter());
			chooser.setSelectedFile(null);
		}
	}

	/**
	 * Writes to the remembered path and asks for one only when none exists yet; cancelling that
	 * chooser writes nothing. A file at a
	 * remembered path is overwritten without confirmation. The suggested name is simulatorName
	 * plus .sim, and the extension is added when missing, so 'run1' becomes 'run1.sim'.
	 */
	private void Save_MNUITM_ActionHandler() {
		try {
			if (saveFile.equals("")) {
				chooser.setFileFilter(new SimFileFilter());
				chooser.setSelectedFile(new File(simulatorName + ".sim"));
				int returnVal = chooser.showSaveDialog(this);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					saveFile = chooser.getSelectedFile().getCanonicalPath();
					if (!saveFile.endsWith(".sim")) {
						saveFile += ".sim";
					}
				} else {
					return;
				}
			}
			State_LBL.setText("Saving...");
			// The wait cursor set here is always reset in finally, even when writing fails.
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			State_LBL.setText(writeSimulationToFile() != null ? "Done saving" : "Saving failed");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			chooser.setFileFilter(chooser.getAcceptAllFileFilter());
			chooser.setSelectedFile(null);
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	/**
	 * Works like Save but always asks for a path. If the chosen file exists, it writes only when
	 * the user answers Yes; No, Cancel, closing the dialog or cancelling the chooser all return
	 * without writing.
	 */
	private void SaveAs_MNUITM_ActionHandler() {
		try {
			chooser.setFileFilter(new SimFileFilter());
			chooser.setSelectedFile(new File(simulatorName + ".sim"));
			int returnVal = chooser.showSaveDialog(this);
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				saveFile = chooser.getSelectedFile().getCanonicalPath();
				if (!saveFile.endsWith(".sim")) {
					saveFile += ".sim";
				}
				if (new File(saveFile).exists()) {
					int returnVal2 = JOptionPane.showConfirmDialog(this, "Overwrite "+saveFile+"?",
					"Overwrite?", JOptionPane.YES_NO_CANCEL_OPTION);
					if (returnVal2 != JOptionPane.YES_OPTION) {
						return;
					}
				}
			} else {
				return;
			}
			State_LBL.setText("Saving...");
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			State_LBL.setText(writeSimulationToFile() != null ? "Done saving" : "Saving failed");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			chooser.setFileFilter(chooser.getAcceptAllFileFilter());
			chooser.setSelectedFile(null);
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		
	}
	
	/**
	 * Saves the current parameter fields as a developer level named after the combo box text,
	 * suggesting '<level>.dev' as the file name.
	 */
	private void SaveDeveloperAs_MNUITM_ActionHandler() {
		try {
			chooser.setFileFilter(new DevFileFilter());
			chooser.setSelectedFile(
					new File(DeveloperLevel_CB.getSelectedItem().toString() + ".dev"));
			int returnVal = chooser.showSaveDialog(this);
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				saveDeveloperFile = chooser.getSelectedFile().getCanonicalPath();
				if (!saveDeveloperFile.endsWith(".dev")) {
					saveDeveloperFile += ".dev";
				}
				if (new File(saveDeveloperFile).exists()) {
					int returnVal2 = JOptionPane.showConfirmDialog(this, "Overwrite "+saveDeveloperFile+"?",
					"Overwrite?", JOptionPane.YES_NO_CANCEL_OPTION);
					if (returnVal2 != JOptionPane.YES_OPTION) {
						return;
					}
				}
			} else {
				return;
			}
			State_LBL.setText("Saving...");
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			File devFile = writeDeveloperToFile();
			if (devFile == null) {
				State_LBL.setText("Saving failed");
				return;
			}
			State_LBL.setText("Done saving");
			Object currentLevel = DeveloperLevel_CB.getSelectedItem();
			// The name-to-file entry replaces any existing entry with the same level name.
			developerLevels.put(currentLevel.toString(), devFile);
			ComboBoxModel DeveloperLevel_CBModel = 
					new DefaultComboBoxModel(developerLevels.keySet().toArray());
			// The old model holds its own copy of the keys, so a new one is needed for the added
			// level to appear. Replacing the model moves the selection, so the level is selected
			// again and its just-written file is reloaded into the fields.
			DeveloperLevel_CB.setModel(DeveloperLevel_CBModel);
			DeveloperLevel_CB.setSelectedItem(currentLevel);
			DeveloperLevel_CB_ActionHandler();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			chooser.setFileFilter(chooser.getAcceptAllFileFilter());
			chooser.setSelectedFile(null);
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	private void Exit_MNUITM_ActionHandler() {
		// Ends the whole JVM at once, without saving and without disposing the window.
		System.exit(0);
	}
	
	/**
	 * Shows a fixed information dialog and touches no simulation state.
	 */
	private void About_MNUITM_ActionHandler() {
		String msg = "Author: Jane Doe\n"
		+"E-mail: jdoe@mail.example\n"
		+"Was done as a project for course\n"
		+"COMP-522 Modeling and Simulation\n"
		+"at Example University";
		JOptionPane.showMessageDialog(this, msg, "About", JOptionPane.INFORMATION_MESSAGE);
	}
	
	/**
	 * Handles the event occuring when the button next to the references file field is clicked.
	 * Sets the text field to the path of the file selected by the resulting JFileChooser.
	 */
	final void ReferencesFile_BTN_ClickHandler() {
		try {
			int returnVal = chooser.showOpenDialog(this);
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				ReferencesFile_TXT.setText(chooser.getSelectedFile().getCanonicalPath());
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			// Clearing the selection keeps this choice from showing up as the default in the next
			// dialog that uses the shared chooser.
			chooser.setSelectedFile(null);
		}
	}
	
	/**
	 * Handles the event occuring when the button next to the file file field is clicked.
	 * Sets the text field to the path of the file selected by the resulting JFileChooser.
	 */
	final void FileFile_BTN_ClickHandler() {
		try {
			int returnVal = chooser.showOpenDialog(this);
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				FileFile_TXT.setText(chooser.getSelectedFile().getCanonicalPath());
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			chooser.setSelectedFile(null);
		}
	}
	
	/**
	 * Handles the event occuring when the button next to the output directory is clicked.
	 * Sets the text field to the path of the directory selected by the resulting JFileChooser.
	 */
	final void OutputDir_BTN_ClickHandler() {
		try {
			// The shared chooser switches to directories only for this dialog and switches back in
			// finally; otherwise later file dialogs could not pick files.
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			int returnVal = chooser.showOpenDialog(this);
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				OutputDir_TXT.setText(chooser.getSelectedFile().getCanonicalPath());
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			chooser.setSelectedFile(null);
		}
	}
	
	/**
	 * Handles the event occuring when the "Search Methods" button is clicked.
	 * Fills the method list with the sorted methods of the loaded code structure.
	 */
	final void SearchMethods_BTN_ClickHandler() {
		String references = ReferencesFile_TXT.getText();
		String order = FileFile_TXT.getText();
		// Only emptiness of the two paths is checked here.
		if (references.equals("")) {
			JOptionPane.showMessageDialog(this, "Please choose a file for the cross references",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		if (order.equals("")) {
			JOptionPane.showMessageDialog(this, "Please choose a file for the file structure",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		// A file that cannot be read gives a message. An unchecked exception from loading or
		// sorting passes to the caller; Open catches it, and a direct click leaves it to Swing.
		// finally still restores the cursor.
		try {
			State_LBL.setText("Loading code structure...");
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			simulator.setCode(references, order);
			State_LBL.setText("Done loading code structure");
			// The kernel keeps the loaded code, and the list is built from its full set of
			// methods.
			SortArray sortedMethods = new SortArray(simulator.getCode().getAllMethods());
			// sort takes inclusive bounds, so the upper bound is the last index, length-1.
			sortedMethods.sort(0, sortedMethods.getArray().length-1);
			StartingMethod_LST.setListData(sortedMethods.getArray());
		} catch (IOException ioe) {
			JOptionPane.showMessageDialog(this, "Cannot read the code structure: " + ioe.getMessage(),
			"Invalid Input", JOptionPane.ERROR_MESSAGE);
		} finally {
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	/**
	 * The list keeps Swing's default multiple-interval selection mode, so this handler enforces a
	 * single starting method. When a click leaves more than one row selected, the user is told and
	 * the whole selection is cleared rather than cut down to one.
	 */
	final void StartingMethod_LST_ClickHandler() {
		Object[] selected = StartingMethod_LST.getSelectedValues();
		if (selected.length == 0) {
			return;
		}
		if (selected.length > 1) {
			//multiple elements were selected
			JOptionPane.showMessageDialog(this, "There can only be one starting method",
				"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			StartingMethod_LST.clearSelection();
			return;
		}
	}
	
	/**
	 * Handles the event occuring when the user clicks on the "Calculate Similarities" button
	 * Here the concern description is parsed and the similarities calculated
	 */
	final void Similarities_BTN_ClickHandler() {
		// Trimming makes whitespace-only input count as empty and keeps stray line breaks, such as
		// the one Open reads back, away from the kernel.
		String concern = Concern_TXT.getText().trim();
		if (concern.equals("")) {
			JOptionPane.showMessageDialog(this, "Please describe a concern",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		try {
			State_LBL.setText("Calculating similarities...");
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// The results stay in the kernel for later simulations. On an
			// InformationRetrieverException the trace is printed and the status keeps its
			// in-progress text.
			simulator.calculateSimilarities(concern);
			State_LBL.setText("Done calculating similarities");
		} catch (InformationRetrieverException ire) {
			ire.printStackTrace();
		} finally {
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	/**
	 * Only the format is checked, so any integer passes, zero and negative counts included.
	 * Non-integers are replaced by the initial value 1.
	 */
	final void NumberSimulations_TXT_FocusLostHandler() {
		try {
			Integer.parseInt(NumberSimulations_TXT.getText());
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(this, "Number of simulations must be an integer value",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			NumberSimulations_TXT.setText("1");
		}
	}
	
	/**
	 * Non-integers revert to 100; the size of the value is not checked.
	 */
	final void NumEvents_TXT_FocusLostHandler() {
		try {
			Integer.parseInt(NumEvents_TXT.getText());
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(this, "Number of events per simulation must be an integer value",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			NumEvents_TXT.setText("100");
		}
	}
	
	/**
	 * Non-integers revert to 1; any integer, including zero or a negative number, is accepted.
	 */
	final void MemSize_TXT_FocusLostHandler() {
		try {
			Integer.parseInt(MemSize_TXT.getText());
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(this, "Memory size must be an integer value",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			MemSize_TXT.setText("1");
		}
	}
	
	/**
	 * The memory, activity and concern factor fields accept any text Double.parseDouble accepts,
	 * such as '2', '-0.5' or '1e3'. Anything else reverts to 1.0.
	 */
	final void MemFactor_TXT_FocusLostHandler() {
		try {
		    Double.parseDouble(MemFactor_TXT.getText());
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(this, "Memory factor must be a double value",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			MemFactor_TXT.setText("1.0");
		}
	}
	
	final void ConcernFactor_TXT_FocusLostHandler() {
		try {
			Double.parseDouble(ConcernFactor_TXT.getText());
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(this, "Concern factor must be a double value",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			ConcernFactor_TXT.setText("1.0");
		}
	}
	
	final void CFactor_TXT_FocusLostHandler() {
		try {
		    Double.parseDouble(CFactor_TXT.getText());
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(this, "C factor must be a double value",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			CFactor_TXT.setText("1.0");
		}
	}
	
	final void LFactor_TXT_FocusLostHandler() {
		try {
		    Double.parseDouble(LFactor_TXT.getText());
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(this, "L factor must be a double value",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			LFactor_TXT.setText("1.0");
		}
	}
	
	final void BFactor_TXT_FocusLostHandler() {
		try {
		    Double.parseDouble(BFactor_TXT.getText());
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(this, "B factor must be a double value",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			BFactor_TXT.setText("1.0");
		}
	}
	
	final void RFactor_TXT_FocusLostHandler() {
		try {
		    Double.parseDouble(RFactor_TXT.getText());
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(this, "R factor must be a double value",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			RFactor_TXT.setText("1.0");
		}
	}
	
	/**
	 * The range, buffer and startup fields behave differently from the count and factor fields.
	 * Bad input clears them instead of restoring their initial values, so a number must be typed
	 * again before setDeveloperParameters can parse them.
	 */
	final void BrowserRange_TXT_FocusLostHandler() {
		try {
			Integer.parseInt(BrowserRange_TXT.getText());
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(this, "Browser range must be an integer value",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			BrowserRange_TXT.setText("");
		}
	}
	
	final void EditorRange_TXT_FocusLostHandler() {
		try {
			Integer.parseInt(EditorRange_TXT.getText());
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(this, "Editor range must be an integer value",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			EditorRange_TXT.setText("");
		}
	}
	
	final void BufferSize_TXT_FocusLostHandler() {
		try {
			Integer.parseInt(BufferSize_TXT.getText());
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(this, "Buffer size must be an integer value",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			BufferSize_TXT.setText("");
		}
	}
	
	final void StartupPeriod_TXT_FocusLostHandler() {
		try {
			Integer.parseInt(StartupPeriod_TXT.getText());
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(this, "Startup period must be an integer value",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			StartupPeriod_TXT.setText("");
		}
	}
	
	private void DeveloperLevel_CB_ActionHandler() {
		try {
			// A typed name with no table entry gives a null File, and the fields then keep their
			// current values, ready to be saved under the new name.
			openDeveloper((File) developerLevels.get(DeveloperLevel_CB.getSelectedItem().toString()));
		} catch (NullPointerException e) {
		} // thrown when nothing is selected or the selected level has no developer file
	}
	
	/**
	 * Copies every parameter field into the DeveloperParameters store under fixed keys, parsing
	 * each one on the way. A field that does not parse throws NumberFormatException, which
	 * Simulate answers with a message before it touches the output directory. All values are
	 * copied even when Random is ticked and the fields are disabled.
	 */
	private void setDeveloperParameters(String developerLevel) {
		DeveloperParameters.setIntParameter("NUM_EVENTS", Integer.parseInt(NumEvents_TXT.getText()));
		DeveloperParameters.setBooleanParameter("RANDOM", Random_CHK.isSelected());
		DeveloperParameters.setIntParameter("MEM_SIZE", Integer.parseInt(MemSize_TXT.getText()));
		DeveloperParameters.setDoubleParameter("MEM_FACTOR", Double.parseDouble(MemFactor_TXT.getText()));
		DeveloperParameters.setDoubleParameter("C_FACTOR", Double.parseDouble(CFactor_TXT.getText()));
		DeveloperParameters.setDoubleParameter("L_FACTOR", Double.parseDouble(LFactor_TXT.getText()));
		DeveloperParameters.setDoubleParameter("B_FACTOR", Double.parseDouble(BFactor_TXT.getText()));
		DeveloperParameters.setDoubleParameter("R_FACTOR", Double.parseDouble(RFactor_TXT.getText()));
		DeveloperParameters.setDoubleParameter("CONCERN_FACTOR", Double.parseDouble(ConcernFactor_TXT.getText()));
		DeveloperParameters.setIntParameter("BROWSER_RANGE", Integer.parseInt(BrowserRange_TXT.getText()));
		DeveloperParameters.setIntParameter("EDITOR_RANGE", Integer.parseInt(EditorRange_TXT.getText()));
		DeveloperParameters.setIntParameter("MAX_BUFFER_SIZE", Integer.parseInt(BufferSize_TXT.getText()));
		DeveloperParameters.setIntParameter("STARTUP_PERIOD", Integer.parseInt(StartupPeriod_TXT.getText()));
		DeveloperParameters.setStringParameter("DEVELOPER_LEVEL", developerLevel);
	}
	
	private void scanForDevelopers() {
		// Builds the level table from the working directory once, at startup. Each file
		// DevIOFileFilter accepts is keyed by the part of its name before the first '.dev', so
		// 'novice.dev' gives the key 'novice'. A later file with the same key replaces the earlier
		// one.
		File userDir = new File(System.getProperty("user.dir"));
		File[] developerFiles = userDir.listFiles(new DevIOFileFilter());
		for (int i = 0; i < developerFiles.length; i++) {
			developerLevels.put(
				developerFiles[i].getName().substring(0,developerFiles[i].getName().indexOf(".dev")), 
				developerFiles[i]
			);
		}
	}
	
	final void Random_CHK_MouseClickHandler() {
		// A ticked Random box disables the level selector and every parameter label and field, and
		// unticking enables them again. Only the enabled state changes; the values are kept and
		// still passed to the simulation.
		boolean nonRandom = !Random_CHK.isSelected();
		DeveloperLevel_LBL.setEnabled(nonRandom);
		DeveloperLevel_CB.setEnabled(nonRandom);
		MemSize_LBL.setEnabled(nonRandom);
		MemSize_TXT.setEnabled(nonRandom);
		Factors_LBL.setEnabled(nonRandom);
		MemFactor_LBL.setEnabled(nonRandom);
		MemFactor_TXT.setEnabled(nonRandom);
		CFactor_LBL.setEnabled(nonRandom);
		CFactor_TXT.setEnabled(nonRandom);
		LFactor_LBL.setEnabled(nonRandom);
		LFactor_TXT.setEnabled(nonRandom);
		BFactor_LBL.setEnabled(nonRandom);
		BFactor_TXT.setEnabled(nonRandom);
		RFactor_LBL.setEnabled(nonRandom);
		RFactor_TXT.setEnabled(nonRandom);
		ConcernFactor_LBL.setEnabled(nonRandom);
		ConcernFactor_TXT.setEnabled(nonRandom);
		Ranges_LBL.setEnabled(nonRandom);
		BrowserRange_LBL.setEnabled(nonRandom);
		BrowserRange_TXT.setEnabled(nonRandom);
		EditorRange_LBL.setEnabled(nonRandom);
		EditorRange_TXT.setEnabled(nonRandom);
		BufferSize_LBL.setEnabled(nonRandom);
		BufferSize_TXT.setEnabled(nonRandom);
		StartupPeriod_LBL.setEnabled(nonRandom);
		StartupPeriod_TXT.setEnabled(nonRandom);
	}
	
	/**
	 * Handles the event occuring when the user clicks on the "S I M U L A T E" button
	 */
	final void Simulate_BTN_ClickHandler() {
		// Exactly one starting method, a non-empty concern, its similarities and fields that parse
		// are required before anything on disk is touched.
		if (StartingMethod_LST.getSelectedValues().length != 1) {
			JOptionPane.showMessageDialog(this, "Please choose one starting method",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);	
			return;
		} 
		if (Concern_TXT.getText().equals("")) {
			JOptionPane.showMessageDialog(this, "Please describe a concern",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);	
			return;
		} 
		if (simulator.getSimilarities() == null) {
			JOptionPane.showMessageDialog(this, "Please calculate the similarities",
			"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		String developerLevel = "";
		if (Random_CHK.isSelected()) {
			// With Random ticked, the level recorded in the parameters and the summary is the
			// word random instead of the combo box entry.
			developerLevel = "random";
		} else if (DeveloperLevel_CB.getSelectedItem() != null) {
			developerLevel = DeveloperLevel_CB.getSelectedItem().toString();
		}
		int numSims;
		try {
			// A count of zero or less runs no simulation but still writes the tallies file.
			numSims = Integer.parseInt(NumberSimulations_TXT.getText());
			setDeveloperParameters(developerLevel);
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(this, "Every count, factor, range, size and period must be a number",
				"Invalid Input", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		//clear the output directory
		File outDir = new File(OutputDir_TXT.getText());
		// Only files directly inside the directory are deleted. If anything cannot be removed, the
		// directory itself stays, mkdir below returns false, and the run stops with the
		// invalid-directory message.
		if (outDir.exists()) {
			File[] containedFiles = outDir.listFiles();
			for (int i = 0; i < containedFiles.length; i++) {
				containedFiles[i].delete();
			}
			outDir.delete();
		}
		//try to create the output directory
		if (!outDir.mkdir()) {
			JOptionPane.showMessageDialog(this, "Invalid output directory",
				"Invalid Input", JOptionPane.ERROR_MESSAGE);
			return; 
		}
		try {
			State_LBL.setText("Simulating...");
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// Tallies are reset once per click, so they build up over all runs of this click and
			// the tallies file covers every run.
			simulator.resetTallies();
			simulator.setDeveloper((Element) StartingMethod_LST.getSelectedValues()[0]);
				
			//run the simulations
			for (int i = 1; i <= numSims; i++) {
			    //place the developer back at the starting method
			    simulator.setDeveloper((Element) StartingMethod_LST.getSelectedValues()[0]);
				// Each run writes its own trace file, named simulatorName plus the run number. For
				// example, the name 'run' with three simulations gives run1.txt, run2.txt and
				// run3.txt in the output directory.
				simulator.setOutputFile(new File(OutputDir_TXT.getText()+File.separator+
					simulatorName+i+".txt"));
				// A SimulationException ends the loop; files from earlier runs remain, and no
				// tallies file is written.
				simulator.simulate();
			}
			
			//write the tallies
			PrintWriter writer = new PrintWriter(new FileWriter(OutputDir_TXT.getText()+File.separator+
				simulatorName+"Tallies.txt"));
			Tally[] elementCount = simulator.getElementTallies();
			writer.println("Elements");
			// Tallies are written from the last array entry to the first, reversing the order the
			// kernel returned; each line is the object's text followed by its count.
			for (int i = elementCount.length-1; i >= 0; i--) {
				writer.println(elementCount[i].getObject().toString()+" "+
					elementCount[i].getCount());
			}
			// This counts tally entries, one per examined element, not the sum of their counts.
			writer.println("Number of elements examined: "+elementCount.length);
			writer.println();
			Tally[] activityCount = simulator.getActivityTallies();
			writer.println("Activities");
			for (int i = activityCount.length-1; i >= 0; i--) {
				writer.println(activityCount[i].getObject().toString()+" "+
					activityCount[i].getCount());
			}
			writer.println();
			writer.println(
				"Developer Parameters:\n"
				+developerLevel+"\n"
				+DeveloperParameters.print()
			);
			writer.println("Starting method: "+StartingMethod_LST.getSelectedValues()[0].toString());
			// The same trimmed text the similarity step used.
			writer.println("Concern:\n"+Concern_TXT.getText().trim());
			writer.println("Number of simulations: "+numSims);
			writer.println("Number of events per simulation: "+NumEvents_TXT.getText());
			writer.close();
			State_LBL.setText("Done Simulating");
		} catch (SimulationException se) {
			se.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Component fields are declared here, after the handlers, but initGUI assigns all of them
	 * during construction, before any handler can fire.
	 */
	private JLabel DeveloperLevel_LBL;
	private JComboBox DeveloperLevel_CB;
	private JLabel ReferencesFile_LBL;
	private JTextField ReferencesFile_TXT;
	private JTextField ConcernFactor_TXT;
	private JTextField NumEvents_TXT;
	private JLabel NumEvents_LBL;
	private JCheckBox Random_CHK;
	private JMenuItem SaveDeveloperAs_MNUITM;
	private JTextField StartupPeriod_TXT;
	private JLabel StartupPeriod_LBL;
	private JTextField BufferSize_TXT;
	private JLabel BufferSize_LBL;
	private JTextField EditorRange_TXT;
	private JLabel EditorRange_LBL;
	private JTextField BrowserRange_TXT;
	private JLabel BrowserRange_LBL;
	private JLabel Ranges_LBL;
	private JTextField RFactor_TXT;
	private JLabel RFactor_LBL;
	private JTextField BFactor_TXT;
	private JLabel BFactor_LBL;
	private JTextField LFactor_TXT;
	private JLabel LFactor_LBL;
	private JTextField CFactor_TXT;
	private JLabel CFactor_LBL;
	private JLabel ConcernFactor_LBL;
	private JLabel Factors_LBL;
	private JTextField MemFactor_TXT;
	private JLabel MemFactor_LBL;
	private JTextField MemSize_TXT;
	private JLabel MemSize_LBL;
	private JTextField NumberSimulations_TXT;
	private JLabel NumberSimulations_LBL;
	private JButton ReferencesFile_BTN;
	private JLabel FileFile_LBL;
	private JTextField FileFile_TXT;
	private JButton FileFile_BTN;
	private JTextField OutputDir_TXT;
	private JLabel OutputDir_LBL;
	private JButton OutputDir_BTN;
	/**
	 * One chooser serves every open and save dialog, and each user of it restores its filter,
	 * selection or selection mode in finally.
	 */
	private JFileChooser chooser;
	private JButton SearchMethods_BTN;
	/**
	 * Holds the sorted method elements. Simulate and the tallies summary read its single selected
	 * value.
	 */
	private JList StartingMethod_LST;
	private JScrollPane StartingMethod_SCR;
	private JLabel StartingMethod_LBL;
	private JTextArea Concern_TXT;
	private JScrollPane Concern_SCR;
	private JLabel Concern_LBL;
	private JButton Similarities_BTN;
	private JButton Simulate_BTN;
	private JLabel State_LBL;
	private JMenuBar Bar_MNUBAR;
	private JMenu File_MNU;
	private JMenuItem Exit_MNUITM;
	private JSeparator FileSep1_SEP;
	private JMenuItem SaveAs_MNUITM;
	private JMenuItem Save_MNUITM;
	private JMenuItem Open_MNUITM;
	private JMenuItem New_MNUITM;
	private JMenu Help_MNU;
	private JMenuItem About_MNUITM;

}
