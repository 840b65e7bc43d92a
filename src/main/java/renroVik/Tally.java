/*
 * Counts how often an object occurs, starting at one; equality compares only the held objects,
 * while ordering compares only the counts.
 */
package renroVik;

public class Tally implements Comparable
{
	Object obj;
	int count;

	public Tally(Object o)
	{
		obj = o;
		count = 1;
	}

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void increment()
	{
		count++;
	}

	public Object getObject()
	{
		return obj;
	}

	public void setObject(Object o)
	{
		obj = o;
	}

	public boolean equals(Object o)
	{
		if(!(o instanceof Tally)) return false;
		Tally other = (Tally)o;
		return getObject().equals(other.getObject());
	}

	/**
	 * Lower counts come first, and unequal tallies with the same count compare as 0.
	 */
	public int compareTo(Object o)
	{
		Tally other = (Tally)o;
		return new Integer(count).compareTo(new Integer(other.getCount()));
	}
}
