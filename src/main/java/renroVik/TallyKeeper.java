/*
 * Keeps one tally per distinct object and returns the tallies sorted by ascending count.
 */
package renroVik;

import helpers.sort.SortVector;

import java.util.Vector;

public class TallyKeeper
{
	private Vector tallies;

	public TallyKeeper()
	{
		tallies = new Vector();
	}

	public void updateTally(Object o)
	{
		Tally newTally = new Tally(o);

		// contains and indexOf use Tally.equals, so a repeated object increments its existing
		// tally.
		if(tallies.contains(newTally))
			((Tally)tallies.get(tallies.indexOf(newTally))).increment();
		else
			tallies.add(newTally);
	}

	public Tally[] getTallies()
	{
		sortTallies();
		return (Tally[])tallies.toArray(new Tally[tallies.size()]);
	}

	private void sortTallies()
	{
		SortVector sorter = new SortVector(tallies);
		// With no tallies, right is -1 and sort returns at once.
		sorter.sort(0, tallies.size()-1);
		tallies = sorter.getVector();
	}
}
