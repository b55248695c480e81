/*
 * Shows the full set of wow benefits for one vendor item. updateBenefits picks the quantity-based
 * data for the purchase quantity and fills two parts: a header discount label, and a benefit
 * section made of a badge label plus a flexbox of per-benefit labels. Every label goes through
 * bindLabel. It sets the spanned text at once and, when an image URL and both sizes exist, later
 * adds a left-side drawable from an async download. The hidden flag set by setHide keeps the view
 * GONE on every later update until it is cleared.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit
import com.telvilia.mobile.domain.sdp.databinding.SdpViewHandlebarAllWowBenefitsBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.google.android.flexbox.FlexboxLayout

class HandlebarAllWowBenefitsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr){
    /**
     * Set only by setHide. While true, updateBenefits keeps the whole view GONE whatever data it
     * receives.
     */
    private var hidden = false
    /**
     * Inflated into this ConstraintLayout at construction, so the binding's views are children of
     * this view.
     */
    private val binding = SdpViewHandlebarAllWowBenefitsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Rebuilds the flexbox from scratch each time. It removes old children first so repeated
     * updates don't stack labels, and skips null entries. A null or empty list hides the flexbox
     * instead.
     */
    private fun showBenefitInfo(benefitInfo : List<SdpImageDescription?>?){
        if (benefitInfo.isNullOrEmpty()) {
            binding.benefitList.visibility = View.GONE
            return
        }
        binding.benefitList.visibility = View.VISIBLE
        binding.benefitList.removeAllViews()
        benefitInfo.forEach {
            if (it == null){
                return@forEach
            }
            val benefitLabel = TextView(context)
            // FlexboxLayout params let the flexbox lay out each label at its own content size.
            benefitLabel.layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Benefit labels use 2 dp between icon and text, while the header and badge labels use
            // 4 dp.
            bindLabel(benefitLabel, it.image?.url, it.image?.width, it.image?.height, 2, it.description)
            binding.benefitList.addView(benefitLabel)
        }

    }
    private fun showDiscountInfo(discountInfo: SdpImageDescription?){
        if (discountInfo == null){
            binding.headerLabel.visibility = View.GONE
            return
        }

        // No visibility change is needed here, because bindLabel makes the header VISIBLE.
        bindLabel(binding.headerLabel, discountInfo.image?.url, discountInfo.image?.width, discountInfo.image?.height, 4, discountInfo.description)

    }
    /**
     * Sets visibility and text before any image check, so a label still shows its text when the
     * URL is empty or either size is null. Width and height arrive in dp and are converted to px
     * for the resize.
     */
    private fun bindLabel(imageView: TextView, url: String?, width: Int?, height: Int?, padding: Int, description: List<TextAttributeVO>?){
        imageView.visibility = View.VISIBLE
        imageView.text = SpannedUtil.toSpanned(description)
        if(url.isNullOrEmpty() || width == null || height == null){
            return
        }
        imageView.compoundDrawablePadding = Dp.toPx(imageView, padding)
        // The download is asynchronous. Only a non-null bitmap is set as the left compound
        // drawable, so a failed load leaves the label as text only.
        ImageLoader.getInstance().load(url).resize(Dp.toPx(imageView, width), Dp.toPx(imageView, height)).noPlaceholder().asBitmap().download(object :
            ImageDownLoadBitmapListener {
            override fun onBitmapDownloaded(bitmap: Bitmap?) {
                bitmap?.let{
                    imageView.setCompoundDrawablesWithIntrinsicBounds(BitmapDrawable(imageView.context.resources, it), null, null, null)
                }
            }
        })

    }
    /**
     * Hides the whole benefit section on null; otherwise it fills the badge label and then the
     * flexbox list.
     */
    private fun showWowBenefits(wowBenefits: SdpWowBenefit?){
        if (wowBenefits == null){
            binding.benefitLayout.visibility = View.GONE
            return
        }
        binding.benefitLayout.visibility = View.VISIBLE
        bindLabel(binding.benefitLabel, wowBenefits.badge?.url, wowBenefits.badge?.width, wowBenefits.badge?.height, 4, wowBenefits.label)
        showBenefitInfo(wowBenefits.benefitInfo)
    }
    fun updateBenefits(sdpVendorItem: SdpVendorItemVO) {
        // Purchase quantity is at least 1: a quantity of 0 or -2 becomes 1, and 3 stays 3.
        val purchaseQuantity = if (sdpVendorItem.quantity > 1) sdpVendorItem.quantity else 1
        val benefit = sdpVendorItem.getQuantityBaseVO(purchaseQuantity)?.handleBarNudge?.wowUserAllBenefits

        // The lookup runs first, but the hidden flag wins: a hidden view stays GONE even when
        // benefit data exists.
        if (hidden || benefit == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        showDiscountInfo(benefit.discountInfo)
        showWowBenefits(benefit.wowBenefits)
    }
    /**
     * Only hides. Passing false does not show the view again; the next updateBenefits decides
     * that.
     */
    fun setHide(value : Boolean){
        hidden = value
        if (hidden){
            visibility = View.GONE
        }
    }
}
