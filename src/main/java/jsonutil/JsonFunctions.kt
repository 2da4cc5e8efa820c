package jsonutil

import json.JsonUtils

fun <T> fromJson(json: String?, clazz: Class<T>): T = JsonUtils.fromJson(json, clazz)

/** This value as JSON text. */
fun Any?.toJsonStr(): String = JsonUtils.toJson(this)
