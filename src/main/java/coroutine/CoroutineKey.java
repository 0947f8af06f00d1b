package coroutine;

/**
 * The key that a CoroutineContextElement is looked up by.
 */
public interface CoroutineKey {
}
