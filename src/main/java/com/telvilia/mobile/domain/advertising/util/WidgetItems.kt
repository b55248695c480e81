package com.telvilia.mobile.domain.advertising.util

/**
 * Represent a visible list of entities for a specific widget.
 *
 * @param widgetUniqueId unique identifier of the widget.
 * @param visibleEntities list of visible entities of the widget.
 */
data class WidgetItems<T>(val widgetUniqueId: String?, val visibleEntities: List<T>)
