package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * A convenience base class for defining [CoroutineContext.Key] implementations
 * that carry a [safeCast] function for their elements.
 */
public abstract class AbstractKey<B : CoroutineContext.Element, E : B>(
        baseKey: CoroutineContext.Key<B>,
        private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    // The base key's own top key when it is an AbstractKey, else the base key itself
    private val topKey: CoroutineContext.Key<*> = baseKey.let { if (it is AbstractKey<*, *>) it.topKey else it }
}
