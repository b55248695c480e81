/*
 * Shows a lucky-draw win to a live-stream viewer and lets them pick a delivery address, accept
 * privacy terms and apply for the reward, or put it off. The companion show() stores the live
 * batch id in the arguments and shows the dialog at once. onViewCreated reads that id, looks up
 * the shared DataRepository and wires the listeners. bindEventResult, reached through
 * onGetEventDetailSuccess or called directly, fills the state fields and then sets the button mode
 * in updateActionState. onConfirmClick sends the request through the interactor, and its callbacks
 * report the outcome to the repository's live data and to resultCallback.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogEventWonBinding
import com.telvilia.mobile.domain.livestream.dto.DeliveryDetail
import com.telvilia.mobile.domain.livestream.dto.EventDetailDTO
import com.telvilia.mobile.domain.livestream.dto.EventResultDetail
import com.telvilia.mobile.domain.livestream.dto.RewardTipDTO
import com.telvilia.mobile.domain.livestream.dto.SingleDelivery
import com.telvilia.mobile.domain.livestream.dto.WinnerMemberInfo
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawInteractor
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.viewBindingFragment
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.units.MessageBox

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class EventWonDialog : DialogFragment(), LuckyDrawContract.ConfirmCallback, LuckyDrawContract.Callback {

    //region properties
    private val binding by viewBindingFragment(DialogEventWonBinding::bind)
    private var dataRepository: DataRepository? = null

    /**
     * Receives a message and a success flag; the flag is true only from receiveGiftSuccess, and
     * false for deferral, detail-query failure and confirm failure.
     */
    private var resultCallback: ((String, Boolean) -> Unit)? = null

    private var deliveryDetail: DeliveryDetail? = null //배송지정보 list
    private var winnerMemberInfo: WinnerMemberInfo? = null
    private var operatorName: String? = null
    /**
     * Stays 0 when the event detail carries none; updateActionState switches the checkbox wording
     * for values 2 and 3.
     */
    private var mainOperator: Int = 0

    private var liveBatchId: String = ""
    private var eventId: String = ""
    /**
     * Empty until onDeliverySelected runs; while blank, an address-required confirm click sends
     * nothing.
     */
    private var deliveryDetailId: String = ""
    private var rewardHasCoupon: Boolean = false // 이벤트가 쿠폰같은 상품권인지 여부

    /**
     * Alias of deliveryNameText, set in onViewCreated; before that, onDeliverySelected updates
     * only the id.
     */
    private var titleView: TextView? = null
    /**
     * Defaults to the creation time until bindEventResult overwrites it; passed to
     * EventConfirmDialog when the user closes without applying.
     */
    private var rewardConfirmDeadline: Long = System.currentTimeMillis() // 상품 수령 마감 일시

    @Inject
    lateinit var coupangNetwork: CoupangNetwork
    private var hasOverseaVendor: Boolean = false
    private var confirmed: Boolean = false // 이미 수령 신청을 완료했는지 여부

    private var requireAddress: Boolean = true
    /**
     * Lazy, so the interactor is built on the first confirm request, after Hilt has injected the
     * network field.
     */
    private val interactor: LuckyDrawInteractor by lazy {
        createInteractor()
    }
    //endregion

    //region listeners
    private fun onCloseClick(v: View) {
        // Coupon rewards and wins already applied for close directly; otherwise the user must
        // confirm leaving in EventConfirmDialog, whose callback reports "receive later".
        if (rewardHasCoupon || confirmed) {
            dismiss()
        } else {
            EventConfirmDialog.show(parentFragmentManager, rewardConfirmDeadline).callback = {
                onReceiveLaterSelected()
            }
        }
    }

    private fun onReceiveLaterSelected() {
        // postValue queues the text for the main thread; the same text goes to resultCallback with
        // false before the dialog closes.
        dataRepository?.inventoryLiveData?.postValue(getLocalizedString(R.string.receive_gift_later))
        resultCallback?.invoke(getLocalizedString(R.string.receive_gift_later), false)
        dismiss()
    }

    private fun onPrivacyInfoClick(v: View) {
        DeliveryPrivacyDialog.show(parentFragmentManager, requireAddress, operatorName.orEmpty(), mainOperator)
    }

    private fun onDeliveryAddressClick(v: View) {
        DeliveryAddressDialog.show(parentFragmentManager)
                .showDeliveries(deliveryDetail, ::onDeliverySelected)
    }

    private fun onRequiredCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The overseas condition counts as met when that checkbox is hidden. The button enables
        // only if this box is checked and, when an address is required, a delivery name is shown;
        // with an empty name it stays disabled even when checked.
        val oversea = if (binding.privacyOverseasCheckBox.visibility == View.VISIBLE) binding.privacyOverseasCheckBox.isChecked else true
        if (isChecked && oversea && (!requireAddress || (binding.deliveryNameText.text.isNotEmpty() && (requireAddress)))) {
            binding.actionButton.isEnabled = true
        } else {
            binding.actionButton.isEnabled = false
        }
    }

    private fun onOptionalCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Same rule, but isChecked here is the overseas box's own state, so this path does not
        // read the main privacy box.
        val oversea = if (binding.privacyOverseasCheckBox.visibility == View.VISIBLE) binding.privacyOverseasCheckBox.isChecked else true
        if (isChecked && oversea && (!requireAddress || (binding.deliveryNameText.text.isNotEmpty() && (requireAddress)))) {
            binding.actionButton.isEnabled = true
        } else {
            binding.actionButton.isEnabled = false
        }
    }

    private fun showLuckyInfoPrivacy(v: View) {
        // Opens a page bundled in the app assets.
        WebViewPrivacyDialog.show(this.parentFragmentManager, "file:///android_asset/lucky_info_privacy.html")
    }

    private fun onConfirmClick(v: View) {
        if (rewardHasCoupon || confirmed) {
            dismiss()
        } else {
            // With an address required, a click while no delivery is chosen does nothing; without
            // one, an empty delivery id is sent. The dialog stays open until receiveGiftSuccess
            // dismisses it.
            if (requireAddress) {
                if (deliveryDetailId.isNotBlank()) {
                    interactor.confirmReceiveGift(liveBatchId, eventId, deliveryDetailId, this)
                }
            } else {
                interactor.confirmReceiveGift(liveBatchId, eventId, "", this)
            }
        }
    }
    //endregion

    //region apis
    fun setResultCallback(callback: ((String, Boolean) -> Unit)?) {
        this.resultCallback = callback
    }
    //endregion

    //region DialogFragment callbacks
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated by hand; the binding delegate binds to this view through
        // DialogEventWonBinding::bind.
        return inflater.inflate(R.layout.dialog_event_won, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // arguments
        arguments?.let {
            // A missing argument gives an empty id, and the repository is still looked up by it.
            liveBatchId = it.getString(LIVE_BATCH_ID, "")
            dataRepository = DataRepository.getInstance(liveBatchId)
        }

        // 最高高度 屏幕80%
        val maxHeight = (context?.let { DisplayUtil.getScreenHeight(it) } ?: 0) * 0.8
        // A null context gives 0, which leaves the root height uncapped.
        if (maxHeight > 0) {
            binding.root.maxHeight = maxHeight.toInt()
        }

        // views
        titleView = binding.deliveryNameText

        // listeners
        ClickHookDispatcher.setOnClickListener(binding.closeButton) { onCloseClick(it) }
        ClickHookDispatcher.setOnClickListener(binding.privacyText) { onPrivacyInfoClick(it) }
        ClickHookDispatcher.setOnClickListener(binding.addressChooseButton) { onDeliveryAddressClick(it) }
        // Both checkboxes feed the same enable rule, so the button state follows whichever box
        // changed last.
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(binding.privacyCheckBox) { buttonView, isChecked ->
            onRequiredCheckChanged(buttonView, isChecked)
        }
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(binding.privacyOverseasCheckBox) { buttonView, isChecked ->
            onOptionalCheckChanged(buttonView, isChecked)
        }
        ClickHookDispatcher.setOnClickListener(binding.privacyOverseasText) { showLuckyInfoPrivacy(it) }
        ClickHookDispatcher.setOnClickListener(binding.actionButton) { onConfirmClick(it) }
    }

    // region Callback
    override fun onGetEventDetailSuccess(resultData: EventDetailDTO) {
        // A detail without eventResult is ignored; a null eventId keeps the current one.
        resultData.eventResult?.let { result ->
            bindEventResult(result, resultData.eventSimple?.eventId, resultData.eventSimple?.mainOperator ?: 0)
        }
    }

    override fun onQueryEventDetailFailed(errorMsg: String) {
        // Dismisses first, then reports the error with false.
        dismiss()
        resultCallback?.invoke(errorMsg, false)
    }

    // endregion

    // region ConfirmCallback
    override fun receiveGiftSuccess(data: RewardTipDTO?) {
        // Closes, forwards any server message to the alert live data, then reports the applied
        // text with true.
        dismiss()
        data?.let {
            dataRepository?.alertLiveData?.postValue(it.msg.orEmpty())
        }
        dataRepository?.inventoryLiveData?.postValue(getLocalizedString(R.string.applied_gift))
        resultCallback?.invoke(getLocalizedString(R.string.applied_gift), true)
    }

    override fun receiveGiftFailed(errorMsg: String) {
        // Leaves the dialog open so the user can retry, and reports the error with false.
        dataRepository?.inventoryLiveData?.postValue(errorMsg)
        resultCallback?.invoke(errorMsg, false)
    }
    //endregion

    // region internal
    fun bindEventResult(resultDetail: EventResultDetail, eventId: String?, mainOperator: Int) {
        if (!eventId.isNullOrBlank()) {
            this.eventId = eventId
        }
        requireAddress = resultDetail.requireAddress
        operatorName = resultDetail.operatorName
        this.mainOperator = mainOperator
        winnerMemberInfo = resultDetail.winnerMemberInfo
        confirmed = winnerMemberInfo?.confirmed ?: false
        hasOverseaVendor = resultDetail.hasOverseaVendor
        rewardHasCoupon = resultDetail.rewardHasCoupon ?: false

        // content
        bindRewardInfo(resultDetail)
        binding.resultTitleText.text = getLocalizedString(R.string.congratulation)
        binding.resultDescText.text = getLocalizedString(R.string.receive_customer_gift)
        binding.giftDeliveryAddressTitle.setVisible(requireAddress)
        binding.deliveryContainer.setVisible(requireAddress)
        binding.deliveryTipsMessageBox.text = getLocalizedString(if (requireAddress) R.string.gift_delivery_tips else R.string.gift_delivery_tips_mini)
        rewardConfirmDeadline = resultDetail.rewardConfirmDeadlineTimestamp

        // data 
        deliveryDetail = resultDetail.winnerMemberInfo?.deliveryDetails
        // Preselects the first delivery so the id is non-blank; an empty or null list leaves the
        // id as it was.
        deliveryDetail?.deliveryDetails?.getOrNull(0)?.let {
            onDeliverySelected(it)
        }

        // Runs last and rewrites deliveryNameText with either the confirmed title or the first
        // delivery's title.
        updateActionState()
    }

    private fun bindRewardInfo(result: EventResultDetail) {
        val groupItem = result.rewardGroupDescriptions
        // Grouped descriptions replace the single text; the group is cleared first so rebinding
        // does not add duplicate items.
        if (!groupItem.isNullOrEmpty()) {
            binding.rewardInfoGroup.removeAllViews()
            binding.rewardInfo.setVisible(false)
            binding.rewardInfoGroup.setVisible(true)

            // group item
            result.rewardGroupDescriptions?.forEach {
                // Inflated without a parent so the LayoutParams below apply; items are skipped
                // when there is no context.
                val item = context?.let { LayoutInflater.from(it).inflate(R.layout.view_event_won_reward_info_item, null) as MessageBox }
                if (item != null) {
                    item.text = it
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = dpToPixels(4, context)
                    }
                    binding.rewardInfoGroup.addView(item, params)
                }
            }
        } else {
            binding.rewardInfo.setVisible(true)
            binding.rewardInfoGroup.setVisible(false)
            binding.rewardInfo.text = result.rewardDescription
        }

        // 最高高度：屏幕80% 减去 200dp
        var maxHeight = (context?.let { DisplayUtil.getScreenHeight(it) } ?: Dp.toPixels(800, context).toInt()) * 0.8
        maxHeight -= Dp.toPixels(200, context)
        binding.rewardInfoScrollView.maxHeight = maxHeight.toInt()

        // 孩子节点动态变化后 layout 刷新一下。
        binding.rewardInfoScrollView.requestLayout()
    }

    //region base
    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.let {
            // no title
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // transparent bg
            it.window?.setBackgroundDrawable(ColorDrawable(0))
            decorateDialog(it)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // size 屏幕宽度95%
            val outMetrics = DisplayMetrics()

            // Without an activity the metrics stay zero, giving a width of 0; otherwise the width
            // is 95% of the display width.
            activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
            val width = outMetrics.widthPixels * 0.95

            it.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
    //endregion

    private fun decorateDialog(dialog: Dialog) {
        // Disables cancelling, and the key listener returns true for Back to consume it, so only
        // the buttons and callbacks dismiss.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    private fun createInteractor() = LuckyDrawInteractor(coupangNetwork)

    /**
     * Stores the id that onConfirmClick sends and shows the title; it does not re-check whether
     * the button is enabled.
     */
    private fun onDeliverySelected(delivery: SingleDelivery) {
        deliveryDetailId = delivery.deliveryDetailId
        titleView?.text = delivery.deliveryTitle
    }

    /**
     * Picks one of three modes: a coupon hides the whole delivery and privacy UI, an applied win
     * shows a plain confirm button, and a pending win shows the apply flow.
     */
    private fun updateActionState() {
        if (rewardHasCoupon) {
            binding.actionButton.isEnabled = true
            binding.actionButton.text = getLocalizedString(R.string.confirm_coupon_gift)

            binding.addressChooseButton.visibility = View.GONE
            binding.privacyGroup.visibility = View.GONE
            binding.deliveryContainer.visibility = View.GONE
            binding.deliveryTipsMessageBox.visibility = View.GONE
            binding.giftDeliveryAddressTitle.visibility = View.GONE
            binding.privacyCheckBox.visibility = View.GONE
            binding.privacyGroupOverseas.visibility = View.GONE

            return
        }

        if (confirmed) {
            // In this mode the action button only closes the dialog, because onConfirmClick
            // dismisses when confirmed is set.
            binding.actionButton.setStyle(ContainerButton.Style.OUTLINE_BLUE_GRAY_XLARGE)
            binding.actionButton.isEnabled = true
            binding.actionButton.text = getLocalizedString(R.string.confirm)

            binding.addressChooseButton.visibility = View.GONE
            binding.privacyGroup.visibility = View.GONE
            binding.deliveryNameText.text = winnerMemberInfo?.confirmedDeliveryTitle.orEmpty()
            binding.privacyCheckBox.visibility = View.GONE
            binding.privacyGroupOverseas.visibility = View.GONE

        } else {
            binding.actionButton.text = getLocalizedString(R.string.apply_gift)
            // Starts disabled; only the checkbox handlers enable it.
            binding.actionButton.isEnabled = false
            binding.actionButton.setStyle(ContainerButton.Style.FILL_BLUE_XLARGE)

            binding.addressChooseButton.visibility = View.VISIBLE
            binding.privacyGroup.visibility = View.VISIBLE
            binding.privacyCheckBox.visibility = View.VISIBLE
            binding.privacyCheckBox.text = getLocalizedString(when (mainOperator) {
                2, 3 -> R.string.third_parties
                else -> R.string.personal_info_collection_privacy
            })
            binding.deliveryNameText.text = winnerMemberInfo?.deliveryDetails
                    ?.deliveryDetails?.getOrNull(0)?.deliveryTitle.orEmpty()

            // The overseas group appears only for overseas vendors; when it is hidden, the
            // checkbox rules treat its condition as met.
            if (hasOverseaVendor) {
                binding.privacyGroupOverseas.visibility = View.VISIBLE
            } else {
                binding.privacyGroupOverseas.visibility = View.GONE
            }
        }
    }

    // endregion

    companion object {
        const val LIVE_BATCH_ID = "LIVE_BATCH_ID"

        /**
         * showNow runs the transaction immediately, so callers can bind results on the returned
         * instance. With a null manager the dialog is returned unshown and has no view.
         */
        fun show(manager: FragmentManager?, liveId: String): EventWonDialog {
            val dialog = EventWonDialog()
            dialog.arguments = Bundle().apply {
                putString(LIVE_BATCH_ID, liveId)
            }
            manager?.let {
                dialog.showNow(it, "")
            }
            return dialog
        }
    }
}
// endregion
