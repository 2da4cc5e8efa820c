package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineContext] element that wraps continuations.
 */
public interface ContinuationInterceptor : CoroutineContext.Element {
    /**
     * The [CoroutineContext.Key] of the [ContinuationInterceptor].
     */
    public object Key : CoroutineContext.Key<ContinuationInterceptor>

    /**
     * releaseInterceptedContinuation does nothing by default, so implementations override it only
     * when continuations from interceptContinuation need cleanup.
     */
    public companion object {
        public const val PRIORITY: Int = 0
    }

    /**
     * Returns a continuation that wraps the given [continuation].
     */
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * Invoked for a continuation returned from [interceptContinuation] once it is no longer needed.
     */
    public fun releaseInterceptedContinuation(continuation: Continuation<*>) { /* do nothing */
    }
}
