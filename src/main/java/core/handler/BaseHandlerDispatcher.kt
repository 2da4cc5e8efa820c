/*
 * Declares an abstract main-thread coroutine dispatcher that can also schedule delays.
 */
package core.handler

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Delay is an internal coroutines API, so the opt-in is needed.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class BaseHandlerDispatcher : MainCoroutineDispatcher(), Delay
