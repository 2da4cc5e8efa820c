package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * Base class for [CoroutineContext] elements that keep their own [key].
 */
public abstract class AbstractContextElement(
        public override val key: CoroutineContext.Key<*>
) : CoroutineContext.Element
