/*
 * Shows the product detail share UI and logs share-related analytics on the way. Each show call
 * reuses one lazily created ShareController, closes any share UI that is already open, and then
 * picks a UI. If the product has custom share items and the improve-share-screen test is on, it
 * shows CustomShareBottomSheetFragment; otherwise it shows DetailShareDialog. shareDialog and
 * shareFragment hold whichever UI is open, so dismiss and the next show can close it. Both UIs
 * report an affiliate-related dismissal through onAffiliateShareDismissed, and onActivityResult
 * passes results on to the shared controller.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.content.DialogInterface
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.gnb.schema.AbTestExposureLog
import com.telvilia.mobile.commonui.share.DetailShareDialog
import com.telvilia.mobile.commonui.share.ShareController
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.monitoring.schema.MarketingShareScreenImpression
import com.telvilia.mobile.domain.sdp.presentation.view.util.getActionServiceProvider

class ProductDetailShareUiCoordinator(
    private val activity: FragmentActivity,
    private val schemeHandler: SchemeHandler,
    private val onAffiliateShareDismissed: () -> Unit
) {
    private var shareDialog: DetailShareDialog? = null
    private var shareFragment: CustomShareBottomSheetFragment? = null
    private var shareController: ShareController? = null

    /**
     * Sends one exposure log per test id, each carrying that test's group from the A/B manager and
     * the product identifiers from vo. toInt() drops any fractional part before the id is turned
     * into a string.
     */
    private fun logExposures(abTestIds: Set<Number>, vo: ShareVO) {
        for (abTestId in abTestIds) {
            val intValue = abTestId.toInt()
            val abTestIdStr = intValue.toString()
            val log = AbTestExposureLog.Builder(
                DOMAIN,
                DOMAIN
            )
                .setSdpVisitKey(vo.getSdpVisitKey())
                .setProductId(vo.productId)
                .setItemId(vo.itemId)
                .setVendorItemId(vo.getVendorItemId())
                .setExposureCase(EXPOSURE_CASE)
                .setAbTestId(abTestIdStr)
                .setAbGroup(ABTestManagerHolder.getManager().getOption(intValue))
                .build()
            FluentLogger.createEventBuilder().withSchema(log).send()
        }
    }

    /**
     * Logs an impression of the share screen, keyed by the same visit, product, item and
     * vendor-item identifiers as the exposure logs.
     */
    private fun logScreenImpression(vo: ShareVO) {
        FluentLogger.createEventBuilder().withSchema(MarketingShareScreenImpression.Builder()
            .setSdpVisitKey(vo.getSdpVisitKey())
            .setProductId(vo.productId)
            .setItemId(vo.itemId)
            .setVendorItemId(vo.getVendorItemId())
            .build()
        ).send()
    }

    /**
     * Fires the callback only when the given fragment exists and reports that it handled a URL; a
     * null fragment is ignored.
     */
    private fun notifyFragmentDismissed(fragment: CustomShareBottomSheetFragment?) {
        if (fragment != null && fragment.isUrlHandled) {
            onAffiliateShareDismissed.invoke()
        }
    }

    /**
     * Fallback share UI, used when there are no custom share items or the improved share screen is
     * off.
     */
    private fun showDetailShareDialog(vo: ShareVO, controller: ShareController) {
        if (CommonABTestMap.isShareScreenImpressionLogEnabled()) {
            logScreenImpression(vo)
        }

        val dialog = DetailShareDialog(activity, R.style.BottomSheetDialog)
        this.shareDialog = dialog

        this.shareDialog?.setShareController(controller)
        this.shareDialog?.extensionServiceProvider = getActionServiceProvider()
        this.shareDialog?.setReturnRequestCode(232)
        this.shareDialog?.setMessageDescription(vo.noticeMessage)
        this.shareDialog?.setShareOptions(vo.options)

        // The dismiss listener is attached only inside this branch, so with affiliate share off,
        // closing the dialog never reaches onAffiliateShareDismissed.
        if (CommonABTestMap.isAffiliateShareEnabled()) {
            this.shareDialog?.setDisplayType(vo.sharingLinkMode)
            this.shareDialog?.setHideAffiliateArrow(vo.isAffiliatePartner)
            this.shareDialog?.setSchemeHandler(schemeHandler)
            this.shareDialog?.setOnDismissListener { onDetailDialogDismissed(dialog, it) }
        }

        TouchHookDispatcher.showDialog(dialog)
    }

    private fun onDetailDialogDismissed(dialog: DetailShareDialog, dialogInterface: DialogInterface) {
        if (dialog.isAffiliateClicked) {
            onAffiliateShareDismissed.invoke()
        }
    }

    /**
     * Does nothing until the first show call has created a controller.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        shareController?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Closes whichever share UI is open and clears its reference, then releases the controller;
     * the controller reference itself is kept for the next show.
     */
    fun dismiss() {
        shareDialog?.dismiss()
        shareDialog = null

        shareFragment?.dismissAllowingStateLoss()
        shareFragment = null

        shareController?.release()
    }

    fun show(shareVO: ShareVO, clipboardCopyCallback: ShareController.ClipboardCopyCallback) {
        // Creates the controller on the first call and reuses the same instance on later calls.
        val controller = shareController ?: run {
            shareController = ShareController(activity)
            shareController!!
        }

        if (CommonABTest.isReferralProgramDesignEnabled()) {
            shareController?.setClipboardCopyCallback(clipboardCopyCallback)
        }

        // The controller is refreshed and given the new ShareVO before either UI is built around
        // it.
        controller.refreshSharers()
        controller.setShareVO(shareVO)

        // Any dialog or fragment left from an earlier call is closed first, so at most one share
        // UI is tracked at a time.
        this.shareDialog?.dismiss()
        this.shareDialog = null

        this.shareFragment?.dismissAllowingStateLoss()
        this.shareFragment = null

        val customShareItemList = shareVO.customShareItemList
        if (!customShareItemList.isNullOrEmpty()) {
            // Exposure is logged whenever custom items exist, before the flag check, so users in
            // both test groups are recorded.
            logExposures(CommonABTestMap.IMPROVE_SHARE_SCREEN.numbers, shareVO);

            if (CommonABTestMap.isImproveShareScreenEnabled()) {
                logScreenImpression(shareVO)

                this.shareFragment = CustomShareBottomSheetFragment()

                this.shareFragment?.setShareController(controller)
                this.shareFragment?.setNoticeInfo(shareVO.noticeMessage)
                this.shareFragment?.setOptions(shareVO.options)
                this.shareFragment?.setSourceType(shareVO.sharingLinkMode)
                this.shareFragment?.setLinkDisabled(shareVO.isAffiliatePartner)
                this.shareFragment?.setSchemeHandler(schemeHandler)

                this.shareFragment?.setCustomItems(shareVO.customShareItemList)

                // The current instance is captured so the callback checks this fragment, even if a
                // later show or dismiss has replaced or cleared shareFragment.
                val fragment = this.shareFragment
                this.shareFragment?.setOnDismissCallback { notifyFragmentDismissed(fragment) }

                val fragmentManager = activity.supportFragmentManager
                // show() commits a normal transaction, which throws IllegalStateException once the
                // manager has saved state; after that point the fragment is added with
                // commitAllowingStateLoss instead.
                if (!fragmentManager.isStateSaved) {
                    shareFragment?.show(fragmentManager, "GmailTemplateShareBottomSheetDialogFragment")
                } else {
                    fragmentManager.beginTransaction()
                        .add(shareFragment!!, "GmailTemplateShareBottomSheetDialogFragment")
                        .commitAllowingStateLoss()
                }
            } else {
                showDetailShareDialog(shareVO, controller)
            }
        } else {
            // A null or empty custom item list skips both the exposure log and the bottom sheet.
            showDetailShareDialog(shareVO, controller)
        }
    }

    companion object {
        const val DOMAIN = "sdp"
        const val EXPOSURE_CASE = "share_referrer"
    }
}
