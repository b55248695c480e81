/*
 * Drives a promotion header view from a repository stream. It subscribes when a view is bound,
 * decides on each emission whether the promotion may appear on the current domain, and shows,
 * hides or blocks the view accordingly. Repository close requests and clicks on the shrunk and
 * expanded areas lead to hiding, expanding, collapsing or navigating, with click and impression
 * logs tagged by domain. Exposure rules go through ExposurePresenter. The visibility checks read
 * domain and defaultCloseVisible when data arrives, so setDomain and setDefaultCloseVisible take
 * effect from the next emission.
 */
package com.telvilia.mobile.commonui.promotionheader.presenter

import android.net.Uri
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderLoggerImpl
import com.telvilia.mobile.commonui.promotionheader.dto.ExpandedAreaVO
import com.telvilia.mobile.commonui.promotionheader.dto.PromotionDataEntityVO
import com.telvilia.mobile.commonui.promotionheader.dto.PromotionDataVO
import com.telvilia.mobile.commonui.promotionheader.dto.ShrunkAreaClickActionVO
import com.telvilia.mobile.commonui.promotionheader.dto.ShrunkAreaClickType
import com.telvilia.mobile.commonui.promotionheader.dto.ShrunkAreaVO
import com.telvilia.mobile.commonui.promotionheader.interfaces.Domain
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderAttachableView
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderLogger
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderRepository
import com.telvilia.mobile.commonui.promotionheader.repository.Response
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter
import com.telvilia.mobile.foundation.util.StringUtil
import io.reactivex.rxjava3.disposables.Disposable

