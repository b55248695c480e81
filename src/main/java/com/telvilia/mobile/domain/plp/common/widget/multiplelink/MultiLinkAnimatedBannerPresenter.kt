/*
 * Presents a banner that has a big animated form, a popup form and a small form. bindBanner, or
 * attachView after a bind, stores the entity and display timestamps, then updateBannerState picks
 * one form by priority. When the expand animation ends, onExpandAnimateFinish records a 24-hour
 * window for the big banner and starts collapsing. Showing the popup records its own window. Each
 * new window replaces the model through setData with a fresh copy and is passed to the view to
 * save, while isBeingAnimated is mutated in place.
 */
package com.telvilia.mobile.domain.plp.common.widget.multiplelink

import android.net.Uri
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.domain.plp.common.dto.BannerDisplayInfo
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import java.util.Calendar

class MultiLinkAnimatedBannerPresenter(
    private val displayInfoHandler: DisplayInfoHandler,
    private val loggingInteractor: MultiLinkAnimatedBannerLoggingInteractor
) : MvpBasePresenterModel<SameDayBannerView, MultiLinkAnimatedBannerData>(),
    ExpandAnimateFinishCallback {

    companion object {
        /**
         * Sentinel that attachView compares by data-class equality to tell whether bindBanner has
         * run yet.
         */
        private val emptyData = MultiLinkAnimatedBannerData()
    }

    override fun createModel(): MultiLinkAnimatedBannerData =
        emptyData

    private fun updateBannerState() {
        // The order sets priority: big banner, then popup, then small banner. If an animation is
        // running and no popup is due, nothing changes.
        when {
            model().entity.animateBanner != null &&
                displayInfoHandler.shouldShowBigBanner(
                    model().bigBannerDisplayInfo,
                    model().isBeingAnimated
                ) -> {
                // Set before the animation starts, so a bind or attach during the animation finds
                // shouldShowBigBanner false and does not start it again.
                model().isBeingAnimated = true
                loggingInteractor.logImpression(model().entity.animateBanner.logging)
                view().startExpandAnimation(this)
            }
            model().entity.popupBanner != null &&
                displayInfoHandler.shouldShowPopup(model().popupDisplayInfo) -> {
                view().sendPopupEvent()
                // The popup window here is fixed at 24 hours.
                showPopupBanner(24)
            }
            !model().isBeingAnimated -> view().showSmallBanner()
        }
    }

    /**
     * True only when the scheme, the host "internal" and the path "/action" all match exactly.
     */
    private fun isInternalActionUri(uri: Uri): Boolean =
        "coupang" == uri.scheme && "internal" == uri.host && "/action" == uri.path

    /**
     * Hides the big banner for 24 hours from now.
     */
    private fun showBigBanner() {
        val nowTime = Calendar.getInstance().timeInMillis
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, which fits in Int before it is added to the Long.
        val nextWillSeeDate = nowTime + 24 * 60 * 60 * 1000
        // The new model clears isBeingAnimated, which ends the animation state.
        setData(
            createModel().copy(
                model().entity,
                model().popupDisplayInfo,
                BannerDisplayInfo(nowTime, nextWillSeeDate),
                false
            )
        )
        view().saveBannerDisplayInfo(model().bigBannerDisplayInfo)
    }

    /**
     * Hides the popup banner for the given number of hours from now.
     */
    private fun showPopupBanner(periodTime: Int) {
        val nowTime = Calendar.getInstance().timeInMillis
        // The 60L makes the product Long. For example, 24 hours gives 86,400,000 ms, and larger
        // periods cannot overflow Int.
        val nextWillSeeDate: Long = nowTime + periodTime * 60L * 60 * 1000
        val popupDisplayInfo = BannerDisplayInfo(nowTime, nextWillSeeDate)
        setData(
            createModel().copy(
                model().entity,
                popupDisplayInfo,
                model().bigBannerDisplayInfo,
                false
            )
        )
        view().savePopupDisplayInfo(model().popupDisplayInfo)
    }

    override fun onExpandAnimateFinish() {
        showBigBanner()
        view().startCollapseAnimation(3000)
    }

    fun bindBanner(
        bannerEntity: BannerEntity,
        bigBannerDisplayInfo: BannerDisplayInfo,
        popupDisplayInfo: BannerDisplayInfo
    ) {
        // Keeps the current animation flag, so a rebind in the middle of an animation does not
        // restart it.
        setData(
            createModel().copy(
                bannerEntity,
                popupDisplayInfo,
                bigBannerDisplayInfo,
                model().isBeingAnimated
            )
        )
        if (isViewAttached()) {
            updateBannerState()
        }
    }

    override fun attachView(view: SameDayBannerView) {
        super.attachView(view)
        // Without a bind the model is still the default data, so there is nothing to display.
        if (model() != emptyData) {
            updateBannerState()
        }
    }

    fun onLinkClicked(linkInfo: BannerEntity.LinkInfo) {
        // A link without a URL sets no contribution and sends no click log.
        if (linkInfo.getUrl() == null) return

        view().setContribution(linkInfo.getLogging())
        loggingInteractor.logClick(linkInfo.getLogging())
        val uri = Uri.parse(linkInfo.getUrl())
        if (isInternalActionUri(uri)) {
            // Only type "animation" is handled: running animations are cancelled and the banner
            // collapses with the view's default arguments. Other types are ignored.
            when (uri.getQueryParameter("type")) {
                "animation" -> {
                    view().cancelAnimations()
                    view().startCollapseAnimation()
                }
            }
        } else {
            if (!isInternalActionUri(uri)) {
                // Non-internal URLs are handed to the view as a landing event.
                view().sendLandingEvent(linkInfo.getUrl())
            }
        }
    }

    // Uses the "period" (in hours) of the first internal "displayInterval" link of the popup banner
    fun showPeriodicPopup() {
        val popupBanner = model().entity.popupBanner ?: return
        // Returns without changes when there is no popup, no matching link or no period parameter.
        val period = popupBanner.getLinkList()
            ?.filterNot { link -> link.getUrl().isNullOrEmpty() }
            ?.map { Uri.parse(it.getUrl()) }
            ?.filter { Uri -> isInternalActionUri(Uri) && "displayInterval" == Uri.getQueryParameter("type") }
            ?.firstOrNull()
            ?.getQueryParameter("period")
            ?: return
        // Example: a period of "12" sets the popup window 12 hours ahead and saves it through the
        // view.
        showPopupBanner(period.toInt())
    }
}
