/*
 * Context element that can wrap a continuation and later release a wrapped one.
 */
package coroutine;

public interface ContinuationInterceptor extends CoroutineContextElement {
    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
