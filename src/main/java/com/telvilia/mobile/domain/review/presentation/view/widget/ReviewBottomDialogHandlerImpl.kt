/*
 * Shows a one-click review nudge as a bottom dialog, and throttles how often it is requested using
 * timestamps and item caches kept in shared preferences. A request goes out only when the stored
 * expiry time has passed. The interactor calls back into onDataLoaded, which shows the dialog and
 * then records the new expiry and which item was shown. init must run before any request, because
 * it stores the nudge type that every expiry check reads and creates the dialog that showing
 * depends on.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.NudgingMetaVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.review.common.ReviewConstants.ReviewNudgeType
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.ReviewBottomDialogHandler
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.ReviewNudgeItemCache
import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewBottomDialogInteractor
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewBottomDialogSharedPref
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.units.SnackBar
import java.util.Calendar

class ReviewBottomDialogHandlerImpl constructor(
    private val schemeHandler: SchemeHandler,
    private val reviewBottomDialogInteractor: ReviewBottomDialogInteractor,
    private val reviewBottomDialogSharedPref: ReviewBottomDialogSharedPref
) : ReviewBottomDialogHandler, ReviewBottomDialogInteractor.Callback {

    private var coordinatorLayout: CoordinatorLayout? = null
    private var dialog: ReviewBottomDialog? = null
    private var nudgeType: ReviewNudgeType? = null

    /**
     * The dialog is created only when a layout is given, and it uses the layout's context so the
     * snack bars shown later appear inside that same layout.
     */
    override fun init(view: CoordinatorLayout, nudgeType: ReviewNudgeType) {
        coordinatorLayout = view
        this.nudgeType = nudgeType
        coordinatorLayout?.let {
            dialog = ReviewBottomDialog(it.context)
        }
    }

    override fun dismissDialog() {
        reviewBottomDialogInteractor.cancel()
        dialog?.dismiss()
    }

    /**
     * The expiry is saved before loading, so a second call made while the first is still in flight
     * returns early. A categoryId of 0 leaves out the category parameter.
     */
    override fun requestApiAndShow(url: String) {
        if (!isRequestExpired(nudgeType)) {
            return
        }

        saveRequestExpiredDate()
        reviewBottomDialogInteractor.loadData(buildRequestUrl(url, 0), this)
    }

    /**
     * The expiry is not saved here. It is saved in onDataLoaded, and only when the response
     * carries nudging meta.
     */
    override fun requestOneClickApiAndShow(url: String, categoryId: Long) {
        if (!isRequestExpired(nudgeType) || !isCategoryCached(categoryId)) {
            return
        }
        reviewBottomDialogInteractor.loadData(buildRequestUrl(url, categoryId), this)
    }

    private fun getItemId(cache: ReviewNudgeItemCache) = cache.id

    /**
     * A null nudge type, or any type other than ONE_CLICK_NUDGE, counts as not expired, so no
     * request is made.
     */
    private fun isRequestExpired(type: ReviewNudgeType?): Boolean {
        return type == ReviewNudgeType.ONE_CLICK_NUDGE &&
                reviewBottomDialogSharedPref.getReviewRequestExpiredDate("oneClickReviewRequestExpiredDate") < System.currentTimeMillis()
    }

    private fun isCategoryCached(categoryId: Long): Boolean = reviewBottomDialogSharedPref.getCategoryCache(categoryId)

    /**
     * The type argument is ignored: the "twice" key is returned for every type.
     */
    private fun getShowedItemKey(type: ReviewNudgeType?): String {
        return "oneClickReviewShowedItemTwice"
    }

    /**
     * Only items from the "twice" cache are excluded. For example, "/nudge" with cached ids a and
     * b and categoryId 5 becomes "/nudge?productIds=a,b&firstDepthInternalCategoryId=5". A url
     * that already ends in '?' gets "productIds=" appended directly, and an empty cache leaves
     * "productIds=" with no value.
     */
    private fun buildRequestUrl(url: String, categoryId: Long): String {
        val showedItemList = reviewBottomDialogSharedPref.getShowedItemCache(getShowedItemKey(nudgeType))
        val requestUrl = (if (url.last() == '?') "${url}productIds=" else "$url?productIds=") +
                (showedItemList?.joinToString(",", transform = ::getItemId) ?: "") +
                if (categoryId > 0) "&firstDepthInternalCategoryId=$categoryId" else ""
        return requestUrl
    }

    override fun onFailed() {}

    /**
     * The dialog is shown even without nudging meta, but the expiry and item caches are updated
     * only when meta is present.
     */
    override fun onDataLoaded(vo: DealListVO?) {
        vo?.let {
            showReviewDialog(it.entityList, it.nudgingMeta)

            it.nudgingMeta?.let {
                saveRequestExpiredDate()
                updateShowedItemCache(it)
            }
        }
    }

    /**
     * The listeners are set again on every call, so they always refer to the current meta's
     * logging. The list is always shown as ONE_CLICK_NUDGE, whatever type was given to init. If
     * the dialog was never created, the dialog calls do nothing, but the exposure log is still
     * sent.
     */
    private fun showReviewDialog(requestProductList: List<RequestProductVO.RequestProduct>?, vo: NudgingMetaVO?) {
        if (requestProductList.isNullOrEmpty()) return

        dialog?.setSnackBarListener(object : ReviewBottomDialog.SnackBarListener {
            override fun showSnackBar(color: Int, backgroundColor: Int, message: String, button: String?, selectUrl: String?, logging: LoggingVO?) {
                coordinatorLayout?.let { layout ->
                    SnackBar.make(layout)
                        .withIcon(color, layout.context.getColorStateListSafely(backgroundColor))
                        .withText(message)
                        .withAction(button) {
                            // The click log is sent before the url is handled, and it is sent even
                            // when the snack bar has no url.
                            ComponentLogFacade.sendClickLogs(logging)

                            selectUrl?.let { url ->
                                schemeHandler.handleUrl(layout.context, url)
                            }
                        }
                        .show()
                }
            }
        })
        dialog?.setOnCloseListener(object : ReviewBottomDialog.OnCloseListener {
            override fun onClose() {
                ComponentLogFacade.sendClickLogs(vo?.closeButtonLogging)
            }
        })
        dialog?.showList(requestProductList, ReviewNudgeType.ONE_CLICK_NUDGE)
        dialog?.let { TouchHookDispatcher.showDialog(it) }
        ComponentLogFacade.sendExposureLogs(vo?.logging)
    }

    // An item shown again while still cached moves from the "once" list to the "twice" list
    private fun updateShowedItemCache(vo: NudgingMetaVO) {
        // Each new expiry is now plus exposeDuration days.
        val now = Calendar.getInstance()
        val expiredDate = Calendar.getInstance()
        val vid = vo.id
        expiredDate.add(Calendar.DATE, vo.exposeDuration)

        val onceCache = reviewBottomDialogSharedPref.getShowedItemCache("oneClickReviewShowedItemOnce")
            ?: mutableListOf()
        val onceList = mutableListOf<ReviewNudgeItemCache>()
        // Expired entries are dropped from the "twice" list. The "once" list is rebuilt from
        // scratch, and its expired entries are left out.
        val twiceList = (reviewBottomDialogSharedPref.getShowedItemCache("oneClickReviewShowedItemTwice")
            ?: mutableListOf()).filter {
            it.expiredTimeInMillis > now.timeInMillis
        }.toMutableList()
        var newItemFlag = true

        // For example, if the once list is [A (valid), B (expired)] and vid is A, the result is
        // once=[] and A is added to twice with a fresh expiry. If vid is C, the result is once=[A,
        // C].
        onceCache.forEach { cache ->
            if (cache.expiredTimeInMillis > now.timeInMillis) {
                if (cache.id == vid) {
                    twiceList.add(ReviewNudgeItemCache(vid, expiredDate.timeInMillis))
                    newItemFlag = false
                } else {
                    onceList.add(cache)
                }
            }
        }

        if (newItemFlag) {
            // An id already in "twice" but not in "once" is added to "once" again.
            onceList.add(ReviewNudgeItemCache(vo.id?: "", expiredDate.timeInMillis))
        }

        reviewBottomDialogSharedPref.saveShowedItemCache("oneClickReviewShowedItemTwice", twiceList)
        reviewBottomDialogSharedPref.saveShowedItemCache("oneClickReviewShowedItemOnce", onceList)
    }

    private fun saveRequestExpiredDate() = reviewBottomDialogSharedPref.saveReviewRequestExpiredDate(nudgeType)

    /**
     * No dialog is created here, so later show and dismiss calls on the dialog do nothing.
     */
    override fun initForTesting(view: CoordinatorLayout, nudgeType: ReviewNudgeType) {
        coordinatorLayout = view
        this.nudgeType = nudgeType
    }

}
