package core.handler

import app.coroutines.u0_2
import app.coroutines.y_2

/**
 * Declares no members of its own; everything comes from the two supertypes.
 */
abstract class BaseHandlerDispatcher : u0_2(), y_2
