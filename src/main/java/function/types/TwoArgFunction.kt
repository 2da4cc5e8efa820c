package function.types

import kotlin.Function as ResultFunction

/** A function that takes 2 arguments.  */
fun interface TwoArgFunction<in P1, in P2, out R> : ResultFunction<R> {
    /**
     * As an operator on a fun interface, a lambda can be passed and called as f(a, b).
     */
    operator fun invoke(p1: P1, p2: P2): R
}
