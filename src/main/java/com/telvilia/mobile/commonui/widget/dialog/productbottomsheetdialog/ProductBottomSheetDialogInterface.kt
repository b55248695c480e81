/*
 * Contract the presenter drives: it supplies handle-bar data to render and URLs to open.
 */
package com.telvilia.mobile.commonui.widget.dialog.productbottomsheetdialog

import com.telvilia.mobile.common.dto.widget.HandleBarInfoVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface ProductBottomSheetDialogInterface : MvpView {
    fun showHandleBarInfo(handleBarInfoVO: HandleBarInfoVO)
    fun openUrl(url: String)
}
