package helpers.operations;

// Class containing operations on vectors of weights
public class VectorOperations
{
	// The cosine of the angle between two vectors of the same length; 0 when either has length zero.
	public double cosine(double[] a, double[] b)
	{
		double dot = 0;
		double lengthA = 0;
		double lengthB = 0;

		for(int i=0; i<a.length; i++)
		{
			dot += a[i]*b[i];
			lengthA += a[i]*a[i];
			lengthB += b[i]*b[i];
		}

		if(lengthA == 0 || lengthB == 0)
			return 0;

		return dot/(Math.sqrt(lengthA)*Math.sqrt(lengthB));
	}
}
