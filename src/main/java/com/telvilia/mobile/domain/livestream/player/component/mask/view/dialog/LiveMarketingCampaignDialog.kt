/*
 * Shows a marketing-campaign bottom sheet. Once its view exists, it queries the manual-push status
 * and renders the returned turntable data: title, notice, stacked content images, a gradient
 * background, a description image, the play count and a call-to-action button whose label and
 * behavior follow a status value. Tapping the button either dismisses the sheet or starts a
 * roulette run through RouletteInteractor; a successful run leads to saveResult and then to a win
 * popup, and each interactor reports back through the callback interfaces this class implements.
 * State from the query (status config, invite code, share title, error replace index and the
 * chosen ad image) is kept in fields and read later by the status, share and image methods. Both
 * interactors are cancelled in onDestroy.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogLiveMktCampaignBinding
import com.telvilia.mobile.domain.livestream.livehome.model.AdvertiseVO
import com.telvilia.mobile.domain.livestream.livehome.model.ButtonLinkVO
import com.telvilia.mobile.domain.livestream.livehome.model.RouletteDto
import com.telvilia.mobile.domain.livestream.livehome.model.StatusConfigVO
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushInteractor
import com.telvilia.mobile.domain.livestream.livehome.roulette.RouletteContract
import com.telvilia.mobile.domain.livestream.livehome.roulette.RouletteInteractor
import com.telvilia.mobile.domain.livestream.player.command.ShareCommand
import com.telvilia.mobile.domain.livestream.player.command.createCampaignShare
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.util.findRootView
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DefaultTemplatePopupFragment
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * 마케팅 캠페인 bottomSheetDialog
 */
