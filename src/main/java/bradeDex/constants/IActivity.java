/*
 * Single-letter activity codes; DeveloperLayer matches them with equals to pick a weighting
 * factor.
 */
package bradeDex.constants;

public interface IActivity {
    public static final String SCROLL = "L";
	public static final String BROWSER = "B";
	public static final String RECALL = "R";
	public static final String CROSSREF = "C";
}
