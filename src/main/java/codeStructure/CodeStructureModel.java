package codeStructure;

import codeStructure.constants.IElementCategories;
import codeStructure.constants.IXMLTags;
import codeStructure.dataStructure.DoublyLinkedList;
import codeStructure.dataStructure.Node;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The code a simulated developer moves through, read from a cross-reference
 * file (the methods and the relations among them) and a file-structure file
 * (the source files in browser order, each with its methods and their
 * offsets). Only methods take part in the simulation.
 */
public class CodeStructureModel {

	// The source files that hold a method, in the order a browser lists them.
	private DoublyLinkedList files = new DoublyLinkedList();
	// Every method named in either file, each once.
	private Vector methods = new Vector();
	// For each method, the methods related to it (a Vector of Element).
	private Hashtable relatedMethods = new Hashtable();

	/**
	 * Reads both files; a file that cannot be parsed gives an IOException.
	 */
	public CodeStructureModel(InputStream reference, InputStream order) throws IOException {
		try {
			readReferences(parse(reference));
			readOrder(parse(order));
		} catch (ParserConfigurationException | SAXException | NumberFormatException e) {
			throw new IOException(e);
		}
	}

	private org.w3c.dom.Element parse(InputStream in)
			throws IOException, ParserConfigurationException, SAXException {
		org.w3c.dom.Element root =
				DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		if (!root.getTagName().equals(IXMLTags.ELEMENT_DATABASE))
			throw new IOException("The root element is not " + IXMLTags.ELEMENT_DATABASE);
		return root;
	}

	private void readReferences(org.w3c.dom.Element root) throws IOException {
		NodeList declared = root.getElementsByTagName(IXMLTags.ELEMENT_ELEMENT);
		for (int i = 0; i < declared.getLength(); i++)
			addMethod((org.w3c.dom.Element) declared.item(i));

		NodeList relations = root.getElementsByTagName(IXMLTags.ELEMENT_RELATION);
		for (int i = 0; i < relations.getLength(); i++) {
			org.w3c.dom.Element relation = (org.w3c.dom.Element) relations.item(i);
			Element source = addMethod(getEnd(relation, IXMLTags.ELEMENT_SOURCE));
			Element target = addMethod(getEnd(relation, IXMLTags.ELEMENT_TARGET));
			if (source != null && target != null) {
				relate(source, target);
				relate(target, source);
			}
		}
	}

	private org.w3c.dom.Element getEnd(org.w3c.dom.Element relation, String tag) throws IOException {
		NodeList ends = relation.getElementsByTagName(tag);
		if (ends.getLength() == 0)
			throw new IOException("A relation has no " + tag);
		return (org.w3c.dom.Element) ends.item(0);
	}

	// Each top-level element is a source file; the elements nested in it are its members.
	private void readOrder(org.w3c.dom.Element root) {
		for (org.w3c.dom.Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof org.w3c.dom.Element)
					|| !((org.w3c.dom.Element) n).getTagName().equals(IXMLTags.ELEMENT_ELEMENT))
				continue;
			File file = new File();
			NodeList members = ((org.w3c.dom.Element) n).getElementsByTagName(IXMLTags.ELEMENT_ELEMENT);
			for (int i = 0; i < members.getLength(); i++) {
				Element method = addMethod((org.w3c.dom.Element) members.item(i));
				if (method != null)
					file.addMethod(method);
			}
			if (file.getCurrentElement() != null)
				files.append(new Node(file));
		}
	}

	/**
	 * Records the element that the tag names if it is a method, and returns it
	 * with its offset; returns null for any other category.
	 */
	private Element addMethod(org.w3c.dom.Element tag) {
		if (!tag.getAttribute(IXMLTags.ATTRIBUTE_CATEGORY).equals(IElementCategories.METHOD))
			return null;
		String offset = tag.getAttribute(IXMLTags.ATTRIBUTE_OFFSET);
		Element method = new Element(IElementCategories.METHOD, tag.getAttribute(IXMLTags.ATTRIBUTE_ID),
				offset.equals("") ? 0 : Integer.parseInt(offset));
		if (!relatedMethods.containsKey(method)) {
			relatedMethods.put(method, new Vector());
			methods.add(method);
		}
		return method;
	}

	private void relate(Element method, Element other) {
		Vector related = (Vector) relatedMethods.get(method);
		if (!related.contains(other))
			related.add(other);
	}

	public Element[] getAllMethods() {
		return toArray(methods);
	}

	/**
	 * Returns the file that holds the element, or null when it lies in none.
	 */
	public File getContainingFile(Element e) {
		Node fileNode = findFileNode(e);
		return fileNode == null ? null : (File) fileNode.getValue();
	}

	private Node findFileNode(Element e) {
		for (Node n = files.getHead(); n != null; n = n.getNext())
			if (((File) n.getValue()).getMethods().contains(e))
				return n;
		return null;
	}

	/**
	 * Returns the current element of every file within range places of the
	 * element's file in the file order, that file included.
	 */
	public Element[] getCurrentElementsInProximityFiles(Element e, int range) {
		Vector result = new Vector();
		Node rover = findFileNode(e);
		if (rover != null) {
			int before = 0;
			while (before < range && rover.getPrevious() != null) {
				rover = rover.getPrevious();
				before++;
			}
			for (int i = -before; i <= range && rover != null; i++) {
				result.add(((File) rover.getValue()).getCurrentElement());
				rover = rover.getNext();
			}
		}
		return toArray(result);
	}

	/**
	 * Returns the methods of the element's file whose offset lies within range
	 * characters of the element's offset, the element included.
	 */
	public Element[] getProximityElements(Element e, int range) {
		Vector result = new Vector();
		File file = getContainingFile(e);
		if (file != null) {
			int offset = ((Element) file.getMethods().find(e).getValue()).getOffset();
			for (Node n = file.getMethods().getHead(); n != null; n = n.getNext()) {
				Element method = (Element) n.getValue();
				if (Math.abs(method.getOffset() - offset) <= range)
					result.add(method);
			}
		}
		return toArray(result);
	}

	/**
	 * Returns the methods at the other end of every relation that has the
	 * element at one end, in either direction, each once.
	 */
	public Element[] getRelatedMethods(Element e) {
		Vector related = (Vector) relatedMethods.get(e);
		return related == null ? new Element[0] : toArray(related);
	}

	private Element[] toArray(Vector v) {
		return (Element[]) v.toArray(new Element[v.size()]);
	}
}
