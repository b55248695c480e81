/*
 * Decides whether a tapped action should open the simplified OTP login flow and, if it should,
 * starts member login with a popup payload built from this page's OTP popup data.
 * checkOtpLoginTarget is the gate, and handleAction does the work once the gate has passed.
 * handleAction converts the coupon text, the coupon description and the logging data from the
 * common front-end DTOs into member-module DTOs through the private extension converters below. It
 * then calls MemberManager.login, but only when the cached member info reports no login. Each
 * converter returns null for a null receiver, so a missing piece of popup data becomes a null
 * field instead of a failure.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.view.View
import androidx.fragment.app.Fragment
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpOtpPopupVO
import com.telvilia.mobile.platform.member.biz.core.login.dto.OtpPopupParam
import com.telvilia.mobile.platform.member.log.dto.ABTrackingVO
import com.telvilia.mobile.platform.member.log.dto.ContributionVO
import com.telvilia.mobile.platform.member.log.dto.EventModel
import com.telvilia.mobile.platform.member.log.dto.LoggingItemVO
import com.telvilia.mobile.platform.member.log.dto.LoggingVO
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.common.dto.logging.LoggingItemVO as ComFrontLoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO as ComFrontLoggingVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel as ComFrontEventModel
import com.telvilia.mobile.platform.member.dto.ui.TextAttributeVO as MemberTextAttributeVO

class SdpSimplifiedOtpLoginHandlerImpl(private val memberManager: MemberManager) :
    SdpSimplifiedOtpLoginHandler {
    /**
     * Both conditions must hold: a scheme action whose scheme starts with the login prefix, and
     * non-null popup data. For example, that prefix followed by a query string with vo present
     * gives true, and the same scheme with vo null gives false. Any other action type gives false.
     * If data or scheme is null, the safe-call chain yields null, and null == true is false.
     */
    override fun checkOtpLoginTarget(actionVO: ActionVO, vo: SdpOtpPopupVO?): Boolean {
        return when (actionVO) {
            is CoupangSchemeActionVO -> {
                actionVO.data?.scheme?.startsWith("coupang://login") == true && vo != null
            }
            else -> false
        }
    }

    /**
     * OTP 로그인 처리
     * - SimplifiedOtpLogin -> Member OTP
     */
    override fun handleAction(
        fragment: Fragment,
        rootView: View,
        actionVO: ActionVO,
        vo: SdpOtpPopupVO?,
    ) {
        // vo may be null here, and then coupon, couponDescription and logging are all passed as
        // null. The page name, both popup flags and the function tag are fixed whatever the input.
        val loginParam = LoginParam.Builder()
            .setPageName(LoginParam.PageName.SDP)
            .setOtpPopupVO(
                OtpPopupParam(
                    coupon = vo?.coupon.toTextAttributeList(),
                    couponDescription = vo?.couponDescription.toTextAttributeList(),
                    showPopup = true,
                    logging = vo?.logging?.toLoggingVO()
                )
            )
            .setShowLoginPopup(true)
            .setFunction("sdp_simplify_otp_popup")
            .build()
        // When the cached member info already reports a login, the method does nothing, so the
        // built loginParam is simply discarded.
        if (!memberManager.getMemberInfoCache().isCoupangLogin) {
            memberManager.login(fragment, loginParam, null)
        }
    }

    /**
     * 로깅을 위한 모델 변환 처리
     */
    private fun ComFrontEventModel?.toEventModel(): EventModel? {
        // Null ids and versions become empty strings, and null maps become new empty HashMaps, so
        // the member-side model never holds null in these four fields.
        return this?.let { obj ->
            EventModel().apply {
                id = obj.id ?: ""
                version = obj.version ?: ""
                mandatory = obj.mandatory ?: HashMap()
                extra = obj.extra ?: HashMap()
            }
        }
    }

    /**
     * 로깅을 위한 로깅아이템 변환 처리
     */
    private fun ComFrontLoggingItemVO?.toLoggingItemVO(): LoggingItemVO? {
        // Scalar fields are copied as they are. Schema objects go through toEventModel, and list
        // fields are rebuilt element by element.
        val obj = this ?: return null

        return LoggingItemVO().apply {
            exposure = obj.exposure
            click = obj.click
            clicks = obj.clicks
            load = obj.load
            clickReferrer = obj.clickReferrer
            eventId = obj.eventId
            clickLogUri = obj.clickLogUri
            impressionLogUri = obj.impressionLogUri
            isLogSent = obj.isLogSent
            exposureSchema = obj.exposureSchema.toEventModel()
            // A null source list stays null, while a null element inside a list becomes a null
            // entry. ArrayList(10) only sets the initial capacity, so longer lists are copied in
            // full.
            exposureSchemas = obj.exposureSchemas?.map { it.toEventModel() }?.toCollection(ArrayList(10))
            clickSchemas = obj.clickSchemas?.map { it.toEventModel() }?.toCollection(ArrayList(10))
            loadSchema = obj.loadSchema.toEventModel()
            clickEvent = obj.clickEvent
            // Only each tracking entry's key is carried over, wrapped in a new ABTrackingVO; no
            // other property of the source entries reaches the member model.
            abTrackings = obj.abTrackings?.map { ABTrackingVO(it.key) }?.toCollection(ArrayList(10))
            viewImpression = obj.viewImpression
        }
    }

    /**
     * 로깅을 위한 로깅 변환 처리
     */
    private fun ComFrontLoggingVO?.toLoggingVO(): LoggingVO? {
        // The source's loggingBypass and loggingAddition feed bypass and addition. Each of the
        // four item-level logs goes through toLoggingItemVO, so an absent item stays null.
        val obj = this ?: return null

        return LoggingVO().apply {
            isLogSent = obj.isLogSent
            bypass = obj.loggingBypass.toLoggingItemVO()
            addition = obj.loggingAddition.toLoggingItemVO()
            // A new ContributionVO is built only when the source has a contribution; otherwise the
            // field stays null.
            contribution = obj.contribution?.let { comFrontContribution ->
                ContributionVO().apply {
                    path = comFrontContribution.path
                    isOverridable = comFrontContribution.isOverridable
                }
            }
            adzerkLog = obj.adzerkLog.toLoggingItemVO()
            adLog = obj.adLog.toLoggingItemVO()
            deliveryValueType = obj.deliveryValueType
            sourceType = obj.sourceType
            unitImpression = obj.unitImpression
        }
    }

    /**
     * TextAttribute 변환 처리
     */
    private fun List<TextAttributeVO>?.toTextAttributeList(): List<MemberTextAttributeVO>? {
        // The result keeps the same order and count as the source list, so an empty list maps to
        // an empty list and a null list maps to null.
        val vo = this ?: return null

        return vo.map { attribute ->
            MemberTextAttributeVO(
                text = attribute.text,
                color = attribute.color,
                isBold = attribute.isBold,
                isItalic = attribute.isItalic,
                size = attribute.size,
                helpUrl = attribute.helpUrl,
                isAttributeClickable = attribute.isAttributeClickable,
                isStrikethrough = attribute.isStrikethrough,
                backgroundColor = attribute.backgroundColor,
                align = attribute.align,
                shadowColor = attribute.shadowColor,
                isExpectedLineBreak = attribute.isExpectedLineBreak,
                sizeByViewType = attribute.sizeByViewType,
                isBorder = attribute.isBorder,
                paddingRight = attribute.paddingRight,
                paddingBottom = attribute.paddingBottom,
                paddingTop = attribute.paddingTop,
                paddingLeft = attribute.paddingLeft,
                isDip = attribute.isDip,
                isUnderline = attribute.isUnderline,
                borderColor = attribute.borderColor,
                fontWeight = attribute.fontWeight,
                tagStyle = attribute.tagStyle
            )
        }
    }
}
