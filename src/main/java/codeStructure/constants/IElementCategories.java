/*
 * Category names for code elements: classes, methods and fields.
 */
package codeStructure.constants;

public interface IElementCategories {

	public final static String CLASS = "class";
	public final static String METHOD = "method";
	public final static String FIELD = "field";
}