class PromotionHeaderPresenter(
        private val interactionLogger: PromotionHeaderLogger = PromotionHeaderLoggerImpl(),
        private val repository: PromotionHeaderRepository,
        private val exposurePresenter: ExposurePresenter
): MvpBasePresenter<PromotionHeaderAttachableView>() {
    /**
     * Last emitted data; each new emission is compared with it by equality to skip re-rendering
     * identical data.
     */
    private var promotionData: PromotionDataVO? = null
    private var dataSubscription: Disposable? = null
    private var closeSubscription: Disposable? = null
    private var domain = Domain.HOME
    private var defaultCloseVisible: Boolean = false
    private var disposed: Boolean = false
    /**
     * Set once the view has been initialised. Reveal and hide do nothing until then, so an
     * unavailable response before the first displayable one leaves the view untouched.
     */
    private var initialized = false

    private fun subscribePromotionData() {
        if (disposed) return
        // A subscription is created only when none exists or the old one was disposed, so repeated
        // bind or refresh calls don't stack subscribers.
        if (dataSubscription == null || dataSubscription?.isDisposed == true) {
            // Any non-Success response and any stream error both hide the section.
            dataSubscription = repository.promotionData.subscribe(
                    { response ->
                        if (response is Response.Success) onPromotionSuccess(response)
                        else onPromotionUnavailable() },
                    { onPromotionUnavailable() }
            )
        }
    }

    private fun subscribeCloseRequests() {
        if (disposed) return
        if (closeSubscription == null || closeSubscription?.isDisposed == true) {
            // A close request acts only when the close button is visible for the current data and
            // domain; false or null emissions are ignored.
            closeSubscription = repository.listenPromotionCloseRequest().subscribe { closeRequested ->
                val closeButtonVisible = isCloseButtonVisible(promotionData)
                if(closeButtonVisible && closeRequested == true) {
                    attachView.hidePromotionWithAnimation()
                    attachView.blockInteraction()
                }
            }
        }
    }

    private fun onPromotionUnavailable() {
        hidePromotionSection()
    }

    private fun onPromotionSuccess(response: Response.Success) {
        // Equality is taken before promotionData is overwritten. The hide checks below still run
        // for identical data, so an unchanged promotion that has since been closed or disallowed
        // is still hidden.
        val isSameData = promotionData == response.promotionData
        promotionData = response.promotionData
        // Short-circuiting means isExposureAllowed, and so recordImpression, is called only when
        // every earlier check passes. It is still called on every such emission, including repeats
        // of the same data.
        if (response.promotionData.entity == null ||
                !isVisibleInDomain(promotionData) ||
                (isCloseButtonVisible(promotionData) && isClosedPromotion(promotionData)) ||
                !isExposureAllowed(promotionData?.entity?.promotionHeaderMeta?.exposureStrategy)) {
            hidePromotionSection()
            return
        }
        if(isSameData) {
            return
        }
        // The first displayable data initialises the view and starts listening for close requests.
        if (!initialized) {
            initializePromotion()
        }
        attachView.setPromotionData(response.promotionData.entity, isCloseButtonVisible(promotionData))
        // Exposure is marked only when the meta carries an exposureCount.
        response.promotionData.entity?.promotionHeaderMeta?.exposureCount?.let {
            markPromotionExposed(response.promotionData.entity!!)
        }
        revealPromotionSection()
        response.promotionData.entity?.logging?.let {
            interactionLogger.sendImpressionLog(it, domain)
        }
    }

    /**
     * Acts only while a view is bound. It re-creates subscriptions that disposeSubscriptions
     * ended, because both subscribe methods treat a disposed subscription as absent.
     */
    fun refresh() {
        if (isBound) {
            subscribePromotionData()
            subscribeCloseRequests()
        }
    }

    private fun initializePromotion(){
        initialized = true
        attachView.initialize()
        subscribeCloseRequests()
    }

    private fun revealPromotionSection() {
        if (!initialized) return
        attachView.unblockInteraction()
        attachView.showPromotionSection()
    }

    private fun hidePromotionSection() {
        if (!initialized) return
        attachView.hidePromotionSection()
        attachView.blockInteraction()

    }

    fun setDomain(domain: Domain) {
        this.domain = domain
    }

    fun setDefaultCloseVisible(defaultCloseVisible: Boolean) {
        this.defaultCloseVisible = defaultCloseVisible
    }

    /**
     * Any null along the chain gives false, so a missing visibleDomains list hides the promotion.
     */
    private fun isVisibleInDomain(promotionData: PromotionDataVO?): Boolean =
            promotionData?.entity?.promotionHeaderMeta?.visibleDomains?.contains(domain.value) ?: false

     /**
      * An explicit closeButton.visibleDomains list wins even when it is empty, which gives false;
      * defaultCloseVisible applies only when the list is absent. Example: a list of ["home"] with
      * domain SRP gives false.
      */
     private fun isCloseButtonVisible(promotionData: PromotionDataVO?): Boolean {
        if (promotionData?.entity?.promotionHeaderMeta?.closeButton?.visibleDomains != null) {
            return promotionData.entity?.promotionHeaderMeta?.closeButton?.visibleDomains?.contains(domain.value) ?: false
        }
        return defaultCloseVisible
    }

    /**
     * Data without an id never counts as closed.
     */
    private fun isClosedPromotion(promotionData: PromotionDataVO?): Boolean =
            promotionData?.entity?.id?.let { repository.getClosedPromotionHeaderIds().contains(it) } ?: false

    private fun isExposureAllowed(exposure: ExposureStrategyVO?): Boolean =
        exposurePresenter.recordImpression(exposure)

    fun markPromotionExposed(promotionEntity: PromotionDataEntityVO) {
        repository.setPromotionExposed(promotionEntity)
    }

    override fun bindView(view: PromotionHeaderAttachableView) {
        super.bindView(view)
        subscribePromotionData()
    }

    fun disposeSubscriptions() {
        dataSubscription?.dispose()
        closeSubscription?.dispose()
    }

    /**
     * With an exposure strategy, the dismissal is recorded and the view hidden here. Without one,
     * hiding is left to repository.requestPromotionClose. The click log is sent in both cases when
     * loggingVO is present.
     */
    fun onPromotionDismiss(loggingVO: LoggingVO?, promotionEntity: PromotionDataEntityVO) {
        val exposure = promotionEntity.promotionHeaderMeta?.exposureStrategy
        if(exposure != null) {
            exposurePresenter.recordDismissal(exposure)
            attachView.hidePromotionWithAnimation()
            attachView.blockInteraction()
        } else repository.requestPromotionClose(promotionEntity)
        loggingVO?.let { interactionLogger.sendClickLog(it, domain) }
    }

    fun onShrunkAreaClick(shrunkAreaVO: ShrunkAreaVO, clickActionVO: ShrunkAreaClickActionVO?, exposureStrategyVO: ExposureStrategyVO?) {
        shrunkAreaVO.logging?.let { interactionLogger.sendClickLog(it, domain) }
        // A missing action or type defaults to EXPAND. LANDING with a strategy records a visit and
        // hides the view before navigating; other types only log.
        val clickType: ShrunkAreaClickType = clickActionVO?.type ?: ShrunkAreaClickType.EXPAND

        if (clickType == ShrunkAreaClickType.EXPAND) {
            attachView.expandPromotionWithAnimation()
        } else if (clickType == ShrunkAreaClickType.LANDING) {
            exposureStrategyVO?.let {
                exposurePresenter.recordVisit(it)
                attachView.hidePromotionWithAnimation()
                attachView.blockInteraction()
            }
            clickActionVO?.landingUrl?.let { handleLinkUrl(it) }
        }
    }

    fun onExpandedAreaClick(expandedAreaVO: ExpandedAreaVO, linkInfo: BannerEntity.LinkInfo?) {
        // A linkInfo means navigation with its own logging. Without one, the expanded area's log
        // is sent and the view collapses.
        linkInfo?.let {
            handleLinkInfoClick(it)
        } ?: run {
            expandedAreaVO.entity?.loggingVO?.let{ interactionLogger.sendClickLog(it, domain) }
            attachView.collapsePromotionWithAnimation()
        }
    }


    private fun handleLinkInfoClick(linkInfo: BannerEntity.LinkInfo) {
        interactionLogger.sendClickLog(linkInfo.logging, domain)
        linkInfo.url?.let { handleLinkUrl(it) }
    }

    /**
     * URLs that pass SchemeUtil's scheme check go to the view's scheme handler, possibly with a
     * dimmed flag; all others open as an event page.
     */
    private fun handleLinkUrl(url: String) {
        if (SchemeUtil.isCoupangSchemeUrl(url)) {
            val finalUrl = if (needDimmedSetting(url)) appendDimmedParam(url) else url
            attachView.handleCoupangSchemeUrl(finalUrl)
        } else {
            attachView.moveToEventPage(url)
        }
    }

    /**
     * Example: on HOME, a scheme URL with host popupWebView and no isFullScreen parameter counts
     * as full screen, since the parameter defaults to "Y", so dimmed=N is appended. With
     * isFullScreen=N, or on any other domain, the URL is left unchanged.
     */
    private fun needDimmedSetting(url: String): Boolean =
        isHomeDomain() && isPopupWebViewUrl(url) && isFullScreenUrl(url)

    private fun isHomeDomain() = domain == Domain.HOME
    private fun isPopupWebViewUrl(url: String): Boolean =
        "popupWebView" == Uri.parse(url).host

    private fun isFullScreenUrl(url: String): Boolean =
        "Y" == StringUtil.getOrDefault(Uri.parse(url).getQueryParameter("isFullScreen"), "Y")


    /**
     * appendQueryParameter adds rather than replaces, so a URL that already has dimmed ends up
     * with two.
     */
    private fun appendDimmedParam(url: String): String =
        Uri.parse(url).buildUpon().appendQueryParameter("dimmed", "N").toString()
}
