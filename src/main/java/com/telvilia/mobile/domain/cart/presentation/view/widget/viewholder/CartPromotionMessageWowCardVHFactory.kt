/*
 * Supplies a view holder that inflates the wow-card promotion layout and fills it from a
 * PromotionMessageSection, preferring the copy the adapter repository holds under a fixed key over
 * the one passed in. Binding runs in a fixed order. It collapses the whole row to zero height when
 * the section is not visible. Otherwise it shows the title container only when a title exists,
 * then restyles the inherited padding and icon. Last, it shows one of two card-banner variants
 * depending on whether the banner info has a link. The title flag from the first step feeds the
 * banner's display state, so the title step must stay ahead of the banner step.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.CardBannerSimpleNoLinkView
import com.telvilia.mobile.commonui.widget.CardBannerSimpleView
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

internal class CartPromotionMessageWowCardVHFactory : CartPromotionMessageVHFactory() {

    private class WowCardPromotionVH(itemView: View) : VH(itemView) {

        /**
         * These views are looked up once in initView, and every use goes through ?., so a view
         * missing from the inflated layout is skipped rather than crashing.
         */
        private var allContainerView: View? = null
        private var containerView: View? = null
        private var cardBannerView: CardBannerSimpleView? = null
        private var cardBannerNoLinkView: CardBannerSimpleNoLinkView? = null

        init {
            // Runs during construction, so the cached views exist before the first bindEntity
            // call.
            initView()
        }

        private fun initView() {
            allContainerView = itemView.findViewById(R.id.all_container)
            containerView = itemView.findViewById(R.id.container)
            cardBannerView = itemView.findViewById(R.id.card_banner_view)
            cardBannerNoLinkView = itemView.findViewById(R.id.card_banner_no_link_view)

        }

        /**
         * Left empty: this holder ignores expansion, and the title container's visibility is
         * decided only by title presence in bindEntity.
         */
        override fun setContainerExpanded(expanded: Boolean) {}

        private fun setAllContainerVisible(visible: Boolean) {
            // Each call installs a fresh RecyclerView.LayoutParams, so any margins set earlier are
            // dropped. Hiding uses a height of 0 instead of GONE, so the row stays in the list but
            // takes no space; for example, visible=false gives MATCH_PARENT by 0.
            allContainerView?.layoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                )
        }

        override fun bindEntity(section: PromotionMessageSection, position: Int, type: Int) {
            // 최신 section 값은 adapter repository 에서 가져오고, 없으면 전달받은 section 을 사용함.
            val sectionData =
                getAdapterRepository().getSectionFromAdditionalSummary(
                    "PROMOTION_MESSAGE_WOW_CARD_WIDGET", true
                )
                    ?: section

            // On the early return the child views keep whatever state the previous bind left, but
            // the row has no height, so none of it shows.
            if (!sectionData.isVisible) {
                setAllContainerVisible(visible = false)
                return
            }

            // Needed because a recycled holder may still be collapsed from an earlier invisible
            // section.
            setAllContainerVisible(visible = true)

            // Recorded here for the banner's setDisplayState call further down.
            val isTitleExist: Boolean
            // A null title and an empty title both count as no title.
            if (sectionData.title.isNullOrEmpty()) {
                isTitleExist = false
                containerView?.setGone()
            } else {
                isTitleExist = true
                containerView?.setVisible()
                // The padding and icon changes below run after bindSection, so they win over
                // anything it set on those views.
                bindSection(sectionData)

                // The padding is 14dp vertical and 16dp horizontal. With the usual
                // dp-times-density conversion at density 2.0, that gives 28px top and bottom and
                // 32px left and right.
                val verticalPaddingPx = dpToPxRounded(itemContext, 14)
                val horizonPaddingPx = dpToPxRounded(itemContext, 16)
                containerV1.setPadding(horizonPaddingPx, verticalPaddingPx, horizonPaddingPx, verticalPaddingPx)

                // The cash icon is forced in only when the icon is GONE; an icon already made
                // visible keeps its existing image.
                if (icon.visibility == View.GONE) {
                    icon.setVisible()
                    icon.setImageResource(R.drawable.rds_ic_cash_color)
                }

                (icon.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // The icon becomes a 20dp square with a 6dp right margin. The as? cast skips
                    // this block when the icon's layout params carry no margins.
                    val iconSize = dpToPxRounded(itemContext, 20)
                    val rightMarginSize = dpToPxRounded(itemContext, 6)
                    height = iconSize
                    width = iconSize
                    rightMargin = rightMarginSize
                }
            }

            val cardBannerInfo = sectionData.cardBannerInfo
            // Without banner info, both variants are hidden, so a recycled row shows no stale
            // banner.
            if (cardBannerInfo == null) {
                cardBannerView?.setGone()
                cardBannerNoLinkView?.setGone()
            } else {
                // The footer divider is hidden whenever a banner shows; in the no-banner path it
                // is left as it was.
                footerDivider.setGone()
                val isLastSection = sectionData.isHasDivider
                // A non-null link picks the linked banner, otherwise the no-link one. The other
                // variant is hidden first, so exactly one is visible.
                if (cardBannerInfo.link != null) {
                    cardBannerNoLinkView?.setGone()
                    cardBannerView?.setVisible()
                    cardBannerView?.bind(cardBannerInfo)
                    // The title flag, a fixed false and the section's divider flag are passed in
                    // that order.
                    cardBannerView?.setDisplayState(isTitleExist, false, isLastSection)
                } else {
                    cardBannerView?.setGone()
                    cardBannerNoLinkView?.setVisible()
                    cardBannerNoLinkView?.bind(cardBannerInfo)
                    cardBannerNoLinkView?.setDisplayState(isTitleExist, false, isLastSection)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CartSectionViewHolder<PromotionMessageSection> {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.cart_promotion_message_wow_card_view, parent, false)
        return WowCardPromotionVH(view)
    }
}
