/*
 * Holds named values in a mutable hash map; null values are allowed.
 */
package com.telvilia.mobile.common.logger.fluent.newlog

class Params {
    val values: MutableMap<String, Any?> = HashMap()
}
