/*
 * Simulates a developer moving through code one decision at a time. Each getNextDecision call
 * gathers candidate decisions around the current element, weights them through influence layers
 * and draws one at random in proportion to weight. updateState then sets the file's current
 * element, buffers files left behind and records the decision in memory, and the buffer feeds
 * revisit choices into the next step. Parameters are read from DeveloperParameters on each use;
 * MEM_SIZE must be set before construction.
 */
package bradeDex;

import codeStructure.CodeStructureModel;
import codeStructure.Element;
import codeStructure.File;

import bradeDex.layers.ConcernLayer;
import bradeDex.layers.DeveloperLayer;
import bradeDex.layers.IInfluencerLayer;
import bradeDex.layers.RandomLayer;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;
import java.util.Vector;

public class Developer {

    /**
     * Memory size is fixed when the Developer is created, so later changes to MEM_SIZE do not
     * resize it.
     */
    private Memory developerMemory = new Memory(DeveloperParameters.getIntParameter("MEM_SIZE"));

    private Decision currentDecision;
    private Decision previousDecision;
    private CodeStructureModel seenCode;
    /**
     * Files the developer left, oldest first and without duplicates, capped at MAX_BUFFER_SIZE;
     * each one yields a revisit choice.
     */
    private LinkedList accessedFilesBuffer = new LinkedList();

	private IInfluencerLayer concernLayer;
	private IInfluencerLayer developerLayer;
	private IInfluencerLayer randomLayer;
    private Random numberGenerator;

    public Developer(Hashtable similarities,Decision initialDecision, CodeStructureModel seenCode) {
        
    	currentDecision = initialDecision;
        previousDecision = initialDecision;
        this.seenCode = seenCode;
        numberGenerator = new Random();
        
        concernLayer = new ConcernLayer(similarities);
        developerLayer = new DeveloperLayer(this);
        randomLayer = new RandomLayer();
        
        // Previous and current are the same here, so no file is buffered, but the initial decision
        // is recorded in memory.
        updateState();
    }

    public int getNumberDecisions(){
    	return developerMemory.getNumberDecisions();
    }
    
    public boolean remembers(Decision d) {
        return developerMemory.inMemory(d);
    }

    public int getFreshnessInMemory(Decision d) {
        return developerMemory.position(d);
    }

    public Decision getCurrentDecision() {
        return currentDecision;
    }

    public String outputEvent(Decision d) {
        String result = "{" + d.getElement().getId() + ", " + d.getActivity();
        // Call events also name the element the developer came from; the test is on the current
        // decision's activity, not on d's.
        if (currentDecision.getActivity().equals("C"))
            result += ", " + previousDecision.getElement().getId();
        result += "}";
        return result;
    }
    
    public Decision getNextDecision() {

 	   previousDecision = currentDecision;
 	   Decision[] choices = generateChoices();
	   
       applyLayers(choices);
       
       currentDecision=makeDecision(choices);

       updateState();
	   return currentDecision;
    }

    private Decision[] generateChoices() {
        // Every candidate starts at weight 1 under one of four activities; an element can appear
        // several times, and since Decision equality looks only at the element, memory treats
        // these as one.
        Vector choices = new Vector();
        Element currentElement=currentDecision.getElement();
	    //All code elements that can be browsed. 
        Element[] elements=seenCode.getCurrentElementsInProximityFiles(currentElement,DeveloperParameters.getIntParameter("BROWSER_RANGE"));
        for (int j = 0; j < elements.length; j++) {
            choices.add(new Decision(elements[j], "B",1));
        }

        //All code elements that can be edited. 
        elements=seenCode.getProximityElements(currentElement,DeveloperParameters.getIntParameter("EDITOR_RANGE"));
        for (int j = 0; j < elements.length; j++) {
            choices.add(new Decision(elements[j], "L",1));
        }

        //All methods related to the current element.
        elements=seenCode.getRelatedMethods(currentElement);
        for (int j = 0; j < elements.length; j++) {
            choices.add(new Decision(elements[j], "C",1));
        }

        // Revisit choices point at the element last set as current on each buffered file.
        Iterator iter = accessedFilesBuffer.iterator();
        //All elements that are considered for revisiting by developer.
        while(iter.hasNext())
        	choices.add(new Decision(((File)iter.next()).getCurrentElement(), "R",1));
        
        return (Decision[]) choices.toArray(new Decision[choices.size()]);
    }

