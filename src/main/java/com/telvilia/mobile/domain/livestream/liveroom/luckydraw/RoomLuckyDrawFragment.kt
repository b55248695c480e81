/*
 * Shows one lucky-draw event inside a live room: title, description, rewards, rows of
 * entry-condition progress, and a status or result area. It also opens dialogs for products,
 * results, preview subscription and privacy confirmation. initViews reads the event and batch ids
 * and gets the DataRepository. loadData then asks LuckyDrawInteractor for the event detail and
 * starts observing the playback clock, and the interactor answers through the contract callbacks
 * implemented here. onGetEventDetailSuccess stores the detail in fields that later click handlers
 * read, and bindEventState draws the screen by eventStatus. onClick dispatches row taps by view id
 * to the interactor, the mask event callback or popups, and posts messages to inventoryLiveData.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw

import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentRoomLuckyDrawBinding
import com.telvilia.mobile.domain.livestream.dto.ConditionProgress
import com.telvilia.mobile.domain.livestream.dto.EventDetailDTO
import com.telvilia.mobile.domain.livestream.dto.EventResultDetail
import com.telvilia.mobile.domain.livestream.dto.EventSimpleDetail
import com.telvilia.mobile.domain.livestream.dto.ProgressExtDTO
import com.telvilia.mobile.domain.livestream.dto.Product
import com.telvilia.mobile.domain.livestream.dto.RewardInfo
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog.EventParticipatedConfirmDialog
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog.EventProductListDialog
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog.EventResultDialogV2
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog.PreviewSubscribeDialog
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawInteractor
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskClickableComponent
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.RoomLuckyConditionItemView
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.RoomLuckyRewardItemView
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.ProductPurchaseResolver
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.FragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.requireRootView
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * The purchase resolver and mask callback are not injected; they arrive only through
 * setResolverAndCallback, so every use goes through a safe call and is skipped while they are
 * null.
 */
