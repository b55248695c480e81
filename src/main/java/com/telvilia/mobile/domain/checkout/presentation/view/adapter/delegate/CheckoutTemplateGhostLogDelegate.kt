/*
 * Turns a CheckoutTemplateGhostLog entry into an invisible placeholder row whose only job is to
 * send that entry's exposure log. The delegate builds a bare one-pixel View, and binding just
 * stores the entry in the holder. Through VisibilityTrackableViewHolder the holder receives
 * onAppear, which sends the log and then collapses the row.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.dto.CheckoutTemplateGhostLog
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.util.VisibilityTrackableViewHolder
import com.telvilia.mobile.rds.parts.util.setGone

@CheckoutDelegate(dataClass = CheckoutTemplateGhostLog::class, type = "CHECKOUT_TEMPLATE_GHOST_LOG")
class CheckoutTemplateGhostLogDelegate(context: Context) : BaseCheckoutDelegate(context) {
    /**
     * A plain View, match-width and 1 pixel tall, stands in for the row; no layout is inflated.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TemplateGhostLogViewHolder(View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        })
    }

    override fun isForDataAtPosition(items: MutableList<Data>, position: Int): Boolean {
        // The size check guards the index, so an out-of-range position returns false instead of
        // throwing.
        return items.size > position && items[position] is CheckoutTemplateGhostLog
    }

    override fun onBindViewHolder(items: MutableList<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (items.size <= position || holder !is TemplateGhostLogViewHolder) {
            return
        }
        // The safe cast returns quietly when the item at this position is of another type.
        val data = items[position] as? CheckoutTemplateGhostLog ?: return
        holder.bind(data)
    }

    /**
     * Invisible one-pixel holder that sends its exposure log once when it appears and then collapses.
     */
    class TemplateGhostLogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), VisibilityTrackableViewHolder {
        private var ghostLog: CheckoutTemplateGhostLog? = null

        /**
         * Returns no child views to track, and the three target-view callbacks below are left
         * empty.
         */
        override fun getTrackingTargetViewList(): List<View> {
            return emptyList()
        }

        override fun countAppearOnlyOne(): Boolean = true

        fun bind(data: CheckoutTemplateGhostLog) {
            this.ghostLog = data
        }

        /**
         * Does nothing until bind has stored an entry. After logging, the height is set to 0 and
         * the view is hidden, so the placeholder stops taking up space.
         */
        override fun onAppear() {
            ghostLog?.also {
                ComponentLogFacade.sendExposureLogs(it.loggingVO)
                // Reassigning layoutParams makes the view request a new layout using the zero
                // height.
                itemView.layoutParams?.apply { height = 0 }?.let { itemView.layoutParams = it }
                itemView.setGone()
            }
        }

        override fun onDisappear() {
        }

        override fun onTargetViewAppear(view: View) {
        }

        override fun onTargetViewDisappear(view: View) {
        }
    }
}
