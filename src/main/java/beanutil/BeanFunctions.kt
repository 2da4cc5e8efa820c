package beanutil

import json.JsonUtils

/** This JSON text as a [clazz] bean. */
fun <T> String?.toBean(clazz: Class<T>): T = JsonUtils.fromJson(this, clazz)
