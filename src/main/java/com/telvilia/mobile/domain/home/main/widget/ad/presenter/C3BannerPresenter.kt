/*
 * Shows or hides an ad banner for the selected home category and logs its exposures and clicks.
 * loadCategory records the category and layout type in the model, then either uses ads already
 * cached for that category or pushes the id into a debounced subject. The subject leads to
 * fetchBannerForCategory and the interactor, whose reply is cached in model items and passed to
 * updateBannerVisibility. Visibility depends on the model's lastShown timestamp, which a
 * call-to-action sets, and on the ad's pauseHour. clear drops the subscriptions, cancels the
 * interactor and replaces the model.
 */
package com.telvilia.mobile.domain.home.main.widget.ad.presenter

import com.telvilia.mobile.common.domainmodel.category.HomeBestCategoryRepository
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.domain.home.main.widget.ad.interactor.C3AdInteractor
import com.telvilia.mobile.domain.home.main.widget.ad.model.C3BannerModel
import com.telvilia.mobile.domain.home.main.widget.ad.view.C3BannerView
import com.telvilia.mobile.domain.home.main.widget.ad.vo.C3AdResponse
import com.telvilia.mobile.domain.home.main.widget.ad.vo.C3BannerVO
import com.telvilia.mobile.domain.home.main.widget.ad.vo.LineBannerActionVO
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class C3BannerPresenter(
    internal val adInteractor: C3AdInteractor
) : MvpBasePresenterModel<C3BannerView, C3BannerModel>(), CoroutineScope {

    private val job: Job = Job()

    private var initialized: Boolean = false

    private val disposables = CompositeDisposable()

    val hasC3Banner: Boolean by lazy {
        true
    }

    /**
     * Behaves as a BehaviorSubject, so it keeps the latest category id for the subscription
     * created in init.
     */
    private val categorySubject = BehaviorSubject.create<String>()

    init {
        // Because of the debounce, only the last id in a burst of loadCategory calls less than 100
        // ms apart is fetched, and the fetch starts on the main thread.
        val disposable = categorySubject
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fetchBannerForCategory(it) }
        // clear() empties this container, so after clear() this instance no longer fetches
        // categories that are not cached.
        disposables.add(disposable)
    }

    private fun fetchBannerForCategory(categoryId: String) {
        // If no loaded category matches the id, or it has no C3 header, nothing is requested and
        // the view stays as it is.
        val link = com.telvilia.mobile.common.domainmodel.category.HomeBestCategoryRepository.getLoadedHomeBestCategories().find { it.id == categoryId }
        link?.let {
            it.productAdC3Header?.let {
                // A successful reply goes to handleCategoryResponse with the requested id, and a
                // failure hides the banner.
                adInteractor.loadBanner(it, { handleCategoryResponse(categoryId, it) }, { view().hide() })
            }
        }
    }

    override fun createModel(): C3BannerModel {
        return C3BannerModel()
    }

    override fun updateView() {
        view().hide()
    }

    private fun updateBannerVisibility() {

        // Does nothing when the current category has no cached ads or no meta info.
        if (model().items.containsKey(model().categoryId)) {
            val categoryAd = model().items[model().categoryId]
            val metaInfo = categoryAd?.metaInfo
            if (metaInfo == null) {
                return
            }

            var visibility = false

            // 최초 노출
            if (model().lastShown == 0L) {
                visibility = true
            }

            // 노출 정지 후 첫 노출인 경우
            if (!visibility) {
                // The pause is in hours. For example, with pauseHour 2 the banner returns once the
                // current time is more than lastShown plus 7,200,000 ms, and lastShown is then
                // reset to 0.
                val pauseTime = model().lastShown + metaInfo.pauseHour * 60 * 60 * 1000
                if (System.currentTimeMillis() > pauseTime) {
                    model().lastShown = 0L
                    visibility = true
                }
            }

            // Even when visible, the banner is drawn only for the DOUBLE_GRID layout, and each
            // draw sends an exposure log.
            if (visibility && model().subViewType == SubViewType.DOUBLE_GRID) {
                val shownAd = model().items[model().categoryId]
                view().updateView(shownAd)
                shownAd?.logging?.let { logExposure(it) }
            } else {
                view().hide()
            }
        }
    }

    fun loadCategory(categoryId: String, subViewType: SubViewType) {
        model().categoryId = categoryId
        model().subViewType = subViewType
        // Cached categories are rendered at once with no request.
        if (model().items.containsKey(categoryId)) {
            updateSubView(subViewType)
            updateBannerVisibility()
        } else {
            categorySubject.onNext(categoryId)
        }
    }

    private fun handleCategoryResponse(
        categoryId: String,
        response: C3AdResponse
    ) {
        if (!response.isSuccess) {
            view().hide()
            return
        }

        val rData = response.rData
        if (rData == null) {
            return
        }
        val categoryAdList = rData.categoryAdList

        if (categoryAdList != null && categoryAdList.isNotEmpty()) {
            // Only the first list entry is kept, stored under the requested id. The visibility
            // check uses model().categoryId, which may have changed in the meantime.
            model().items[categoryId] = categoryAdList[0].categoryAds
            updateBannerVisibility()
        }
    }

    private fun updateSubView(type: SubViewType) {
        when (type) {
            SubViewType.DOUBLE_GRID -> {
                view().show()
            }
            else -> {
                view().hide()
            }
        }
    }

    /**
     * Cancelling the job also cancels any coroutine launched in this scope, because the job is
     * part of coroutineContext.
     */
    internal fun cancelCoroutines() {
        job.cancel()
    }

    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    fun clear() {
        disposables.clear()
        adInteractor.cancel()
        setModel(C3BannerModel())
    }

    fun onCallToAction(callToAction: LineBannerActionVO) {

        // Each action stamps lastShown, which hides the banner until pauseHour has passed. Only
        // CLOSE also sends a click log.
        when(callToAction.type) {
            "CLOSE" -> {
                model().lastShown = System.currentTimeMillis()
                view().hide()
                logClick(callToAction.logging)
            }
            else -> {
                model().lastShown = System.currentTimeMillis()
                view().hide()
            }
        }
    }

    fun logExposure(vo: LoggingVO?) {
        vo?.let {
            it.loggingBypass.exposureSchema?.let { schema ->
                FluentLogger.getInstance().withSchema(schema).send()
            }
        }
    }

    fun logClick(vo: LoggingVO?) {

        vo?.let {
            // Only the first click schema is sent, and an empty or missing list sends nothing.
            val clickSchemas = it.loggingBypass?.clickSchemas
            if (clickSchemas == null || clickSchemas.size < 1) {
                return
            }

            val clickSchema = clickSchemas[0]
            FluentLogger.getInstance().withSchema(clickSchema).send()
        }
    }

    fun logAdzerkTracking(vo: LoggingVO?) {
        vo?.let {
            AdzerkTrackingLogFacade.sendTrackingLog(it.adzerkLog)
        }
    }

    /**
     * Navigation happens only when a URL is given, but both logs are still attempted.
     */
    fun onBannerClick(linkUrl: String?, data: C3BannerVO?) {
        linkUrl?.let {
            view().moveToSDP(it)
        }

        logClick(data?.logging)
        logAdzerkTracking(data?.logging)
    }

    fun markInitialized() {
        initialized = true
    }

    /**
     * Unlike handleCategoryResponse, it caches every entry under its own preferenceCategoryId and
     * does not update the view.
     */
    private class CategoryAdsConsumer internal constructor(private val presenter: C3BannerPresenter) :
        Consumer<C3AdResponse> {
        @Throws(Exception::class)
        override fun accept(t: C3AdResponse) {
            storeCategoryAds(t)
        }

        private fun storeCategoryAds(response: C3AdResponse) {
            if (!response.isSuccess) {
                return
            }

            val rData = response.rData ?: return
            val categoryAdList = rData.categoryAdList
            if (categoryAdList != null) {
                for (vo in categoryAdList) {
                    presenter.model().items[vo.preferenceCategoryId] = vo.categoryAds
                }
            }
        }
    }

    /**
     * Drops the throwable without any action.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            ignoreError(throwable)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun ignoreError(throwable: Throwable) {
        }
    }
}
