package bradeDex;

import codeStructure.Element;

/**
 * Provides functionality for developer decision structure.
 *
 */
public class Decision {

	// Code element.
	private Element element;
	// Activity.
	private String activity;
	// Decision weight.
	private double weight;

	/**
	 * Constructor.
	 */
	public Decision(Element element, String activity, double weight) {
		this.element = element;
		this.activity = activity;
		this.weight = weight;
	}

	/**
	 * Constructor.
	 */
	public Decision(Element element, String activity) {
		this(element, activity, 0);
	}

	public String getActivity() {
		return activity;
	}

	public Element getElement() {
		return element;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	/**
	 * Multiplies the current weight by the given factor.
	 */
	public void applyFactor(double factor) {
		setWeight(weight * factor);
	}

	/**
	 * Two decisions are equal when they refer to the same element.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof Decision))
			return false;
		Decision other = (Decision) o;
		return element.equals(other.getElement());
	}

	public String toString() {
		return new StringBuffer()
			.append(element.toString())
			.append("(")
			.append(activity)
			.append(")")
			.toString();
	}
}
