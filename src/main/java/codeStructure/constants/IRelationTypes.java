/*
 * Names of relation types between code elements; two repeat another value with a leading asterisk.
 */
package codeStructure.constants;

public interface IRelationTypes {

	public final static String CALLS = "calls";
	public final static String CALLED = "*calls";
	public final static String STATCALLS = "statically-calls";
	public final static String STATCALLED = "*statically-calls";
	public final static String COMMONACCESS = "common-access";
}
