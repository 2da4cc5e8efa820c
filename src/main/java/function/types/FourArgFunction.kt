package function.types

import kotlin.Function as ResultFunction

/** A function that takes 4 arguments.  */
fun interface FourArgFunction<in P1, in P2, in P3, in P4, out R> : ResultFunction<R> {
    /**
     * As an operator on a fun interface, a lambda can be passed and called as f(a, b, c, d).
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
