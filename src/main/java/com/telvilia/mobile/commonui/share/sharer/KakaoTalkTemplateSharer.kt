/*
 * Shares through a KakaoTalk template while showing a progress dialog. post shows the dialog and
 * reads an optional ShareCommerceVO from the params bundle under KAKAO_COMMERCE_EXTRA. It then
 * passes everything to KakaoTemplateHelper.shareTemplate, whose callback closes the dialog.
 * Availability means the package manager resolves a SEND intent on the KakaoTalk send URI.
 * dialogRef is the only state shared between showing and dismissing.
 */
package com.telvilia.mobile.commonui.share.sharer

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.share.ShareCommerceVO
import com.telvilia.mobile.commonui.share.ShareType
import com.telvilia.mobile.commonui.share.chooser.SharingPackage
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import java.lang.ref.WeakReference

/**
 * 카카오톡 템플릿 공유 핸들러.
 * KakaoTemplateHelper를 통해 Kakao SDK ShareClient로 공유.
 */
class KakaoTalkTemplateSharer : AbstractSharer() {

    /**
     * Weak, so this sharer does not keep the dialog alive; it is null when no dialog has been
     * shown or after a dismissal.
     */
    private var dialogRef: WeakReference<ProgressBarDialog?>? = null

    override fun getShareType() = ShareType.KAKAO_TALK_TEMPLATE
    override fun getServiceName() = KakaoTalkTemplateSharer.Companion.KAKAO_TALK_TEMPLATE_SHARE_SERVICE_NAME

    override fun isAvailable(): Boolean {
        val intent = Intent(
            Intent.ACTION_SEND,
            Uri.parse(SharingPackage.KAKAO_TALK.sendActionUri)
        )
        // With no attached activity there is no package manager, so the sharer counts as
        // unavailable.
        val packageManager = activity?.packageManager ?: return false
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which is
        // what a plain startActivity would resolve to.
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
    }

    override fun post(message: String?, targetUrl: String?, thumbnail: String, customTemplateParams: Bundle?) {
        showProgressDialog()
        // The safe cast yields null when the extra is missing or has another type, and the helper
        // then builds a feed template.
        val commerce = customTemplateParams
            ?.getSerializable(KakaoTalkTemplateSharer.Companion.KAKAO_COMMERCE_EXTRA) as? ShareCommerceVO
        KakaoTemplateHelper.shareTemplate(
            activity, message, targetUrl, thumbnail,
            activity.getString(R.string.share_see_details), commerce
        ) { success ->
            onShareResult(success)
        }
    }

    /**
     * The success flag is not used here; the dialog closes on success and on failure alike.
     */
    private fun onShareResult(success: Boolean) {
        dismissDialog()
    }

    private fun showProgressDialog() {
        // Closing any earlier dialog first keeps repeated posts from stacking dialogs.
        dismissDialog()
        // If the activity is gone, no dialog is made and dialogRef stays null.
        if (!ActivityUtil.isActivityAlive(activity)) return
        val dialog = ProgressBarDialog(activity)
        dialogRef = java.lang.ref.WeakReference(dialog)
        // Touching outside cancels only the dialog; the share request already under way is not
        // stopped here.
        dialog.setCanceledOnTouchOutside(true)
        TouchHookDispatcher.showDialog(dialog)
    }

    private fun dismissDialog() {
        val dialog = dialogRef?.get()
        // Dialog.cancel fires any cancel listener before dismissing.
        dialog?.cancel()
        dialogRef = null
    }

    companion object {
        const val KAKAO_TALK_TEMPLATE_SHARE_SERVICE_NAME = "kakaoTalkTemplate"
        const val KAKAO_COMMERCE_EXTRA = "extraKakaoCommerce"
    }
}
