/*
 * Holds one page's name and whether that page is a root.
 */
package com.telvilia.mobile.common.mornitoring.referrer

data class PageNode(
    val pageName: String,
    val isRoot: Boolean
)
