/*
 * Carries the widget name of a smart filter click, which may be null.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder

data class SmartFilterClickData(val widgetName: String?)
