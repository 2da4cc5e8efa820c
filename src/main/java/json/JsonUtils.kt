package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import java.lang.reflect.Type

/**
 * The app's one Gson wrapper: beans to JSON text and back.
 * fromJson answers null for null or empty text.
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    /** Same as [fromJson]; the name other callers use. */
    @JvmStatic
    fun <T> parseObject(json: String?, clazz: Class<T>): T = fromJson(json, clazz)

    /** Same as [fromJson]; the name other callers use. */
    @JvmStatic
    fun <T> decode(json: String?, clazz: Class<T>): T = fromJson(json, clazz)

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    /** Same as [toJson]; the name other callers use. */
    @JvmStatic
    fun toJsonString(any: Any?): String = gson.toJson(any)

    /** The JSON text of a parsed value (a bean, map or list held as an object). */
    @JvmStatic
    fun parse(any: Any?): String = gson.toJson(any)

    /** Sets the fields named in [json] on the existing [target]; the other fields keep their values. */
    @JvmStatic
    fun <T : Any> fillFromJson(target: T, json: String?): T =
        GsonBuilder().registerTypeAdapter(target.javaClass, InstanceCreator { target }).create()
            .fromJson(json, target.javaClass) ?: target
}
