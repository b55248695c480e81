/*
 * Sets a section's tagId by appending the index to its type, so "banner" with 3 gives "banner3".
 */
package com.telvilia.mobile.common.dto.modularwidget

fun ModularSectionVO<*>.assignTagId(index: Int) {
    this.tagId = this.type + index.toString()
}
