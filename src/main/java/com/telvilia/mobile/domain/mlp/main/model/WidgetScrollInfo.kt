/*
 * Holds scroll settings for one named widget, enabled by default and not sticky.
 */
package com.telvilia.mobile.domain.mlp.main.model

class WidgetScrollInfo(val widgetName: String, val enabled: Boolean = true,val condition: ScrollCondition = ScrollCondition.NONE, val tag: String? = null, val sticky: Boolean = false) {
}
