package lorviRix;

import codeStructure.CodeStructureModel;
import codeStructure.Element;

import bradeDex.Decision;
import bradeDex.Developer;
import bradeDex.DeveloperParameters;

import helpers.ir.InformationRetriever;
import helpers.ir.InformationRetrieverException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Hashtable;

import renroVik.Tally;
import renroVik.TallyKeeper;

/**
 * This class represents a kernel which runs a developer simulation.
 * This class contains all major class references required to perform a simulation
 * except for DeveloperParameters.  TallyKeepers are kept here for data
 * collection in individual simulations, as well as the comparison method to
 * turn method names into vector space models.
 */
public class LorviRix
{
	private Developer developer;
	private CodeStructureModel code;
	private Hashtable similarities;
	private File outputFile;
	private TallyKeeper elementCounter;
	private TallyKeeper activityCounter;

	public LorviRix()
	{
		elementCounter = new TallyKeeper();
		activityCounter = new TallyKeeper();
	}

	public CodeStructureModel getCode()
	{
		return code;
	}

	/**
	 * Loads the code structure from the two files; one that cannot be read or parsed gives an
	 * IOException and leaves the loaded code as it was.
	 */
	public void setCode(String referenceFile, String orderFile)
	throws IOException
	{
		try(InputStream reference = new FileInputStream(referenceFile);
			InputStream order = new FileInputStream(orderFile))
		{
			code = new CodeStructureModel(reference, order);
		}
	}

	public void calculateSimilarities(String concern)
	throws InformationRetrieverException
	{
		InformationRetriever ir = new InformationRetriever();
		similarities = new Hashtable();

		Element[] allMethods = code.getAllMethods();
		for(int i=0; i<allMethods.length; i++)
			ir.addDocument(allMethods[i].getId());

		ir.finalize();
		ir.setQuery(concern);

		for(int i=0; i<allMethods.length; i++)
			similarities.put(allMethods[i].getId(), new Double(ir.runQuery(allMethods[i].getId())));
	}

	public Hashtable getSimilarities()
	{
		return similarities;
	}

	public Developer getDeveloper()
	{
		return developer;
	}

	public void setDeveloper(Element startingElement)
	{
		Decision initialDecision = new Decision(startingElement, "B");

		developer = new Developer(similarities, initialDecision, code);
	}

	public void setOutputFile(File outputFile)
	{
		this.outputFile = outputFile;
	}

	public Tally[] getElementTallies()
	{
		return elementCounter.getTallies();
	}

	public Tally[] getActivityTallies()
	{
		return activityCounter.getTallies();
	}

	public void resetTallies()
	{
		elementCounter = new TallyKeeper();
		activityCounter = new TallyKeeper();
	}

	/**
	 * This method will simulate the developer going through his decisions and
	 * will write each event, as produced by the developer, to the output file.
	 * 
	 * @throws SimulationException if no output file is set or it cannot be written.
	 */
	public void simulate()
	throws SimulationException
	{
		try
		{
			if(outputFile == null)
				throw new SimulationException("No output file specified");

			PrintWriter writer = new PrintWriter(new FileWriter(outputFile));
			Decision d = developer.getCurrentDecision();

			for(int i=1; i<=DeveloperParameters.getIntParameter("NUM_EVENTS"); i++)
			{
				writer.println(developer.outputEvent(d));

				elementCounter.updateTally(d.getElement());
				activityCounter.updateTally(d.getActivity());

				d = developer.getNextDecision();
			}

			writer.close();
		}
		catch(IOException ioe)
		{throw new SimulationException(ioe.toString());}
	}
} // end LorviRix
