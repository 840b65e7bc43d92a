/*
 * Tag and attribute names used in the XML element database format, plus the category values an
 * element can carry.
 */
package codeStructure.constants;

public interface IXMLTags {

	public final static String ELEMENT_DATABASE = "feat_db";
	public final static String ELEMENT_ELEMENT = "element";
	public final static String ELEMENT_RELATION = "relation";
	public final static String ELEMENT_TARGET = "elem";
	public final static String ELEMENT_SOURCE = "source";
	public final static String ATTRIBUTE_DATE = "date";
	public final static String ATTRIBUTE_CATEGORY = "category";
	public final static String ATTRIBUTE_MODIFIER = "modifier"; 
	public final static String ATTRIBUTE_VALUE = "value";
	public final static String ATTRIBUTE_ID = "id";
	public final static String ATTRIBUTE_OFFSET = "offset";
	public final static String ATTRIBUTE_LENGTH = "length";
	/**
	 * These three values are the same strings as the constants in IElementCategories, so
	 * categories compare equal across both.
	 */
	public final static String VALUE_CLASS = "class";
	public final static String VALUE_METHOD = "method";
	public final static String VALUE_FIELD = "field";
}
