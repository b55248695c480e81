/*
 * Joins an event's id and version with its mandatory productId, vendorItemId and itemId, separated
 * by '|', into one key; a missing entry is written as "null".
 */
package com.telvilia.mobile.domain.advertising.util

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel

fun EventModel.buildLogKey(): String {
    return StringBuilder(id).apply {
        append('|')
        append(version)
        append('|')
        append(mandatory["productId"])
        append('|')
        append(mandatory["vendorItemId"])
        append('|')
        append(mandatory["itemId"])
    }.toString()
}
