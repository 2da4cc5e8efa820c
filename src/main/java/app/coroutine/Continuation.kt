package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * Interface representing a continuation after a suspension point
 */
public interface Continuation<in T> {
    public val context: CoroutineContext

    /**
     * Resumes with either a success value or a failure held in result.
     */
    public fun resumeWith(result: Result<T>)
}
