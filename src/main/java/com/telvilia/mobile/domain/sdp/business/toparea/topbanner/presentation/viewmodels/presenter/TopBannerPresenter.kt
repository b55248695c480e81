/*
 * Drives the top banner view: the banner entity lives in the model, is drawn once a view is bound,
 * and its impression and click logs are sent from here. updateBanner stores an entity and calls
 * updateView only after bindView has run. updateView initialises the view for the view type, sets
 * the data, runs the load callback and sends impression logs built by collectAdLogs. Ad logs come
 * either from the entity's DCO item tree or from its BPA creatives, depending on flags on the
 * entity. bindView also registers the presenter as the tracking callback, so group-widget
 * impression marks reach the impression handler.
 */
package com.telvilia.mobile.domain.sdp.business.toparea.topbanner.presentation.viewmodels.presenter

import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.advertising.dto.SdpProductBannerEntity
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.sdp.business.toparea.topbanner.monitoring.logger.TopBannerTracking
import com.telvilia.mobile.domain.sdp.business.toparea.topbanner.monitoring.logger.TopBannerTrackingImpl
import com.telvilia.mobile.domain.sdp.business.toparea.topbanner.presentation.model.TopBannerModel
import com.telvilia.mobile.domain.sdp.business.toparea.topbanner.presentation.view.widget.TopBannerInterface
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class TopBannerPresenter(
    private var sourceId: String?,
    private var sourceKey: String?,
    private val impressionHandler: HorizontalWidgetImpressionHandler?,
    private val logInteractor: TopBannerTrackingImpl
) : MvpBasePresenterModel<TopBannerInterface, TopBannerModel>(), TopBannerTracking.Callback {
    /**
     * Runs after every render in updateView; the no-op default lets rendering happen before
     * setLoadCallback is called.
     */
    private var loadCallback: () -> Unit = {}
    /**
     * Filled on first use by resolveLogging; a null result is not kept, so the view is asked again
     * next time.
     */
    private var cachedLogging: LoggingVO? = null
    /**
     * Set only after the first render in bindView; before that, updateBanner just stores the
     * entity.
     */
    private var viewBound = false

    override fun createModel(): TopBannerModel {
        return TopBannerModel()
    }

    public override fun bindView(view: TopBannerInterface) {
        super.bindView(view)
        // Draws any entity that updateBanner stored before the view was attached.
        updateView()
        viewBound = true
        logInteractor.setCallback(this)
    }

    /**
     * Does nothing when no impression handler was supplied.
     */
    fun trackImpression() {
        if (impressionHandler != null) {
            impressionHandler.doImpressionTracking()
        }
    }

    /**
     * Only banner entities shown as a horizontal list are passed on; all other entities are
     * ignored.
     */
    override fun markGroupWidgetForImpression(entity: CommonListEntity) {
        if (entity is SdpProductBannerEntity && entity.isHorizontalList) {
            if (impressionHandler != null) {
                impressionHandler.markGroupWidgetForImpression(entity)
            }
        }
    }

    /**
     * Null when there is no entity or the entity has no ad log.
     */
    fun getViewImpressionUrl(): String? {
        val bannerEntity = model.sdpProductBannerEntity
        return bannerEntity?.adLog?.viewImpression
    }

    /**
     * With no entity the list is empty. For a DCO banner, the entity's own ad log is used alone.
     * Without that log, the view's logging ad log is added, followed by every ad log found in the
     * DCO item tree. Banners that are not DCO go through collectBpaLogs.
     */
    private fun collectAdLogs(): List<LoggingItemVO> {
        val result = ArrayList<LoggingItemVO>()
        val bannerEntity = model.sdpProductBannerEntity ?: return result
        if (bannerEntity.isDcoBanner) {
            val adLog = bannerEntity.adLog
            if (adLog != null) {
                result.add(adLog)
            } else {
                val logging = resolveLogging()
                val logAdLog = logging?.adLog
                if (logAdLog != null) {
                    result.add(logAdLog)
                }
                val dcoItem = bannerEntity.dcoItem
                if (dcoItem != null) {
                    collectDcoLogs(result, dcoItem)
                }
            }
        } else {
            result.addAll(collectBpaLogs(bannerEntity))
        }
        return result
    }

    private fun resolveLogging(): LoggingVO? {
        if (cachedLogging == null) {
            // The view supplies a raw map, which toLoggingVO turns into a LoggingVO.
            val logging = mvpView.logging
            cachedLogging = if (logging != null) toLoggingVO(logging) else null
        }
        return cachedLogging
    }

    /**
     * Puts the map under the "logging" key so that DisplayItemData can parse it into a LoggingVO.
     */
    private fun toLoggingVO(map: Map<String, Any>): LoggingVO {
        val data = HashMap<String, Any>()
        data["logging"] = map
        return DisplayItemData(data).logging
    }

    /**
     * Walks the tree depth-first, adding each item's own ad log before visiting its children.
     * Example: a root with children A and B, where A is a product with its own child, yields the
     * logs of root, A and B, but not A's child.
     */
    private fun collectDcoLogs(result: MutableList<LoggingItemVO>, item: DcoItem) {
        val logData = item.logging
        if (logData != null) {
            val loggingVO = toLoggingVO(logData)
            if (loggingVO != null) {
                val adLog = loggingVO.adLog
                if (adLog != null) {
                    result.add(adLog)
                }
            }
        }
        // Only an explicit true stops the descent; null or false continues into the children.
        if (item.product == true) {
            return
        }
        val nestedItems = item.items
        if (nestedItems != null) {
            for (child in nestedItems) {
                collectDcoLogs(result, child)
            }
        }
    }

    /**
     * A BPA top banner yields the main creative's adzerk log, then each sub creative's log in
     * order, skipping null creatives and missing logs. Any other banner reads a single adzerk log
     * from its display item.
     */
    private fun collectBpaLogs(bannerEntity: SdpProductBannerEntity?): List<LoggingItemVO> {
        val result = ArrayList<LoggingItemVO>()
        if (bannerEntity == null) {
            return result
        }
        if (bannerEntity.isBpaTopBanner) {
            val mainCreative = bannerEntity.mainCreative
            val mainAdzerkLog = mainCreative?.logging?.adzerkLog
            if (mainAdzerkLog != null) {
                result.add(mainAdzerkLog)
            }
            val subCreatives = bannerEntity.subCreatives
            if (subCreatives != null) {
                for (creative in subCreatives) {
                    val adzerkLog = creative?.logging?.adzerkLog
                    if (adzerkLog != null) {
                        result.add(adzerkLog)
                    }
                }
            }
        } else {
            val adzerkLog = DisplayItemData(bannerEntity.displayItem).logging.adzerkLog
            if (adzerkLog != null) {
                result.add(adzerkLog)
            }
        }
        return result
    }

    /**
     * Returns without sending anything when the entity or its loggingVO is missing; otherwise
     * sends component click logs and the adzerk click log.
     */
    fun logSdpBanner() {
        val bannerEntity = model.sdpProductBannerEntity ?: return
        val logging = bannerEntity.loggingVO ?: return
        ComponentLogFacade.sendClickLogs(logging)
        AdzerkTrackingLogFacade.sendClickLog(logging.adLog)
    }

    /**
     * Same sends as logSdpBanner, but using logging supplied by the caller.
     */
    fun logLogging(loggingVO: LoggingVO?) {
        if (loggingVO == null) {
            return
        }
        ComponentLogFacade.sendClickLogs(loggingVO)
        AdzerkTrackingLogFacade.sendClickLog(loggingVO.adLog)
    }

    /**
     * Redirects only when a landing URL exists; no logs are sent here.
     */
    fun onBannerClick() {
        val bannerEntity = model.sdpProductBannerEntity
        val landingUrl = bannerEntity?.landingUrl
        if (landingUrl != null) {
            mvpView.redirectByScheme(landingUrl)
        }
    }

    fun updateBanner(bannerEntity: SdpProductBannerEntity) {
        val currentEntity = model.sdpProductBannerEntity
        // A dynamic template banner already in place is not replaced.
        if (currentEntity?.viewType == CommonViewType.DYNAMIC_TEMPLATE.value()) {
            return
        }
        // The entity is stored even before binding, and bindView draws it later.
        model.sdpProductBannerEntity = bannerEntity
        if (viewBound) {
            updateView()
        }
    }

    fun setLoadCallback(loadCallback: () -> Unit) {
        this.loadCallback = loadCallback
    }

    fun setSourceId(sourceId: String?) {
        this.sourceId = sourceId
    }

    fun setSourceKey(sourceKey: String?) {
        this.sourceKey = sourceKey
    }

    /**
     * The view must be initialised for the entity's view type before data is set. The load
     * callback then runs, and impressions are sent for the same entity. Every accepted
     * updateBanner after binding repeats all of this, including the impression logs.
     */
    protected fun updateView() {
        val bannerEntity = model.sdpProductBannerEntity ?: return
        mvpView.initView(bannerEntity.viewType)
        mvpView.setTopBannerData(bannerEntity)
        loadCallback()
        AdzerkTrackingLogFacade.sendImpressionLogs(collectAdLogs())
    }
}
