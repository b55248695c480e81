/*
 * Holds an optional display item list plus a separate fill-tab list that is never null.
 */
package com.telvilia.mobile.common.widgetplatform.datamodel

data class DisplayItemConversion(val displayItemList: List<*>? = null, val displayItemsForFillTab: List<*> = emptyList<Any>())
