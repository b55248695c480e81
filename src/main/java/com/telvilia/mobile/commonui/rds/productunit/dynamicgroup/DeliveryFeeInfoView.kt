/*
 * Shows a horizontal delivery-fee row made of an optional icon and two optional spannable text
 * lines. bindDeliveryInfo hides the whole view for null info. Otherwise it sizes and loads the
 * icon from its dp dimensions, applies the font-padding setting from the activity's
 * ProductUnitUiController, and fills each text line or hides it when its content is null. The
 * binding is inflated lazily on the first non-null bind, and the controller is looked up once at
 * construction through a Hilt entry point on the hosting activity.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.rds.DeliveryInfoVO
import com.telvilia.mobile.commonui.ActivityLevelUIModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupDeliveryFeeInfoBinding
import com.telvilia.mobile.commonui.module.ProductUnitUiController
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class DeliveryFeeInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Because inflation is lazy, a view bound only with null info never inflates its children.
     */
    private val viewBinding by lazy {
        ProductUnitGroupDeliveryFeeInfoBinding.inflate(
            LayoutInflater.from(context),
            this)
    }

    /**
     * Null when the context does not resolve to an activity; the font-padding change is then
     * skipped.
     */
    private val uiController: ProductUnitUiController? = ActivityUtil.findActivity(context)?.let {
        EntryPointAccessors.fromActivity(it, ActivityLevelUIModuleEntryPoint::class.java).productUnitUiController
    }

    init {
        orientation = HORIZONTAL
    }

    fun bindDeliveryInfo(deliveryInfoVO: DeliveryInfoVO?) {
        // Null info hides the whole row, including the icon and both text lines.
        if (deliveryInfoVO == null) {
            setGone()
            return
        } else {
            setVisible()
        }

        if (deliveryInfoVO.deliveryIcon == null) {
            viewBinding.deliveryIcon.visibility = View.GONE
        } else {
            viewBinding.deliveryIcon.visibility = View.VISIBLE
            deliveryInfoVO.deliveryIcon?.let {
                // Icon width and height are dp values from the data, converted to pixels; e.g. 20
                // becomes 60px at density 3.
                val layoutParams = viewBinding.deliveryIcon.layoutParams
                layoutParams.width = dpToPxRounded(context, it.width)
                layoutParams.height = dpToPxRounded(context, it.height)
                viewBinding.deliveryIcon.visibility = View.VISIBLE
                ImageLoader.requesterFromContext(context)
                    .load(it.url)
                    .into(viewBinding.deliveryIcon)
            }
        }

        // Font padding is only turned off here, never restored, so once off it stays off for the
        // rest of this view's binds.
        if (uiController?.shouldReduceControlForProductUnitPlatform() == true) {
            viewBinding.deliveryFeeTv.includeFontPadding = false
            viewBinding.deliveryFeeAdditionalInfoTv.includeFontPadding = false
        }

        viewBinding.deliveryFeeTv.bindTextIfNotNull(deliveryInfoVO.shippingFee)
        viewBinding.deliveryFeeAdditionalInfoTv.bindTextIfNotNull(deliveryInfoVO.shippingFeeAdditionalInfo)
        setTag(R.id.logging_key, "hasDeliveryFee")
    }

    /**
     * Null content hides the text line; otherwise the spannable is built with the outer view's
     * context.
     */
    private fun TextView.bindTextIfNotNull(contents: List<ContentVO>?) {
        if (contents == null) {
            setGone()
            return
        }
        setVisible()
        this.text =
            SpannedUtil.buildSpannableList(this@DeliveryFeeInfoView.context, contents)
    }
}
