package helpers.sort;

public class SortArray
{
	private Object[] a;

	public SortArray(Object[] a)
	{
		this.a = (Object[])a.clone();
	}

	public Object[] getArray()
	{
		return a;
	}

	private void swap(int i, int j)
	{
		Object temp = a[j];
		a[j] = a[i];
		a[i] = temp;
	}

	// Quicksort of the elements between left and right, inclusive.
	public void sort(int left, int right)
	{
		if(left >= right)
			return;

		int i = left;
		int j = right;

		Comparable pivot = (Comparable)a[(left+right)/2];

		do
		{
			while(((Comparable)a[i]).compareTo(pivot) < 0)
				i++;

			while(((Comparable)a[j]).compareTo(pivot) > 0)
				j--;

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
