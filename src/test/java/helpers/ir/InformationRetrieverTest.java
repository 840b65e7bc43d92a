/*
 * Tests InformationRetriever by adding method signatures as documents, calling finalize, setting a
 * query and comparing the scores runQuery gives to single documents.
 */
package helpers.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InformationRetrieverTest {

	@Test
	public void rarerSharedTermsScoreHigherAndNoSharedTermScoresZero() throws Exception {
		String total = "shop.Cart.getTotal()";
		String add = "shop.Cart.addItem(shop.Item)";
		String reserve = "shop.Inventory.reserve(shop.Item)";
		InformationRetriever ir = new InformationRetriever();
		ir.addDocument(total);
		ir.addDocument(add);
		ir.addDocument(reserve);
		ir.addDocument("shop.Item.getPrice()");
		// The document set is closed here, before any query is run in this test.
		ir.finalize();

		ir.setQuery("total price of the cart");
		assertTrue(ir.runQuery(total) > ir.runQuery(add));
		assertTrue(ir.runQuery(add) > 0);
		// The delta of 0.0 demands exactly zero for a document sharing no query word.
		assertEquals(0.0, ir.runQuery(reserve), 0.0);

		// A query with no index term has a zero-length vector: every score is 0, not NaN.
		ir.setQuery("unknown words");
		assertEquals(0.0, ir.runQuery(total), 0.0);
	}

	@Test
	public void aQuerySetBeforeFinalizeIsWorkedOutAgainByIt() throws Exception {
		InformationRetriever ir = new InformationRetriever();
		ir.addDocument("shop.Cart.getTotal()");
		ir.addDocument("shop.Cart.clear()");
		// The query is set while the index is still open, and the ranking below must still favour
		// getTotal.
		ir.setQuery("total of the cart");
		ir.finalize();
		assertTrue(ir.runQuery("shop.Cart.getTotal()") > ir.runQuery("shop.Cart.clear()"));
	}
}
