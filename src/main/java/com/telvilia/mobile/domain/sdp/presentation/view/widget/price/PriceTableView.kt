/*
 * Builds a price table card: a titled header, one inflated row per price entry, and an optional
 * single cashback row separated by either a plain or a plus divider. bindInfo drives everything
 * from a PriceCashBackInfo, taking sizes and drawables from a Configuration entry and converting
 * its dp values to pixels at bind time. The price rows are rebuilt on each bind, and divider
 * visibility depends on whether both a cashback discount and a non-empty price list are present.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.GravityInt
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewCashbackBinding
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewCashbackItemBinding
import com.telvilia.mobile.domain.sdp.dto.DividerType
import com.telvilia.mobile.domain.sdp.dto.PriceCashBackInfo
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class PriceTableView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tableBinding = ProductDetailViewCashbackBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // Only the bottom padding is replaced, with 12dp, keeping any padding already set on the
        // other sides.
        setPadding(paddingLeft, paddingTop, paddingRight, context.dpToPxRounded(12))
    }

    /**
     * Every info currently maps to DEFAULT, so all drawables and spacing below come from that one
     * entry.
     */
    private fun resolveConfiguration(info: PriceCashBackInfo): Configuration {
        return Configuration.DEFAULT
    }

    fun bindInfo(info: PriceCashBackInfo?) {
        if (info != null) {
            val configuration = resolveConfiguration(info)
            // Without an opacity the card is drawn fully opaque.
            alpha = info.opacity ?: 1f
            foreground = context.getDrawableSafely(configuration.foreground)
            background = context.getDrawableSafely(configuration.background)
            tableBinding.title.renderRichTextWithFlag(text = info.title)
            tableBinding.title.gravity = configuration.titleGravity
            // With DEFAULT this is 10dp left and right and 8dp top and bottom, e.g. 20px and 16px
            // at density 2.
            tableBinding.title.setPadding(context.dpToPxRounded(configuration.titleHorizontalSpace),
                    context.dpToPxRounded(configuration.titleVerticalSpace),
                    context.dpToPxRounded(configuration.titleHorizontalSpace),
                    context.dpToPxRounded(configuration.titleVerticalSpace))

            // The title background is built only when a color is given; otherwise the title keeps
            // whatever background it already had.
            val background = info.titleBackgroundColor?.let {
                GradientDrawable().apply {
                    val radius = context.dpToPxFloat(configuration.cornerRadius)
                    // Rounds only the two top corners so the header sits flush on the table body
                    // below it.
                    cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                    setColor(WidgetUtil.parseColorOrDefault(it, 0))
                }
            }
            if (info.displayTitleBorder) {
                // The stroke is added through the safe call, so a title border appears only when a
                // title background color was also supplied.
                background?.setStroke(context.dpToPxRounded(1), context.getColorSafely(R.color.rds_bluegray_400))
            }
            background?.let {
                tableBinding.title.background = it
            }

            // Clearing first keeps a rebind from appending duplicate rows after the previous ones.
            tableBinding.priceContainer.removeAllViews()
            info.priceList?.forEach { detail ->
                ProductDetailViewCashbackItemBinding.inflate(LayoutInflater.from(context), tableBinding.priceContainer, false).let {
                    it.title.renderRichTextWithFlag(text = detail?.title)
                    it.value.renderRichTextWithFlag(text = detail?.value)
                    tableBinding.priceContainer.addView(it.root)
                }
            }
            with(tableBinding.priceContainer) {
                (layoutParams as? LayoutParams)?.let {
                    it.leftMargin = context.dpToPxRounded(configuration.horizontalSpace)
                    it.rightMargin = context.dpToPxRounded(configuration.horizontalSpace)
                    // Reassigning the params makes the view request a new layout so the margin
                    // change is applied.
                    layoutParams = it
                }
            }

            // The multiple-cashback container is hidden on every bind; only the single row is ever
            // shown.
            setGone(tableBinding.cashbackContainerMultiple)
            val cashbackDiscount = info.cashbackDiscount
            // No discount hides the cashback row and both dividers, leaving only the title and
            // price rows.
            if (cashbackDiscount == null) {
                setGone(tableBinding.singleContainer.root)
                setGone(tableBinding.divider)
                setGone(tableBinding.plusDivider)
            } else {
                setVisible(tableBinding.singleContainer.root)
                // With no price rows above the cashback row there is nothing to separate, so
                // neither divider is shown.
                if (info.priceList.isNullOrEmpty()) {
                    setGone(tableBinding.divider)
                    setGone(tableBinding.plusDivider)
                } else {
                    // Only one divider is visible at a time: PLUS selects the plus divider, and
                    // every other type, including null, selects the plain line.
                    if (info.dividerType == DividerType.PLUS) {
                        UnusedChecking.logCheckingUnused("ECFS-56920/DividerType-PLUS")
                        setGone(tableBinding.divider)
                        setVisible(tableBinding.plusDivider)
                    } else {
                        setVisible(tableBinding.divider)
                        setGone(tableBinding.plusDivider)
                    }
                }
                // The label text comes from the info's cashbackTitle, while the rate view shows
                // the discount's label.
                tableBinding.singleContainer.cashbackLabel.renderRichTextWithFlag(text = info.cashbackTitle)
                tableBinding.singleContainer.cashbackRate.renderRichTextWithFlag(text = cashbackDiscount.label)
            }
        }
    }

    /**
     * Holds the per-style visual values; dimension fields are in dp and are converted to pixels
     * where bindInfo reads them.
     */
    private enum class Configuration(
        @DrawableRes val background: Int,
        @DrawableRes val foreground: Int,
        @GravityInt val titleGravity: Int,
        @Dimension(unit = Dimension.DP) val titleHorizontalSpace: Int,
        @Dimension(unit = Dimension.DP) val titleVerticalSpace: Int,
        @Dimension(unit = Dimension.DP) val horizontalSpace: Int,
        @Dimension(unit = Dimension.DP) val cornerRadius: Int
    ) {
        DEFAULT(
            background = R.drawable.product_detail_bg_cashback,
            foreground = 0,
            titleGravity = Gravity.CENTER,
            titleHorizontalSpace = 10,
            titleVerticalSpace = 8,
            horizontalSpace = 12,
            cornerRadius = 6
        )
    }

}
