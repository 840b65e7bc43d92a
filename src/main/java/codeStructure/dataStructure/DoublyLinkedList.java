/*
 * Doubly linked list of Node objects whose head and tail stay in step: append links a node after
 * the tail, prepend links it before the head, and the first node added to an empty list becomes
 * both. Size counts every added node.
 */
package codeStructure.dataStructure;

public class DoublyLinkedList {

    private Node head = null;
    private Node tail = head;
    private int size = 0;

    public DoublyLinkedList() {
    }

    public Node getHead(){
        return head;
    }

    public Node getTail(){
        return tail;
    }
    
    public void append(Node n){
        if (tail==null) {
            tail=n;
            head=n;
        }
        else{
            tail.setNext(n);
            n.setPrevious(tail);
            tail=n;
        }
    	size++;
    }
    
    public void prepend(Node n){
        if (head==null) {
            head=n;
            tail=n;
        }
        else{
            head.setPrevious(n);
            n.setNext(head);
            head=n;
        }
    	size++;
    }
    
    public int getSize(){
        return size;
    }

    public boolean isEmpty(){
        if (size==0) return true;
        else return false;
    }

    public Node find(Object o){
        Node result=null;
        Node rover=head;
        int i=0;
        // The counter stops the walk after size nodes, and a node holding a null value throws here
        // because equals is called on the stored value.
        while (rover!=null && result==null && i<size){
            if (rover.getValue().equals(o))
                result=rover;
            rover=rover.getNext();
            i++;
        }
        return result;
    }
    
    public boolean contains(Object o){
        if (find(o)!=null) return true;
        else return false;
    }

    public void printForward() {
        System.out.print("[");
        Node rover=head;
        // Prints size minus one values with separators, then the last; for an empty list the loop
        // is skipped and rover is null, giving [].
        for (int i = 0; i < size - 1; i++) {
            System.out.print(rover.getValue() + ", ");
            rover = rover.getNext();
        }
        System.out.println((rover == null ? "" : rover.getValue()) + "]");
    }

    public void printBackward() {
        System.out.print("[");
        Node rover=tail;
        for (int i = 0; i < size - 1; i++) {
            System.out.print(rover.getValue() + ", ");
            rover = rover.getPrevious();
        }
        System.out.println((rover == null ? "" : rover.getValue()) + "]");
    }
}
