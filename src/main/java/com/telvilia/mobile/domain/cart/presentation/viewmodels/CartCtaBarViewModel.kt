/*
 * Backs the cart's bottom bar. It forwards checkout, check-all, nudge and preview-item actions to
 * the pagination view model, and it exposes one-shot Event and VoidEvent LiveData that tell the
 * view what to draw. The repository, logging interactor and pagination view model arrive through
 * setters after construction and stay null until then, so calls that need them quietly do nothing.
 * The summary pop-out's visibility lives in summaryPopOutShowing. The toggle reads that flag to
 * choose between show and hide. Showing reads the repository's summary section, posts the cashback
 * nudge state and logs the opening.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.dto.widget.ClickableInfo
import com.telvilia.mobile.domain.cart.data.repository.ICartViewModelRepository
import com.telvilia.mobile.domain.cart.dto.CartPreviewItemVO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowHandleBarContentViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.SummarySectionViewState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CartCtaBarViewModel @Inject constructor() : AutoDisposeViewModel() {
    val checkAllLiveData = MutableLiveData<Any>()

    private val _showHandleBarLoadingLiveData = MutableLiveData<Event<Boolean>>()
    val showHandleBarLoadingLiveData: LiveData<Event<Boolean>> = _showHandleBarLoadingLiveData

    private val _handleBarContentLiveData = MutableLiveData<Event<ShowHandleBarContentViewState>>()
    val handleBarContentLiveData: LiveData<Event<ShowHandleBarContentViewState>> = _handleBarContentLiveData

    val selectedStateLiveData = MutableLiveData<Any>()

    private val _showSummaryPopOutEntryLiveData = MutableLiveData<VoidEvent>()
    val showSummaryPopOutEntryData: LiveData<VoidEvent> = _showSummaryPopOutEntryLiveData

    private val _showSummaryPopOutLiveData = MutableLiveData<Event<SummarySectionViewState>>()
    val showSummaryPopOutLiveData: LiveData<Event<SummarySectionViewState>> = _showSummaryPopOutLiveData

    private val _hideSummaryPopOutLiveData = MutableLiveData<VoidEvent>()
    val hideSummaryPopOutLiveData: LiveData<VoidEvent> = _hideSummaryPopOutLiveData

    private val _updateSummaryPopUpLiveData = MutableLiveData<Event<SummarySectionViewState>>()
    val updateSummaryPopupLiveData: LiveData<Event<SummarySectionViewState>> = _updateSummaryPopUpLiveData

    private val _expandCashBackNudgeInSummaryPopOutLiveData = MutableLiveData<VoidEvent>()
    val expandCashBackNudgeInSummaryPopOutLiveData: LiveData<VoidEvent> = _expandCashBackNudgeInSummaryPopOutLiveData

    private val _collapseCashBackNudgeInSummaryPopOutLiveData = MutableLiveData<VoidEvent>()
    val collapseCashBackNudgeInSummaryPopOutLiveData: LiveData<VoidEvent> = _collapseCashBackNudgeInSummaryPopOutLiveData

    private val _setBottomSelectedAllCheckLiveData = MutableLiveData<Event<Boolean>>()
    val setBottomSelectedAllCheckLivedata: LiveData<Event<Boolean>> = _setBottomSelectedAllCheckLiveData

    /**
     * Each collaborator stays null until its setter runs. Every use goes through a safe call or an
     * early return, so nothing throws before wiring.
     */
    private var repository: ICartViewModelRepository? = null
    private var loggingInteractor: CartLoggingInteractor? = null
    private var paginationViewModel: ICartPaginationViewModel? = null
    private var currentPage: String? = null

    /**
     * Only showSummaryPopOut sets this flag to true and only hideSummaryPopOut sets it to false.
     * Posting a hide event from elsewhere would leave it stale.
     */
    private var summaryPopOutShowing: Boolean = false

    fun onClickCheckout(isChecked: Boolean, rocketOnly: Boolean) {
        // An open pop-out is closed without the close log, so a close caused by checkout is not
        // recorded as a user dismissal.
        if (summaryPopOutShowing) {
            hideSummaryPopOut(false)
        }

        paginationViewModel?.onClickCheckout(isChecked, rocketOnly)
    }

    fun onCheckAll(isChecked: Boolean, page: Int) {
        paginationViewModel?.onCheckAll(isChecked, page)
    }

    fun onClickCheckBoxNudge(clickableInfo: ClickableInfo) {
        paginationViewModel?.onClickCheckBoxNudge(clickableInfo)
    }

    fun checkPreviewItem(previewItemVO: CartPreviewItemVO, isSelect: Boolean) {
        paginationViewModel?.onCheckPreviewItem(previewItemVO, isSelect)
    }

    fun setPaginationViewModel(cartPaginationViewModel: ICartPaginationViewModel) {
        paginationViewModel = cartPaginationViewModel
    }

    /**
     * The loading flag is posted as false before the content, so the view drops its loading state
     * first and then draws the new content.
     */
    fun showHandleBarContent(viewState: ShowHandleBarContentViewState) {
        _showHandleBarLoadingLiveData.value = Event(false)
        _handleBarContentLiveData.value = Event(viewState)
    }

    fun showHandleBarLoading() {
        // Posting an empty default view state alongside loading clears any content left over from
        // the last load.
        _showHandleBarLoadingLiveData.value = Event(true)
        _handleBarContentLiveData.value = Event(ShowHandleBarContentViewState())
    }

    fun setLoggingInteractor(loggingInteractor: CartLoggingInteractor?) {
        this.loggingInteractor = loggingInteractor
    }

    fun setRepository(repository: ICartViewModelRepository) {
        this.repository = repository
    }

    fun onClickCashBackNudgeExpanderInSummaryPopOut() {
        paginationViewModel?.onClickCashBackNudgeExpanderInSummaryPopOut()
    }

    fun onClickWowSignUpInSummaryPopOut(clickableInfo: String?) {
        paginationViewModel?.onClickWowSignUpInSummaryPopOut(clickableInfo)
    }

    /**
     * Posts nothing if the repository or its summary section is null. Otherwise it posts exactly
     * one of expand or collapse, based on the section's flag.
     */
    private fun postCashBackNudgeEvent() {
        val section = repository?.getSummarySection()
        section?.let {
            if (it.isExpandedCashBackNudgeInSummaryPopOut) {
                _expandCashBackNudgeInSummaryPopOutLiveData.value = VoidEvent()
            } else {
                _collapseCashBackNudgeInSummaryPopOutLiveData.value = VoidEvent()
            }
        }
    }

    fun onLogImpressionCashBackNudgeInSummaryPopOut() {
        paginationViewModel?.onLogImpressionCashBackNudgeInSummaryPopOut()
    }

    fun onClickDeliveryBenefitNudge(clickableInfo: ClickableInfo, isChecked: Boolean) {
        paginationViewModel?.onClickDeliveryBenefitNudge(clickableInfo, isChecked)
    }

    fun showSummaryPopOutEntry() {
        _showSummaryPopOutEntryLiveData.value = VoidEvent()
    }

    /**
     * The view state is posted even when the summary section is null, because the null is wrapped.
     * The flag is set before the open log is sent.
     */
    private fun showSummaryPopOut() {
        _showSummaryPopOutLiveData.value = Event(SummarySectionViewState(repository?.getSummarySection()))
        postCashBackNudgeEvent()
        summaryPopOutShowing = true
        sendSummaryPopOutOpenLog()
    }

    /**
     * shouldLog defaults to true. Only onClickCheckout passes false, which suppresses the close
     * log.
     */
    fun hideSummaryPopOut(shouldLog: Boolean = true) {
        _hideSummaryPopOutLiveData.value = VoidEvent()
        summaryPopOutShowing = false

        if (shouldLog) {
            sendSummaryPopOutCloseLog()
        }
    }

    /**
     * The choice depends only on summaryPopOutShowing, so two toggles in a row show the pop-out
     * and then hide it.
     */
    fun toggleSummaryPopOut() {
        if (summaryPopOutShowing) {
            hideSummaryPopOut()
        } else {
            showSummaryPopOut()
        }
    }

    fun setBottomSelectedAllCheck(isChecked: Boolean) {
        _setBottomSelectedAllCheckLiveData.value = Event(isChecked)
    }

    fun updateSummaryPopup(value: SummarySectionViewState) {
        _updateSummaryPopUpLiveData.value = Event(value)
    }

    /**
     * Returns early when the repository, the summary section or the logging interactor is missing.
     * When all three are present, it sends two exposure logs in order.
     */
    fun sendSummaryPopOutImpressionLog() {
        repository?.let { repo ->
            val summarySection = repo.getSummarySection() ?: return

            val logging = loggingInteractor ?: return

            logging.doExposureTracking(summarySection.popupLogging)

            // Writes cartId into the summary section's own mandatory map, so the key stays there
            // and each later call overwrites it. If any link in the chain is null, the write is
            // skipped, but the tracking call below still runs.
            summarySection.summaryPopupLog?.loggingBypass?.exposureSchema?.mandatory?.put("cartId", repo.getCartId())
            logging.doExposureTracking(summarySection.summaryPopupLog)
        }
    }

    /**
     * Nothing is logged without a repository. A missing summary section counts as not containing a
     * ccid.
     */
    private fun sendSummaryPopOutOpenLog() {
        val model = repository ?: return
        val isContainCcid = model.getSummarySection()?.isContainCcid() ?: false
        val isAlreadyShowCcidTooltip = model.isAlreadyShowCcidTooltip()
        val cartId = model.getCartId()
        val rollingLogging = model.getPriceAreaRollingLogging()

        // If the repository has rolling price logging, that variant is used, and the ccid flag and
        // cartId are not passed.
        if (rollingLogging != null) {
            loggingInteractor?.logClickCartSummaryPopupOutOpen(
                rollingLogging,
                isAlreadyShowCcidTooltip,
                currentPage
            )
        } else {
            loggingInteractor?.logOpenSummaryPopOut(
                isContainCcid,
                isAlreadyShowCcidTooltip,
                cartId,
                currentPage
            )
        }
    }

    private fun sendSummaryPopOutCloseLog() {
        loggingInteractor?.logCloseSummaryPopOut()
    }

    /**
     * Maps the page key, then forwards it and keeps it for open logs. For example, "TAB_WISH" is
     * stored as "wishlist_tab", while any other value, null included, becomes null.
     */
    fun setCurrentPage(page: String?) {
        currentPage = when (page) {
            "TAB_WISH" -> "wishlist_tab"
            "FBI_TAB_TYPE" -> "fbi_tab"
            else -> null
        }
        paginationViewModel?.setCurrentPage(currentPage)
    }
}
