/*
 * Backs the splash nudge popup. showSplashNudge pushes a deal list's entities and nudging meta
 * into LiveData and keeps the listener, to which the notify methods forward dismiss, snackbar and
 * landing events. The logging methods read the current meta value, so they send nothing until that
 * posted value reaches the main thread. Review submit and edit go through the injected API
 * handler, and its callbacks are folded into the single reviewApiResult stream.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.internal.schema.ReviewSubmission
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView
import com.telvilia.mobile.domain.home.presentation.viewstate.SplashNudgePopupViewState
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.splashnudge.ErrorState
import com.telvilia.mobile.domain.review.common.splashnudge.SplashNudgeApiCallback
import com.telvilia.mobile.domain.review.common.splashnudge.SplashNudgeApiHandler
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

class SplashPopupNudgeViewModel(private val splashNudgeApiHandler: SplashNudgeApiHandler) : AutoDisposeViewModel() {

    private val _contentData = MutableLiveData<SplashNudgePopupViewState.ShowContentViewState>()
    val contentData: LiveData<SplashNudgePopupViewState.ShowContentViewState> = _contentData

    private val _metaData = MutableLiveData<SplashNudgePopupViewState.ShowMetaView>()
    val metaData: LiveData<SplashNudgePopupViewState.ShowMetaView> = _metaData

    /**
     * Filled with postValue, so callbacks may come from any thread; results posted before the main
     * thread runs collapse to the last one.
     */
    private val _reviewApiResult = MutableLiveData<ReviewApiResult>()
    val reviewApiResult: LiveData<ReviewApiResult> = _reviewApiResult

    // Full-width center popups log which area closed them
    private val centerCloseAreaHandler: () -> Boolean = {
        metaData.value?.nudgingMetaVO?.popupStyle == "CENTER_POPUP_FULL_WIDTH"
    }

    private val reviewApiCallback = object : SplashNudgeApiCallback {
        override fun onEditSuccess(entity: FirstReviewNudgeEntity) {
            _reviewApiResult.postValue(ReviewApiResult.EditSuccess(entity))
        }

        override fun onError(error: ErrorState) {
            _reviewApiResult.postValue(ReviewApiResult.Error(error))
        }

        override fun onSubmitSuccess(pageViewName: String?, entity: FirstReviewNudgeEntity) {
            _reviewApiResult.postValue(ReviewApiResult.SubmitSuccess(pageViewName, entity))
        }
    }

    private var listener: SplashNudgeView.Listener? = null

    /**
     * postValue defers both updates, so a log call made right after this still sees the previous
     * meta. The listener is replaced on every call, including by null.
     */
    fun showSplashNudge(dealListVO: DealListVO?, listener: SplashNudgeView.Listener?) {
        _contentData.postValue(SplashNudgePopupViewState.ShowContentViewState(dealListVO?.entityList))
        _metaData.postValue(SplashNudgePopupViewState.ShowMetaView(dealListVO?.nudgingMeta))
        this.listener = listener
    }

    fun notifyDismiss() {
        listener?.onSplashNudgeDismiss()
    }

    /**
     * A null snackbar never reaches the listener.
     */
    fun notifySnackBar(snackBarInfo: SnackbarVO?) {
        snackBarInfo ?: return
        listener?.showSnackBar(snackBarInfo)
    }

    fun notifyLandingClick() {
        listener?.onSplashNudgeClickForLanding()
    }

    fun logImpression() {
        metaData.value?.nudgingMetaVO
            ?.logging
            ?.run {
                ComponentLogFacade.sendExposureLogs(this)
            }
    }

    /**
     * Full-width center popups take the close-area path, which adds the channel; any other style
     * sends the close button's own logging unchanged.
     */
    fun logCloseClick(closeChannel: String?) {
        if (logCloseAreaClick(closeChannel).not()) {
            metaData.value?.nudgingMetaVO
                ?.closeButtonLogging?.run {
                    ComponentLogFacade.sendClickLogs(this)
                }
        }
    }

    /**
     * A dedicated back-button log wins. Without one, only full-width center popups log, as a
     * close-area click with channel backButton.
     */
    fun logBackButtonClick() {
        metaData.value?.nudgingMetaVO?.backButtonLogging?.let {
            ComponentLogFacade.sendClickLogs(it)
            return
        }
        logCloseAreaClick("backButton")
    }

    /**
     * A dedicated background log wins. Without one, only full-width center popups log, as a
     * close-area click with channel background.
     */
    fun logBackgroundClick() {
        metaData.value?.nudgingMetaVO?.background?.logging?.let {
            ComponentLogFacade.sendClickLogs(it)
            return
        }
        logCloseAreaClick("background")
    }

    /**
     * Returns false without logging unless the style is CENTER_POPUP_FULL_WIDTH. Otherwise it
     * writes closeArea, plus any displayType and popupType, into the first click schema's
     * mandatory map in place, then sends the close button logging. These entries stay on that map
     * for later sends. A null or empty schema list sends the logging without them, and true is
     * returned even when there is no meta or close logging.
     */
    fun logCloseAreaClick(closeChannel: String?): Boolean {
        if (centerCloseAreaHandler().not()) return false

        metaData.value?.nudgingMetaVO
            ?.also { vo ->
                vo.closeButtonLogging
                    ?.also { componentLogging ->
                        componentLogging.clickSchemas
                            ?.also { list ->
                                if (list.isNotEmpty()) {
                                    list[0]
                                        ?.also { eventModel ->
                                            eventModel.mandatory
                                                ?.run {
                                                    put("closeArea", closeChannel)
                                                    vo.displayType?.let { put("displayType", it) }
                                                    vo.popupType?.let { put("popupType", it) }
                                                }
                                        }
                                }
                            }
                        ComponentLogFacade.sendClickLogs(componentLogging)
                    }
            }

        return true
    }

    /**
     * Sends nothing for a null, empty, non-numeric or zero reviewId, such as "abc" or "0".
     */
    fun logReviewNudgeView(pageViewName: String?, entity: FirstReviewNudgeEntity) {
        val reviewId = entity.reviewId
        if (reviewId.isNullOrEmpty()) return

        val id = reviewId.toLongOrNull() ?: return
        if (id == 0L) return

        val popupType = metaData.value?.nudgingMetaVO?.popupType

        var domain: String? = null
        var depth1: String? = null
        // /search and /home match case-insensitively. /home picks its entry point by popupType,
        // with any other type as the low-review nudge. plp must match exactly and gets no entry
        // point. Any other page leaves domain null and sends nothing.
        when {
            "/search".equals(pageViewName, ignoreCase = true) -> {
                domain = "srp"
                depth1 = "srp_first_review_nudge"
            }
            "/home".equals(pageViewName, ignoreCase = true) -> {
                domain = "home"
                depth1 = when {
                    "firstReview".equals(popupType, ignoreCase = true) -> "home_first_review_nudge"
                    "less_than_50_reviews".equals(
                        popupType,
                        ignoreCase = true
                    ) -> "home_less_than_50_review_nudge"
                    else -> "home_low_review_nudge"
                }
            }
            "plp" == pageViewName -> {
                domain = "plp"
            }
        }

        if (domain == null) return

        ReviewSubmission.Builder(domain)
            .setReviewId(id)
            .setEntryPoint(depth1)
            .build()
            .run {
                FluentLogger.createEventBuilder()
                    .addSchema(this)
                    .send()
            }
    }

    /**
     * The outcome arrives later through reviewApiCallback as a reviewApiResult value.
     */
    fun submitReview(pageViewName: String?, entity: FirstReviewNudgeEntity) {
        splashNudgeApiHandler.submit(pageViewName, entity, reviewApiCallback)
    }

    fun editReview(pageViewName: String?, entity: FirstReviewNudgeEntity) {
        splashNudgeApiHandler.edit(pageViewName, entity, reviewApiCallback)
    }

    /**
     * One case for each method of reviewApiCallback.
     */
    sealed class ReviewApiResult {
        data class SubmitSuccess(val pageViewName: String?, val entity: FirstReviewNudgeEntity) : ReviewApiResult()
        data class EditSuccess(val entity: FirstReviewNudgeEntity) : ReviewApiResult()
        data class Error(val error: ErrorState) : ReviewApiResult()
    }
}
