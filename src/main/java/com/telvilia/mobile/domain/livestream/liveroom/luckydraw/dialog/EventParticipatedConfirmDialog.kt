/*
 * Shows a lucky-draw winner a dialog for confirming receipt of a gift and sends that confirmation
 * to the server. `show` stores the event data on a new instance, then shows it at once.
 * `onCreateView` makes the dialog non-cancelable, and `onViewCreated` fills the text and wires the
 * buttons. The confirm button is enabled only when the shown address and overseas-consent sections
 * are satisfied. Confirming calls the interactor with this dialog as callback, and the outcome is
 * posted to the live room's `DataRepository` live data.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogEventParticipatedConfrimBinding
import com.telvilia.mobile.domain.livestream.dto.DeliveryDetail
import com.telvilia.mobile.domain.livestream.dto.EventResultDetail
import com.telvilia.mobile.domain.livestream.dto.RewardTipDTO
import com.telvilia.mobile.domain.livestream.dto.SingleDelivery
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawContract
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor.LuckyDrawInteractor
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.bindAttributedText
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.requireRootView
import com.telvilia.mobile.foundation.util.view.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EventParticipatedConfirmDialog : Hilt_EventParticipatedConfirmDialog(), CompoundButton.OnCheckedChangeListener,
    LuckyDrawContract.ConfirmCallback {
    /**
     * Binds to the fragment's root view, so it can be read only after `onCreateView` has returned
     * the inflated layout.
     */
    private val binding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        DialogEventParticipatedConfrimBinding.bind(fragment.requireRootView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onCreate(savedInstanceState)
    }

    @Inject
    lateinit var coupangNetwork: CoupangNetwork
    /**
     * These fields are filled by `show` before the dialog is shown, and `populateViews` reads
     * them.
     */
    private var eventResultDetail: EventResultDetail? = null
    private var liveId: String = ""
    private var eventId: String = ""
    /**
     * Empty until a delivery is chosen; `updateConfirmButton` treats empty as "no address
     * selected".
     */
    private var deliveryDetailId: String = ""
    private var deliveryDetail: DeliveryDetail? = null
    private var dataRepository: DataRepository? = null
    private var confirmCallback: (() -> Unit)? = null
    /**
     * Built on first confirm, by which time Hilt has injected `coupangNetwork`.
     */
    private val interactor by lazy { createInteractor() }
    private fun createInteractor(): LuckyDrawInteractor {
        return LuckyDrawInteractor(coupangNetwork)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(binding.cbDialogPrivacyOverseas, this)
        ClickHookDispatcher.setOnClickListener(binding.closeButton) { onCloseClick(it) }
        binding.goBackButton.applyRippleForeground()
        binding.sureButton.applyRippleForeground()
        ClickHookDispatcher.setOnClickListener(binding.goBackButton) { onCancelClick(it) }
        ClickHookDispatcher.setOnClickListener(binding.sureButton) { onConfirmClick(it) }
        ClickHookDispatcher.setOnClickListener(binding.participatedButton) { onAddressClick(it) }
        ClickHookDispatcher.setOnClickListener(binding.privacyOverseas) { onPrivacyClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onPrivacyClick(view: View) {
        WebViewPrivacyDialog.show(parentFragmentManager, "file:///android_asset/lucky_info_privacy.html")
    }

    /**
     * The picker reports its choice through `onDeliverySelected`, which stores the id and
     * refreshes the confirm button.
     */
    private fun onAddressClick(view: View) {
        DeliveryAddressDialog.show(parentFragmentManager, isShowUnderLive = true)
            .showDeliveries(deliveryDetail, ::onDeliverySelected)
    }

    /**
     * `confirmCallback` runs before any checks. When an address is required and none is selected,
     * no request is sent. When no address is required, an empty delivery id is sent.
     */
    private fun onConfirmClick(view: View) {
        confirmCallback?.invoke()
        eventResultDetail?.let {
            if (it.requireAddress) {
                if (deliveryDetailId.isNotBlank()) {
                    interactor.confirmReceiveGift(liveId, eventId, deliveryDetailId, this)
                }
            } else {
                interactor.confirmReceiveGift(liveId, eventId, "", this)
            }
        }
    }

    private fun onDeliverySelected(delivery: SingleDelivery) {
        deliveryDetailId = delivery.deliveryDetailId
        binding.deliveryNameText.text = delivery.deliveryTitle
        updateConfirmButton()
    }

    /**
     * The button is disabled if either condition blocks it. For example, with the address section
     * visible and no delivery chosen, it is disabled whatever the checkbox says. With both
     * sections hidden, it is always enabled.
     */
    private fun updateConfirmButton() {
        val noGiftReceiveAddress = binding.clGiftReceiveAddress?.isVisible == true && deliveryDetailId.isEmpty()
        val noPrivacyOverseasCheck =
            if (binding.cbDialogPrivacyOverseas?.isVisible == true) {
                !binding.cbDialogPrivacyOverseas.isChecked
            } else {
                false
            }
        binding.sureButton.isEnabled = !(noGiftReceiveAddress || noPrivacyOverseasCheck)
    }

    /**
     * Ticking or unticking the overseas-consent checkbox re-evaluates the confirm button.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateConfirmButton()
    }

    /**
     * On success the dialog closes first. The server message, or an empty string if it is missing,
     * goes to the alert stream, and a localized "applied" text goes to the inventory stream.
     */
    override fun receiveGiftSuccess(dto: RewardTipDTO?) {
        dismiss()
        dto?.let {
            dataRepository?.alertLiveData?.postValue(it.msg ?: "")
        }
        dataRepository?.inventoryLiveData?.postValue(getLocalizedString(R.string.applied_gift))
    }

    /**
     * A failure leaves the dialog open so the user can try again, and the error text goes to the
     * inventory stream.
     */
    override fun receiveGiftFailed(errorMsg: String) {
        dataRepository?.inventoryLiveData?.postValue(errorMsg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.let { configureDialog(it) }
        return inflater.inflate(R.layout.dialog_event_participated_confrim, container, false)
    }

    /**
     * Sizes the window on each start to 95% of the screen width and the content's height. For
     * example, a 1080 px-wide display gives 1026 px.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            it.window?.setLayout((dm.widthPixels * 0.95).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Cancelable and outside-touch dismissal are both off, so only the close and go-back buttons
     * dismiss the dialog.
     */
    private fun configureDialog(dialog: Dialog) {
        dialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Consume the back key so the dialog cannot be dismissed with it
            setOnKeyListener { _, keyCode, _ ->
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    private fun populateViews() {
        // Needs `liveId`, which `show` sets before the view is created.
        dataRepository = DataRepository.create(liveId)

        // Seven segments form one paragraph, with segments 2, 5 and 7 in bold.
        val contentList = mutableListOf<TextAttributeVO>()
        contentList.add(TextAttributeVO().apply {setText(getLocalizedString(R.string.gift_receive_before_desc1));setBold(false)})
        contentList.add(TextAttributeVO().apply {setText(getLocalizedString(R.string.gift_receive_before_desc2));setBold(true)})
        contentList.add(TextAttributeVO().apply {setText(getLocalizedString(R.string.gift_receive_before_desc3));setBold(false)})
        contentList.add(TextAttributeVO().apply {setText(getLocalizedString(R.string.gift_receive_before_desc4));setBold(false)})
        contentList.add(TextAttributeVO().apply {setText(getLocalizedString(R.string.gift_receive_before_desc5));setBold(true)})
        contentList.add(TextAttributeVO().apply {setText(getLocalizedString(R.string.gift_receive_before_desc6));setBold(false)})
        contentList.add(TextAttributeVO().apply {setText(getLocalizedString(R.string.gift_receive_before_desc7));setBold(true)})
        binding.tvPrivacyContent1.bindAttributedText(contentList)

        val content2List = listOf(TextAttributeVO().apply {setText(getLocalizedString(R.string.gift_receive_before_desc8));setBold(false)})
        binding.tvPrivacyContent2.bindAttributedText(content2List)
        // Preselects the first saved delivery, if any, so the user need not open the address
        // picker.
        deliveryDetail = eventResultDetail?.winnerMemberInfo?.deliveryDetails
        deliveryDetail?.deliveryDetails?.getOrNull(0)?.let {
            onDeliverySelected(it)
        }

        // Section visibility is set after the preselection, so the button state computed inside
        // `onDeliverySelected` may use stale visibility. The final `updateConfirmButton` call
        // recomputes it with the correct sections.
        eventResultDetail?.let {
            binding.clGiftReceiveAddress.setVisible(it.requireAddress)
            binding.tvGiftReceiveAddressTitle.setVisible(it.requireAddress)
            binding.cbDialogPrivacyOverseas.setVisible(it.hasOverseaVendor)
            binding.privacyOverseas.setVisible(it.hasOverseaVendor)
        }
        updateConfirmButton()
    }

    companion object {
        /**
         * The fields are assigned before `showNow`, which runs the fragment through
         * `onViewCreated` at once, so `populateViews` sees them. With a null manager, the instance
         * is returned without being shown.
         */
        fun show(fm: FragmentManager?, winners: EventResultDetail?, liveId: String, eventId: String): EventParticipatedConfirmDialog {
            return EventParticipatedConfirmDialog().also {
                it.eventResultDetail = winners
                it.liveId = liveId
                it.eventId = eventId
                fm?.let { fragmentManager ->
                    it.showNow(fragmentManager, "")
                }
            }
        }
    }
}
