/*
 * A view holder for one sub creative in a horizontal list. bindItem loads the thumbnail, title and
 * delivery badge, then adjusts the bottom view's height for the creative type and badge presence.
 * A layout-change listener registered at construction grows the item when its laid-out height is
 * shorter than the bottom view's bottom edge. The growth is pushed up either through a layout
 * request or by setting the height on the nearest BpaProductListView ancestor.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.domain.advertising.common.util.loadBadgeImage
import com.telvilia.mobile.domain.advertising.common.util.loadImage
import com.telvilia.mobile.domain.advertising.common.util.setTextAttr
import com.telvilia.mobile.domain.advertising.common.widget.BpaProductListView
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.requestLayoutWithParents
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone

class SubCreativeVH(private val view: View) : CommonViewHolder<CreativeEntity>(view) {

    private val thumbView: ImageView? = view.findViewById(R.id.thumb)
    private val titleView: TextView? = view.findViewById(R.id.title)
    private val deliveryBadgeView: ImageView? = view.findViewById(R.id.deliveryBadge)
    private val bottomView: View = view.findViewById(R.id.bottomView)
    init {
        // grow the item when the bottom view does not fit into the laid out height
        view.addOnLayoutChangeListener { v: View, nl: Int, nt: Int, nr: Int, nb: Int, _: Int, _: Int, _: Int, _: Int ->
            val bottomViewBottom = bottomView.bottom
            // For example, a new layout of top 0 and bottom 300 with the bottom view ending at 330
            // sets the item height to 330.
            val newHeight = (nb - nt)
            if (newHeight < bottomViewBottom) {
                v.layoutParams.height = bottomViewBottom
                // A flag chooses the path: requesting layout up the parent chain, or writing the
                // height into the enclosing list view.
                if (CommonABTest.isRequestLayoutEnabled()) {
                    rootView().requestLayoutWithParents()
                } else {
                    updateRecyclerHeight(bottomViewBottom)
                }
            }
        }
    }

    /**
     * Null views are skipped. Each click logs first and then sends a LANDING event, using the
     * adapter position at the time of the click.
     */
    private fun bindClicks(item: CreativeEntity, vararg views: View?) {
        views.forEach { v ->
            v?.run {
                WidgetUtil.setOnSingleClickListener(this) {
                    ViewEventLogHelper.sendClickLog(viewEventSender, v, item.logging)
                    viewEventSender?.send(ViewEvent(ViewEvent.Action.LANDING, v, item, adapterPosition))
                }
            }
        }
    }

    private fun updateLayout(item: CreativeEntity, badgeUrl: String?) {
        // Only the exact string "IMAGE" counts as the image type; any other value, including null,
        // takes the text branch.
        val isTypeImage = item.type == "IMAGE"
        if (isTypeImage) {
            titleView?.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            // 이미지 타입은 배송배지를 포함하지 않으므로, 삭제하고 배송배지 자리만큼 bottomView 높이 늘림
            deliveryBadgeView?.visibility = View.GONE
            bottomView.apply {
                layoutParams = layoutParams.apply {
                    height = Dp.toPixels(context, 18) // 배송배지 높이만큼 할당
                }
            }
        } else {
            titleView?.textAlignment = TextView.TEXT_ALIGNMENT_TEXT_START // 가운데 정렬 예외 처리
            // The badge view is shown only when the URL is non-blank.
            deliveryBadgeView?.run { setVisibleOrGone(!badgeUrl.isNullOrBlank()) }

            // Without a badge, the bottom view gets the same 18dp height as in the image case;
            // when a badge exists, its height is left as it is.
            if (badgeUrl.isNullOrBlank()) {
                bottomView.apply {
                    layoutParams = layoutParams.apply {
                        height = Dp.toPixels(context, 18) // 배송배지 높이만큼 할당
                    }
                }
            }
        }
    }

    private fun updateRecyclerHeight(newHeight: Int) {
        // Walks up the parents to the first BpaProductListView; if there is none, the height is
        // not applied anywhere.
        var parent = itemView.parent
        while (parent != null) {
            if (parent is BpaProductListView) {
                parent.recyclerViewHeightInPx = newHeight
                (parent as BaseHorizontalSectionView).refreshSectionLayout()
                return
            }
            parent = parent.parent
        }
    }

    override fun bindItem(item: CreativeEntity?) {
        // A null item leaves the views unchanged.
        item ?: return
        val displayItemData = DisplayItemData(item.displayItem)
        val badgeUrl: String = displayItemData.deliveryBadgeIconUrl
        thumbView.loadImage(item.image?.url, "bpa_image_srp_top_sub")
        titleView?.run { setTextAttr(item.titleAttr) }
        deliveryBadgeView?.run { loadBadgeImage(badgeUrl) }
        // Runs after the loads are started, so the alignment, badge visibility and bottom height
        // depend on this item's type and badge URL.
        updateLayout(item, badgeUrl)
        // Only itemView is passed, so the whole item is the click target.
        bindClicks(item, itemView)
    }

    /**
     * Returns the view given to the constructor, which is the holder's item view.
     */
    fun rootView(): View {
        return view
    }
}
