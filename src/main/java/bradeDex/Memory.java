package bradeDex;

import java.util.LinkedList;
import java.util.List;

/**
 * Provides short term memory functionality for developer.
 *
 */
public class Memory {

	// Developer's past decisions.
	private LinkedList pastDecisions;
	// Total number of decisions in developers life.
	private int numDecisions;
	// Size of the developer's memory.
	private int memorySize;

	/**
	 * Constructor.
	 */
	public Memory(int size) {
		memorySize = size;
		numDecisions = 1;
		pastDecisions = new LinkedList();
	}

	public int getMemorySize() {
		return memorySize;
	}

	public int getNumberDecisions() {
		return numDecisions;
	}

	public List getPastDecisions() {
		return pastDecisions;
	}

	/**
	 * Records a decision, dropping the oldest one when memory is full.
	 */
	public void addDecision(Decision d) {
		if (memorySize > 0) {
			if (pastDecisions.size() >= memorySize)
				pastDecisions.removeFirst();
			pastDecisions.addLast(d);
		}
		numDecisions++;
	}

	public boolean inMemory(Decision d) {
		return pastDecisions.contains(d);
	}

	public int position(Decision d) {
		return pastDecisions.indexOf(d);
	}
}
