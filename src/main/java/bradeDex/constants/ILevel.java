/*
 * Level names kept as lowercase string constants, so callers share one spelling for each choice.
 */
package bradeDex.constants;

public interface ILevel {
	public static final String BEGINNER = "beginner";
	public static final String ADVANCED = "advanced";
	public static final String RANDOM = "random";
	public static final String CUSTOM = "custom";
}
