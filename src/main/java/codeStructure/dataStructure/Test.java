/*
 * Builds a three-node list of method elements, prints it both ways, then looks up a node with a
 * newly built Element, which matches only through Element.equals.
 */
package codeStructure.dataStructure;

import codeStructure.Element;

public class Test {
    
    public static void main(String[] args) {
        DoublyLinkedList dll = new DoublyLinkedList();
        Node n1=new Node(new Element("method","class1.method1()"));
        Node n2=new Node(new Element("method","class1.method2()"));
        Node n3=new Node(new Element("method","class1.method3()"));
        dll.append(n1);
        dll.append(n2);
        dll.append(n3);
        dll.printForward();
        dll.printBackward();
        System.out.println(dll.find(new Element("method", "class1.method3()")).getValue());
    }
    
}
