/*
 * Shows the price policy dialog, which lists each PricePolicy in a PricePolicyInfo.
 * showPricePolicyPopup finds the activity and picks a layout by font scaling. It fills in the
 * title and a contents container, then adds one view per policy. With the ROW_LAYOUT style those
 * views come from createPolicyItemView; otherwise PricePolicyItemView is used.
 * createPolicyItemView renders COUPON_DISCOUNT policies with a bulleted discount list. Every other
 * type gets a default layout whose padding depends on its place in the list. The dialog is shown
 * through TouchHookDispatcher and dismissed by its close view.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.PricePolicy
import com.telvilia.mobile.domain.sdp.dto.PricePolicyInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.google.android.flexbox.FlexboxLayout

/**
 * Returns null when the policy or its type is null. The two padding flags apply only to the
 * default layout branch; the coupon branch ignores them.
 */
private fun createPolicyItemView(
    policy: PricePolicy?,
    context: Context,
    useLargeTopPadding: Boolean,
    useLargeBottomPadding: Boolean
): View? {
    policy ?: return null
    policy.type ?: return null

    if (policy.type == "COUPON_DISCOUNT") {
        // Because the root is null, attachToRoot is ignored and the inflated layout root is
        // returned detached.
        val couponDiscountDetailedView =
            LayoutInflater.from(context)
                .inflate(
                    R.layout.product_detail_view_price_popup_coupon_discount_item,
                    null,
                    true
                )

        SdpTextUtil.setPlainText(couponDiscountDetailedView.findViewById(R.id.price), policy.price)
        SdpTextUtil.setPlainText(
            couponDiscountDetailedView.findViewById(R.id.description),
            policy.description
        )
        SdpTextUtil.setPlainText(
            couponDiscountDetailedView.findViewById(R.id.discount_info_title),
            policy.discountInfoTitle
        )
        SdpTextUtil.setPlainText(couponDiscountDetailedView.findViewById(R.id.disclaimer), policy.disclaimer)

        // Each entry is converted to styled text and appended back to back; no separator is added
        // here.
        val discountInfoBuilder = SpannableStringBuilder()
        policy.discountInfo?.let { discountInfos ->
            val bulletGapWidth = dpToPixels(DISCOUNT_INFO_BULLET_GAP_DP, context)

            // The BulletSpan covers the whole entry and draws a gray bullet with a 4dp gap before
            // the text.
            discountInfos.indices.forEach { key ->
                val discountInfoText = SpannedUtil.toSpannableFromAttribute(context, discountInfos[key])?.also { spanned ->
                    spanned.setSpan(
                        BulletSpan(
                            bulletGapWidth, getColorSafely(context, R.color.rds_gray_800)
                        ), 0, spanned.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                discountInfoBuilder.append(discountInfoText)
            }

            // The discount_info text is set only when discountInfo is non-null; otherwise the
            // layout's own text stays.
            couponDiscountDetailedView.findViewById<TextView>(R.id.discount_info)
                .apply { text = discountInfoBuilder }
        }

        // Both branches fill the bottom flexbox from policy.bottomFlexBox through the shared
        // dynamic-layout binder.
        val bottomFlexBox =
            couponDiscountDetailedView.findViewById<FlexboxLayout>(R.id.bottom_flexbox)
        applyDataModel(
            bottomFlexBox,
            policy.bottomFlexBox
        )

        return couponDiscountDetailedView
    } else {
        val defaultDetailedView = LayoutInflater.from(context)
            .inflate(R.layout.product_detail_view_price_popup_default_item, null, true)

        // In a list of three items, the first gets 16dp top and 10dp bottom, the middle 10dp and
        // 10dp, and the last 10dp and 20dp; a single item gets 16dp and 20dp. Horizontal padding
        // is always 20dp.
        val horizontalPadding = dpToPixels(DEFAULT_HORIZONTAL_PADDING_DP, context)
        defaultDetailedView.setPadding(
            horizontalPadding,
            dpToPixels(
                if (useLargeTopPadding) DEFAULT_TOP_PADDING_LARGE_DP else DEFAULT_TOP_PADDING_SMALL_DP,
                context
            ),
            horizontalPadding,
            dpToPixels(
                if (useLargeBottomPadding) DEFAULT_BOTTOM_PADDING_LARGE_DP else DEFAULT_BOTTOM_PADDING_SMALL_DP,
                context
            )
        )

        // The description gets an 8dp top margin only when a price is shown above it; otherwise
        // the margin is 0. The view is not attached yet, so the change applies at its first
        // layout.
        defaultDetailedView.findViewById<TextView>(R.id.description).layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams) {
                it.topMargin = policy.price.takeIf { price -> !price.isNullOrEmpty() }
                    ?.let { dpToPixels(DESCRIPTION_TOP_MARGIN_DP, context) }
                    ?: 0
            }
        }

        SdpTextUtil.setPlainText(defaultDetailedView.findViewById(R.id.price), policy.price)
        SdpTextUtil.setPlainText(defaultDetailedView.findViewById(R.id.description), policy.description)
        SdpTextUtil.setPlainText(defaultDetailedView.findViewById(R.id.disclaimer), policy.disclaimer)

        val bottomFlexBox = defaultDetailedView.findViewById<FlexboxLayout>(R.id.bottom_flexbox)
        applyDataModel(
            bottomFlexBox,
            policy.bottomFlexBox
        )

        return defaultDetailedView
    }
}

