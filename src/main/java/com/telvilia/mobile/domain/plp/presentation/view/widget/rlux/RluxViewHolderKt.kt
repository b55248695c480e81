/*
 * Returns the holder tagged by bindItem, or null before binding.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux

import com.telvilia.mobile.domain.plp.R

internal fun RluxWidget.getRluxViewHolder(): RluxViewHolder<*>? {
    return view.getTag(R.id.rlux_widget_view_holder_tag) as? RluxViewHolder<*>
}
