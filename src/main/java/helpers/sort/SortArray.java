package helpers.sort;

import java.util.Arrays;
import java.util.Vector;

// The array counterpart of SortVector, whose quicksort it uses.
public class SortArray
{
	private SortVector sorter;

	public SortArray(Object[] a)
	{
		sorter = new SortVector(new Vector(Arrays.asList(a)));
	}

	public Object[] getArray()
	{
		return sorter.getVector().toArray();
	}

	// Quicksort of the elements between left and right, inclusive.
	public void sort(int left, int right)
	{
		sorter.sort(left, right);
	}
}
