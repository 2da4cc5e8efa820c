/*
 * Wraps each observer in a Wrapper that records the version at subscription. version rises on
 * every set, and a Wrapper forwards only values set after its own subscription. wrappers maps each
 * observer to its Wrapper so that removeObserver can find it.
 */
package com.evbevia.lib_base.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData that does not replay: an observer added after a value was set sees only the values set
 * after it, not the last one.
 */
class UnPeekLiveData<T> : MutableLiveData<T> {

    private var version = 0

    constructor() : super()

    constructor(value: T) : super(value) {
        // A value given at construction counts as set, so observers added later skip it.
        version++
    }

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Example: with one value set, version is 1. An observer added now has since 1, so the
        // replayed value is dropped (1 > 1 fails). The next set makes version 2 and is delivered.
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Wrappers are keyed by the observer the caller passed in. The else branch covers a caller
        // passing a Wrapper itself.
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) super.removeObserver(wrapper) else {
            wrappers.values.removeAll { it === observer }
            super.removeObserver(observer)
        }
    }

    private val wrappers = HashMap<Observer<in T>, Wrapper>()

    private fun wrap(observer: Observer<in T>): Wrapper =
        wrappers.getOrPut(observer) { Wrapper(observer, version) }

    private inner class Wrapper(val observer: Observer<in T>, val since: Int) : Observer<T> {
        override fun onChanged(t: T) {
            if (version > since) observer.onChanged(t)
        }
    }
}
