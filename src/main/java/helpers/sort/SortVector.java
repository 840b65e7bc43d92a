/*
 * Sorts a copy of the given vector in place by compareTo, in ascending order, using a recursive
 * quicksort; getVector returns that copy.
 */
package helpers.sort;

import java.util.Vector;

public class SortVector
{
	private Vector v;

	public SortVector(Vector v)
	{
		this.v = new Vector(v);
	}

	public Vector getVector()
	{
		return v;
	}

	private void swap(int i, int j)
	{
		// set returns the old element at j, which is then stored at i.
		Object temp = v.set(j, v.elementAt(i));
		v.set(i, temp);
	}

	// Quicksort of the elements between left and right, inclusive.
	public void sort(int left, int right)
	{
		// A range of one element needs no work, and neither does right of -1 for an empty vector.
		if(left >= right)
			return;

		int i = left;
		int j = right;

		Comparable pivot = (Comparable)v.elementAt((left+right)/2);

		Comparable lo;
		Comparable hi;

		do
		{
			lo = (Comparable)v.elementAt(i);
			hi = (Comparable)v.elementAt(j);

			while(lo.compareTo(pivot) < 0)
			{
				i++;
				lo = (Comparable)v.elementAt(i);
			}

			while(hi.compareTo(pivot) > 0)
			{
				j--;
				hi = (Comparable)v.elementAt(j);
			}
			
			// Swapping even when i equals j moves both indices past each other, so the loop ends.
			if(i <= j)
			{
				swap(i, j);
				i++;
				j--;
			}
		}
		while(i <= j);

		if(left < j) sort(left, j);
		if(i < right) sort(i, right);
	}
}
