/*
 * A FrameLayout that shows a list of benefit rows in one of three inflated layouts, chosen by the
 * viewType string, or hides itself. setData is the only public entry point that fills it. Missing
 * data, a missing benefitInfo, a missing viewType or an unknown viewType all go to hideAndClear.
 * Each of the three known types instead inflates its layout, fills the layout's wow_benefits
 * LinearLayout through bindBenefitItems, and adds the result as a full-width child. The view is
 * then made visible, and the moreLink logging VO is sent. Only the fill variant also gets a styled
 * background, spacing and a right-side icon.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.Bitmap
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
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class WowSignUpNudge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToRoot false, so the caller attaches it with addView. Any
     * layoutRes passed here must contain a LinearLayout with the id wow_benefits, because the
     * result is passed straight into bindBenefitItems.
     */
    private fun inflateBenefitsView(@LayoutRes layoutRes: Int, benefits: List<SdpImageDescription>): View {
        val layout = LayoutInflater.from(context).inflate(layoutRes, this, false)
        val benefitsWrapper = layout.findViewById<LinearLayout>(R.id.wow_benefits)
        bindBenefitItems(benefitsWrapper, benefits)
        return layout
    }

    /**
     * vo is null whenever the benefit has no moreLink, and the null is still forwarded to the
     * facade.
     */
    private fun sendLog(vo: LoggingVO?) {
        ComponentLogFacade.log(vo)
    }

    private fun addBorderBenefits(benefits: List<SdpImageDescription>) {
        val benefitsView = inflateBenefitsView(
            R.layout.inc_sdp_free_shipping_benefits_border,
            benefits
        )
        addView(benefitsView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun addFillBenefit(data: SdpWowBenefit) {
        // setData has already checked benefitInfo, but this early return lets the non-null list
        // reach inflateBenefitsView.
        val benefitInfo = data.benefitInfo ?: return
        val benefitsView = inflateBenefitsView(
            R.layout.sdp_inc_free_shipping_benefits_fill,
            benefitInfo
        )
        applyBenefitStyle(data, benefitsView)
        addView(benefitsView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun addTopLineBenefits(benefits: List<SdpImageDescription>) {
        val benefitsView = inflateBenefitsView(
            R.layout.inc_sdp_free_shipping_benefits_topline,
            benefits
        )
        addView(benefitsView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Radius and the four spaces are in dp and are converted to px. For example, a radius of 8 on
     * a density-3 screen becomes a 24f px corner. The shape is set on the whole inflated view,
     * while the spaces go on the inner wrapper. No background colour is set when the background
     * string is empty.
     */
    private fun applyBenefitStyle(data: SdpWowBenefit, benefitsView: View) {
        data.benefitInfoStyle?.let {
            val backgroundShape = GradientDrawable()
            val benefitsWrapper = benefitsView.findViewById<LinearLayout>(R.id.wow_benefits)

            it.border?.let { borderVO ->
                backgroundShape.cornerRadius = Dp.toPx(this, borderVO.radius).toFloat()
            }

            if (StringUtil.isNotEmpty(it.background)) {
                backgroundShape.setColor(WidgetUtil.parseColor(it.background, 0))
            }

            WidgetUtil.setSpaces(
                benefitsWrapper,
                Dp.toPx(this, it.leftSpace),
                Dp.toPx(this, it.topSpace),
                Dp.toPx(this, it.rightSpace),
                Dp.toPx(this, it.bottomSpace)
            )
            ViewCompat.setBackground(benefitsView, backgroundShape)
        }

        // moreLink only reveals the right-side icon and loads its image; no click handling is
        // attached here.
        data.moreLink?.let {
            val rightImage: ImageView = benefitsView.findViewById(R.id.right_image_view)
            rightImage.visibility = View.VISIBLE
            ImageLoader.get().load(it.iconUrl).into(rightImage)
        }
    }

    private fun bindBenefitItems(viewGroup: ViewGroup, wowBenefits: List<SdpImageDescription>) {
        // Clearing the wrapper first means binding the same layout again does not duplicate rows.
        viewGroup.removeAllViews()

        // Each entry becomes one TextView, in list order. Its text is optional. An entry without
        // an image url stays text-only, with no left icon.
        for (data in wowBenefits) {
            val textView = TextView(context)
            textView.compoundDrawablePadding = Dp.toPx(this, 4)

            data.description?.let {
                SdpTextUtil.setStyledText(textView, it)
            }

            data.image?.let {
                if (StringUtil.isNotEmpty(it.url)) {
                    ImageLoader.get().load(it.url)
                        .resize(Dp.toPx(this, it.width), Dp.toPx(this, it.height))
                        .noAnimation().noPlaceholder()
                        .downloadBitmap(object : ImageDownLoadBitmapListener {
                            // The bitmap arrives asynchronously, so the icon can appear after the
                            // text. It is resized to the image width and height in px, and
                            // setCompoundDrawablesWithIntrinsicBounds uses those bounds, with a 4
                            // dp gap to the text.
                            override fun onBitmapDownloaded(bitmap: Bitmap?) {
                                textView.setCompoundDrawablesWithIntrinsicBounds(
                                    BitmapDrawable(textView.context.resources, bitmap),
                                    null,
                                    null,
                                    null
                                )
                            }
                        })
                }
            }

            viewGroup.addView(textView)
        }
    }

    /**
     * Empties the container and collapses it. setData uses this for every case it will not show.
     */
    fun hideAndClear() {
        removeAllViews()
        visibility = View.GONE
    }

    /**
     * For example, viewType "ROCKET_WOW_BENEFIT_BORDER" with two benefitInfo entries gives the
     * border layout with two rows, VISIBLE, and a log call. A viewType of "OTHER" instead leaves
     * the view GONE and empty.
     */
    fun setData(data: SdpWowBenefit?) {
        if (data?.benefitInfo == null) {
            return hideAndClear()
        }

        val viewType = data.viewType ?: return hideAndClear()
        when (viewType) {
            "ROCKET_WOW_BENEFIT_FILL" -> {
                addFillBenefit(data)
                visibility = View.VISIBLE
                sendLog(data.moreLink?.loggingVO)
            }

            "ROCKET_WOW_BENEFIT_BORDER" -> {
                addBorderBenefits(data.benefitInfo)
                visibility = View.VISIBLE
                sendLog(data.moreLink?.loggingVO)
            }

            "ROCKET_WOW_BENEFIT_TOP_LINE" -> {
                addTopLineBenefits(data.benefitInfo)
                visibility = View.VISIBLE
                sendLog(data.moreLink?.loggingVO)
            }

            else -> hideAndClear()
        }
    }

}
