/*
 * Holds two identical lookup tables that turn a CoroutineStart constant into a small case number
 * by its ordinal, for switch statements over that enum.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineStart;

public final class CoroutineStartSwitchMap {
    /**
     * Sized by CoroutineStart.values(), so every constant's ordinal is a valid index. Constants
     * not set below keep the default 0.
     */
    public static final int[] $SwitchMap$kotlinx$coroutines$CoroutineStart = new int[CoroutineStart.values().length];
    public static final int[] $SwitchMap$kotlinx$coroutines$CoroutineStart$;

    static {
        CoroutineStart defaultStart = CoroutineStart.DEFAULT;
        // DEFAULT maps to 1, ATOMIC to 2, UNDISPATCHED to 3 and LAZY to 4. For example, the entry
        // at LAZY.ordinal() reads 4.
        $SwitchMap$kotlinx$coroutines$CoroutineStart[defaultStart.ordinal()] = 1;
        CoroutineStart atomicStart = CoroutineStart.ATOMIC;
        $SwitchMap$kotlinx$coroutines$CoroutineStart[atomicStart.ordinal()] = 2;
        CoroutineStart undispatchedStart = CoroutineStart.UNDISPATCHED;
        $SwitchMap$kotlinx$coroutines$CoroutineStart[undispatchedStart.ordinal()] = 3;
        CoroutineStart lazyStart = CoroutineStart.LAZY;
        $SwitchMap$kotlinx$coroutines$CoroutineStart[lazyStart.ordinal()] = 4;
        $SwitchMap$kotlinx$coroutines$CoroutineStart$ = new int[CoroutineStart.values().length];
        $SwitchMap$kotlinx$coroutines$CoroutineStart$[defaultStart.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$CoroutineStart$[atomicStart.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$CoroutineStart$[undispatchedStart.ordinal()] = 3;
        $SwitchMap$kotlinx$coroutines$CoroutineStart$[lazyStart.ordinal()] = 4;
    }
}
