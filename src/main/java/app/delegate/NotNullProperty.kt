/*
 * Holds a nullable value that reads as non-null and throws IllegalStateException if it is read
 * before being set.
 */
package app.delegate

import kotlin.reflect.KProperty

class NotNullProperty<T : Any> {

    var value: T? = null

    fun getValue(property: KProperty<*>): T {
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    fun setValue(property: KProperty<*>, value: T) {
        this.value = value
    }

}
