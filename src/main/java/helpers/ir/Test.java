/*
 * Adds five one-word documents and a document made of all those words, builds the index, then
 * prints how the query "hi my" scores against the combined document.
 */
package helpers.ir;

public class Test
{
    public static void main(String[] args)
    {
	InformationRetriever ir = new InformationRetriever();

	ir.addDocument("hi");
	ir.addDocument("my");
	ir.addDocument("name");
	ir.addDocument("is");
	ir.addDocument("dana");
	ir.addDocument("hi my name is dana dana dana");

	ir.finalize();

	// Test doc comparison itself.
	String query = "hi my";
	// Setting the query after finalize builds its weights from the finished index.
	ir.setQuery(query);
	String document = "hi my name is dana dana dana";
	try {
	System.out.println(ir.runQuery(document));
	} catch (Exception e){e.printStackTrace();}

    }
}
