/*
 * Keyed set of context elements that can be folded over, looked up, narrowed by key and merged
 * with another context.
 */
package coroutine;

import app.functional.BinaryFunction;

public interface CoroutineContext {
    Object fold(Object initial, BinaryFunction operation);

    CoroutineContextElement get(CoroutineKey coroutineKey);

    CoroutineContext minusKey(CoroutineKey coroutineKey);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
