/*
 * Pairs a widget id with an item id; data-class equality lets logged impressions be deduplicated.
 */
package com.telvilia.mobile.commonui.widget.reco

data class LoggedWidgetItem(val widgetUniqueId: String?, val itemId: String)
