package helpers.operations;

import java.util.StringTokenizer;
import java.util.Vector;

// Class containing several methods useful for manipulating Strings
public class StringOperations
{
	private static final String separators = " .(),<>$\n:;-_";

	// Separates a String, using common separators, into an array of its components.
	public String[] separateString(String s)
	{
		StringTokenizer st = new StringTokenizer(s, separators);
		Vector result = new Vector();
		String[] sepByCap = null;
		while(st.hasMoreTokens())
		{
			sepByCap = separateStringByCap(st.nextToken());
			for(int i=0; i<sepByCap.length; i++)
				result.add(sepByCap[i]);
		}
		return (String[])result.toArray(new String[result.size()]);
	}

	// Separates a String into an array of its components by looking for capital letters
	public String[] separateStringByCap(String s)
	{
		if(s.equals(""))
			return new String[0];

		Vector result = new Vector();
		int i = 0;
		int j = 0;
		char[] chars = s.toCharArray();

		while(i < chars.length)
		{
			j = i+1;

			while(j < chars.length && !isCapitalLetter(chars[j]))
				j++;

			result.add(s.substring(i, j).toLowerCase());
			i = j;
		}
		return (String[])result.toArray(new String[result.size()]);
	}

	public boolean isCapitalLetter(char c)
	{
		if(c >= 'A' && c <= 'Z')
			return true;
		else
			return false;
	}
}