/**
 * Returns without showing anything when the context is null, no activity is found, the activity is
 * finishing, the root layout is not a RelativeLayout, info or its pricePolicy is null, or
 * CommonDialog returns no dialog.
 */
fun showPricePolicyPopup(
    context: Context?,
    info: PricePolicyInfo?
) {
    context ?: return

    ActivityUtil.findActivity(context)?.let { activity ->
        if (activity.isFinishing) {
            return
        }

        // Scaled fonts get the alternate layout, chosen from the two resources below.
        val isFontScaled = FontScaleInfoProvider.isFontScaled(context)

        val layoutId = if (isFontScaled) {
            R.layout.product_detail_view_popup_price_policy_new
        } else {
            R.layout.product_detail_view_popup_price_policy
        }

        // The safe cast means any root other than a RelativeLayout skips the whole dialog.
        activity.layoutInflater.inflate(layoutId, null, false).let { view ->
            view as? RelativeLayout
        }?.apply rootView@{
            // Clears any children the layout declares so that only the policy views end up in the
            // container.
            val apbtContent = findViewById<LinearLayout>(R.id.contents).apply { removeAllViews() }

            // The title is bound before pricePolicy is checked, but without policies the view is
            // never shown.
            bindPolicyTitle(this, info)

            info?.pricePolicy?.apply {
                // With ROW_LAYOUT and three policies, index 0 gets the large top padding, index 2
                // the large bottom padding, and index 1 the small padding on both sides.
                if (info.style == "ROW_LAYOUT") {
                    indices.forEach { key ->
                        apbtContent.addView(
                            createPolicyItemView(
                                this[key],
                                context,
                                key == 0,
                                key == size - 1,
                            )
                        )
                    }
                } else {
                    forEach { price ->
                        apbtContent.addView(PricePolicyItemView(context).apply { setData(price) })
                    }
                }

                // Inside the list's apply block, this refers to the policy list, so the rootView
                // label is needed to pass the RelativeLayout as the dialog content.
                CommonDialog.createViewDialog(activity, this@rootView)?.let { dlg ->
                    TouchHookDispatcher.showDialog(dlg)

                    // The List has no findViewById, so this call resolves on the root view and
                    // finds its close button.
                    ClickHookDispatcher.setOnClickListener(findViewById<View>(R.id.close)) {
                        dlg.dismiss()
                    }
                }
            }
        }
    }
}

private fun bindPolicyTitle(resultView: ViewGroup, info: PricePolicyInfo?) {
    // The title is left at the layout's default when policyTitle is null.
    info?.policyTitle?.let { SdpTextUtil.setPlainText(resultView.findViewById(R.id.title), it) }
}

/**
 * All of the following sizes are in dp and are converted with dpToPixels where they are used.
 */
private const val DISCOUNT_INFO_BULLET_GAP_DP = 4

private const val DEFAULT_HORIZONTAL_PADDING_DP = 20
private const val DEFAULT_TOP_PADDING_LARGE_DP = 16
private const val DEFAULT_TOP_PADDING_SMALL_DP = 10
private const val DEFAULT_BOTTOM_PADDING_LARGE_DP = 20
private const val DEFAULT_BOTTOM_PADDING_SMALL_DP = 10
private const val DESCRIPTION_TOP_MARGIN_DP = 8
