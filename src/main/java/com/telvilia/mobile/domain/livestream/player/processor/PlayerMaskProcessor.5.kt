/*
 * Drives the overlay ("mask") of a live-stream player by reacting to live-detail data and turning
 * it into chat prompts, event flags, pop-ups and effects. Two LiveData observers feed
 * onLiveDetailChanged and onLiveDetailDynamicChanged, which update shared state such as eventId
 * and isEventOngoing, then call the flag and dialog helpers. Flag views are built lazily from the
 * dispatcher's context and kept in fields, so later calls reuse the same instance. Most UI helpers
 * quietly do nothing when getDispatcher() or its context is null. The processor passes itself as
 * the callback to flags and interactors.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telvilia.mobile.animationplayer.AnimationPlayer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.ProgressBarDialog
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.EventRewardsDetail
import com.telvilia.mobile.domain.livestream.dto.EventSimpleDetail
import com.telvilia.mobile.domain.livestream.dto.LivePollResultDTO
import com.telvilia.mobile.domain.livestream.internal.WorkerExecutor
import com.telvilia.mobile.domain.livestream.internal.runWhenFragmentResumed
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog.DrawingGiftDialog
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.LivePlayerController
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.RoomPollResultDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.PollContract
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.Message
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContract
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.ProductPurchaseResolver
import com.telvilia.mobile.domain.livestream.player.service.IFlagContainerService
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.reward.RewardContract
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.widget.view.AnnouncementViewV2
import com.telvilia.mobile.domain.livestream.widget.view.FlagRaffleViewV2
import com.telvilia.mobile.domain.livestream.widget.view.FlagRewardsView
import com.telvilia.mobile.domain.livestream.widget.view.MissionFlagViewV2
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.CreatorSubscribeContract
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DefaultTemplatePopupFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

/**
 * Implements many listener and contract interfaces so that the same instance can be handed to
 * views and interactors as their callback, as setCallback(this) and subscribe(..., this) do below.
 */
