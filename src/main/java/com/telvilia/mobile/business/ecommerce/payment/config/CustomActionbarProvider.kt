/*
 * Supplies the payment screens' action bar with back, logo and close drawables and its spacing
 * values. Only the height reads resources; the margins are fixed numbers and the title style is
 * null.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import android.content.Context
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.payment.configuration.ICustomActionbarProvider

class CustomActionbarProvider(private val context: Context): ICustomActionbarProvider {
    override fun getLeftButtionImageRes() = R.drawable.common_selector_iconbtn_back

    override fun getLogoImageRes() = R.drawable.common_bi_coupay

    override fun getRightButtonImageRes() = R.drawable.common_selector_iconbtn_close

    /**
     * getDimension returns pixels as a Float, and toInt drops the fraction, so 56.75 becomes 56.
     */
    override fun getActionbarHeight() =
        context.resources.getDimension(R.dimen.titlebar_top_layout_height).toInt()

    override fun getActionbarMarginStart() = 4

    override fun getActionbarMarginEnd() = 4

    override fun getActionbarTitleMarginStart() = 0

    override fun getActionbarTitleGoneMarginStart() = 16

    override fun getTitleStyle() = null
}
