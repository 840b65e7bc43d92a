package codeStructure.dataStructure;

/**
 * A node of a DoublyLinkedList, linked to the nodes before and after it.
 */
public class Node {

    private Object value;
    private Node next = null;
    private Node previous = null;

    public Node(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public Node getNext() {
        return next;
    }

    public void setNext(Node next) {
        this.next = next;
    }

    public Node getPrevious() {
        return previous;
    }

    public void setPrevious(Node previous) {
        this.previous = previous;
    }
}
