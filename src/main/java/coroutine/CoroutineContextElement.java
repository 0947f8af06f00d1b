package coroutine;

/**
 * One element of a CoroutineContext.
 */
public interface CoroutineContextElement {
}
