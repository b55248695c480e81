/*
 * Shares content through KakaoTalk with the Kakao SDK's ShareClient. shareTemplate builds a
 * CommerceTemplate when the commerce data carries an original price, and otherwise falls back to a
 * FeedTemplate. It logs the attempt and passes the template to shareDefault. handleShareResult
 * receives the SDK's answer: it reports to the optional callback, then either logs and toasts an
 * error or launches the returned Intent. isKakaoSdkInitialized is a standalone check that nothing
 * here calls.
 */
package com.telvilia.mobile.commonui.share.sharer

import android.content.Context
import android.widget.Toast
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.share.ShareCommerceVO
import com.telvilia.mobile.commonui.share.ShareLogHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.Button
import com.kakao.sdk.template.model.Commerce
import com.kakao.sdk.template.model.CommerceTemplate
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.DefaultTemplate
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.Link

/**
 * 카카오톡 템플릿 공유 헬퍼.
 * Kakao SDK ShareClient로 템플릿 공유를 실행.
 */
object KakaoTemplateHelper {

    const val TAG = "KakaoTemplateHelper"
    const val SDP = "sdp"

    /** KakaoSdk 초기화 여부 확인. 크래시 없이 체크. */
    fun isKakaoSdkInitialized(): Boolean {
        // Any Throwable from the call is caught and reported as false, so this check never throws;
        // a null or empty result also gives false.
        return try {
            val key = KakaoSdk.a()
            !key.isNullOrEmpty()
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * 카카오톡 템플릿 공유 실행.
     * 원가(originalPrice) 정보가 있으면 CommerceTemplate, 없으면 FeedTemplate 사용.
     */
    fun shareTemplate(
        context: Context,
        message: String?,
        targetUrl: String?,
        thumbUrl: String?,
        buttonTitle: String?,
        commerce: ShareCommerceVO?,
        callback: ((Boolean) -> Unit)?
    ) {
        // The elvis picks the feed layout whenever buildCommerceTemplate returns null, for example
        // when commerce is null or its originalPrice is null.
        val template = buildCommerceTemplate(message, targetUrl, thumbUrl, buttonTitle, commerce)
            ?: buildFeedTemplate(message, targetUrl, thumbUrl, buttonTitle)

        // The same helper instance is handed to the result handler, so the failure log comes from
        // the helper that logged the attempt.
        val shareLogHelper = ShareLogHelper()
        // Logged before the share call, so an attempt is recorded even when the share later fails.
        shareLogHelper.logKakaoApiShare("kakao_api_share", SDP, SDP, targetUrl)

        ShareClient.instance.shareDefault(context, template) { result, error ->
            handleShareResult(callback, shareLogHelper, targetUrl, context, result, error)
        }
    }

    /**
     * Commerce(CommerceTemplate) 구성 -- 가격 정보가 있을 때 사용.
     */
    private fun buildCommerceTemplate(
        message: String?,
        targetUrl: String?,
        thumbUrl: String?,
        buttonTitle: String?,
        commerce: ShareCommerceVO?
    ): CommerceTemplate? {
        // Returns null without an original price; a sale price or discount alone is not enough to
        // use the commerce layout.
        val originalPrice = commerce?.originalPrice ?: return null

        // The content text comes from optionAttributes here, not from message.
        val content = Content(
            commerce.optionAttributes,
            thumbUrl,
            Link(targetUrl, targetUrl)
        )

        val commerceInfo = Commerce(
            originalPrice.toInt(),
            commerce.salePrice?.toInt(),
            null,
            commerce.discountRate?.toInt(),
            commerce.productName,
            commerce.currencyUnit,
            commerce.currencyUnitPosition
        )

        // A button is added only when a title is given; it uses the same targetUrl for both Link
        // URLs, as the content link does.
        val buttons = if (buttonTitle != null) {
            listOf(Button(buttonTitle, Link(targetUrl, targetUrl)))
        } else null

        return CommerceTemplate(content, commerceInfo, buttons)
    }

    /**
     * Feed(FeedTemplate) 구성 -- 기본 공유.
     */
    private fun buildFeedTemplate(
        message: String?,
        targetUrl: String?,
        thumbUrl: String?,
        buttonTitle: String?
    ): DefaultTemplate {
        val content = Content(
            message,
            thumbUrl,
            Link(targetUrl, targetUrl)
        )

        val buttons = if (buttonTitle != null) {
            listOf(Button(buttonTitle, Link(targetUrl, targetUrl)))
        } else null

        // The named argument leaves FeedTemplate's other parameters at their defaults.
        return FeedTemplate(content, buttons = buttons)
    }

    private fun handleShareResult(
        callback: ((Boolean) -> Unit)?,
        shareLogHelper: ShareLogHelper,
                                  targetUrl: String?,
        context: Context,
        result: SharingResult?,
        error: Throwable?
    ) {
        val errorMessage = error
        val shareResult = result
        // The callback gets true only when there is no error and a result exists, and it runs
        // before any logging, toast or Activity launch.
        callback?.invoke(errorMessage == null && shareResult != null)

        if (errorMessage != null) {
            shareLogHelper.logKakaoApiShare(
                "kakao_api_share_fail",
                SDP,
                SDP,
                targetUrl,
                errorMessage.message
            )
            L.d(TAG, "Share error", errorMessage)
            Toast.makeText(
                ActivityUtil.findActivity(context),
                R.string.msg_fail_kakao_api,
                Toast.LENGTH_SHORT
            ).show()
        } else if (shareResult != null) {
            L.log(TAG, "Intent: " + shareResult.intent)
            // The share takes effect only here, by launching the Intent the SDK returned; the
            // warning and argument messages are logged afterwards for diagnosis.
            context.startActivity(shareResult.intent)
            L.log(TAG, "Warning Msg: " + shareResult.warningMsg)
            L.log(TAG, "Argument Msg: " + shareResult.argumentMsg)
        }
    }
}
