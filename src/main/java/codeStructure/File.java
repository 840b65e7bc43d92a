package codeStructure;

import codeStructure.dataStructure.DoublyLinkedList;
import codeStructure.dataStructure.Node;

/**
 * A source file: its methods in file order, and the one the developer last
 * looked at in it.
 */
public class File {

	private DoublyLinkedList methods = new DoublyLinkedList();
	private Element currentElement;

	public DoublyLinkedList getMethods() {
		return methods;
	}

	/**
	 * Appends a method; the first one added is the current element.
	 */
	public void addMethod(Element method) {
		methods.append(new Node(method));
		if (currentElement == null)
			currentElement = method;
	}

	public Element getCurrentElement() {
		return currentElement;
	}

	public void setCurrentElement(Element currentElement) {
		this.currentElement = currentElement;
	}
}
