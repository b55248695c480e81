/*
 * Provides string lookups used to fill schema fields from a loosely typed logging map.
 */
@file:JvmName("SrpProductUnitImpressionBuilderKt")

package com.telvilia.mobile.domain.search.monitoring.logger.productunit.builder

/**
 * Lists become comma-joined text, so ["a", "b"] gives "a,b". A missing key, a null value or the
 * text "false" gives an empty string.
 */
fun Map<String, Any?>.getStringValue(primaryKey: String, alternativeKey: String? = null): String =
    when (val value = findValue(primaryKey, alternativeKey)) {
        null -> null
        is List<*> -> value.joinToString(",") { it.toString() }
        else -> (value.toString()).takeIf { it != "false" }
    }.orEmpty()

/**
 * A primary key present with a null value still returns null; the alternative key is checked only
 * when the primary key is absent.
 */
fun Map<String, Any?>.findValue(primaryKey: String, alternativeKey: String?): Any? =
    when {
        this.containsKey(primaryKey) -> this[primaryKey]
        alternativeKey != null && this.containsKey(alternativeKey) -> this[alternativeKey]
        else -> null
    }
