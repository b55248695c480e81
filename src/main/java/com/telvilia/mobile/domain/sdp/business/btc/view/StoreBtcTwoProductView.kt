/*
 * Wraps StoreBtcTwoProductBaseView: the first bind creates it, inflates a layout picked by font
 * scale, binds it and attaches it, and later binds reuse it. The getters expose its button and
 * checkbox and return null, or false for the status, until bind has run once.
 */
package com.telvilia.mobile.domain.sdp.business.btc.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.StoreBtcInfo
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper

class StoreBtcTwoProductView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle), ContextEventHelper {

    private var baseView: StoreBtcTwoProductBaseView? = null

    /**
     * Evaluated on every read, but read only when the base view is created, so the first bind
     * fixes the layout for this view's lifetime.
     */
    private val resId
        get() = if (FontScaleInfoProvider.isLargeFontScale(context)) R.layout.product_detail_view_store_btc_two_product_new else R.layout.product_detail_view_store_btc_two_product

    fun bind(data: StoreBtcInfo?, callBack: StoreBtcCallBack) {
        if (baseView == null) {
            baseView = StoreBtcTwoProductBaseView(context).also { storeBtcTwoProductBaseView ->
                storeBtcTwoProductBaseView.initViews(resId)
                storeBtcTwoProductBaseView.bind(data, callBack)
                addView(storeBtcTwoProductBaseView)
            }
        } else {
            baseView?.bind(data, callBack)
        }
    }

    fun getAddToCartView() = baseView?.btBtcAddCart

    fun getCheckBoxView() = baseView?.btcSubCheckBox

    /**
     * Reads the checkbox's displayed state, which the click listener derives from the data's
     * selected flag.
     */
    fun getSelectStatus() = baseView?.btcSubCheckBox?.isChecked == true

}
