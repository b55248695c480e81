/*
 * Binds the saving-amount part of a coupon item into a FlexboxLayout from one of two models on the
 * item. A server-driven flex model wins when present: it is rendered through a dependencies
 * provider built from the app's Gson, the action service provider and the unified protocol.
 * Without it, a plain flex box model is bound and shown. With neither, the flex box is hidden.
 * setDividerVisible is called apart from bind and toggles the divider together with the bottom
 * padding under the content.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.widget.viewholder

import android.view.View
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutWithSize
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.coupon.dto.CouponDisplayItemVO
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.adapter.CouponBarAdapter
import com.telvilia.mobile.domain.sdp.presentation.view.util.getActionServiceProvider
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.foundation.util.view.setVisibleIf
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBoxItems
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

class CouponSavingAmountItemVH(itemView: View, listener: CouponBarAdapter.OnCouponClickListener?) :
    SimpleCouponVH(itemView, listener) {

    private val itemRoot: View = itemView
    private val flexBox: FlexboxLayout = itemView.findViewById(R.id.coupon_item_flexbox)
    private val dividerView: View = itemView.findViewById(R.id.coupon_item_divider)
    private val contentView: View = itemView.findViewById(R.id.coupon_list_item_content)

    override fun bind(item: CouponDisplayItemVO, holder: SimpleCouponVH) {
        val sduiFlexVO = item.sduiSavingAmountInfoFlexBox
        val flexBoxVO = item.savingAmountInfoFlexBox
        // The server-driven model is checked first, so it is used even when
        // savingAmountInfoFlexBox is also set.
        if (sduiFlexVO != null) {
            // The shared Gson is looked up through the Hilt entry point on the application, using
            // the item's context, on every bind of this branch.
            val gson = EntryPointAccessors
                .fromApplication(
                    getItemContext(),
                    CommonUiModuleEntryPoint::class.java
                )
                .getCommonGsonProvider()

            val actionServiceProvider = getActionServiceProvider()
            val dependenciesProvider = DependenciesProviderImpl(
                gson = gson,
                actionServiceProvider = actionServiceProvider,
                protocol = Protocol.UNIFIED_PROTOCOL
            )

            // Renders the server-driven flex layout into the existing flexBox, with the provider
            // supplying parsing and action handling.
            flexBox.bindFlexLayoutWithSize(sduiFlexVO, dependenciesProvider)
        } else if (flexBoxVO != null) {
            // Items are bound before the view is made visible, so it never shows stale children
            // from a recycled item.
            flexBox.bindFlexBoxItems(flexBoxVO)
            flexBox.setVisible()
        } else {
            // With no model at all, the whole flex box is hidden.
            flexBox.setGone()
        }
    }

    /**
     * Only the bottom padding changes. The left, top and right padding are read back and kept as
     * they are.
     */
    fun setDividerVisible(isDividerVisible: Boolean) {
        val context = getItemContext()

        // extra bottom padding (dp) under the content when the divider is shown
        val paddingBottom = dpToPixels(14, context)
            .takeIf { isDividerVisible } ?: 0

        // With the divider shown, 14dp becomes 42px at density 3. With it hidden, takeIf yields
        // null and the elvis sets 0.
        contentView.setPadding(contentView.paddingLeft, contentView.paddingTop, contentView.paddingRight, paddingBottom)
        // Divider visibility follows the same flag as the padding, so the two stay in step.
        dividerView.setVisibleIf(isDividerVisible)
    }
}
