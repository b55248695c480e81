/*
 * Implements ShareListener for a fragment: share requests open a share bottom sheet, and popup
 * schemes are passed to an optional scheme handler. Each share request refreshes the controller,
 * replaces any open sheet and shows a new one through TouchHookDispatcher.
 */
package com.telvilia.mobile.domain.mlp.popup

import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.commonui.share.DetailShareDialog
import com.telvilia.mobile.commonui.share.ShareController
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.interfaces.module.ShareListener

class ShareDialogManager(
    private val fragment: Fragment,
    private val schemeHandler: SchemeHandler?
) : ShareListener {

    /**
     * Built on first use, so no controller exists until a share is requested.
     */
    private val shareController: ShareController by lazy { createShareController() }
    private var detailShareDialog: DetailShareDialog? = null

    private fun createShareController(): ShareController =
        ShareController(fragment)

    private fun showShareDialog(vo: ShareVO) {
        shareController.refreshSharers()
        shareController.setShareVO(vo)

        // A sheet that is still open is dismissed, so only one share sheet is shown at a time.
        detailShareDialog?.dismiss()
        detailShareDialog = DetailShareDialog(fragment.requireActivity(), R.style.BottomSheetDialog).apply {
            setShareController(this@ShareDialogManager.shareController)
            setMessageDescription(vo.noticeMessage)
            setShareOptions(vo.options)
        }

        detailShareDialog?.let { TouchHookDispatcher.showDialog(it) }
    }

    override fun onOpenPopup(scheme: String) {
        // Does nothing when no scheme handler was supplied.
        schemeHandler?.handleUrl(fragment.requireContext(), scheme)
    }

    override fun onShowDialog(shareVO: ShareVO) {
        showShareDialog(shareVO)
    }
}
