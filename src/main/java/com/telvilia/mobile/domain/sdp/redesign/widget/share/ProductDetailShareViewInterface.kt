/*
 * View contract the share presenter drives: installing the tap handler, binding share icon data,
 * and opening popup schemes with a request code.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.share

import com.telvilia.mobile.domain.sdp.redesign.dto.ShareInfo
import com.telvilia.mobile.foundation.mvp.MvpView

interface ProductDetailShareViewInterface : MvpView {

    fun initClickListener()

    fun setData(shareInfo : ShareInfo?)

    fun openPopupScheme(popupUrlScheme : String, requestCode: Int)
}
