/*
 * Builds a CodeStructureModel from the example references.xml and files.xml before every test and
 * checks its queries against them. The checks cover the full method list, neighbouring files by
 * browser position, neighbouring methods by character offset, relations seen from either end, a
 * method that lies in no file, and a parse failure.
 */
package codeStructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class CodeStructureModelTest {

	private CodeStructureModel model;

	@Before
	public void readExample() throws IOException {
		// Relative names resolve against the working directory, so the run must start where both
		// example files lie.
		try (InputStream reference = new FileInputStream("references.xml");
				InputStream order = new FileInputStream("files.xml")) {
			model = new CodeStructureModel(reference, order);
		}
	}

	/**
	 * Offset stays 0, but Element equality compares only category and id, so this still matches
	 * the model's copy with its real offset.
	 */
	private static Element method(String id) {
		return new Element("method", id);
	}

	private static Set<String> ids(Element[] elements) {
		Set<String> ids = new HashSet<String>();
		for (Element e : elements)
			ids.add(e.getId());
		// A set would hide an element returned twice, so the count of ids must equal the array
		// length.
		assertEquals("no element twice", elements.length, ids.size());
		return ids;
	}

	private static Set<String> set(String... ids) {
		return new HashSet<String>(Arrays.asList(ids));
	}

	@Test
	public void listsEveryMethodOfEitherFileOnce() {
		Set<String> all = ids(model.getAllMethods());
		assertEquals(16, all.size());
		// Declared in the cross-reference file only.
		assertEquals(true, all.contains("shop.Log.write(java.lang.String)"));
	}

	@Test
	public void browserRangeCountsFilePositionsAndGivesEachFilesCurrentMethod() {
		Element main = method("shop.Main.main(java.lang.String[])");
		// shop.Constants holds no method and is left out, so Inventory is next to Main.
		assertEquals(set("shop.Main.main(java.lang.String[])", "shop.Inventory.reserve(shop.Item)"),
				ids(model.getCurrentElementsInProximityFiles(main, 1)));
		// Range 2 takes in one more file, giving that file's current element, which is still the
		// first method it was given.
		assertEquals(set("shop.Main.main(java.lang.String[])", "shop.Inventory.reserve(shop.Item)",
				"shop.Checkout.pay(shop.Cart)"), ids(model.getCurrentElementsInProximityFiles(main, 2)));

		Element getTotal = method("shop.Cart.getTotal()");
		// Setting Cart's current element shows that the query reports what each file last showed
		// rather than its first method; Item, left alone, still gives its constructor.
		model.getContainingFile(getTotal).setCurrentElement(getTotal);
		assertEquals(set("shop.Item.Item(java.lang.String,double)", "shop.Cart.getTotal()"),
				ids(model.getCurrentElementsInProximityFiles(method("shop.Item.getName()"), 1)));
	}

	@Test
	public void editorRangeCountsCharactersWithinTheFile() {
		// addItem is at offset 80, removeItem at 260, getTotal at 450, countItems at 700.
		Element addItem = method("shop.Cart.addItem(shop.Item)");
		// getTotal lies 450 − 80 = 370 characters away, inside a range of 370 because the test is
		// <=; countItems at 620 away is out.
		assertEquals(set("shop.Cart.addItem(shop.Item)", "shop.Cart.removeItem(shop.Item)", "shop.Cart.getTotal()"),
				ids(model.getProximityElements(addItem, 370)));
		// One character less drops getTotal.
		assertEquals(set("shop.Cart.addItem(shop.Item)", "shop.Cart.removeItem(shop.Item)"),
				ids(model.getProximityElements(addItem, 369)));
	}

	@Test
	public void relationsAreFoundFromEitherEndAndOnlyToMethods() {
		// calls and *calls between the same two methods give getTotal once; the field end is skipped.
		assertEquals(set("shop.Cart.getTotal()", "shop.Item.applyDiscount(double)"),
				ids(model.getRelatedMethods(method("shop.Item.getPrice()"))));
		assertEquals(set("shop.Cart.addItem(shop.Item)"),
				ids(model.getRelatedMethods(method("shop.Inventory.reserve(shop.Item)"))));
	}

	@Test
	public void aMethodInNoFileHasNoFileAndNoNeighboursButKeepsItsRelations() {
		Element write = method("shop.Log.write(java.lang.String)");
		// Log.write lies in no file, so findFileNode finds nothing and both proximity queries
		// return empty arrays whatever the range, while its relations still come from the
		// cross-reference table.
		assertNull(model.getContainingFile(write));
		assertEquals(0, model.getCurrentElementsInProximityFiles(write, 25).length);
		assertEquals(0, model.getProximityElements(write, 2500).length);
		assertEquals(set("shop.Checkout.printReceipt(shop.Cart)"), ids(model.getRelatedMethods(write)));
	}

	@Test
	public void aMalformedFileGivesIOException() throws IOException {
		try (InputStream order = new FileInputStream("files.xml")) {
			// The truncated XML fails to parse, and the constructor turns the SAXException into an
			// IOException.
			new CodeStructureModel(new ByteArrayInputStream("<feat_db><element".getBytes()), order);
			fail("expected IOException");
		} catch (IOException expected) {
		}
	}
}
