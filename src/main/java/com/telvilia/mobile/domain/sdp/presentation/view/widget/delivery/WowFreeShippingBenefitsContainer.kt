/*
 * Builds the delivery-benefit panels of a product page inside a FrameLayout: each public add call
 * inflates one of three layouts, fills its wow_benefits row with one TextView per benefit and adds
 * it as a full-width child. The fill variant also takes colours, corner radius, margins and a
 * trailing icon from the SdpWowBenefit style. Icons arrive asynchronously through ImageLoader and
 * are attached to their TextView whenever the bitmap is ready. Repeated add calls stack more
 * children; nothing here removes earlier ones.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpWowBenefit
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class WowFreeShippingBenefitsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val ROCKET_WOW_BENEFIT_BORDER_VIEW_TYPE = "ROCKET_WOW_BENEFIT_BORDER"
        const val ROCKET_WOW_BENEFIT_FILL_VIEW_TYPE = "ROCKET_WOW_BENEFIT_FILL"
        const val ROCKET_WOW_BENEFIT_TOP_LINE_VIEW_TYPE = "ROCKET_WOW_BENEFIT_TOP_LINE"
    }

    /**
     * Inflates without attaching so the caller can add the view with its own layout params. Every
     * layout passed in must contain R.id.wow_benefits, or binding the items has no container to
     * fill.
     */
    private fun createBenefitView(layoutResId: Int, benefits: List<SdpImageDescription>): View {
        val root = LayoutInflater.from(context).inflate(layoutResId, this, false)
        val benefitsLayout = root.findViewById<LinearLayout>(R.id.wow_benefits)
        bindBenefitItems(benefitsLayout, benefits)
        return root
    }

    /**
     * Only a non-null style changes the background. The margins go on the inner wow_benefits row,
     * while the drawable goes on the whole inflated root.
     */
    private fun applyBenefitStyle(benefit: SdpWowBenefit, view: View) {
        val style = benefit.benefitInfoStyle
        if (style != null) {
            val background = GradientDrawable()
            val border = style.border
            if (border != null) {
                background.cornerRadius = WidgetUtil.pxToDp(border.radius).toFloat()
            }
            // An empty background string leaves the drawable without a fill colour. A string that
            // cannot be parsed falls back to transparent.
            if (StringUtil.isNotEmpty(style.background)) {
                background.setColor(WidgetUtil.parseColorOrDefault(style.background, Color.TRANSPARENT))
            }
            val benefitsLayout = view.findViewById<LinearLayout>(R.id.wow_benefits)
            WidgetUtil.setMargins(
                benefitsLayout,
                WidgetUtil.pxToDp(style.leftSpace),
                WidgetUtil.pxToDp(style.topSpace),
                WidgetUtil.pxToDp(style.rightSpace),
                WidgetUtil.pxToDp(style.bottomSpace)
            )
            ViewCompat.setBackground(view, background)
        }
        // A moreLink only reveals and loads the right-hand icon. The layout must contain
        // right_image_view for this step.
        val moreLink = benefit.moreLink
        if (moreLink != null) {
            val rightImage = view.findViewById<ImageView>(R.id.right_image_view)
            rightImage.visibility = View.VISIBLE
            ImageLoader.newRequester()
                .load(moreLink.iconUrl)
                .into(rightImage)
        }
    }

    private fun bindBenefitItems(container: ViewGroup, benefits: List<SdpImageDescription>) {
        // Clearing first means that rebinding the same container replaces its items instead of
        // appending to them.
        container.removeAllViews()
        for (benefit in benefits) {
            val item = TextView(context)
            // Leaves a 4 dp gap between the left icon and the text.
            item.compoundDrawablePadding = Dp.viewToPixels(this, 4)
            // A null description leaves the TextView without text, but the item is still added.
            benefit.description?.let { description ->
                SdpTextUtil.setTextWithPadding(item, description, 1.0f)
            }
            val image = benefit.image
            // The image is requested at its own width and height in dp converted to pixels, for
            // example 16×16 becomes 48×48 px at 3× density. The request is skipped when the URL is
            // empty.
            if (image != null && StringUtil.isNotEmpty(image.url)) {
                ImageLoader.newRequester()
                    .load(image.url)
                    .size(Dp.viewToPixels(this, image.width), Dp.viewToPixels(this, image.height))
                    .asBitmap()
                    .fitCenter()
                    .into { bitmap -> applyIconBitmap(item, bitmap) }
            }
            // The item is added before its icon loads, so list order follows the benefits order
            // whatever order the bitmaps finish in.
            container.addView(item)
        }
    }

    /**
     * Places the bitmap as the left compound drawable at its intrinsic size.
     */
    private fun applyIconBitmap(target: TextView, bitmap: Bitmap) {
        val drawable = BitmapDrawable(target.context.resources, bitmap)
        target.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * GONE also removes the container from layout, so it takes no space.
     */
    fun hide() {
        visibility = View.GONE
    }

    fun addBorderBenefits(benefits: List<SdpImageDescription>) {
        val view = createBenefitView(R.layout.inc_sdp_free_shipping_benefits_border, benefits)
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    fun addFillBenefits(benefit: SdpWowBenefit) {
        // The style is applied after the items are bound, because it looks up views inside the
        // freshly inflated root.
        val view = createBenefitView(R.layout.sdp_inc_free_shipping_benefits_fill, benefit.benefitInfo as List<SdpImageDescription>)
        applyBenefitStyle(benefit, view)
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    fun addTopLineBenefits(benefits: List<SdpImageDescription>) {
        val view = createBenefitView(R.layout.inc_sdp_free_shipping_benefits_topline, benefits)
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }
}
