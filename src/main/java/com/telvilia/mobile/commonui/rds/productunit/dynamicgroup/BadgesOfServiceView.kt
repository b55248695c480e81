/*
 * Builds a wrapping row of service badges for a product unit: one flag badge, one text badge with
 * a guarantee icon, and five image badges. All of them are created once in initChildViews and
 * added in a fixed order, which is also their order on screen. A caller shows a badge through its
 * set method, which fills in text or starts an image load and then makes the view visible with the
 * given dim state. The matching hide method removes it. The children are never recreated, so each
 * badge keeps whatever state the last set or hide call left it in.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.rds.productunit.setDimmed
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.FlagBadge
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

internal class BadgesOfServiceView constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
    : FlexboxLayout(context, attributeSet, defStyle) {

    private lateinit var preOrderBadgeView: FlagBadge
    private lateinit var sellerPromotionPickBadgeView: ImageView
    private lateinit var topBrandBadgeView: ImageView
    private lateinit var fineTableImg: ImageView
    private lateinit var bizBadge: ImageView
    private lateinit var pickBadgeView: ImageView
    private lateinit var freshnessGuaranteeBadgeView : TextBadge

    /**
     * Kotlin runs property initializers and init blocks in source order. Because these colors sit
     * above init, initChildViews can read them while tinting; moved below init, they would still
     * be 0 when the badges are tinted.
     */
    private val teal600Color : Int = ContextCompat.getColor(context, R.color.rds_teal_600)
    private val blue600Color : Int = ContextCompat.getColor(context, R.color.rds_blue_600)

    init {
        // Items wrap onto new lines when the row is full. SHOW_DIVIDER_MIDDLE draws dividers only
        // between lines and between neighbouring items, never before the first or after the last.
        // With the default row direction, the 6dp drawable separates wrapped lines and the 4dp
        // drawable separates items within a line.
        flexWrap = FlexboxLayout.FLEX_WRAP_WRAP
        showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        showDividerVertical = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        dividerDrawableHorizontal = DividerDrawable(context.dpToPxRounded(6), context.dpToPxRounded(6))
        dividerDrawableVertical = DividerDrawable(context.dpToPxRounded(4), context.dpToPxRounded(4))

        // Runs after the divider setup and after the color fields are set. It assigns every
        // lateinit badge field before any set or hide method can be called.
        initChildViews()
    }

    /**
     * Shared last step of every set method: show the view, then apply setDimmed. A badge that was
     * hidden earlier comes back with the current dim state.
     */
    private fun updateVisibleStatus(view: View, isDimmed: Boolean) {
        view.setVisible()
        view.setDimmed(isDimmed)
    }

    fun hideBizBadge() {
        bizBadge.setGone()
    }

    fun hideFineTableImg() {
        fineTableImg.setGone()
    }

    fun hideFreshnessGuaranteeBadge() {
        freshnessGuaranteeBadgeView.setVisible(false)
    }

    fun hidePreOrderBadge() {
        preOrderBadgeView.setGone()
    }

    fun hideSellerPromotionPickBadge() {
        sellerPromotionPickBadgeView.setVisible(false)
    }


    /**
     * The add order here is the display order: pre-order, pick, seller promotion pick, freshness
     * guarantee, top brand, fine table, biz. It is called from init; a second call would add
     * another set of children and repoint the fields to them, while the first set stays in the
     * layout.
     */
    fun initChildViews() {
        preOrderBadgeView = FlagBadge(context).also {
            it.setBackgroundTintColor(teal600Color)
            addView(it)
        }

        // Pick badges are 20dp high with wrap_content width, and adjustViewBounds lets the
        // ImageView set its width from the loaded image's aspect ratio.
        pickBadgeView = ImageView(context).also {
            it.adjustViewBounds = true
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, it.context.dpToPxRounded(20)))
        }

        sellerPromotionPickBadgeView = ImageView(context).also {
            it.adjustViewBounds = true
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, it.context.dpToPxRounded(20)))
        }

        freshnessGuaranteeBadgeView = TextBadge(context).also {
            it.setStartIcon(ContextCompat.getDrawable(it.context, R.drawable.rds_ic_guarantee_filled))
            it.startIconTintColor = blue600Color
            it.setTextColor(blue600Color)
            addView(it)
        }

        // Same scheme as the pick badges, but 16dp high.
        topBrandBadgeView = ImageView(context).also {
            it.adjustViewBounds = true
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, it.context.dpToPxRounded(16)))
        }

        // Fine table and biz images keep default layout params; their size comes only from the
        // ImageVO passed to their set methods.
        fineTableImg = ImageView(context).also {
            addView(it)
        }

        bizBadge = ImageView(context).also {
            addView(it)
        }
    }

    fun setBizBadge(imageVO: ImageVO?, isDimmed: Boolean) {
        // A null imageVO or a null/empty url returns before anything changes. The badge keeps the
        // visibility it had, so a caller that needs it gone must call hideBizBadge.
        imageVO ?: return
        if (imageVO.url.isNullOrEmpty()) {
            return
        }

        updateVisibleStatus(bizBadge, isDimmed)

        ImageLoader.requesterFromContext(context)
                .load(imageVO.url).also { requester ->

                    if (imageVO.width > 0 && imageVO.height > 0) {
                        // A size is requested only when both dimensions are positive, each
                        // converted with dpToPxRounded. For example, width 40 with height 0 skips
                        // size() and leaves sizing to the loader.
                        requester.size(context.dpToPxRounded(imageVO.width), context.dpToPxRounded(imageVO.height))
                    }
                }
                .into(bizBadge)

        bizBadge.visibility = View.VISIBLE
    }
    /**
     * Hands out the fine table ImageView itself, so callers can change it outside the set and hide
     * methods.
     */
    fun getFineTableImg() : ImageView {
        return fineTableImg
    }

    fun setFineTableImg(fineTable: ImageVO?, isDimmed: Boolean) {
        fineTable ?: return
        if (fineTable.url.isNullOrEmpty()) {
            return
        }

        // Same null/empty guard and sizing rule as setBizBadge; visibility here comes only from
        // updateVisibleStatus.
        updateVisibleStatus(fineTableImg, isDimmed)

        ImageLoader.requesterFromContext(context)
                .load(fineTable.url).also { requester ->

                    if (fineTable.width > 0 && fineTable.height > 0) {
                        requester.size(context.dpToPxRounded(fineTable.width), context.dpToPxRounded(fineTable.height))
                    }
                }
                .into(fineTableImg)
    }

    fun hidePickBadge() {
        pickBadgeView.setVisible(false)
    }

    fun hideTopBrandBadge() {
        topBrandBadgeView.setVisible(false)
    }

    fun setFreshnessGuaranteeText(freshnessGuaranteeText: List<BadgeText>, isDimmed: Boolean) {
        // The list is not checked for emptiness, so an empty list still shows the badge. Only the
        // toString() text of the built list is set, whereas the pre-order badge receives the built
        // result itself.
        freshnessGuaranteeBadgeView.text = SpannedUtil.buildSpannableList(context, freshnessGuaranteeText).toString()
        updateVisibleStatus(freshnessGuaranteeBadgeView, isDimmed)
    }

    fun setPreOrderBadgeText(preOrderBadgeText: List<BadgeText>, isDimmed: Boolean) {
        val exists = preOrderBadgeText.isNotEmpty()
        // An empty list hides the flag instead of showing it blank.
        if(exists) {
            preOrderBadgeView.text = SpannedUtil.buildSpannableList(context, preOrderBadgeText)
            updateVisibleStatus(preOrderBadgeView, isDimmed)
        } else {
            preOrderBadgeView.setVisible(false)
        }
    }

    fun setPickBadge(pickIconUrl: String, isDimmed: Boolean) {
        // Uses ImageLoader.newRequester() instead of requesterFromContext(context), as
        // setTopBrandBadge does. The URL is not checked, and the view is shown as soon as the load
        // starts.
        ImageLoader.newRequester()
                .load(pickIconUrl)
                .into(pickBadgeView)

        updateVisibleStatus(pickBadgeView, isDimmed)
    }

    fun setSellerPromotionPickBadge(pickIconUrl: String, isDimmed: Boolean) {
        ImageLoader.requesterFromContext(context)
                .load(pickIconUrl)
                .into(sellerPromotionPickBadgeView)

        updateVisibleStatus(sellerPromotionPickBadgeView, isDimmed)
    }

    fun setTopBrandBadge(topBrandBadgeUrl: String, isDimmed: Boolean) {
        ImageLoader.newRequester()
                .load(topBrandBadgeUrl)
                .into(topBrandBadgeView)

        updateVisibleStatus(topBrandBadgeView, isDimmed)
    }
}
