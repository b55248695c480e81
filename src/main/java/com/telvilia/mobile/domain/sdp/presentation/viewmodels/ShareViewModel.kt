/*
 * Turns a product's share data into share payloads for the UI. setShareInfo and setLandingParam
 * store the product context first. onActionClicked or onRewardShareAction then either emits a
 * plain ShareVO at once or calls ShareViewUseCase, whose AffiliateMarketingVO result is routed
 * into an affiliate-link share, a consent popup URL or a blacklist variant. Popup and notice
 * outcomes come back through onPopupWebViewShareWithOptionResult and onNoticeConfirmed, which
 * reuse the AffiliateMarketingVO stored on shareContext. Each result is pushed into one of three
 * LiveData streams.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import androidx.lifecycle.LiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.share.ShareCommerceVO
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.sdp.domain.ShareViewUseCase
import com.telvilia.mobile.domain.sdp.dto.ShareContext
import com.telvilia.mobile.domain.sdp.dto.ShareInfo
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.createProductShareVO
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.featureflag.ShareFeatureProvider
import com.telvilia.mobile.domain.share.common.featureflag.SharePage
import com.telvilia.mobile.domain.share.common.url.ProductSharePageUrlParamsBuilder
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

import io.reactivex.rxjava3.disposables.Disposable

class ShareViewModel(
    private val urlParamsBuilder: ProductSharePageUrlParamsBuilder?,
    private val shareViewUseCase: ShareViewUseCase,
    private val shareFeatureProvider: ShareFeatureProvider
) : AutoDisposeViewModel() {

    private var shareInfo: ShareInfo? = null
    private var shareContext: ShareContext? = null
    private var landingParam: ProductDetailLandingParam? = null
    private var shareShown = false
    var logDataProvider: ImplicitLogDataProvider? = null
        private set
    /**
     * Holds the pending use-case subscription so that a newer request or resetShare can dispose it
     * before it emits.
     */
    private var requestDisposable: Disposable? = null

    private val _shareInfoLiveData = SingleLiveEvent<ShareInfo>()
    val shareInfoLiveData: LiveData<ShareInfo> = _shareInfoLiveData

    private val _popupUrlLiveData = SingleLiveEvent<String>()
    val popupUrlLiveData: LiveData<String> = _popupUrlLiveData

    private val _shareVOLiveData = SingleLiveEvent<ShareVO?>()
    val shareVoLiveData: LiveData<ShareVO?> = _shareVOLiveData

    /**
     * When a builder is given, its share link is set once from the ProductDetail feature flag,
     * before any ShareVO is built with it.
     */
    init {
        if (urlParamsBuilder != null) {
            val featureFlag = shareFeatureProvider.get()
            val link = featureFlag.getShareLink(SharePage.ProductDetail)
            urlParamsBuilder.setShareLinkUrl(link)
        }
    }

    /**
     * Does nothing unless both shareInfo and its action are set. With reward cash off, null is
     * passed, and requestAffiliateMarketing then emits a plain share without calling the use case.
     * Click logs are sent after the request has been started.
     */
    fun onActionClicked() {
        shareInfo?.let { info ->
            info.action?.let { actionInfo ->
                if (shareFeatureProvider.get().getRewardCashAvailable()) {
                    requestAffiliateMarketing(actionInfo.event?.url)
                } else {
                    requestAffiliateMarketing(null)
                }
                ComponentLogFacade.sendClickLogs(actionInfo.logging)
            }
        }
    }

    /**
     * Same routing as onActionClicked, but sends no click logs.
     */
    fun onRewardShareAction() {
        shareInfo?.let { info ->
            info.action?.let { actionInfo ->
                if (shareFeatureProvider.get().getRewardCashAvailable()) {
                    requestAffiliateMarketing(actionInfo.event?.url)
                } else {
                    requestAffiliateMarketing(null)
                }
            }
        }
    }

    fun setLandingParam(param: ProductDetailLandingParam) {
        this.landingParam = param
    }

    /**
     * shareContext is kept in its own field because later steps store the AffiliateMarketingVO on
     * it; passing null clears both fields.
     */
    fun setShareInfo(shareInfo: ShareInfo?, logDataProvider: ImplicitLogDataProvider?) {
        this.shareInfo = shareInfo
        this.shareContext = shareInfo?.shareContext
        this.logDataProvider = logDataProvider
    }

    private fun buildCommerce(ctx: ShareContext): ShareCommerceVO = ShareCommerceVO(
        salePrice = ctx.salePrice,
        originalPrice = ctx.originalPrice,
        discountRate = ctx.discountRate,
        currencyUnit = ctx.currencyUnit,
        currencyUnitPosition = ctx.currencyUnitPosition,
        productName = ctx.productName,
        attributes = ctx.optionAttributes
    )

    /**
     * Link mode is used only when the AB test is on and sharingLinkMode is exactly "affiliate";
     * any other value, null included, takes the consent-based path.
     */
    private fun routeAffiliateMarketing(affiliateMarketingVO: AffiliateMarketingVO) {
        if (CommonABTestMap.isAffiliateSharingLinkModeEnabled() && "affiliate" == affiliateMarketingVO.sharingLinkMode) {
            applyAffiliateLinkMode(affiliateMarketingVO)
        } else {
            applyAffiliateMarketing(affiliateMarketingVO)
        }
    }

    private fun applyAffiliateLinkMode(affiliateMarketingVO: AffiliateMarketingVO) {
        // Stored first so that buildShareVO can read viewType and option flags from
        // ctx.affiliateMarketingVO, and so that later popup or notice callbacks can find it.
        shareContext?.affiliateMarketingVO = affiliateMarketingVO
        affiliateMarketingVO.let {
            if (it.isBlacklist == true) {
                emitShareVO(
                    it.landingUrl,
                    it.blacklistNoticeInfo,
                    it.landingType,
                    it.shareSource,
                    it.kakaoLandingUrl,
                    it.enableKakaoTemplate
                )
            } else {
                // Non-blacklisted link mode: the product share is built from the context, then the
                // affiliate fields are laid over it.
                val paramMap = landingParam?.params
                shareContext?.let { ctx ->
                    val vo = buildShareVO(ctx, paramMap)
                    ctx.affiliateMarketingVO?.let { marketingVO ->
                        vo.options = marketingVO.options
                        // The landing URL replaces url, webUrl and marketingLink only when it is
                        // non-empty; otherwise the URLs from createProductShareVO stay.
                        if (StringUtil.isNotEmpty(marketingVO.landingUrl)) {
                            vo.url = marketingVO.landingUrl
                            vo.webUrl = marketingVO.landingUrl
                            vo.marketingLink = marketingVO.landingUrl
                        }
                        vo.sharingLinkMode = marketingVO.sharingLinkMode
                        vo.isAffiliatePartner = marketingVO.affiliatePartner ?: false
                        vo.kakaoLandingUrl = marketingVO.kakaoLandingUrl
                        vo.enableKakaoTemplate = marketingVO.enableKakaoTemplate ?: false
                        vo.commerce = buildCommerce(ctx)
                    }
                    vo.productId = ctx.productId
                    vo.itemId = ctx.itemId
                    vo.vendorItemId = ctx.vendorItemId
                    vo.sdpVisitKey = ctx.visitKey
                    vo.invalid = ctx.productIsInvalid
                    // landingType and shareSource come from the server response, not from the
                    // stored context.
                    vo.landingType = it.landingType
                    vo.shareSource = it.shareSource
                    _shareVOLiveData.value = vo
                }
            }
        }
    }

    private fun applyAffiliateMarketing(affiliateMarketingVO: AffiliateMarketingVO) {
        // A non-blank popupUrl means a consent step applies. The VO is stored for the callbacks.
        // For status "UNACCEPTED", the trimmed URL is emitted for the UI to open, and the answer
        // returns through onPopupWebViewShareWithOptionResult.
        if (!affiliateMarketingVO.popupUrl?.trim().isNullOrEmpty()) {
            shareContext?.affiliateMarketingVO = affiliateMarketingVO
            if ("UNACCEPTED" == affiliateMarketingVO.agreementDetailStatus) {
                _popupUrlLiveData.value = affiliateMarketingVO.popupUrl?.trim()
            } else {
                // Consent already settled: a blacklisted product gets its notice share, and any
                // other product gets the accepted affiliate share.
                if (affiliateMarketingVO.isBlacklist == true) {
                    emitShareVO(
                        affiliateMarketingVO.landingUrl,
                        affiliateMarketingVO.blacklistNoticeInfo,
                        affiliateMarketingVO.landingType,
                        affiliateMarketingVO.shareSource,
                        affiliateMarketingVO.kakaoLandingUrl,
                        affiliateMarketingVO.enableKakaoTemplate
                    )
                } else {
                    emitAffiliateShare(true, affiliateMarketingVO.landingType, affiliateMarketingVO.shareSource)
                }
            }
        } else {
            // No popup branch. Here the VO is not stored on shareContext. A blank landingUrl falls
            // back to landingUrlForUnaccepted; for example "  " trims to "" and so takes the
            // fallback. The Kakao URL uses the same rule.
            val landingUrl = affiliateMarketingVO.landingUrl?.trim()
            val selectedLandingUrl = if (landingUrl.isNullOrEmpty()) affiliateMarketingVO.landingUrlForUnaccepted else landingUrl
            val kakaoLandingUrl = affiliateMarketingVO.kakaoLandingUrl?.trim()
            emitShareVO(
                selectedLandingUrl,
                null,
                affiliateMarketingVO.landingType,
                affiliateMarketingVO.shareSource,
                if (kakaoLandingUrl.isNullOrEmpty()) affiliateMarketingVO.kakaoLandingUrlForUnaccepted else kakaoLandingUrl,
                affiliateMarketingVO.enableKakaoTemplate
            )
        }
    }

    /**
     * Used when the use case fails, so the user still gets a share without affiliate data.
     */
    private fun emitDefaultShare() {
        emitShareVO(null, null, null, null, null, false)
    }

    /**
     * Emits nothing when shareContext is null. The search keyword, search id and VIP id come from
     * the landing params under fixed keys; a null map passes nulls.
     */
    private fun emitShareVO(
        landingUrl: String?,
        blackListNoticeInfoVO: MessageDescriptionVO?,
        landingType: String?,
        shareSource: String?,
        kakaoLandingUrl: String?,
        enableKakaoTemplate: Boolean?
    ) {
        val paramMap = landingParam?.params
        shareContext?.let { ctx ->
            val vo = createProductShareVO(
                ctx.shareImage,
                ctx.shareTitle,
                paramMap?.get("KEY_SEARCH_KEYWORD"),
                formatId(ctx.productId),
                ctx.vendorItemId,
                formatId(ctx.itemId),
                paramMap?.get("KEY_SEARCH_ID"),
                paramMap?.get("KEY_VIP_ID"),
                landingUrl,
                blackListNoticeInfoVO,
                urlParamsBuilder,
                ctx.affiliateMarketingVO?.viewType,
                ctx.affiliateMarketingVO?.defaultOptionOn,
                ctx.affiliateMarketingVO?.isStoreOption,
                ctx.customShareItemList,
                ctx.sduiProductInfo
            )
            vo.apply {
                this.productId = ctx.productId
                this.itemId = ctx.itemId
                this.vendorItemId = ctx.vendorItemId
                this.sdpVisitKey = ctx.visitKey
                invalid = ctx.productIsInvalid
                this.landingType = landingType
                this.shareSource = shareSource
                this.kakaoLandingUrl = kakaoLandingUrl
                // A null enableKakaoTemplate is stored as false.
                this.enableKakaoTemplate = enableKakaoTemplate ?: false
                commerce = buildCommerce(ctx)
            }
            _shareVOLiveData.value = vo
        }
    }

    /**
     * isAccepted chooses between the accepted landing URL, applied only when non-empty, and
     * landingUrlForUnaccepted, which is applied even when it is null. Without a stored affiliate
     * VO, only the product ids and the landing type and source are set.
     */
    private fun emitAffiliateShare(isAccepted: Boolean, landingType: String?, shareSource: String?) {
        val paramMap = landingParam?.params
        shareContext?.let { ctx ->
            val vo = buildShareVO(ctx, paramMap)
            val vo2 = vo.apply {
                ctx.affiliateMarketingVO?.let {
                    if (isAccepted) {
                        // Options are copied only when agreementDetailStatus is non-empty and is
                        // not "OPT-OUT".
                        if (StringUtil.isNotEmpty(it.agreementDetailStatus) && "OPT-OUT" != it.agreementDetailStatus) {
                            options = it.options
                        }
                        if (StringUtil.isNotEmpty(it.landingUrl)) {
                            url = it.landingUrl
                            webUrl = it.landingUrl
                            marketingLink = it.landingUrl
                        }
                    } else {
                        url = it.landingUrlForUnaccepted
                        webUrl = it.landingUrlForUnaccepted
                        marketingLink = it.landingUrlForUnaccepted
                    }
                    kakaoLandingUrl = if (isAccepted) it.kakaoLandingUrl else it.kakaoLandingUrlForUnaccepted
                    enableKakaoTemplate = it.enableKakaoTemplate ?: false
                    commerce = buildCommerce(ctx)
                    if (CommonABTest.isReferralProgramDesignEnabled()) {
                        val options = it.options
                        // Takes the snackbar from the first option; an empty or null option list
                        // gives null.
                        clipboardSnackbar = if (options != null) {
                            val firstOrNull = options.getOrNull(0)
                            firstOrNull?.clipboardSnackbar
                        } else null
                    }
                }
                productId = ctx.productId
                itemId = ctx.itemId
                vendorItemId = ctx.vendorItemId
                sdpVisitKey = ctx.visitKey
                invalid = ctx.productIsInvalid
                this.landingType = landingType
                this.shareSource = shareSource
            }
            _shareVOLiveData.value = vo2
        }
    }

    /**
     * Passes an empty landing URL and no notice, so every caller sets the URL fields itself.
     */
    private fun buildShareVO(shareContext: ShareContext, paramMap: HashMap<String, String>?): ShareVO {
        return createProductShareVO(
            shareContext.shareImage,
            shareContext.shareTitle,
            paramMap?.get("KEY_SEARCH_KEYWORD"),
            formatId(shareContext.productId),
            shareContext.vendorItemId,
            formatId(shareContext.itemId),
            paramMap?.get("KEY_SEARCH_ID"),
            paramMap?.get("KEY_VIP_ID"),
            "",
            null,
            urlParamsBuilder,
            shareContext.affiliateMarketingVO?.viewType,
            shareContext.affiliateMarketingVO?.defaultOptionOn,
            shareContext.affiliateMarketingVO?.isStoreOption,
            shareContext.customShareItemList,
            shareContext.sduiProductInfo
        )
    }

    private fun requestAffiliateMarketing(actionUrl: String?) {
        // A null or empty URL produces a plain share immediately, with no request.
        if (actionUrl.isNullOrEmpty()) {
            emitShareVO(null, null, null, null, null, false)
            return
        }
        // A still-active earlier request is disposed, so only the latest response reaches
        // routeAffiliateMarketing.
        if (requestDisposable != null && !requestDisposable!!.isDisposed) {
            dispose(requestDisposable)
        }
        // AutoDispose ties the subscription to lifecycleScopeProvider; an error emits the default
        // share in place of routing.
        requestDisposable = shareViewUseCase.invoke(actionUrl, shareInfo?.sharePayload, shareContext)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { routeAffiliateMarketing(it) },
                { emitDefaultShare() }
            )
    }

    fun publishShareInfo() {
        _shareInfoLiveData.value = shareInfo
        shareShown = true
    }

    /**
     * Disposing the pending request stops a late response from emitting a share after the reset.
     */
    fun resetShare() {
        shareShown = false
        dispose(requestDisposable)
        requestDisposable = null
    }

    /**
     * Does nothing unless an affiliate VO was stored earlier. When isBlacklist is null, neither
     * branch runs.
     */
    fun onPopupWebViewShareWithOptionResult(isAccepted: Boolean) {
        shareContext?.affiliateMarketingVO?.let { affiliateMarketingVO ->
            if (affiliateMarketingVO.isBlacklist == true) {
                emitShareVO(
                    affiliateMarketingVO.landingUrl,
                    affiliateMarketingVO.blacklistNoticeInfo,
                    affiliateMarketingVO.landingType,
                    affiliateMarketingVO.shareSource,
                    affiliateMarketingVO.kakaoLandingUrl,
                    affiliateMarketingVO.enableKakaoTemplate
                )
            } else if (affiliateMarketingVO.isBlacklist == false) {
                // Under the referral design, consent counts as given unless the status is
                // "UNACCEPTED". For example, isAccepted false with status "ACCEPTED" gives true,
                // and with "UNACCEPTED" gives false.
                val finalAccepted = if (CommonABTest.isReferralProgramDesignEnabled()) {
                    isAccepted || "UNACCEPTED" != affiliateMarketingVO.agreementDetailStatus
                } else {
                    isAccepted
                }
                emitAffiliateShare(finalAccepted, affiliateMarketingVO.landingType, affiliateMarketingVO.shareSource)
            }
        }
    }

    /**
     * Confirming shares with the notice and the affiliate URLs. Declining emits a plain share that
     * keeps only landingType and shareSource.
     */
    fun onNoticeConfirmed(isConfirmed: Boolean) {
        shareContext?.affiliateMarketingVO?.let { affiliateMarketingVO ->
            if (isConfirmed) {
                emitShareVO(
                    affiliateMarketingVO.landingUrl,
                    affiliateMarketingVO.noticeInfo,
                    affiliateMarketingVO.landingType,
                    affiliateMarketingVO.shareSource,
                    affiliateMarketingVO.kakaoLandingUrl,
                    affiliateMarketingVO.enableKakaoTemplate
                )
            } else {
                emitShareVO(null, null, affiliateMarketingVO.landingType, affiliateMarketingVO.shareSource, null, false)
            }
        }
    }

    /**
     * Non-positive ids become empty strings; for example 123 gives "123", while 0 and -5 give "".
     */
    private fun formatId(id: Long): String = if (id > 0) id.toString() else ""
}
