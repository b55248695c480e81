/*
 * Builds and shows the product price policy popup. showPricePolicyPopup resolves the Activity from
 * the held Context and inflates one of two popup layouts, chosen by useNewLayout. It then binds
 * the title and fills the contents container with one view per policy. Finally it wraps the root
 * in a CommonDialog and wires the close button to dismiss it. With the ROW_LAYOUT style each entry
 * goes through createPolicyView, which builds a bullet-list coupon layout for COUPON_DISCOUNT and
 * a PricePolicyItemView for any other type; other styles use PricePolicyItemView for every entry.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd

import android.app.Dialog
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
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.PriceAndPddListDTO
import com.telvilia.mobile.domain.sdp.dto.PricePolicy
import com.telvilia.mobile.domain.sdp.dto.PricePolicyInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.price.PricePolicyItemView
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * 상품 가격 정책 팝업을 표시하고 PricePolicyItemView 또는 쿠폰 할인 항목 레이아웃으로 정책 항목을 렌더링한다.
 *
 * 외부에서 Activity 를 직접 전달받지 않고, 이 핸들러가 소유한 Context 를 통해
 * ActivityUtil.findActivity 로 Activity 를 확보한다.
 */
class PricePolicyHandler(
    private val context: Context,
    /** true 면 product_detail_view_popup_price_policy_new.xml, false 면 기존 xml 사용 */
    private val useNewLayout: Boolean
) {
    companion object {
        /**
         * Dismisses the popup; used as the close button's click action.
         */
        private fun dismissDialog(dialog: Dialog, v: View) {
            dialog.dismiss()
        }
    }

    fun showPricePolicyPopup(view: View, dto: PriceAndPddListDTO?) {
        // Each early return here and below leaves the popup unshown and also skips both logging
        // calls at the end of the method.
        val activity = ActivityUtil.findActivity(context) ?: return
        if (activity.isFinishing || dto == null) return

        val pricePolicyInfo = dto.getPricePolicyInfo() ?: return

        val layoutId = if (useNewLayout) R.layout.product_detail_view_popup_price_policy_new
        else R.layout.product_detail_view_popup_price_policy

        // Inflated without a parent so the dialog can host it; a root that is not a RelativeLayout
        // aborts the popup.
        val root = activity.layoutInflater.inflate(layoutId, null, false) as? RelativeLayout
            ?: return

        bindPolicyTitle(root, pricePolicyInfo)

        val contentsLayout = root.findViewById<View>(R.id.contents) as? LinearLayout ?: return
        // Clears any children the layout already holds, so the container ends up with only the
        // policy views added below.
        contentsLayout.removeAllViews()

        // A null policy list aborts, but an empty list still shows the popup with no entries.
        val policies: List<PricePolicy> = pricePolicyInfo.getPricePolicy() ?: return

        // ROW_LAYOUT entries may come back null from createPolicyView and are then dropped; any
        // other style, including a null style, renders every policy as a PricePolicyItemView.
        if (pricePolicyInfo.getStyle() == "ROW_LAYOUT") {
            for (i in policies.indices) {
                createPolicyView(policies[i], context)?.let { contentsLayout.addView(it) }
            }
        } else {
            for (policy in policies) {
                contentsLayout.addView(PricePolicyItemView(context).apply { setData(policy) })
            }
        }

        // If createViewDialog returns null, nothing is shown and the close button gets no
        // listener, but the logging below still runs.
        val priceDescriptionDialog = CommonDialog.createViewDialog(activity, root)
        priceDescriptionDialog?.let {
            TouchHookDispatcher.showDialog(it)
            ClickHookDispatcher.setOnClickListener(root.findViewById<View>(R.id.close)) { v -> dismissDialog(it, v) }
        }

        // Sends the policy icon's action click logs, tolerating nulls along the chain, then an
        // implicit click log tagged PRICE_POLICY with the DTO's price type.
        ComponentLogFacade.sendClickLogs(pricePolicyInfo.getPricePolicyIcon()?.action?.logging)
        ImplicitLoggingUtil.logImplicitClick(
            view,
            emptyArray(),
            "PRICE_POLICY",
            dto.getPriceType()
        )
    }

    private fun createPolicyView(policy: PricePolicy?, context: Context): View? {
        // A missing policy or type yields null, which the caller skips.
        if (policy?.getType() == null) return null

        if (policy.getType() == "COUPON_DISCOUNT") {
            val v = LayoutInflater.from(context)
                .inflate(R.layout.product_detail_view_price_popup_coupon_discount_item, null, true)

            SdpTextUtil.setPlainText(v.findViewById<TextView>(R.id.price), policy.getPrice())
            SdpTextUtil.setPlainText(v.findViewById<TextView>(R.id.description), policy.getDescription())
            SdpTextUtil.setPlainText(
                v.findViewById<TextView>(R.id.discount_info_title),
                policy.getDiscountInfoTitle()
            )
            SdpTextUtil.setPlainText(v.findViewById<TextView>(R.id.disclaimer), policy.getDisclaimer())

            val styledText = SpannableStringBuilder()
            policy.getDiscountInfo()?.let { manyTexts ->
                val margin = dpToPixels(4, context)
                // Each discount info entry becomes a spannable with a bullet span covering its
                // whole length, a 4dp gap and a gray bullet. A newline goes before every entry
                // except index 0, so three entries a, b, c give a\nb\nc with three bullets.
                for (index in 0 until manyTexts.size) {
                    val styleString = SpannedUtil.toSpannableFromAttribute(context, manyTexts[index])
                    styleString?.let {
                        it.setSpan(
                            BulletSpan(margin, context.getColorSafely(R.color.rds_gray_800)),
                            0,
                            it.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (index != 0) styledText.append("\n")
                        styledText.append(it)
                    }
                }
            }
            // Set even when discountInfo is null, which leaves the text empty.
            v.findViewById<TextView>(R.id.discount_info).text = styledText
            return v
        } else {
            // Any type other than COUPON_DISCOUNT falls back to the generic item view.
            return PricePolicyItemView(context).apply { setData(policy) }
        }
    }

    private fun bindPolicyTitle(root: ViewGroup, info: PricePolicyInfo) {
        val titleTv = root.findViewById<TextView>(R.id.title)
        // A null title leaves the layout's own title text unchanged.
        info.getPolicyTitle()?.let { SdpTextUtil.setPlainText(titleTv, it) }
    }
}
