/*
 * Prints the parts that separateString gives for six inputs, one line for each input.
 */
package helpers.operations;

public class Test
{
	public static void main(String[] args)
	{
		StringOperations so = new StringOperations();

		// Dots and parentheses separate tokens, and each capital starts a lowercased part, so
		// BufferListSet prints as buffer list set and getFileCount prints as get file count.
		String test1 = "org.gjt.sp.jedit.search.BufferListSet.getFileCount(org.gjt.sp.jedit.View)";
		// Every letter is a capital, so this prints a b c d e f g.
		String test2 = "ABCDEFG";
		String test3 = "a";
		// The empty string has no tokens, so only a blank line is printed.
		String test4 = "";
		String test5 = "test";
		// This prints this is a strin g.
		String test6 = "thisIsAStrinG";
		String[] result = so.separateString(test1);
		for(int i=0; i<result.length; i++)
			System.out.print(result[i] + " ");
		System.out.println();

		result = so.separateString(test2);
		for(int i=0; i<result.length; i++)
			System.out.print(result[i] + " ");
		System.out.println();

		result = so.separateString(test3);
		for(int i=0; i<result.length; i++)
			System.out.print(result[i] + " ");
		System.out.println();

		result = so.separateString(test4);
		for(int i=0; i<result.length; i++)
			System.out.print(result[i] + " ");
		System.out.println();

		result = so.separateString(test5);
		for(int i=0; i<result.length; i++)
			System.out.print(result[i] + " ");
		System.out.println();

		result = so.separateString(test6);
		for(int i=0; i<result.length; i++)
			System.out.print(result[i] + " ");
		System.out.println();
	}
}
