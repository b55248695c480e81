/*
 * Binds one LinkVO to a chip. A null link hides the chip; otherwise the chip shows the link's
 * styled name and colors and forwards taps to the given listener.
 */
package com.telvilia.mobile.domain.search.autocomplate

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.rds.parts.Chip

class AutoCompleteFilterLinkHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val chip: Chip = itemView.findViewById(R.id.filter_link)

    fun bind(vo: LinkVO?, eventListener: OnFilterLinkItemClickListener?) {
        if (vo == null) {
            chip.visibility = View.GONE
        } else {
            chip.visibility = View.VISIBLE
            chip.text = SpannedUtil.toSpannedText(vo.nameAttr)

            // Without a style background: white fill with a gray border
            val (backgroundColor, strokeColor) = vo.style?.background?.let { background ->
                val color = WidgetUtil.parseColor(background, Color.WHITE)
                color to color
            } ?: Color.WHITE to -3879467

            chip.setSingleColorBackground(backgroundColor, strokeColor)
            // Each bind replaces the listener of a reused holder; a null listener makes the tap do
            // nothing.
            chip.setOnClickListener { dispatchClick(eventListener, vo, it) }
        }
    }

    private fun dispatchClick(listener: OnFilterLinkItemClickListener?, vo: LinkVO, view: View) {
        listener?.onItemClick(item = vo)
    }
}
