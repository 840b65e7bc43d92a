package codeStructure;

/**
 * A code element (class, method or field) named by its category and id.
 * An element read from the file-structure file also knows its offset, in
 * characters from the start of its source file.
 */
public class Element implements Comparable {

	private String category;
	private String id;
	private int offset;

	public Element(String category, String id) {
		this(category, id, 0);
	}

	public Element(String category, String id, int offset) {
		this.category = category;
		this.id = id;
		this.offset = offset;
	}

	public String getId() {
		return id;
	}

	public int getOffset() {
		return offset;
	}

	/**
	 * Two elements are equal when they have the same category and id.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof Element))
			return false;
		Element other = (Element) o;
		return category.equals(other.category) && id.equals(other.id);
	}

	public int hashCode() {
		return category.hashCode() * 31 + id.hashCode();
	}

	/**
	 * Elements are ordered by id.
	 */
	public int compareTo(Object o) {
		return id.compareTo(((Element) o).getId());
	}

	public String toString() {
		return id;
	}
}