@AndroidEntryPoint
class LiveMarketingCampaignDialog : Hilt_LiveMarketingCampaignDialog(), ManualPushContract.Callback,
    RouletteContract.ViewCallback, View.OnClickListener {
    /**
     * Created lazily on first access, which happens in onViewCreated, after Hilt has injected
     * coupangNetwork; touching it before injection would read an uninitialized lateinit.
     */
    private val manualPushInteractor by lazy { ManualPushInteractor(coupangNetwork) }
    private val rouletteInteractor by lazy { RouletteInteractor(coupangNetwork) }
    /**
     * Groups digits for reward amounts; with a comma grouping separator, 1234567 formats as
     * 1,234,567.
     */
    private val decimalFormat = DecimalFormat("#,###")
    /**
     * Lazy because requireContext only works while the fragment is attached; it is first used when
     * the share button is tapped.
     */
    private val shareCommand by lazy { ShareCommand(requireContext()) }
    /**
     * Binds against the fragment's root view, so binding is only usable after onCreateView has
     * returned a view.
     */
    private val binding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        DialogLiveMktCampaignBinding.bind(fragment.findRootView())
    }
    /**
     * The ImageView at errorReplaceIndex among the content images; loadErrorTipImage draws the
     * error tip into it and does nothing while it is null.
     */
    private var selectedAdImage: ImageView? = null
    /**
     * Per-status button and term settings from the last query, read by applyStatus to pick the
     * participate, shareLimit or exhausted config.
     */
    private var statusConfig: StatusConfigVO? = null
    /**
     * Kept so the get-cash button inside the popup's own content view can dismiss it.
     */
    private var winPopup: RdsPopupFragment? = null
    /**
     * Index into contentImages whose view is captured as selectedAdImage; it has to be set before
     * bindContentImages runs, and -1 matches no index.
     */
    private var errorReplaceIndex: Int = -1
    /**
     * Filled from the query result and passed to the campaign share when btn_share is tapped.
     */
    private var inviteCode = ""
    private var shareTitle = ""

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    @Inject
    lateinit var schemeHandler: SchemeHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(
            STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_live_mkt_campaign, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the flow; the result arrives in onQueryPushStatusSuccess or
        // onQueryPushStatusFailed.
        manualPushInteractor.queryManualPushStatus(this)
        ClickHookDispatcher.setOnClickListener(binding.dialogBtnClose) { dismiss() }
        // The share button goes through onClick, which routes by view id.
        ClickHookDispatcher.setOnClickListener(binding.btnShare, this)
    }

    private fun openWebUrl(url: String) {
        // Blank URLs are ignored; anything else is placed as the url query value of the app's
        // webview scheme URL and handed to schemeHandler.
        if (!url.isBlank()) {
            schemeHandler.handleUrl(context, "coupang://webview?url=$url")
        }
    }

    /**
     * A null vo leaves the button untouched. leftTimes above 0 selects backupText; anything else,
     * including the default -1, selects text. applyStatus then overwrites this label with a
     * localized string. A null or blank link routes the click to onClick, which calls onCtaClick
     * for cta_subscribe; otherwise the click opens the link.
     */
    private fun bindButton(btn: ContainerButton, vo: ButtonLinkVO?, leftTimes: Int = -1) {
        vo ?: return
        if (leftTimes > 0) {
            btn.setText(vo.backupText)
        } else {
            btn.setText(vo.text)
        }
        val clickUrl = vo.link
        if (clickUrl.isNullOrBlank()) {
            ClickHookDispatcher.setOnClickListener(btn, this)
        } else {
            ClickHookDispatcher.setOnClickListener(btn) { openWebUrl(clickUrl) }
        }
    }

    private fun bindContentImages(symbolDesc: AdvertiseVO?, images: List<String>?) {
        // A null list returns before clearing, so earlier views stay; an empty list clears the
        // container and adds nothing.
        images ?: return
        binding.contentImageContainer.removeAllViews()
        for ((index, imgUrl) in images.withIndex()) {
            val iv = ImageView(context)
            iv.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            iv.scaleType = ImageView.ScaleType.CENTER_CROP

            // Only the image at the advertise index opens adUrl on click; the others get no
            // listener.
            if (symbolDesc != null && index == symbolDesc.imageIdx) {
                ClickHookDispatcher.setOnClickListener(iv) { openWebUrl(symbolDesc.adUrl) }
            }
            // The bitmap arrives asynchronously, and showScaledBitmap sizes the view to the screen
            // width at that point.
            ImageLoader.requesterFromContext(context)
                .load(imgUrl)
                .asBitmap()
                .into { bmp ->
                    showScaledBitmap(iv, bmp)
                }

            // When no index matches, selectedAdImage keeps its previous value, which is null on
            // the first bind.
            if (index == errorReplaceIndex) {
                selectedAdImage = iv
            }

            binding.contentImageContainer.addView(iv)
        }
    }

    private fun loadCenterCropImage(url: String, iv: ImageView) {
        ImageLoader.requesterFromContext(context)
            .load(url)
            .centerCrop()
            .into(iv)
    }

    private fun bindRestrictiveTerm(tv: TextView, vo: ButtonLinkVO?) {
        tv.setTextOrHide(vo?.text)
    }

    /***
     * 相应的选图片，文案，button 变化，状态机
     */
    private fun applyStatus(leftTimes: Int, status: Int) {
        // A value of -1, as passed from runSuccess, skips the count update; 0 and above refresh
        // the label and its tag.
        if (leftTimes > -1) {
            updateLeftTimes(leftTimes)
        }
        // Both buttons are re-enabled first, so a later call with another status undoes the
        // disabled share button left by status 2.
        binding.btnShare.isEnabled = true
        binding.ctaSubscribe.isEnabled = true
        when (status) {
            0 -> {
                // Statuses 0 and 1 differ only in which config they read; a missing config returns
                // after the count update and re-enabling.
                val config = statusConfig?.participate ?: return
                bindButton(binding.ctaSubscribe, config.submitBtn, leftTimes)
                bindRestrictiveTerm(binding.tvRestrictive, config.restrictiveTerm)
                // Example: leftTimes 3 gives the lucky-box label and, one second later, a
                // programmatic click if the dialog is still showing, which fires whichever
                // listener bindButton attached. leftTimes 0 gives the confirm label, which
                // onCtaClick treats as dismiss.
                if (leftTimes > 0) {
                    binding.ctaSubscribe.setText(getLocalizedString(R.string.open_lucky_box_for_certainly))
                    binding.ctaSubscribe.postDelayed({
                        if (dialog?.isShowing == true) {
                            binding.ctaSubscribe.performClick()
                        }
                    }, 1000)
                } else {
                    binding.ctaSubscribe.setText(getLocalizedString(R.string.confirm))
                }
                // With no plays left, the error tip image replaces the bitmap in selectedAdImage.
                if (leftTimes <= 0) {
                    loadErrorTipImage(config.errorTipImage?.url ?: "")
                }
            }
            1 -> {
                val config = statusConfig?.shareLimit ?: return
                bindButton(binding.ctaSubscribe, config.submitBtn, leftTimes)
                bindRestrictiveTerm(binding.tvRestrictive, config.restrictiveTerm)
                if (leftTimes > 0) {
                    binding.ctaSubscribe.setText(getLocalizedString(R.string.open_lucky_box_for_certainly))
                    binding.ctaSubscribe.postDelayed({
                        if (dialog?.isShowing == true) {
                            binding.ctaSubscribe.performClick()
                        }
                    }, 1000)
                } else {
                    binding.ctaSubscribe.setText(getLocalizedString(R.string.confirm))
                }
                if (leftTimes <= 0) {
                    loadErrorTipImage(config.errorTipImage?.url ?: "")
                }
            }
            2 -> {
                // Share is disabled before the config check, so it stays disabled even when the
                // exhausted config is missing.
                binding.btnShare.isEnabled = false
                val config = statusConfig?.exhausted ?: return
                // No leftTimes is passed here, so bindButton picks text; the label is then forced
                // to confirm, making the next tap dismiss.
                bindButton(binding.ctaSubscribe, config.submitBtn)
                bindRestrictiveTerm(binding.tvRestrictive, config.restrictiveTerm)
                binding.ctaSubscribe.setText(getLocalizedString(R.string.confirm))
                loadErrorTipImage(config.errorTipImage?.url ?: "")
            }
            else -> {
            }
        }
    }

    private fun showScaledBitmap(iv: ImageView, bitmap: Bitmap?) {
        bitmap ?: return
        // Null or zero-sized bitmaps are skipped, which also keeps the division below from using a
        // zero height.
        if (bitmap.width <= 0 || bitmap.height <= 0) {
            return
        }
        // Returns without drawing if the fragment no longer has a context.
        val screenWidth = DisplayUtil.getScreenWidth(context ?: return)
        // Example: a 1080x540 bitmap has ratio 2.0, so on a 1440-pixel-wide screen the view
        // becomes 1440 wide and 720 high.
        val aspectRatio = bitmap.width.toFloat() / bitmap.height
        val targetHeight = (screenWidth / aspectRatio).toInt()

        // Mutates the view's existing layout params in place rather than assigning new ones.
        val layoutParams = iv.layoutParams
        layoutParams.width = screenWidth
        layoutParams.height = targetHeight

        iv.setImageDrawable(BitmapDrawable(resources, bitmap))
    }

    private fun applyBackgroundGradient(colors: List<String>?) {
        colors ?: return
        // Each color string is parsed by WidgetUtil.parseColor and painted top to bottom in list
        // order on the roulette container; a null list leaves the background unchanged.
        val parsedColors = colors.map { WidgetUtil.parseColor(it) }.toIntArray()
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, parsedColors)
        binding.rouletteContainer.background = gradientDrawable
    }

    override fun onQueryPushStatusSuccess(subscriptionDto: SubscriptionDto) {
        // Expanding the sheet, hiding the share controls and clearing images all happen before the
        // turntable check, so a null turntable leaves an expanded sheet with no images.
        showBottomSheetExpanded()
        binding.btnShare.setVisible(false)
        binding.imgShare.setVisible(false)
        binding.divider.setVisible(false)
        binding.contentImageContainer.removeAllViews()
        // turntable 可能为空
        val data = subscriptionDto.turntable ?: return
        // A blank title or notice keeps the layout's default text.
        if (!data.title.isNullOrBlank()) {
            binding.pageTitle.setText(data.title)
        }
        if (!data.notice.isNullOrBlank()) {
            binding.campaignTips.setText(data.notice)
        }
        // These fields are stored before the binds below because bindContentImages reads
        // errorReplaceIndex and applyStatus reads statusConfig.
        statusConfig = data.statefulConfig
        inviteCode = data.myInviteCode ?: ""
        shareTitle = data.shareTitle ?: ""
        errorReplaceIndex = data.errorReplaceIndex
        bindContentImages(data.advertise, data.contentImages)
        // Runs after bindContentImages so selectedAdImage is already set when applyStatus loads
        // the error tip.
        applyStatus(data.leftTimes, data.status)
        applyBackgroundGradient(data.backgroundGradualColors)
        data.descriptionImage?.let {
            loadCenterCropImage(it, binding.imgCampaignDesc)
        }
        // A reward string that does not parse as a Long leaves winAmount unchanged.
        data.rewardAmount.toLongOrNull()?.let {
            binding.winAmount.setText(getLocalizedString(R.string.win_amount, decimalFormat.format(it)))
        }
    }

    override fun onQueryPushStatusFailed(errorStr: String) {
        // The sheet is dismissed before the error popup appears; because isFromOpenVerification is
        // true, the popup's button calls dismiss again.
        dismiss()
        showErrorPopup(errorStr, true)
    }

    /***
     * 错误弹窗
     */
    private fun showErrorPopup(message: String?, isFromOpenVerification: Boolean = false) {
        // A null message shows nothing. The popup has no close icon; its positive button dismisses
        // it and, when isFromOpenVerification is set, this sheet too.
        message ?: return
        val builder = RdsPopup.DefaultBuilder()
        builder.setMessage(message)
        builder.setPositiveButtonClickListener { _, popup ->
            popup.dismiss()
            if (isFromOpenVerification) {
                dismiss()
            }
        }
        builder.setCloseIconType(CloseIconType.NONE)
        builder.setPositiveButtonText(getLocalizedString(R.string.str_identify))
        builder.setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
        builder.build().showWithDefaultTag(context)
    }

    /***
     * 显示用户的获奖条明细以及规则
     */
    private fun showWinBoard(data: RouletteDto) {
        val builder = RdsPopup.DefaultBuilder()
        // Inflated without a parent, so the layout root's layout params are not applied.
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_body_roulette_win_board, null)
        contentView?.run {
            // text_top is filled only when thisRewardAmount parses as a Long; text_bottom always
            // receives delivery time, participation count and activity time in that order.
            data.thisRewardAmount.toLongOrNull()?.let {
                findViewById<TextView>(R.id.text_top)
                    .setText(getLocalizedString(R.string.roulette_win_board_top, decimalFormat.format(it)))
            }

            findViewById<TextView>(R.id.text_bottom).setText(
                getLocalizedString(
                    R.string.roulette_win_board_bottom,
                    data.deliveryTimeStr,
                    data.participationTimes.toString(),
                    data.activityTimeStr
                )
            )
        }
        builder.setContentView(contentView!!)
        builder.setCloseIconType(CloseIconType.NONE)
        builder.setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
        builder.setNegativeButtonText(getLocalizedString(R.string.str_confirm))
        builder.setNegativeButtonClickListener { _, popup -> popup.dismiss() }
        (builder.build() as? DefaultTemplatePopupFragment)?.let {
            it.isCancelable = false
            it.showWithDefaultTag(context)
        }
    }

    /***
     * 显示 发放金额与 按钮，文案展示
     */
    private fun showWinPopup(data: RouletteDto) {
        val builder = RdsPopup.DefaultBuilder()
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_body_roulette_win_v2, null)
        contentView?.run {
            data.thisRewardAmount.toLongOrNull()?.let {
                findViewById<TextView>(R.id.tv_win_amount).setText(
                    getLocalizedString(
                        R.string.congratulation_rolette_win,
                        decimalFormat.format(it)
                    )
                )
            }
            // More detail opens the win board on top of the win popup.
            ClickHookDispatcher.setOnClickListener(findViewById<View>(R.id.ll_more_detail)) { showWinBoard(data) }
            // Get cash closes the win popup and, when no plays remain, the whole sheet too.
            ClickHookDispatcher.setOnClickListener(findViewById<View>(R.id.btn_get_cash)) {
                winPopup?.dismiss()
                if (data.leftTimes <= 0) {
                    dismiss()
                }
            }
        }
        builder.setContentView(contentView!!)
        builder.setCloseIconType(CloseIconType.BLACK)
        builder.setCloseButtonClickListener { _, popup ->
            popup.dismiss()
        }
        // winPopup is set only when the cast succeeds; otherwise it becomes null and nothing is
        // shown.
        winPopup = (builder.build() as? DefaultTemplatePopupFragment)?.apply {
            isCancelable = false
            showWithDefaultTag(context)
        }
    }

    private fun loadErrorTipImage(errorUrl: String) {
        // Draws into selectedAdImage with the same screen-width scaling as the content images;
        // with no selected image, the URL is not requested.
        selectedAdImage?.let {
            ImageLoader.requesterFromContext(context)
                .load(errorUrl)
                .asBitmap()
                .into { bitmap ->
                    showScaledBitmap(it, bitmap)
                }
        }
    }

    override fun onSubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        // ignore
    }

    override fun onSubscribeManualPushFailed(errorStr: String) {
        // ignore
    }

    override fun onUnsubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        // ignore
    }

    override fun onUnsubscribeManualPushFailed(errorStr: String) {
        // ignore
    }

    override fun onLandingError(errorStr: Any?) {
        // ignore
    }

    override fun landingSuccess() {
        // ignore
    }

    private fun updateLeftTimes(leftTimes: Int) {
        binding.myShots.text = getLocalizedString(R.string.my_shots, leftTimes.toString())
        // The count is also stored as the view's tag, as an Int.
        binding.myShots.tag = leftTimes
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_share -> {
                // Uses the inviteCode and shareTitle saved by the last successful query.
                shareCommand.execute(createCampaignShare(inviteCode, shareTitle))
            }

            R.id.cta_subscribe -> {
                onCtaClick()
            }

            else -> {
                // ignore
            }
        }
    }

    private fun onCtaClick() {
        // The CTA's current label decides the action. The confirm string set by applyStatus or
        // saveSuccess means dismiss; any other label starts a roulette run with the stored source,
        // answered in runSuccess or runFailed.
        if (getLocalizedString(R.string.confirm) == binding.ctaSubscribe.text) {
            dismiss()
        } else {
            rouletteInteractor.tryRun(SpLiveStore.getSource2(), this)
        }
    }

    /**
     * runFailed 时只提示用户出错
     */
    override fun runFailed(errorObj: Any?) {
        // A non-blank String error is shown as is; blank strings and non-String objects fall back
        // to the default tip.
        val content = if (errorObj is String) {
            errorObj.ifBlank { getLocalizedString(R.string.roulette_default_error_tip) }
        } else {
            getLocalizedString(R.string.roulette_default_error_tip)
        }
        showErrorPopup(content)
    }

    /**
     * runSuccess 时若已结束则切换状态，否则保存当前结果
     */
    override fun runSuccess(data: RouletteDto) {
        if (data.status == 2) {
            // Passing -1 reapplies the exhausted state while leaving the play count label as it
            // was.
            applyStatus(-1, data.status)
        } else {
            // The answer arrives in saveSuccess or saveResultFailed.
            rouletteInteractor.saveResult(data.turntableHitIndex, SpLiveStore.getSource2(), this)
        }
    }

    /**
     * saveResultFailed 时提示错误
     */
    override fun saveResultFailed(errorObj: Any?) {
        val content = if (errorObj is String) {
            errorObj.ifBlank { getLocalizedString(R.string.roulette_default_error_tip) }
        } else {
            getLocalizedString(R.string.roulette_default_error_tip)
        }
        showErrorPopup(content)
    }

    /**
     * saveResult 的时候如果成功，弹出获奖结果窗口，对于可用次数做状态切换
     */
    override fun saveSuccess(data: RouletteDto) {
        // The popup is shown first; the count and CTA label are then updated underneath it.
        showWinPopup(data)
        updateLeftTimes(data.leftTimes)
        // At zero plays the label becomes confirm, so the next CTA tap dismisses through
        // onCtaClick; with plays left, the current label is kept.
        if (data.leftTimes <= 0) {
            binding.ctaSubscribe.setText(getLocalizedString(R.string.confirm))
        }
        // winAmount takes deliveryAmount here, while the query result filled it from rewardAmount.
        data.deliveryAmount.toLongOrNull()?.let {
            binding.winAmount.setText(getLocalizedString(R.string.win_amount, decimalFormat.format(it)))
        }
    }

    private fun showBottomSheetExpanded() {
        // Looks up the Material bottom sheet container inside the dialog; with no dialog or
        // container, nothing happens.
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // The 100 ms delay lets the sheet lay out before its behavior is set to the expanded
        // state.
        bottomSheet?.postDelayed({
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Accessing the lazy interactors here creates them if they were never used, then calls
        // their cancel methods.
        rouletteInteractor.cancel()
        manualPushInteractor.cancelRequest()
    }

    companion object {
        /**
         * Returns a new instance in every case. A null manager returns it unshown, and any
         * exception from showNow is caught, so the instance comes back whether or not showing
         * succeeded. showNow runs the transaction synchronously with an empty tag.
         */
        fun show(manager: FragmentManager?): LiveMarketingCampaignDialog {
            return LiveMarketingCampaignDialog().apply {
                try {
                    showNow(manager ?: return@apply, "")
                } catch (e: Exception) {
                }
            }
        }
    }
}
