/*
 * Declares the callbacks an add-to-cart flow drives on its host UI: an overwrite confirmation that
 * can retry the request, recommendation and completion popups, template popup actions, the end of
 * the animation, and a bundle size limit dialog.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility.addcart

import com.telvilia.mobile.common.action.dto.RdsTemplatePopupVO
import com.telvilia.mobile.common.dto.logging.LoggingVO

interface AddCartInterface {
    fun showOverwriteConfirmDialog(message: String,
                                   retryUrl: String,
                                   params: MutableMap<String, Any>?,
                                   confirmLog: LoggingVO?,
                                   cancelLog: LoggingVO?)
    fun showRecommendList(recommendUrl:String?)
    fun hideAddCartAnimation()
    fun showCartCompleteDialog()
    fun handlePopUpAction(rdsTemplatePopupVO: RdsTemplatePopupVO)
    fun completeAnimation(pacUrl:String?)
    fun showBundleSizeOverLimitDialog(msg:String?)
}
