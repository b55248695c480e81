/*
 * Renders the retail guarantee row of a product detail list. setData writes the item's description
 * into a text view and starts an image load whose callback appends a policy icon to that same
 * text. It also makes the content area open a policy dialog when tapped. The list framework finds
 * the view by the type key in its annotation and drives it through IViewHolder's adjustStyle and
 * setData. Exposure logs are sent on every bind, while click logs are sent only when the dialog
 * path reaches a non-null policy.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.retailguarantee

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewRetailGuaranteeBinding
import com.telvilia.mobile.domain.sdp.dto.GuaranteePolicy
import com.telvilia.mobile.domain.sdp.dto.RetailGuaranteeEntity
import com.telvilia.mobile.domain.sdp.dto.RetailGuaranteeItemDTO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil

@CommonViewTypeInList(type = "PRODUCT_DETAIL_RETAIL_GUARANTEE")
class RetailGuaranteeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<RetailGuaranteeEntity> {

    /**
     * Passing this view as the parent attaches the inflated children directly to this vertical
     * LinearLayout during construction.
     */
    private val binding =
        ProductDetailViewRetailGuaranteeBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    /**
     * The item is not read: the content area always gets 16dp of padding on the left, top and
     * right and none at the bottom, converted to pixels by dpToPixels.
     */
    override fun adjustStyle(item: RetailGuaranteeEntity?) {
        val padding = dpToPixels(16, context)
        binding.contentLayout.setPadding(
            padding,
            padding,
            padding,
            0
        )
    }

    /**
     * A null entity or null inner item leaves the previously bound text and click listener in
     * place.
     */
    override fun setData(data: RetailGuaranteeEntity?) {
        data?.entity?.let { setData(it) }
    }

    fun setData(item: RetailGuaranteeItemDTO) {
        // The image callback below captures this same builder, so the icon is appended after the
        // description text already in it. With no description, the text ends up holding only the
        // space and the icon.
        val builder = SpannedUtil.SpannableBuilder(context)

        item.description?.let { text ->
            builder.appendList(text)
            binding.description.text = builder.build()
        }

        // Appends the loaded policy icon after the description text
        item.guaranteePolicyIcon?.image?.url?.let { url ->
            ImageLoader.newRequester()
                .load(url)
                .allowOriginalSize(true)
                .asBitmap()
                .into { bitmap ->
                    bitmap?.let {
                        // Bounds are set to the bitmap's own pixel size, matching the
                        // original-size request, because a drawable span needs bounds to be laid
                        // out inside text.
                        val drawable = BitmapDrawable(binding.description.context.resources, it)
                        drawable.setBounds(0, 0, it.width, it.height)
                        builder.appendSpace()
                        builder.appendDrawable(drawable, 2)
                        // The whole text is rebuilt and set again because the bitmap arrives after
                        // setData has already returned.
                        binding.description.text = builder.build()
                    }
                }
        }

        // The policy and logging captured here are the ones from this bind, so a tap always shows
        // the item that was last bound.
        ClickHookDispatcher.setOnClickListener(binding.contentLayout) {
            showPolicyPopup(item.guaranteePolicy, item.logging, it)
        }

        ComponentLogFacade.sendExposureLogs(item.logging)
    }

    /**
     * Nothing is shown and no click log is sent unless three things hold: the context resolves to
     * an activity that is not finishing, the inflated popup root is a ConstraintLayout, and the
     * policy is non-null. The popup is inflated without a parent and is then handed to
     * CommonDialog as its content.
     */
    private fun showPolicyPopup(policy: GuaranteePolicy?, logging: LoggingVO?, view: View) {
        ActivityUtil.findActivity(context)?.let { activity ->
            if (!activity.isFinishing) {
                (activity.layoutInflater.inflate(
                    R.layout.product_detail_view_guarantee_policy_popup, null, false
                ) as? ConstraintLayout)?.also {
                    val titleView = it.findViewById<View>(R.id.product_detail_retail_guarantee_title)
                    val descriptionView = it.findViewById<View>(R.id.product_detail_retail_guarantee_description)
                    policy?.let { policy ->
                        SdpTextUtil.setPlainText(titleView as TextView, policy.title)
                        SdpTextUtil.setPlainText(descriptionView as TextView, policy.description)
                        CommonDialog.createViewDialog(activity, it)?.let { dialog ->
                            TouchHookDispatcher.showDialog(dialog)
                            ClickHookDispatcher.setOnClickListener(
                                it.findViewById<View>(R.id.product_detail_retail_guarantee_close)
                            ) { dismissDialog(dialog, it) }
                        }
                        // Click logs are sent even when createViewDialog returns null and no
                        // dialog appears.
                        ComponentLogFacade.sendClickLogs(logging)
                        ImplicitLoggingUtil.logClickEvent(this, emptyArray(), "guaranteePolicy")
                    }

                }
            }
        }
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }
}
