/*
 * Builds the large live widget card holder, which reuses the standard card holder's binding and
 * adds sizing plus a product click route. The factory reads the list orientation once at creation,
 * the holder's init sets layout params, and each bind attaches a click callback that opens a
 * livestream link through the common scheme handler.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.util.prepareView
import com.telvilia.mobile.domain.livestream.widget.view.LiveWidgetCardLargeView
import com.telvilia.mobile.domain.livestream.widget.view.LiveWidgetCardView
import com.telvilia.mobile.foundation.util.view.Dp

class LiveWidgetCardLargeVHFactory : CommonViewHolderFactory<LiveWidgetEntity> {

    override fun create(parent: ViewGroup): CommonViewHolder<LiveWidgetEntity> {
        val recycler = parent as? RecyclerView
        val lm = recycler?.layoutManager as? LinearLayoutManager
        // Vertical only when the parent is a RecyclerView whose LinearLayoutManager is vertical;
        // any other parent or manager gets the fixed-width layout.
        val isVertical = lm != null && (lm.orientation == RecyclerView.VERTICAL)

        val view = LiveWidgetCardLargeView(parent.context).prepareView()
        return VH(view, isVertical)
    }

    class VH(view: LiveWidgetCardView, vertical: Boolean) : LiveWidgetCardVHFactory.VH(view) {

        init {
            view.run {
                // Screen width less 32 dp: if Dp.toPx(32) gives 96 on a 1080-pixel screen, the
                // card is 984 pixels wide.
                val cvWidth = resources.displayMetrics.widthPixels - Dp.toPx(32, context)

                layoutParams = if (vertical) {
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {

                        marginStart = Dp.toPx(16, context)
                        marginEnd = Dp.toPx(16, context)
                        bottomMargin = Dp.toPx(16, context)

                    }
                } else {
                    // A negative width, which happens only on a screen narrower than 32 dp, falls
                    // back to MATCH_PARENT.
                    ViewGroup.LayoutParams(
                        if (cvWidth >= 0) cvWidth else ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }

        override fun bind(item: LiveWidgetEntity?) {
            super.bind(item)
            // Set after super.bind on every bind, so a recycled holder always routes product
            // clicks to this holder.
            cardView().setProductClickCallback(::onProductClicked)
        }

        private fun onProductClicked(data: LiveWidgetEntity) {
            val requestUri = data.requestUri
                ?.takeIf { it.isNotBlank() && it.startsWith("shopapp://livestream?") }
                ?.let {
                    it + if (it.contains("destination=") == true) "" else "&destination=productList"
                }
                ?: "shopapp://livestream?pType=live&backType=1&id=${data.liveRoomBatchId}&source=home_live&destination=productList"

            ModuleManager.get(CommonModule.SCHEME_HANDLER).handle(
                cardView().context,
                requestUri
            )
        }
    }
}
