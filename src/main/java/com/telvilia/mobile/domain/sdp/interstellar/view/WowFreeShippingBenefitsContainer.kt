/*
 * Builds the free-shipping benefit rows that its presenter requests through
 * WowFreeShippingBenefitsView, and shows them in a FrameLayout. Each add call inflates one of
 * three layouts and fills its wow_benefits group with one TextView per SdpImageDescription. Each
 * TextView gets attributed text and an optional left icon that loads asynchronously, and the
 * finished row is added at full width. The fill variant also takes its background, corner radius,
 * padding and more-link icon from an SdpWowBenefit. A click on the container itself goes to
 * presenter.onMoreLinkClicked, whichever row is showing.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat

import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.interstellar.presenter.WowFreeShippingBenefitsPresenter
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class WowFreeShippingBenefitsContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                                 defStyleAttr: Int = 0)
    : MvpFrameLayout<WowFreeShippingBenefitsView, WowFreeShippingBenefitsPresenter>(context, attrs, defStyleAttr),
      WowFreeShippingBenefitsView {

    init {
        // There is one listener for the whole container, so each row does not need its own click
        // handling.
        setOnClickListener { presenter.onMoreLinkClicked() }
    }

    private fun applyBenefitStyle(wowBenefit: SdpWowBenefit, benefitsView: View) {
        // Background and padding are only changed when a style is present; otherwise the inflated
        // layout keeps its own defaults.
        wowBenefit.benefitInfoStyle?.let { style ->
            val drawable = GradientDrawable()
            style.border?.let { border ->
                drawable.cornerRadius = WidgetUtil.dpToPx(border.radius).toFloat()
            }
            // The color is only set for a non-empty background, so an empty value leaves the
            // drawable with no fill color.
            if (StringUtil.isNotEmpty(style.background)) {
                drawable.setColor(WidgetUtil.parseColor(style.background, 0))
            }
            // Padding goes on the inner wow_benefits group rather than the outer view, so the new
            // background also covers the padded area.
            WidgetUtil.setPadding(benefitsView.findViewById(R.id.wow_benefits),
                         WidgetUtil.dpToPx(style.leftSpace), WidgetUtil
                                 .dpToPx(style.topSpace),
                         WidgetUtil.dpToPx(style.rightSpace), WidgetUtil.dpToPx(style.bottomSpace))
            ViewCompat.setBackground(benefitsView, drawable)
        }

        // There is no else branch, so without a moreLink the right image keeps the visibility
        // given in its layout.
        wowBenefit.moreLink?.let { linkVO ->
            val imageView: ImageView = benefitsView.findViewById(R.id.right_image_view)
            imageView.visibility = VISIBLE

            ImageLoader.getInstance().load(linkVO.iconUrl).into(imageView)
        }
    }

    /**
     * The group is cleared first, so filling it again replaces the old items instead of adding to
     * them.
     */
    private fun populateBenefitItems(viewGroup: ViewGroup, wowBenefits: List<SdpImageDescription>) {
        viewGroup.removeAllViews()
        for (benefit in wowBenefits) {
            val itemView = TextView(context)
            itemView.compoundDrawablePadding = Dp.dpToPx(this, ITEM_IMAGE_PADDING)

            benefit.description?.let {
                SdpTextUtil.setAttributedText(itemView, it, 1.0f)
            }

            // An item with no image, or with an empty url, shows only text.
            benefit.image?.let { resourceVO ->
                if (StringUtil.isNotEmpty(resourceVO.url)) {
                    // The image is resized from dp to the description's pixel size, with no
                    // placeholder or fade. The callback sets it as the left compound drawable, so
                    // the text appears first and the icon appears once the bitmap arrives.
                    ImageLoader.getInstance().load(resourceVO.url)
                        .resize(Dp.dpToPx(this, resourceVO.width), Dp.dpToPx(this, resourceVO.height))
                        .noPlaceholder().noFade()
                        .download { bitmap->
                            itemView.setCompoundDrawablesWithIntrinsicBounds(
                                    BitmapDrawable(itemView.context.resources, bitmap), null, null, null)
                        }
                }
            }
            viewGroup.addView(itemView)
        }
    }

    private fun inflateBenefitsView(@LayoutRes layoutId: Int, benefits: List<SdpImageDescription>): View {
        // Passing this as the parent with attachToRoot false lets the layout's root params
        // resolve, while each caller adds the view with its own LayoutParams. Every layout used
        // must contain a ViewGroup with id wow_benefits.
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)

        populateBenefitItems(view.findViewById(R.id.wow_benefits),
                             benefits)

        return view
    }

    override fun clearBenefits() {
        // This removes the inflated benefit views but leaves the container's visibility as it is.
        removeAllViews()
    }

    override fun createPresenter(): WowFreeShippingBenefitsPresenter {
        // The presenter is built with the hosting context's hash code.
        return WowFreeShippingBenefitsPresenter(context.hashCode())
    }

    override fun addTopLineBenefits(benefits: List<SdpImageDescription>) {
        // Children of this FrameLayout are placed from the same top-left origin, not stacked in a
        // column. This variant applies no SdpWowBenefit styling.
        addView(inflateBenefitsView(R.layout.inc_sdp_free_shipping_benefits_topline, benefits),
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    override fun addBorderBenefits(benefits: List<SdpImageDescription>) {
        // This is the same as addTopLineBenefits except for the layout it inflates.
        addView(inflateBenefitsView(R.layout.inc_sdp_free_shipping_benefits_border, benefits),
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    override fun addFillBenefits(benefit: SdpWowBenefit) {
        // The rows come from benefit.benefitInfo. Styling is applied after the rows are filled and
        // before the view is added.
        val benefitsView = inflateBenefitsView(R.layout.sdp_inc_free_shipping_benefits_fill,
                                               benefit.benefitInfo as List<SdpImageDescription>)
        benefitsView?.let {
            applyBenefitStyle(benefit, it)
        }
        addView(benefitsView,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    override fun hide() {
        // GONE also frees the layout space, not just the drawing.
        visibility = GONE
    }

    override fun show() {
        visibility = VISIBLE
    }

    companion object {
        /**
         * Gap in dp between each item's icon and its text.
         */
        private const val ITEM_IMAGE_PADDING = 4
    }
}
