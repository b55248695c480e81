/*
 * Container that builds one StoreBtcThreeProductBaseView on the first bindInfo, inflating its
 * layout and adding it as a child. Later calls rebind data into that same view. The getters read
 * checkbox states and the add-to-cart button from it, giving false or null before the first bind.
 */
package com.telvilia.mobile.domain.sdp.business.btc.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.StoreBtcInfo
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView

class StoreBtcThreeProductView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), ContextEventHelper {
    private var baseView: StoreBtcThreeProductBaseView? = null

    private fun getResourceId(): Int {
        return R.layout.product_detail_view_store_btc_three_product
    }

    fun bindInfo(info: StoreBtcInfo?, callBack: StoreBtcCallBack) {
        if (baseView == null) {
            baseView = StoreBtcThreeProductBaseView(context)
            baseView?.inflateLayout(getResourceId())
            // Data is bound before addView, so the child is populated when it is attached.
            baseView?.bindData(info, callBack)
            addView(baseView)
        } else {
            baseView?.bindData(info, callBack)
        }
    }

    val additionalSelectStatus: Boolean
        get() = baseView?.additionalCheckBox?.isChecked == true

    val selectStatus: Boolean
        get() = baseView?.btcSubCheckBox?.isChecked == true

    val addToCartView: ButtonComponentView?
        get() = baseView?.btBtcAddCart
}
