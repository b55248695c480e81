/*
 * Declares the MVP contract for the simplified payment box: an empty presenter marker and a view
 * that receives a logo and a data list.
 */
package com.telvilia.mobile.domain.order.view.simplypaybox

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.foundation.mvp.MvpView

interface SimplifiedPaymentPresenterContract {
    interface PresenterContract
    interface ViewContract : MvpView {
        fun showLogo(logo: ImageVO)
        fun setDataList(data: List<Data>)
    }
}