class PlayerMaskProcessor internal constructor() :
    AbsBusinessProcessor(),
    IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnErrorListener,
    PlayerMaskCallback,
    MaskEventCallback,
    IReceiver,
    IMediaPlayer.PlayStateChangeListener,
    ChatContract.Callback,
    RewardContract.GetCallback,
    AnimationPlayer.AnimationListener,
    PollContract.GetPollResultCallback,
    LuckyDrawContract.SubscribeCallback,
    ManualPushContract.Callback,
    LuckyDrawContract.Callback,
    CreatorSubscribeContract.CallBack,
    IFlagContainerService {
    private var creatorSubscribeInteractor: CreatorSubscribeContract.Interactor? = null
    /**
     * Must be assigned before showPurchaseEffect runs a milestone count, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var animationPlayer: AnimationPlayer
    /**
     * Holds the open report popup so the text watcher can enable or disable its positive button;
     * the cancel button sets it back to null.
     */
    private var reportPopup: DefaultTemplatePopupFragment? = null
    /**
     * Set from the winner or optimal event of the dynamic detail, or from eventDetail in
     * refreshRaffleFlag, and then passed to the event dialog and the lucky-draw subscription.
     */
    private var eventId: String? = null
    /**
     * refreshRaffleFlag does nothing while this is null.
     */
    private var eventDetail: EventSimpleDetail? = null
    /**
     * The flag views below are created once, on first need, and then reused on later calls.
     */
    private var announcementView2: AnnouncementViewV2? = null
    private var flagRaffleView: FlagRaffleViewV2? = null
    private var flagRewardsView: FlagRewardsView? = null
    private var missionFlagView2: MissionFlagViewV2? = null
    private var playerController: LivePlayerController? = null
    private var subscribeBoardDialog: SubscribeBoardDialog? = null
    private var drawingGiftDialog: DrawingGiftDialog? = null
    private var progressDialog: ProgressBarDialog? = null
    private var purchaseResolver: ProductPurchaseResolver? = null
    /**
     * True only when the current event's eventStatus is 0 or 1.
     */
    private var isEventOngoing = false
    private var isVendorSubscribeShown = false
    /**
     * Gates whether showRewardsFlag pushes the rewards detail into the flag view.
     */
    private var isRewardsDetailEnabled = false

    /**
     * Kept as fields so that the same Observer instance can later be removed; showPromptMessage
     * removes liveDetailObserver by reference.
     */
    private val liveDetailObserver = Observer<LiveDetail?> { onLiveDetailChanged(it) }
    private val liveDetailDynamicObserver = Observer<LiveDetailDynamic?> { onLiveDetailDynamicChanged(it) }

    /**
     * Any exception from dismissing the gift dialog is swallowed, so the lucky-draw subscription
     * for the current live id and eventId still goes ahead.
     */
    private fun resubscribeLuckyDraw() {
        try {
            drawingGiftDialog?.dismiss()
        } catch (e: Exception) {
        }
        getLuckyDrawInteractor().subscribe(getDataRepository()?.getLiveId(), eventId, this)
    }

    /**
     * Does nothing without a context; the tracking event is sent only after the dialog has been
     * handed to TouchHookDispatcher.
     */
    private fun showPollResultDialog(dto: LivePollResultDTO, list: List<*>? = null) {
        val context = getDispatcher()?.getContext()
        if (context != null) {
            val dialog = RoomPollResultDialog(context)
            dialog.setData(dto, list)
            TouchHookDispatcher.showDialog(dialog)
            StreamTracker.trackDialogShow(getDataRepository(), dto.pollInfo.id, "poll", null)
        }
    }

    /**
     * Clears the field after cancelling, so a second call is a no-op.
     */
    private fun cancelProgressDialog() {
        progressDialog?.let {
            it.cancel()
            progressDialog = null
        }
    }

    private fun hideKeyboard(view: View) {
        val context = getDispatcher()?.getContext()
        if (context != null) {
            // The safe cast means a missing input service simply skips hiding the keyboard.
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Shows the prompt as a highlighted chat message and hides it again after the
     * live's prompt interval (5 seconds when unknown).
     */
    private fun showPromptMessage(prompt: String, show: Boolean) {
        if (show) {
            val hasPrompt = prompt.isNotBlank()
            // Once a prompt is shown, liveDetailObserver is detached, so later LiveDetail
            // emissions no longer reach onLiveDetailChanged, including its notice and
            // vendor-subscribe handling.
            getDataRepository()?.getLiveDetailLoader()?.getLiveData()?.removeObserver(liveDetailObserver)
            if (hasPrompt) {
                val message = Message()
                message.setContent(prompt)
                val text = SpannableString.valueOf(prompt)
                text.setSpan(ForegroundColorSpan(WidgetUtil.parseColor("#fff0ab")), 0, text.length, 17)
                message.setDisplayText(text)
                addMessage(message, null)
            }
            if (hasPrompt) {
                // Uses the live's promptInterval in seconds, falling back to 5; for example, 8
                // hides the prompt after 8000 ms, and a missing value hides it after 5000 ms.
                val promptInterval =
                    getDataRepository()?.getLiveDetailLoader()?.getLiveData()?.value?.promptInterval ?: 5
                // With a prompt, onPromptHandled is queued on WorkerExecutor with zero delay
                // instead of being called inline; with a blank prompt it runs directly and no hide
                // is scheduled.
                WorkerExecutor.postDelayed({ onPromptHandled() }, 0L)
                WorkerExecutor.postDelayed({ playerController?.hidePrompt() }, promptInterval * 1000L)
            } else {
                onPromptHandled()
            }
        }
    }

    /**
     * Unlike the mission and raffle flags, this adds the announcement view on every call without
     * removing it first.
     */
    private fun showAnnouncementFlag() {
        if (announcementView2 == null) {
            val context = getDispatcher()?.getContext()
            if (context != null) {
                val view = AnnouncementViewV2(context)
                ClickHookDispatcher.setOnClickListener(view) { onAnnouncementClick(it) }
                announcementView2 = view
            }
        }
        announcementView2?.let { addFlag(it) }
    }

    private fun onAnnouncementClick(view: View) {
        // The parent view's visibility and alpha decide whether the click is handled.
        val parent = view.parent as View
        // Ignore clicks while the flag container is hidden or still faded out
        if (parent.isShown && parent.alpha > 0.3f) {
            getEventDialog()?.selectTab(getLocalizedString(R.string.notice_text))
            showEventDialog()
        }
    }

    /**
     * The remove-and-add step sits inside the null check, so only the call that creates the view
     * places it; later calls change nothing. A click opens the mission page with the argument 1.
     */
    private fun showMissionFlag() {
        if (missionFlagView2 == null) {
            val context = getDispatcher()?.getContext()
            if (context != null) {
                val view = MissionFlagViewV2(context)
                ClickHookDispatcher.setOnClickListener(view) { openMissionPage(1) }
                missionFlagView2 = view
            }
            missionFlagView2?.let {
                removeFlag(it)
                addFlag(it)
            }
        }
    }

    /** Plays the purchase effect only when the purchase count reaches one of the milestones. */
    private fun showPurchaseEffect(count: Int) {
        // The first element is the animation JSON path and the second its asset folder, both
        // passed to animationPlayer.play.
        val pair = Pair("purchase_effects" + "/common_effects.json", "purchase_effects" + "/")
        // Only exact milestone counts trigger the effect: 50 plays it, 51 does not. It also needs
        // a container view.
        if (listOf(1, 50, 100, 500, 1000).contains(count)) {
            val group = getDispatcher()?.getContainerView()
            if (group != null) {
                animationPlayer.play(pair.first, pair.second, group)
            }
        }
    }

    /**
     * Builds a non-cancelable report popup that shows the nickname and message. The report button
     * is enabled only while the entered reason is not blank, and reportMessage runs only after the
     * Login cross action calls back.
     */
    private fun showReportDialog(message: Message) {
        val builder = RdsPopup.DefaultBuilder()
        val view = LayoutInflater.from(getDispatcher()?.getContext())
            .inflate(R.layout.popup_body_chat_msg_report, null)
        // Captured by both the text watcher and the positive-button listener, so the report sends
        // whatever was typed last.
        var reportContent = ""
        view?.let {
            it.findViewById<TextView>(R.id.report_msg).text = "${message.getNickname()}: ${message.getContent()}"
            it.findViewById<EditText>(R.id.report_content).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    reportContent = s?.toString() ?: ""
                    (reportPopup?.getPositiveButton() as? ContainerButton)?.isEnabled = reportContent.isNotBlank()
                }
            })
        }
        builder.setContentView(view!!)
        builder.setCloseIconType(CloseIconType.NONE)
        builder.setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
        builder.setNegativeButtonText(getLocalizedString(R.string.str_cancel))
        builder.setNegativeButtonClickListener { clickedView: View?, popup: RdsPopupFragment ->
            if (clickedView != null) {
                hideKeyboard(clickedView)
            }
            popup.dismiss()
            reportPopup = null
        }
        builder.setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
        builder.setPositiveButtonText(getLocalizedString(R.string.report))
        builder.setPositiveButtonClickListener { clickedView: View?, popup: RdsPopupFragment ->
            if (clickedView != null) {
                hideKeyboard(clickedView)
            }
            popup.dismiss()
            val context = getDispatcher()?.getContext()
            if (context != null) {
                // The Boolean result of the cross action is ignored; reportMessage is called
                // whenever the callback fires.
                CrossIntentUtils.performCrossAction(context, CrossAction.Login) { _: Boolean ->
                    reportMessage(message, reportContent)
                }
            }
        }
        // If the builder returns another popup type, nothing is shown and reportPopup stays null.
        val fragment = builder.build() as? DefaultTemplatePopupFragment
        reportPopup = fragment
        if (fragment != null) {
            fragment.isCancelable = false
            fragment.showDialog(getDispatcher()?.getContext())
            // The report button stays disabled until a reason is entered
            fragment.runWhenFragmentResumed { _ ->
                (fragment.getPositiveButton() as? ContainerButton)?.isEnabled = false
            }
        }
    }

    /**
     * updateEvent runs only when the view is first created; later calls re-place the existing view
     * without passing it the new detail.
     */
    private fun showRaffleFlag(detail: EventSimpleDetail) {
        val context = getDispatcher()?.getContext()
        if (context != null) {
            if (flagRaffleView == null) {
                val view = FlagRaffleViewV2(context)
                view.setDataRepo(getDataRepository())
                view.updateEvent(detail)
                view.setCallback(this)
                flagRaffleView = view
            }
            flagRaffleView?.let {
                // Removing before adding keeps the view from being attached twice and re-inserts
                // it into the flag container.
                removeFlag(it)
                addFlag(it)
            }
        }
    }

    /**
     * Same lazy create-then-re-place pattern as the raffle flag, but it uses the separate
     * rewards-flag slot through removeRewardsFlag and addRewardsFlag.
     */
    private fun showRewardsFlag(detail: EventRewardsDetail) {
        val context = getDispatcher()?.getContext()
        if (context != null) {
            if (flagRewardsView == null) {
                val view = FlagRewardsView(context)
                view.bind(getDataRepository(), getInteractionInteractor())
                view.setCallback(this)
                flagRewardsView = view
            }
            flagRewardsView?.let {
                removeRewardsFlag(it)
                addRewardsFlag(it)
            }
            // The rewards detail reaches the view only when isRewardsDetailEnabled is already
            // true.
            if (isRewardsDetailEnabled) {
                flagRewardsView?.updateRewards(detail)
            } else {
                isRewardsDetailEnabled = false
            }
        }
    }

    private fun onLiveDetailDynamicChanged(dynamic: LiveDetailDynamic?) {
        // Prefers winnerEvent and falls back to optimalEvent; when neither exists, the event state
        // is left as it was.
        val winnerEvent = dynamic?.let { it.winnerEvent ?: it.optimalEvent }
        if (winnerEvent != null) {
            eventId = winnerEvent.eventId
            getEventDialog()?.setEventId(eventId, purchaseResolver)
            // For example, eventStatus 1 gives true and 2 gives false.
            isEventOngoing = winnerEvent.eventStatus == 0 || winnerEvent.eventStatus == 1
            // eventId and isEventOngoing are set before onEventChanged and handleEvent, so both
            // see the new event.
            onEventChanged()
            handleEvent(winnerEvent)
        }
        getTextMsgInputDialog()?.setChatGuideLine(dynamic!!.chatGuideLine)
        updateDynamic(dynamic!!)
    }

    private fun onLiveDetailChanged(detail: LiveDetail?) {
        // A null detail yields an empty prompt, which showPromptMessage treats as blank and
        // answers with onPromptHandled directly.
        val promptMessage = detail?.promptMessage ?: ""
        showPromptMessage(promptMessage, true)
        val announceTitleList = detail?.announceTitleList
        if (announceTitleList != null) {
            for (dto in announceTitleList) {
                // Any entry of type NOTICE marks the event dialog as having a notice; repeated
                // NOTICE entries just set it again.
                if (dto.type == "NOTICE") {
                    getEventDialog()?.setHasNotice(true)
                }
            }
        }
        isVendorSubscribeShown = detail!!.showVendorSubscribe
    }

    /**
     * Re-applies eventDetail only while the raffle flag is visible and its event is not finished;
     * a null flag view fails both checks and nothing changes.
     */
    private fun refreshRaffleFlag() {
        val detail = eventDetail
        if (detail != null) {
            if (flagRaffleView?.isFlagVisible() == true) {
                if (flagRaffleView?.isEventFinished() == false) {
                    eventId = detail.eventId
                    getEventDialog()?.setEventId(eventId, purchaseResolver)
                    onEventChanged()
                    flagRaffleView?.updateEvent(detail)
                }
            }
        }
    }
}