@AndroidEntryPoint
class RoomLuckyDrawFragment : Hilt_RoomLuckyDrawFragment(),
    SlideTabContentFragment.NestScrollSwitch,
    LuckyDrawContract.Callback,
    LuckyDrawContract.ProductCallback,
    LuckyDrawContract.ProgressCallback,
    View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; while it is null, requireBinding falls
     * back to defaultBinding.
     */
    private var binding: FragmentRoomLuckyDrawBinding? = null

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    private var dataRepository: DataRepository? = null

    private var productPurchaseResolver: ProductPurchaseResolver? = null

    private var maskEventCallback: MaskEventCallback? = null

    /**
     * Filled by onGetEventDetailSuccess; dialogs and click handlers read these fields, so they
     * stay null until the first successful detail query.
     */
    private var eventResult: EventResultDetail? = null
    private var eventSimple: EventSimpleDetail? = null
    private var progressExt: ProgressExtDTO? = null
    /**
     * Created on the first product list and reused for later lists.
     */
    private var productListDialog: EventProductListDialog? = null
    /**
     * The tapped reward row's tag, or null for purchase rows. It is read when the product list
     * arrives, so it must be set before queryProductList is called.
     */
    private var selectedTag: String? = null
    /**
     * Written only when status 1 is bound, from the subscribe condition type; it chooses the
     * creator or vendor text and component.
     */
    private var subscribeCreator = false
    /**
     * These two flags hold the qualified value of the last condition row that carries the matching
     * progress, written while addConditionProgressViews builds the rows.
     */
    private var subscribeQualified = false
    private var subscribeChannelQualified = false

    /**
     * Lazy because Hilt assigns the injected network client after construction; building the
     * interactor in the initializer would read an uninitialized lateinit.
     */
    private val interactor by lazy { LuckyDrawInteractor(coupangNetwork) }

    /**
     * Read from arguments in initViews; liveBatchId must be known before
     * DataRepository.getRepository is called with it.
     */
    private var eventId = ""

    private var liveBatchId = ""
    /**
     * Formats a remaining duration as if it were a date, showing only minutes and seconds; it is
     * used for values under an hour.
     */
    private val remainingFormat = SimpleDateFormat("mm분 ss초 ")
    /**
     * GMT keeps the epoch-based duration free of the local offset, so 3,725,000 ms prints as 01
     * hours 02 minutes 05 seconds.
     */
    private val hourFormat = SimpleDateFormat("kk시간 mm분 ss초 ")
        .also { it.timeZone = TimeZone.getTimeZone("GMT+00:00") }
    /**
     * Formats the absolute start time in the device time zone, with a Korean-locale AM/PM marker
     * and 12-hour hours.
     */
    private val dateFormat = SimpleDateFormat("MM월 dd일 a hh시 mm분", Locale.KOREA)

    // 추첨까지 남은 시간 표시
    private val remainingTimeObserver = Observer<Long> { millis ->
        if (isVisible) {
            // Runs on each playLiveData value while registered, and does nothing if the fragment
            // is not visible. A positive value picks hourFormat at HOUR_IN_MILLIS or above and
            // remainingFormat otherwise; for example, 125,000 ms shows 02 minutes 05 seconds. Zero
            // or a negative value switches to the drawing label.
            if (millis > 0) {
                requireBinding().eventResultLeft.setTextColor(getColorSafely(context, R.color.rds_magenta_600))
                requireBinding().eventResultLeft.setTextOrHide(
                    if (millis >= DateUtils.HOUR_IN_MILLIS) hourFormat.format(
                        Date(
                            millis
                        )
                    ) else remainingFormat.format(Date(millis))
                )
                // The right-hand label appears only while time remains; the else branch hides it.
                requireBinding().eventResultRight.setTextOrHide(getLocalizedString(R.string.left_over))
            } else {
                requireBinding().eventResultLeft.setTextColor(getColorSafely(context, R.color.rds_magenta_600))
                requireBinding().eventResultLeft.setTextOrHide(getLocalizedString(R.string.drawing))
                requireBinding().eventResultRight.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the fallback binding by binding to the fragment's existing root view, without
     * inflating.
     */
    private val bindingProperty = FragmentViewBindingProperty { fragment ->
        FragmentRoomLuckyDrawBinding.bind(fragment.requireRootView())
    }

    private val defaultBinding by bindingProperty

    /**
     * Prefers the binding inflated in onCreateView.
     */
    private fun requireBinding() = binding ?: defaultBinding

    /**
     * This is the only place the observeForever registration from loadData is removed;
     * onDestroyView does not remove it, so the owner has to call this.
     */
    fun removeRemainingTimeObserver() {
        dataRepository?.playLiveData?.removeObserver(remainingTimeObserver)
    }

    /**
     * Until this is called, product purchase and mask component actions are silently skipped.
     */
    fun setResolverAndCallback(
        productPurchaseResolver: ProductPurchaseResolver?,
        maskEventCallback: MaskEventCallback?,
    ) {
        this.productPurchaseResolver = productPurchaseResolver
        this.maskEventCallback = maskEventCallback
    }

    /**
     * Returns zero as the layout id; the view instead comes from the binding inflated in
     * onCreateView.
     */
    override fun getLayoutResId() = 0

    /**
     * Bundle.getString with a default returns the empty string both for a missing key and for a
     * null that newInstance stored.
     */
    override fun initViews() {
        arguments?.let {
            eventId = it.getString(EVENT_ID, "")
            liveBatchId = it.getString(LIVE_BATCH_ID, "")
        }
        // Without a context, dataRepository stays null and every repository-driven update and post
        // below is skipped.
        context?.let { dataRepository = DataRepository.getRepository(it, liveBatchId) }
        requireBinding().viewResultButton.setOnClickListener {
            onViewResultClick()
        }
        requireBinding().eventTitle.setOnClickListener {
            // Tapping the title turns nested scrolling off; only enableNestScroll turns it back
            // on.
            requireBinding().scrollView.isNestedScrollingEnabled = false
        }
        // The privacy dialog receives the stored eventResult and the ids from eventSimple, or
        // empty strings when no detail has loaded.
        requireBinding().participatedInfo.setEndButtonListener {
            EventParticipatedConfirmDialog.show(
                parentFragmentManager,
                eventResult,
                eventSimple?.liveId ?: "",
                eventSimple?.eventId ?: ""
            )
        }
    }

    override fun disableNestScroll() {
        requireBinding().scrollView.isNestedScrollingEnabled = false
    }

    /**
     * requestLayout after re-enabling makes the scroll view measure again.
     */
    override fun enableNestScroll() {
        requireBinding().scrollView.isNestedScrollingEnabled = true
        requireBinding().scrollView.requestLayout()
    }

    /**
     * Each call re-queries the detail. Registering the same observer instance again with
     * observeForever is ignored by LiveData.
     */
    override fun loadData() {
        interactor.queryEventDetail(liveBatchId, eventId, this, this)
        dataRepository?.playLiveData?.observeForever(remainingTimeObserver)
    }

    /**
     * INVISIBLE in showProgress keeps the content's layout space while the progress bar is up;
     * this reverses it.
     */
    override fun hideProgress() {
        requireBinding().contentContainer.visibility = View.VISIBLE
        requireBinding().progressBar.visibility = View.GONE
    }

    override fun onClick(it: View?) {
        // A null view is ignored.
        it ?: return
        when (it.id) {
            // Purchase rows clear selectedTag so the product dialog opens without a preselected
            // tag; playMode falls back to 2 when there is no repository state.
            R.id.purchase_arrow, R.id.purchase_progress -> {
                selectedTag = null
                interactor.queryProductList(
                    liveBatchId,
                    eventId,
                    dataRepository?.getPlayerState()?.playMode ?: 2,
                    this
                )
            }
            R.id.reward_arrow -> {
                // The reward row passes its own tag as a string, or null when it has no tag.
                selectedTag = it.tag?.toString()
                interactor.queryProductList(
                    liveBatchId,
                    eventId,
                    dataRepository?.getPlayerState()?.playMode ?: 2,
                    this
                )
            }
            R.id.subscribe_arrow, R.id.subscribe_progress -> {
                dataRepository?.inventoryLiveData?.postValue("")
                // The component is resolved before branching because the login callback below
                // needs it; it may be null, which suppresses the mask event.
                val componentId = resolveSubscribeComponent(subscribeCreator)

                // When already qualified, only the completed popup shows; no login or mask event
                // happens.
                if (subscribeQualified) {
                    showSubscribeCompletedPopup(subscribeCreator)
                } else {
                    // The mask click fires only when login succeeds and a component was resolved,
                    // and it passes the originally clicked view.
                    CrossIntentUtils.performCrossActionWithCallback(
                        it.context,
                        CrossAction.Login
                    ) { result ->
                        if (result && componentId != null) maskEventCallback?.onMaskComponentClickEvent(
                            it,
                            componentId
                        )
                    }
                }
            }

            R.id.subscribe_preview_arrow, R.id.subscribe_preview_progress -> {
                // Does nothing unless progressExt carries subscribeLiveProgress.
                progressExt?.subscribeLiveProgress?.let { subscribeLiveProgress ->
                    PreviewSubscribeDialog.show(
                        context?.findFragmentActivity()?.supportFragmentManager
                    )
                        .bindData(subscribeLiveProgress) { _ ->
                            it.tag = subscribeLiveProgress
                            // The clicked view carries the progress object as its tag when the
                            // mask callback runs.
                            maskEventCallback?.onMaskComponentClickEvent(
                                it,
                                MaskClickableComponent.COMPONENT_EVENT_SUBSCRIBE_PREVIEW
                            )
                            dataRepository?.inventoryLiveData?.postValue("")
                        }
                }
            }
            R.id.subscribe_live_channel_progress, R.id.subscribe_live_channel_arrow -> {
                // A channel that is already subscribed posts a localized message and skips the
                // mask event.
                if (subscribeChannelQualified) {
                    dataRepository?.inventoryLiveData?.postValue(getLocalizedString(R.string.coupang_live_subscribed_already))
                } else {
                    dataRepository?.inventoryLiveData?.postValue("")
                    // This is the only dispatch here that passes an extra source argument.
                    maskEventCallback?.onMaskComponentClickEvent(
                        it,
                        MaskClickableComponent.COMPONENT_SUBSCRIBE_COUPANG_LIVE,
                        "lucky_draw"
                    )
                }
            }
            R.id.comment_arrow, R.id.comment_progress -> {
                dataRepository?.inventoryLiveData?.postValue("")
                maskEventCallback?.onMaskComponentClickEvent(
                    it,
                    MaskClickableComponent.COMPONENT_BOTTOM_INPUT_AREA
                )
            }
            // Like rows only post to inventoryLiveData.
            R.id.like_arrow, R.id.like_progress -> {
                dataRepository?.inventoryLiveData?.postValue("")
            }
            else -> {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the field holds it until onDestroyView.
        val binding = FragmentRoomLuckyDrawBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * The fields are assigned before bindEventState because bindResultState reads
     * this.eventResult, not a parameter.
     */
    override fun onGetEventDetailSuccess(resultData: EventDetailDTO) {
        this.eventSimple = resultData.eventSimple
        this.eventResult = resultData.eventResult
        this.progressExt = resultData.progressExt
        val conditionProgressList = mutableListOf<ConditionProgress>()
        // Group entries win, and the single conditionProgress is used only when the groups are
        // null or empty. For example, two groups give two rows, while no groups and one single
        // entry give one row.
        resultData.conditionProgressGroups?.let(conditionProgressList::addAll)
        if (conditionProgressList.isEmpty()) {
            resultData.conditionProgress?.let(conditionProgressList::add)
        }
        bindEventState(resultData.eventSimple, resultData.eventResult, conditionProgressList)
    }

    override fun onGetEventProductList(list: List<Product>?) {
        // A null list, or a context without a fragment activity, ends the call without showing
        // anything.
        list ?: return
        val activity = context?.findFragmentActivity() ?: return
        val manager = activity.supportFragmentManager
        if (productListDialog == null) productListDialog =
            EventProductListDialog.newInstance(dataRepository)
        // The dialog is created once with the repository and reused for later lists.
        productListDialog?.show(list, manager, productPurchaseResolver, selectedTag)
        dataRepository?.inventoryLiveData?.postValue("")
    }

    override fun onQueryEventDetailFailed(errorMsg: String) {
        // Failure messages go to inventoryLiveData; onError may post a null message.
        dataRepository?.inventoryLiveData?.postValue(errorMsg)
    }

    override fun onError(errorMsg: String?) {
        dataRepository?.inventoryLiveData?.postValue(errorMsg)
    }

    override fun showProgress() {
        // Content is made INVISIBLE rather than GONE, so its layout space stays while loading.
        requireBinding().contentContainer.visibility = View.INVISIBLE
        requireBinding().progressBar.visibility = View.VISIBLE
    }

    private fun bindEventState(
        eventSimple: EventSimpleDetail?,
        eventResult: EventResultDetail?,
        conditionProgressList: List<ConditionProgress>
    ) {
        // With a null eventSimple everything is skipped except the participated-info toggle at the
        // end.
        if (eventSimple != null) {
            requireBinding().eventTitle.text = eventSimple.eventTitle
            requireBinding().eventDesc.text = eventSimple.eventDescription
            bindRewardItems(eventSimple)

            // These views are reset before the status branch, so a rebind does not keep views
            // shown for an earlier status.
            requireBinding().eventStartTime.setVisible(false)
            requireBinding().conditionProgressContent.setVisible(false)
            requireBinding().viewResultButton.setVisible(false)
            requireBinding().conditionProgressTitleContent.setVisible(false)
            requireBinding().conditionProgressTitleGroup.setVisible(false)
            // setCompoundDrawables uses the drawable's own bounds, so the 12-unit size is set
            // explicitly before the tint.
            getDrawableSafely(context, R.drawable.rds_ic_arrow_right_outline)?.let { icon ->
                icon.setBounds(0, 0, 12.numberToPx(context), 12.numberToPx(context))
                DrawableCompat.setTint(icon, getColorSafely(context, R.color.rds_bluegray_900))
                requireBinding().eventResultAction.setCompoundDrawables(null, null, icon, null)
            }
            // A status outside 0 to 3 leaves only the reset state.
            when (eventSimple.eventStatus) {
                0 -> {
                    // 시작전 -> 응모 시작 시간, 응모가 시작되지 않았어요.
                    requireBinding().eventResultAction.setVisible(false)
                    requireBinding().conditionProgressTitleContent.setVisible(true)
                    requireBinding().conditionProgressTitleGroup.setVisible(true)
                    requireBinding().eventStartTime.setVisible(true)
                    requireBinding().conditionProgressTitle.text =
                        getLocalizedString(R.string.event_has_not_start_yet)
                    // The start timestamp is rendered with dateFormat.
                    requireBinding().eventStartTime.text = dateFormat.format(Date(eventSimple.eventStartTimestamp))
                    requireBinding().eventResultLeft.visibility = View.GONE
                    requireBinding().eventResultRight.visibility = View.GONE
                    // The listener is set although the action view is hidden; it routes to the
                    // view-result button.
                    requireBinding().eventResultAction.setOnClickListener {
                        onNotStartedActionClick()
                    }
                }

                1 -> {
                    // 응모 조건 표시
                    requireBinding().eventResultAction.setVisible(false)

                    requireBinding().conditionProgressContent.setVisible(true)
                    addConditionProgressViews(conditionProgressList)
                    // subscribeCreator becomes true only when the subscribe condition type
                    // converts to 1.
                    eventSimple.rewardConditionDef?.subscribeConditionDef?.type?.let { type ->
                        subscribeCreator = type.toInt() == 1
                    }
                    requireBinding().eventResultAction.setOnClickListener {
                        onNotStartedActionClick()
                    }
                }

                2 -> {
                    // 추첨 중
                    requireBinding().eventResultAction.setVisible(false)

                    requireBinding().conditionProgressContent.setVisible(true)
                    addConditionProgressViews(conditionProgressList)
                    // Shows the drawing label directly; while registered, the observer can rewrite
                    // this same text.
                    requireBinding().eventResultLeft.setTextColor(
                        getColorSafely(
                            context,
                            R.color.rds_magenta_600
                        )
                    )
                    requireBinding().eventResultLeft.setTextOrHide(
                        getLocalizedString(R.string.drawing)
                    )
                    requireBinding().eventResultRight.visibility = View.GONE

                    requireBinding().eventResultAction.setOnClickListener {
                        onDrawingActionClick()
                    }
                }

                3 -> {
                    // -> 응모 결과 분기
                    requireBinding().eventResultAction.setVisible(true)
                    requireBinding().eventResultRight.setVisible(false)
                    requireBinding().eventResultLeft.setVisible(true)
                    requireBinding().eventResultLeft.setTextColor(getColorSafely(context, R.color.rds_teal_700))
                    bindResultState(
                        eventResult?.eventResultStatus,
                        eventSimple.rewardConfirmDeadlineTimestamp ?: System.currentTimeMillis()
                    )
                    requireBinding().eventResultAction.setOnClickListener {
                        onResultConfirmClick(eventResult)
                    }
                }
            }
        }

        // Runs even when eventSimple is null; the info appears only when needConfirmPrivacy is
        // exactly true.
        val showParticipatedInfo = eventResult?.needConfirmPrivacy == true

        if (showParticipatedInfo) {
            requireBinding().participatedInfo.setVisible(true)
        } else {
            requireBinding().participatedInfo.setVisible(false)
        }
    }

    private fun addConditionProgressViews(cons: List<ConditionProgress>) {
        // Clears the old rows so that rebinding does not duplicate them.
        requireBinding().conditionProgressContent.removeAllViews()
        cons.forEach { progress ->
            context?.let { ct ->
                RoomLuckyConditionItemView(ct).apply {
                    // The qualified flags are written as a side effect while each row is built; a
                    // later row overwrites an earlier one.
                    progress.subscribeProgress?.let { detail ->
                        this@RoomLuckyDrawFragment.subscribeQualified = detail.qualified
                    }
                    progress.subscribeLiveChannelProgress?.let { detail ->
                        this@RoomLuckyDrawFragment.subscribeChannelQualified = detail.qualified
                    }
                    getDrawableSafely(context, R.drawable.shape_radius_4_rds_teal_50)?.let { background = it }
                    // Each row gets a rounded teal background, 12 and 9 dp of padding, and a 4 dp
                    // top margin below.
                    setPadding(12.dpToPixels(context), 9.dpToPixels(context), 12.dpToPixels(context), 9.dpToPixels(context))
                    bindProgress(progress, this@RoomLuckyDrawFragment)
                    requireBinding().conditionProgressContent.addView(this, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = 4.dpToPixels(context)
                    })
                }
            }
        }
    }

    private fun bindResultState(eventResultStatus: Int?, timestamp: Long) {
        // A null or unlisted status changes nothing here.
        when (eventResultStatus) {
            0 -> {
                // 미당첨 (응모 참여자 없음)
                requireBinding().conditionContent.setVisible(false)
                requireBinding().eventResultLeft.text = getLocalizedString(R.string.didnt_no_participant)
                requireBinding().daysLeft.visibility = View.GONE
            }

            1 -> {
                // 미당첨
                requireBinding().conditionContent.setVisible(false)
                requireBinding().eventResultLeft.text = getLocalizedString(R.string.didnt_win)
                requireBinding().daysLeft.visibility = View.GONE
            }

            2 -> {
                // 당첨
                requireBinding().conditionContent.setVisible(true)
                requireBinding().conditionProgressTitleContent.setVisible(true)
                requireBinding().conditionProgressTitleGroup.setVisible(true)
                requireBinding().viewResultButton.setVisible(true)
                getDrawableSafely(context, R.drawable.rds_ic_arrow_right_outline)?.let { icon ->
                    icon.setBounds(0, 0, 12.numberToPx(context), 12.numberToPx(context))
                    DrawableCompat.setTint(icon, getColorSafely(context, R.color.rds_teal_800))
                    requireBinding().viewResultButton.setCompoundDrawables(null, null, icon, null)
                }
                // The winner's confirmed flag decides between the applied-gift title and a
                // countdown with an apply or address prompt.
                val confirmed = eventResult?.winnerMemberInfo?.confirmed == true
                val shouldSelectAddress = eventResult?.requireAddress == true
                requireBinding().viewResultButton.text = getLocalizedString(R.string.check_confirm_info)
                if (confirmed) {
                    requireBinding().daysLeft.visibility = View.GONE
                    requireBinding().conditionProgressTitle.text = getLocalizedString(R.string.applied_gift)
                } else {
                    requireBinding().daysLeft.visibility = View.VISIBLE
                    requireBinding().conditionProgressTitle.text =
                        if (shouldSelectAddress) getLocalizedString(R.string.select_delivery_destination)
                        else getLocalizedString(R.string.apply_gift)
                    // Days left uses integer division by 86,400,000 ms. A deadline 3.5 days away
                    // shows 3, and a passed deadline gives zero or a negative count.
                    requireBinding().daysLeft.text =
                        getLocalizedString(R.string.remaining_days).format(((timestamp - System.currentTimeMillis()) / 86400000))
                }
                requireBinding().eventResultLeft.text = getLocalizedString(R.string.has_been_won)
            }
        }
    }

    private fun onNotStartedActionClick() {
        // Both this handler and onDrawingActionClick reuse the click listener that initViews set
        // on viewResultButton.
        requireBinding().viewResultButton.performClick()
    }

    private fun onDrawingActionClick() {
        requireBinding().viewResultButton.performClick()
    }

    private fun onViewResultClick() {
        // The result dialog opens only when a result exists, with the second flag false;
        // inventoryLiveData is posted either way.
        if (eventResult != null) {
            context?.findFragmentActivity()?.supportFragmentManager?.let { manager ->
                EventResultDialogV2.show(manager, liveBatchId).showEventResult(
                    eventResult,
                    false,
                    eventId,
                    this.eventSimple?.mainOperator ?: 0
                )
            }
        }
        dataRepository?.inventoryLiveData?.postValue("")
    }

    private fun onResultConfirmClick(result: EventResultDetail?) {
        // The flag is true only for the won status. The dialog content comes from the field, and
        // the flag from the argument, which is that same field when bindEventState wires it.
        val activity = context?.findFragmentActivity() ?: return
        val manager = activity.supportFragmentManager
        EventResultDialogV2.show(manager, liveBatchId).showEventResult(
            eventResult,
            result?.eventResultStatus == 2,
            eventId,
            this.eventSimple?.mainOperator ?: 0
        )
    }

    private fun bindRewardItems(eventSimple: EventSimpleDetail) {
        // Clears the old reward views before adding new ones.
        requireBinding().rewardDesc.removeAllViews()
        val rewardList = mutableListOf<RewardInfo>()
        eventSimple.rewardInfo?.let(rewardList::addAll)
        // With no reward list, a single RewardInfo is built from rewardDescription with a null
        // second value.
        if (rewardList.isEmpty()) {
            rewardList.add(RewardInfo(eventSimple.rewardDescription, null))
        }
        rewardList.forEach { info ->
            context?.let { ct ->
                RoomLuckyRewardItemView(ct).apply {
                    bindReward(info, this@RoomLuckyDrawFragment)
                    requireBinding().rewardDesc.addView(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared and pending interactor work is cancelled, because callbacks such
        // as hideProgress and onGetEventDetailSuccess go through requireBinding.
        binding = null
        interactor.cancel()
    }

    private fun showSubscribeCompletedPopup(creator: Boolean) {
        val builder = RdsPopup.DefaultBuilder()
        // The message view is added only when a context exists; the creator flag picks creator or
        // vendor text.
        context?.let { ct ->
            builder.setContentView(TextView(ct).apply {
                layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                setTextColor(ContextCompat.getColor(ct, R.color.rds_bluegray_800))
                text = if (creator) {
                    getLocalizedString(R.string.creator_subscribe_completed)
                } else {
                    getLocalizedString(R.string.vendor_subscribe_completed)
                }
                textSize = 14f
                gravity = Gravity.START
            })
        }

        builder.setCloseIconType(CloseIconType.NONE)
        builder.setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
        builder.setNegativeButtonText(getLocalizedString(R.string.str_confirm))
        // The negative button just dismisses the popup; the popup has no close icon.
        builder.setNegativeButtonClickListener { _, popup ->
            popup.dismiss()
        }
        builder.build().showWithDefaultTag(context)
    }

    /**
     * Returns null unless the detail loader holds a LiveDetail. With a non-blank streamer name and
     * a vendor streamer, the creator flag chooses creator or vendor subscription; otherwise the
     * top creator subscription is returned whatever the flag.
     */
    private fun resolveSubscribeComponent(creator: Boolean): MaskClickableComponent? {
        (dataRepository?.detailLoader?.dataLiveData?.value as? LiveDetail)?.also {
            return if (it.streamerUserName.isNotBlank() && it.vendorLiveStreamer != null) {
                if (creator) {
                    MaskClickableComponent.COMPONENT_EVENT_SUBSCRIBE_CREATOR
                } else {
                    MaskClickableComponent.COMPONENT_SUBSCRIBE_VENDOR
                }
            } else {
                MaskClickableComponent.COMPONENT_TOP_SUBSCRIBE_CREATOR
            }
        }
        return null
    }

    companion object {
        const val EVENT_ID = "eventId"
        const val LIVE_BATCH_ID = "liveBatchId"

        /**
         * Nullable ids are stored as given; initViews reads a stored null back as an empty string.
         */
        fun newInstance(eventId: String?, liveBatchId: String?) = RoomLuckyDrawFragment().apply {
            arguments = Bundle().apply {
                putString(EVENT_ID, eventId)
                putString(LIVE_BATCH_ID, liveBatchId)
            }
        }
    }
}