    private Decision makeDecision(Decision[] choices) {

    	//with nowhere to go, the developer stays where he is
    	if (choices.length == 0)
    		return currentDecision;

    	//sum up all the weights for all the decision choices to normalize them.
        double totalWeight = 0.0;
        for (int i = 0; i < choices.length; i++)
            totalWeight += choices[i].getWeight();
        
        int chosen = -1;
        double random = numberGenerator.nextDouble();
        double min = 0;
        double max = 0;

        //pick the choice whose cumulative normalized range contains the random value
        for (int i = 0; i < choices.length && chosen == -1; i++) {
            //when no choice has any weight, every choice is as likely
            double normalized = totalWeight == 0 ? 1.0 / choices.length : choices[i].getWeight() / totalWeight;
            min = max;
            max += normalized;
            // Ranges share their end points and the earlier choice wins, so a draw exactly on a
            // boundary goes to the lower index; for weights 1 and 3 the ranges are 0 to 0.25 and
            // 0.25 to 1.0, and a draw of 0.5 picks index 1.
            if (random >= min && random <= max) {
            	chosen = i;
            }
        }
        //rounding can leave the sum just below the random value, which then falls to the last choice
        if (chosen == -1)
        	chosen = choices.length - 1;

        return choices[chosen];
    }

    private void updateState() {
        Element curElem=currentDecision.getElement();
        File curFile=seenCode.getContainingFile(curElem);
        Element prevElem=previousDecision.getElement();
        File prevFile=seenCode.getContainingFile(prevElem);
       
        // Only when both files are known does the current file take its element, a file just left
        // go to the buffer, and the current file leave the buffer.
        if(curFile!=null && prevFile!=null){
            curFile.setCurrentElement(curElem);
            if (!prevFile.equals(curFile)) addFileToBuffer(prevFile);
            accessedFilesBuffer.remove(curFile); //decision to revisit made
        }
        developerMemory.addDecision(currentDecision);
    }


    private Element[] getBufferedMethods() {
        Element[] result = new Element[accessedFilesBuffer.size()];
        for (int i = 0; i < accessedFilesBuffer.size(); i++)
            result[i] = ((File) accessedFilesBuffer.get(i)).getCurrentElement();
        return result;
    }

    private void addFileToBuffer(File f) {
        // A file already buffered keeps its old position; with a limit of 3 and buffer [A, B, C],
        // adding D gives [B, C, D].
        if (!accessedFilesBuffer.contains(f)){
        	if (accessedFilesBuffer.size() >= DeveloperParameters.getIntParameter("MAX_BUFFER_SIZE"))
        		accessedFilesBuffer.removeFirst();
        	accessedFilesBuffer.addLast(f);
        }
    }

    public String getLevel() {
        return DeveloperParameters.getStringParameter("DEVELOPER_LEVEL");
    }

    private void applyLayers(Decision[] choices) {
        if (DeveloperParameters.getBooleanParameter("RANDOM")){
            //random mode gives every choice the same weight
            for (int i = 0; i < choices.length; i++)
                randomLayer.applyLayer(choices[i]);
        }else{
            // The concern layer runs before the developer layer on each choice, so the developer
            // layer sees whatever the concern layer did to that weight.
            for (int i = 0; i < choices.length; i++) {
                concernLayer.applyLayer(choices[i]);
                developerLayer.applyLayer(choices[i]);
            }
        }
    }
}
