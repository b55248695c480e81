/*
 * Holds one FAQ list row and fills it from an FAQItem according to the view's type: a plain
 * TextView shows only the question text, an FAQItemView takes the whole item, and any other view
 * is left unchanged.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.liveroom.view.FAQItemView

class VH(target: View) : RecyclerView.ViewHolder(target) {

    init {
        // Rows without layout params get full width and content height; params already set are
        // kept.
        if (target.layoutParams == null) {
            target.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
    }

    fun bind(data: FAQItem) {
        when (itemView) {
            is TextView -> {
                (itemView as TextView).text = data.question.text
            }
            is FAQItemView -> {
                (itemView as FAQItemView).setData(data)
            }
        }
    }
}
