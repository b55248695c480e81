/*
 * Shows a product page's top banner. loadBanner starts at most one banner request per presenter,
 * and onBannerLoaded stores the result in the model. The banner renders right away when a view is
 * already attached; otherwise attachView renders it later, so it shows whichever of loading or
 * attaching finishes last. Rendering fills the view, sends component and ad impression logs and
 * runs the callback given to loadBanner. Click handlers open landing schemes and send click logs,
 * and requestAdSurvey fetches ad-feedback survey info that onSurveyInfoLoaded hands to the view.
 */
package com.telvilia.mobile.domain.sdp.common.widget.topbanner

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.AdFeedbackSurveyInfoInteractor
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO
import com.telvilia.mobile.domain.sdp.common.model.dto.CreativeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.StringUtil

class TopBannerPresenter(private var productId: String?, private var vendorItemId: String?) : MvpBasePresenterModel<TopBannerInterface, TopBannerModel>(), TopBannerInteractor.TopBannerCallback, AdFeedbackSurveyInfoInteractor.Callback {

    /**
     * Set only by loadBanner and invoked by renderBanner, so loadBanner must run before any banner
     * is stored through updateBanner.
     */
    private lateinit var topBannerLoadedCallback: () -> Unit
    /**
     * Lets updateBanner render at once; until attachView sets it, a loaded banner is only stored
     * for attachView to render.
     */
    private var viewAttached = false
    private val topBannerInteractor = TopBannerInteractor()
    private val adFeedbackInteractor = AdFeedbackSurveyInfoInteractor()

    override fun onBannerLoaded(topBanner: SdpProductBannerVO?) {
        if (topBanner != null) {
            // A null banner leaves requested false, so the banner is neither stored nor rendered.
            model().requested = true
            updateBanner(topBanner)
        }
    }

    override fun onSurveyInfoLoaded(surveyInfoEntity: SurveyInfoModuleEntityVO, sponsoredPropertiesVO: SponsoredPropertiesVO, productId: String?, vendorItemId: String?, adProductId: String?, adVendorItemId: String?, commonListEntities: List<CommonListEntity>?) {
        showAdFeedbackSurvey(surveyInfoEntity, sponsoredPropertiesVO, productId, vendorItemId, adProductId, adVendorItemId)
    }

    override fun onError(exception: Throwable) {
        view().showMessage(R.string.request_fail)
    }

    /**
     * Renders any banner that loaded before a view existed, and only then marks the view attached.
     */
    override fun attachView(view: TopBannerInterface) {
        super.attachView(view)
        renderBanner()
        viewAttached = true
    }

    override fun createModel(): TopBannerModel {
        return TopBannerModel()
    }

    fun getProductId(): String? {
        return productId
    }

    fun setProductId(productId: String?) {
        this.productId = productId
    }

    fun getVendorItemId(): String? {
        return vendorItemId
    }

    fun setVendorItemId(vendorItemId: String?) {
        this.vendorItemId = vendorItemId
    }

    fun openLandingUrl() {
        val landingUrl = model().sdpProductBannerVO?.landingUrl
        if (landingUrl != null) {
            view().openScheme(landingUrl)
        }
    }

    fun openCreativeLandingUrl(creativeVO: CreativeVO?) {
        // A null landing URL becomes empty, and leading and trailing characters up to the space
        // character are trimmed; nothing opens unless SchemeUtil accepts the result.
        val landingUrl = StringUtil.emptyIfNull(creativeVO?.landingUrl).trim { it <= ' ' }
        if (SchemeUtil.isValidScheme(landingUrl)) {
            view().openScheme(landingUrl)
        }
    }

    /**
     * Sends both the component click log and the ad click log taken from the banner's loggingVO;
     * does nothing when either the banner or the loggingVO is missing.
     */
    fun logBannerLogging() {
        val sdpProductBannerVO = model().sdpProductBannerVO
        sdpProductBannerVO?.loggingVO?.let {
            ComponentLogFacade.sendClickLog(it)
            AdzerkTrackingLogFacade.sendClickLog(it.adLog)
        }
    }

    fun logCreativeLogging(creativeVO: CreativeVO?) {
        creativeVO?.logging?.let {
            ComponentLogFacade.sendClickLog(it)
            AdzerkTrackingLogFacade.sendClickLog(it.adzerkLog)
        }
    }

