package function;

/**
 * Common parent of the function types in app.functional.
 */
public interface BaseFunction {
}
