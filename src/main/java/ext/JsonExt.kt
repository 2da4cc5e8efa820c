package ext

import json.JsonUtils

/** This value as JSON text. */
fun Any?.toJson(): String = JsonUtils.toJson(this)

/** This value as JSON text. */
fun Any?.toJsonString(): String = JsonUtils.toJson(this)
