/*
 * Builds live widget card holders that use the large V1 card view. createViewHolder checks whether
 * the parent is a RecyclerView with a vertical LinearLayoutManager, and that one flag drives both
 * the decoration and the holder's layout params. Vertical lists get full-width cards with 16dp
 * margins plus a one-time layout callback. Any other parent gets a card as wide as the screen
 * minus 32dp. Each bind also wires a product click that opens the card's scheme URL with the
 * product list flag appended.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.util.appendQueryParam
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.view.LiveCardView
import com.telvilia.mobile.domain.livestream.widget.view.LiveCardViewLargeV1
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.Dp

open class LiveWidgetCardLargeVHFactoryV1: LiveWidgetCardVHFactory() {
    /**
     * createViewHolder gets its card through this method, so a subclass that overrides it keeps
     * the same decoration, layout params and click wiring.
     */
    override fun createCardView(parent: ViewGroup): LiveCardView {
        return LiveCardViewLargeV1(parent.context)
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LiveWidgetEntity> {
        val recyclerView = parent as? RecyclerView
        val llm = recyclerView?.layoutManager as? LinearLayoutManager
        // The flag is false when the parent is not a RecyclerView, has no LinearLayoutManager, or
        // scrolls horizontally, so a horizontal carousel takes the fixed-width branch in VH.
        val isLandScapeOrientation = llm?.orientation == RecyclerView.VERTICAL
        val view = createCardView(parent)
        decorateView(parent, view, isLandScapeOrientation)

        return VH(view, isLandScapeOrientation)
    }

    private fun decorateView(parent: ViewGroup, view: View, isLandScapeOrientation: Boolean) {
        // The ripple is applied in both orientations; only the layout callback below depends on
        // the flag.
        applyRippleForeground(view)

        if (isLandScapeOrientation) {
            val viewTreeObserver = view.viewTreeObserver
            // After the first layout, let the scroller owner re-evaluate its children once
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Calling remove on an observer that is no longer alive throws, hence the
                    // check. The listener removes itself, so the notify runs at most once per
                    // created card.
                    if (viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // If the parent is not a RecyclerView or notifyOnLayout returns null,
                        // nothing is notified.
                        ScrollerOwnerDetectorFactory.notifyOnLayout(parent as? RecyclerView)?.notifyDataSetChanged()
                    }
                }
            })
        }
    }

    class VH(view: LiveCardView, isLandScapeOrientation: Boolean): LiveWidgetCardVHFactory.VH(view) {
        init {
            view.layoutParams = if (isLandScapeOrientation) {
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = Dp.toPixels(16, view.context)
                    marginEnd = Dp.toPixels(16, view.context)
                    bottomMargin = Dp.toPixels(16, view.context)
                }
            } else {
                // For example, a 1080 px wide screen at density 3 gives 1080 - 96 = 984 px. A
                // negative result falls back to MATCH_PARENT.
                val width = view.resources.displayMetrics.widthPixels - Dp.toPixels(32, view.context)
                ViewGroup.LayoutParams(if (width >= 0) width else ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        override fun bindData(entity: LiveWidgetEntity) {
            super.bindData(entity)

            // The callback is set again on every bind, so a recycled card always routes clicks to
            // this holder's handler.
            cardView.productClickCallback = ::onProductClicked
        }

        private fun onProductClicked(entity: LiveWidgetEntity) {
            // An empty scheme URL ends the click with no navigation.
            val schemeUrl = LiveWidgetCardVHFactory.getSchemeUrl(itemView, entity).takeIf { it.isNotEmpty() }
                ?: return

            val productListUrl = schemeUrl.appendQueryParam("openProductList", "true")
            // The cast throws if the module registered under this key is not a SchemeHandler.
            val schemeHandler = ModuleManager.requireModule(CommonModule.SCHEME_HANDLER) as SchemeHandler
            schemeHandler.handleUrl(cardView.context, productListUrl)
        }
    }
}
