package coroutine;

/**
 * A suspended computation that a ContinuationInterceptor wraps.
 */
public interface Continuation {
}
