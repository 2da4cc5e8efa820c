package function.types

import kotlin.Function as ResultFunction

/** A function that takes 3 arguments.  */
fun interface ThreeArgFunction<in P1, in P2, in P3, out R> : ResultFunction<R> {
    /**
     * As an operator on a fun interface, a lambda can be passed and called as f(a, b, c).
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