    protected fun renderBanner() {
        val sdpProductBannerVO = model().sdpProductBannerVO
        sdpProductBannerVO?.let {
            view().showViewType(it.viewType)
            view().setTopBannerData(it)
            ComponentLogFacade.sendImpressionLog(it.loggingVO)
            // Runs on every render, so a banner replaced through updateBanner while attached
            // invokes the callback again.
            topBannerLoadedCallback()
            AdzerkTrackingLogFacade.sendImpressionLogs(collectAdLogs())
        }

    }


    /**
     * A DCO banner with an adLog yields just that one log; a DCO banner whose adLog is null, and
     * any other banner, falls back to the creative logs.
     */
    private fun collectAdLogs(): MutableList<LoggingItemVO> {
        val result = mutableListOf<LoggingItemVO>()
        val sdpProductBannerVO = model().sdpProductBannerVO
        sdpProductBannerVO?.let {
            if (it.isDcoBanner && it.adLog != null) {
                result.add(it.adLog)
            } else {
                result.addAll(collectCreativeLogs(it))
            }
        }
        return result
    }

    private fun collectCreativeLogs(topBanner: SdpProductBannerVO?): MutableList<LoggingItemVO> {
        val result = mutableListOf<LoggingItemVO>()
        topBanner?.let {
            // For a BPA banner the main creative's ad log comes first, then each sub creative's,
            // skipping null creatives and logs; other banners take the single ad log from
            // DisplayItemData.
            if (it.isBpaTopBanner()) {
                it.mainCreative?.logging?.adzerkLog?.let { adzerkLog ->
                    result.add(adzerkLog)
                }
                it.subCreatives?.forEach { creative ->
                    creative?.logging?.adzerkLog?.let { adzerkLog ->
                        result.add(adzerkLog)
                    }
                }
            } else {
                val logging = DisplayItemData(it.displayItem).loggingVO
                logging.adzerkLog?.let { adzerkLog ->
                    result.add(adzerkLog)
                }
            }
        }
        return result;
    }

    private fun fetchSurveyInfo(sponsoredPropertiesVO: SponsoredPropertiesVO, productId: String?, vendorItemId: String?, adProductId: String, adVendorItemId: String) {
        // Cancels any fetch still in flight before starting the new one.
        adFeedbackInteractor.cancel()
        adFeedbackInteractor.fetchSurveyInfo(sponsoredPropertiesVO, productId, vendorItemId, adProductId, adVendorItemId, null, this@TopBannerPresenter)
    }

    private fun showAdFeedbackSurvey(surveyInfoEntityVO: SurveyInfoModuleEntityVO?, sponsoredPropertiesVO: SponsoredPropertiesVO?, productId: String?, vendorItemId: String?, adProductId: String?, adVendorItemId: String?) {
        view().showAdSurvey(sponsoredPropertiesVO, surveyInfoEntityVO, productId, vendorItemId, adProductId, adVendorItemId)
    }

    fun updateBanner(topBanner: SdpProductBannerVO) {
        model().sdpProductBannerVO = topBanner
        if (viewAttached) {
            renderBanner()
        }
    }

    fun loadBanner(url: String?, runnable: () -> Unit) {
        // Only the first non-blank url is kept: after loadBanner("a", r1), a later loadBanner("b",
        // r2) changes nothing, and r2 never runs.
        if (model().url.isNullOrBlank() && !url.isNullOrBlank()) {
            model().url = url
            topBannerLoadedCallback = runnable
            // The requested and isRequesting flags keep a second request from being sent while one
            // is pending or after a banner has arrived.
            if (!model().requested && !model().isRequesting) {
                model().isRequesting = true
                topBannerInteractor.requestBanner(url, this)
            }
        }
    }

    fun requestAdSurvey(productBannerVO: SdpProductBannerVO?) {
        if (productBannerVO != null) {
            // Without sponsored properties, no log is sent and no survey is fetched.
            productBannerVO.sponsoredPropertiesVO?.let { sponsoredPropertiesVO ->
                ComponentLogFacade.sendClickLog(sponsoredPropertiesVO.logging)
                try {
                    val displayItemData = DisplayItemData(productBannerVO.displayItem)
                    val adProductId = displayItemData.productId
                    val adVendorItemId = displayItemData.vendorItemId
                    val productId = getProductId()
                    val vendorItemId = getVendorItemId()
                    fetchSurveyInfo(sponsoredPropertiesVO, productId, vendorItemId, adProductId, adVendorItemId)
                } catch (ex: UnsupportedOperationException) {
                    ModuleManager.get(CommonModule.CRASHLYTICS).logException(ex)
                }

            }
        }
    }
}
