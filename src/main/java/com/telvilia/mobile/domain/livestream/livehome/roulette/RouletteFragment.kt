/*
 * Drives a roulette campaign screen: it loads the campaign through the presenter, lays out its
 * images and colors, and lets the user spin, share an invite or subscribe to push alerts.
 * Presenter callbacks (landingSuccess, runSuccess, saveSuccess, subscribeManualPushSuccess,
 * marketingPushOpened) feed the fragment, and each pass through updateStatusUi rebinds the buttons
 * from the stored status config. A spin runs tryRun, then runSuccess, then saveResult, then
 * saveSuccess, and then two popups in a row; the second one refreshes the status UI. Subscribing
 * needs a login, then enabled notifications and a marketing-push switch, and it ends in the
 * manual-push subscription popup. The remaining-spin count is kept in the tag of tvMyShots, and
 * click handling reads it from there.
 */
package com.telvilia.mobile.domain.livestream.livehome.roulette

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
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentRouletteBinding
import com.telvilia.mobile.domain.livestream.livehome.model.AdvertiseVO
import com.telvilia.mobile.domain.livestream.livehome.model.ButtonLinkVO
import com.telvilia.mobile.domain.livestream.livehome.model.ImageLinkVO
import com.telvilia.mobile.domain.livestream.livehome.model.RouletteDto
import com.telvilia.mobile.domain.livestream.livehome.model.StatusConfigVO
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushInteractor
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.command.ShareCommand
import com.telvilia.mobile.domain.livestream.player.command.createCampaignShare
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.util.FragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.bindText
import com.telvilia.mobile.domain.livestream.util.getResString
import com.telvilia.mobile.domain.livestream.util.requireRootView
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DefaultTemplatePopupFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injection must finish before onCreate reads deviceUser and before createPresenter uses the
 * network client.
 */
@AndroidEntryPoint
class RouletteFragment : Hilt_RouletteFragment<RouletteContract.View, RoulettePresenter>(),
    RouletteContract.View,
    View.OnClickListener {
    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var deviceUser: DeviceUser

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    /**
     * Binds to the fragment's root view, so any binding access is only valid between onCreateView
     * and view destruction.
     */
    private val binding: FragmentRouletteBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentRouletteBinding.bind(fragment.requireRootView())
    }
    /**
     * Lazy because requireContext() throws until the fragment is attached; the first share click
     * creates it.
     */
    private val shareCommand by lazy { ShareCommand(requireContext()) }

    /**
     * Set from landing data and forced to true after a manual-push subscription; it chooses
     * between the subscribed and the default branch of updateStatusUi and of the click handlers.
     */
    private var subscribed = false
    private var marketingPushEnabled = false
    /**
     * Member id seen at the last landing; onResume compares it with the current user to detect an
     * account change.
     */
    private var memberSrl = ""

    private var titleBar: BaseTitleBar? = null
    /**
     * Used only as a fallback timestamp in the campaign-cancel popup when the server sends no
     * success time.
     */
    private val dateFormat = SimpleDateFormat("yyyy년 MM월 dd일 HH시 mm분", Locale.KOREA)
    /**
     * Groups thousands with commas, e.g. 1234567 becomes "1,234,567"; used for every amount shown.
     */
    private val decimalFormat = DecimalFormat("#,###")

    /**
     * Tracking source sent with spin, save and subscribe calls: the stored live source when the
     * activity was opened with an invite code, otherwise the literal "home_live".
     */
    private val sourceOrHome: String
        get() = if (intentInviteCode.isNotBlank()) {
            SpLiveStore.getLiveSource()
        } else {
            "home_live"
        }

    /**
     * Per-status button, image and text settings from the last landing; null until landingSuccess
     * runs, and every use of it is null-safe, so a missing config just leaves the current UI in
     * place.
     */
    private var statusConfig: StatusConfigVO? = null
    private var myInviteCode = ""
    private var intentInviteCode = ""
    private var shareTitle = ""
    /**
     * Index into contentImages whose ImageView gets swapped for the error tip image; -1 until
     * landing, and no index equals -1, so no view is picked.
     */
    private var errorReplaceIndex = -1
    /**
     * Set by bindContentImages and used only by loadShareImage; it stays null when no content
     * image matches errorReplaceIndex, and then the error tip image is never shown.
     */
    private var shareImageView: ImageView? = null
    /**
     * Blank or null urls are ignored; any other url is put inside a webview scheme URI and handed
     * to schemeHandler.
     */
    private fun openWebUrl(url: String?) {
        if (!url.isNullOrBlank()) {
            schemeHandler.handleUrl(context, "example://webview?url=$url")
        }
    }

    /**
     * With a positive index the backup text is shown, otherwise the normal text. updateStatusUi
     * passes leftTimes here, so leftTimes 3 shows backupText while 0 or the default -1 shows text.
     */
    private fun bindButton(button: ContainerButton, vo: ButtonLinkVO?, index: Int = -1) {
        vo ?: return

        if (index > 0) {
            button.text = vo.backupText
        } else {
            button.text = vo.text
        }

        // With no link the button falls back to this fragment's onClick, which routes by view id.
        if (!vo.link.isNullOrBlank()) {
            ClickHookDispatcher.setOnClickListener(button) { openWebUrl(vo.link) }
        } else {
            ClickHookDispatcher.setOnClickListener(button, this)
        }
    }

    /**
     * Rebuilds the vertical image column from scratch; removeAllViews keeps a repeat landing from
     * stacking duplicates. A null list leaves the old images in place.
     */
    private fun bindContentImages(list: List<String>?, vo: AdvertiseVO?) {
        list ?: return
        binding.contentImageLayout.removeAllViews()

        list.forEachIndexed { index, url ->
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP

                // Only the image at the advertise index opens the ad url; the other images get no
                // click listener.
                if (vo != null && index == vo.imageIdx) {
                    ClickHookDispatcher.setOnClickListener(this) { openWebUrl(vo.adUrl) }
                }
                // The bitmap is applied through applyScaledBitmap so each image spans the screen
                // width with its own aspect ratio.
                ImageLoader.with(context).load(url).asBitmap().into { bitmap -> applyScaledBitmap(this, bitmap) }
                // Remembers the view whose image will later be replaced by an error tip;
                // landingSuccess sets errorReplaceIndex before calling this.
                if (index == errorReplaceIndex) {
                    shareImageView = this
                }
                binding.contentImageLayout.addView(this)
            }
        }
    }

    private fun loadCenterCropImage(url: String, imageView: ImageView) {
        ImageLoader.with(context)
            .load(url)
            .centerCrop()
            .into(imageView)
    }

    /**
     * Loads the image only when a url exists, but always resets the click listener, so a config
     * without a link removes an earlier one.
     */
    private fun bindImageLink(imageView: ImageView, vo: ImageLinkVO?) {
        vo ?: return

        if (!vo.url.isNullOrBlank()) {
            ImageLoader.with(context).load(vo.url).asBitmap().into { bitmap -> applyScaledBitmap(imageView, bitmap) }
        }

        if (vo.link.isNullOrBlank()) {
            ClickHookDispatcher.setOnClickListener(imageView, null)
        } else {
            ClickHookDispatcher.setOnClickListener(imageView) { openWebUrl(vo.link) }
        }
    }

    private fun bindRestrictiveText(textView: TextView, vo: ButtonLinkVO?) {
        textView.bindText(vo?.text)
    }

    /**
     * Enables both buttons and shows the start image first, then lets the status branch adjust
     * them. leftTimes -1 means "unknown", so the shot counter is left untouched. Status values
     * other than 0, 1 or 2 while subscribed only re-enable the controls.
     */
    private fun updateStatusUi(leftTimes: Int, status: Int) {
        if (leftTimes > -1) {
            updateMyShots(leftTimes)
        }
        binding.btnShare.isEnabled = true
        binding.ctaSubscribe.isEnabled = true
        binding.ivRouletteStart.setVisible(true)

        if (subscribed) {
            val config = statusConfig
            when (status) {
                // participating
                0 -> config?.participate?.let {
                    bindButton(binding.ctaSubscribe, it.submitBtn, leftTimes)
                    bindButton(binding.btnShare, it.shareBtn)
                    bindImageLink(binding.imgShare, it.shareImage)
                    bindRestrictiveText(binding.tvRestrictive, it.restrictiveTerm)
                    // With no spins left the shared content image is swapped for the error tip
                    // image; with an empty url the load is still attempted.
                    if (leftTimes <= 0) {
                        loadShareImage(it.errorTipImage?.url.orEmpty())
                    }
                }

                // share limit reached
                1 -> config?.shareLimit?.let {
                    bindButton(binding.ctaSubscribe, it.submitBtn, leftTimes)
                    bindButton(binding.btnShare, it.shareBtn)
                    bindImageLink(binding.imgShare, it.shareImage)
                    bindRestrictiveText(binding.tvRestrictive, it.restrictiveTerm)
                    if (leftTimes <= 0) {
                        loadShareImage(it.errorTipImage?.url.orEmpty())
                    }
                }

                // exhausted
                2 -> {
                    // Exhausted state: both buttons stay disabled, and because onClick also checks
                    // btnShare.isEnabled, the start image cannot spin either.
                    binding.btnShare.isEnabled = false
                    binding.ctaSubscribe.isEnabled = false
                    config?.exhausted?.let {
                        bindButton(binding.ctaSubscribe, it.submitBtn)
                        bindButton(binding.btnShare, it.shareBtn)
                        bindImageLink(binding.imgShare, it.shareImage)
                        bindRestrictiveText(binding.tvRestrictive, it.restrictiveTerm)
                        loadShareImage(it.errorTipImage?.url.orEmpty())
                    }
                }
            }
        } else {
            // Resource defaults go in first so the unsubscribed UI has text and art even when the
            // server sends no default config; that config overrides them when present.
            binding.ctaSubscribe.text = getResString(R.string.notify_roulette)
            binding.imgShare.setImageResource(R.drawable.roulette_share_enable)
            binding.btnShare.text = getResString(R.string.share_with_friend_play_again)
            statusConfig?.default?.let {
                bindButton(binding.ctaSubscribe, it.submitBtn)
                bindButton(binding.btnShare, it.shareBtn)
                bindImageLink(binding.imgShare, it.shareImage)
                bindRestrictiveText(binding.tvRestrictive, it.restrictiveTerm)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captures the member at creation so onResume can tell whether the user logged in or
        // switched accounts while away.
        memberSrl = deviceUser.memberSrl
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_roulette, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty invite code means a normal entry; it also makes sourceOrHome report
        // "home_live".
        intentInviteCode = this.activity?.intent?.getStringExtra("invite_code").orEmpty()

        // The roulette group starts hidden; this fragment never shows it again.
        binding.rouletteGroup.setVisible(false)

        presenter.landing(intentInviteCode)
        // Shows zero shots and sets the tag to 0 so clicks have a count before landing data
        // arrives.
        updateMyShots(0)

        ClickHookDispatcher.setOnClickListener(binding.btnShare, this)
        ClickHookDispatcher.setOnClickListener(binding.ivRouletteStart, this)
        ClickHookDispatcher.setOnClickListener(binding.ctaSubscribe, this)

        // The title bar is built after the view exists because it is attached to this.view;
        // landingSuccess may later replace the title.
        titleBar = titleBarBuilder.build(
            context,
            TitleBarStyle.WHITE_GNB_BACK_BUTTON_WITH_CLOSE_BAR_TYPE,
            this.view
        )
        titleBar?.setTitle(getString(R.string.coupang_roulette_live))
        titleBar?.buttonCloseText?.setVisible(false)
    }

    override fun onResume() {
        super.onResume()

        // A different member id means the account changed, so the campaign is reloaded for the new
        // user.
        val localMemberSir = deviceUser.memberSrl
        if (localMemberSir != memberSrl) {
            memberSrl = localMemberSir
            presenter.landing(intentInviteCode)
        }

        // Set by requestLogin when notifications were off; after the user comes back, the
        // subscribe flow reruns once, 500 ms after resume, posted on a view so it runs on the main
        // thread.
        if (onResumePendingCheck) {
            onResumePendingCheck = false
            binding.ctaSubscribe.postDelayed({
                requestLogin()
            }, 500)
        }
        StreamTracker.trackPageView("campaign")
    }

    private var onResumePendingCheck = false

    /**
     * Copies subscription state first, because updateStatusUi reads subscribed and requestLogin
     * reads marketingPushEnabled. Nothing else changes when the turntable is null.
     */
    override fun landingSuccess(subscriptionDto: SubscriptionDto) {
        subscribed = subscriptionDto.switchOpen
        marketingPushEnabled = subscriptionDto.turnOnMarketing ?: false

        subscriptionDto.turntable?.let {

            if (!it.title.isNullOrBlank()) {
                titleBar?.setTitle(it.title)
            }
            if (!it.notice.isNullOrBlank()) {
                binding.tvNotice.text = it.notice
            }
            // These fields must be stored before bindContentImages and updateStatusUi run: one
            // uses errorReplaceIndex, the other statusConfig and the share view it creates.
            statusConfig = it.statefulConfig
            myInviteCode = it.myInviteCode.orEmpty()
            shareTitle = it.shareTitle.orEmpty()
            errorReplaceIndex = it.errorReplaceIndex

            bindContentImages(it.contentImages, it.advertise)
            updateStatusUi(it.leftTimes, it.status)
            applyGradientBackground(it.backgroundGradualColors)

            it.descriptionImage?.let { url ->
                loadCenterCropImage(url, binding.imgCampaignDesc)
            }
            // Only the first image is used, as the roulette board.
            it.images?.forEachIndexed { idx, url ->
                if (idx == 0) loadCenterCropImage(url, binding.ivRouletteBoard)
            }

            // A non-numeric amount leaves the old text; "5000" is shown as "5,000".
            it.rewardAmount.toLongOrNull()?.let { amount ->
                binding.tvWinAmount.text =
                    getResString(
                        R.string.win_amount,
                        decimalFormat.format(amount)
                    )
            }

        }
    }

    /**
     * Status 2 means nothing is left to spin: the UI switches to the exhausted state, and passing
     * -1 keeps the shot counter as it is. Any other status saves the result value, which leads on
     * to saveSuccess.
     */
    override fun runSuccess(code: Int, value: Int, status: Int) {
        if (status == 2) {
            updateStatusUi(-1, status)
        } else {
            presenter.saveResult(value, sourceOrHome)
        }
    }

    override fun saveSuccess(data: RouletteDto) {
        showWinPopup(data)
    }

    override fun subscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        subscribed = true
        // A missing or non-numeric delivery amount keeps the earlier amount text.
        manualDto.deliveryAmount?.toLongOrNull()?.let {
            binding.tvWinAmount.text =
                getResString(
                    R.string.win_amount,
                    decimalFormat.format(it)
                )
        }
        updateStatusUi(manualDto.turntableLeftTimes, manualDto.status)
        // The follow-up spin is offered only when spins remain and the campaign is not exhausted,
        // e.g. leftTimes 1 with status 0 gives true, and leftTimes 0 or status 2 gives false.
        showCampaignCancelPopup(
            manualDto.operateSuccessTime,
            !(manualDto.turntableLeftTimes <= 0 || manualDto.status == 2)
        )
    }

    /**
     * Called after the marketing switch opens on the server; the flag keeps later requestLogin
     * calls from asking for marketing consent again.
     */
    override fun marketingPushOpened() {
        marketingPushEnabled = true
        showSubscribePopup()
    }

    override fun showLoading(isLoading: Boolean) {
        binding.loadingView.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
    }

    /**
     * Null messages show nothing. With close set, confirming the popup also finishes the host
     * activity.
     */
    override fun showToastMessage(s: String?, close: Boolean) {
        s?.let {
            val builder = RdsPopup.DefaultBuilder()
            builder.setMessage(it)
            builder.setPositiveButtonClickListener { _, popup ->
                popup.dismiss()
                if (close) {
                    activity?.finish()
                }
            }
            builder.setCloseIconType(CloseIconType.NONE)
            builder.setPositiveButtonText(getResString(R.string.str_identify))
            builder.setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
            builder.build().showWithDefaultTag(context)
        }
    }

    /**
     * Both interactors share the injected network client.
     */
    override fun createPresenter(): RoulettePresenter =
        RoulettePresenter(
            RouletteInteractor(coupangNetwork),
            ManualPushInteractor(coupangNetwork)
        )

    /**
     * Each click first goes through a login check, and the view id is routed only after a
     * successful login; a failed or cancelled login does nothing.
     */
    override fun onClick(view: View?) {
        context?.let {
            CrossIntentUtils.performCrossActionWithCallback(
                it,
                CrossAction.Login
            ) { isLogin ->
                if (isLogin && view != null) {
                    when (view.id) {
                        R.id.iv_roulette_start -> {
                            if (subscribed) {
                                // The count comes from the tag set by updateMyShots; a missing tag
                                // counts as zero.
                                val count = binding.tvMyShots.tag as? Int
                                // The share button's enabled state stands in for "not exhausted",
                                // since status 2 disables it.
                                if ((count ?: 0) > 0 && binding.btnShare.isEnabled) {
                                    presenter.tryRun(sourceOrHome)
                                }

                            } else {
                                requestLogin()
                            }
                        }

                        R.id.btn_share -> {
                            shareCommand.execute(createCampaignShare(myInviteCode, shareTitle))

                        }

                        R.id.cta_subscribe -> {
                            if (subscribed) {
                                // If the tag is not an Int, nothing happens; with zero spins left,
                                // the main button shares an invite instead.
                                val count = binding.tvMyShots.tag as? Int
                                count?.let {
                                    if (it > 0) {
                                        presenter.tryRun(sourceOrHome)
                                    } else {
                                        shareCommand.execute(createCampaignShare(myInviteCode, shareTitle))
                                    }
                                }
                            } else {
                                StreamTracker.sendMtkOptIn("campaign", "bottomBtn")
                                requestLogin()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Scales the view to screen width and keeps the bitmap's aspect ratio: a 750x1500 bitmap on a
     * 1080 px screen gets a ratio of 0.5 and a height of 2160. Null, zero-sized bitmaps and a
     * detached fragment are skipped.
     */
    private fun applyScaledBitmap(imageView: ImageView, bitmap: Bitmap?) {
        bitmap ?: return

        val width = bitmap.width
        val height = bitmap.height
        if (width <= 0 || height <= 0) return

        val contenxt = context ?: return
        val displayWidth = DisplayUtil.getScreenWidth(contenxt)
        // Changes the existing layout params in place; they are set before the drawable so the
        // next layout pass uses the new size.
        imageView.layoutParams.apply {
            this.width = displayWidth
            this.height = (displayWidth / (width.toFloat() / height)).toInt()
        }
        imageView.setImageDrawable(BitmapDrawable(resources, bitmap))
    }

    /**
     * Colors are parsed in list order and drawn top to bottom; a null list keeps the current
     * background.
     */
    private fun applyGradientBackground(colors: List<String>?) {
        colors ?: return
        val hexColors = colors.map { WidgetUtil.parseColor(it) }.toIntArray()
        binding.rouletteBackground.background =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, hexColors)
    }

    /**
     * Subscribe flow: login, then a notification check. If marketing push is already on, the
     * subscribe popup opens at once. If it is off, the user is asked for consent, and opening the
     * switch calls back into marketingPushOpened.
     */
    private fun requestLogin() {
        context?.let { context ->
            CrossIntentUtils.performCrossActionWithCallback(context, CrossAction.Login) { isLogin ->
                if (isLogin) {
                    SubscribeUtil.checkNotificationEnabled(context, false) { pushEnabled ->
                        if (pushEnabled) {
                            if (marketingPushEnabled) {
                                showSubscribePopup()
                            } else {
                                SubscribeUtil.requestMarketingPush(context) {
                                    presenter.openMarketingPushSwitch()
                                }
                            }
                        } else {
                            // retry after returning from notification settings
                            onResumePendingCheck = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no content image matched errorReplaceIndex.
     */
    private fun loadShareImage(url: String) {
        shareImageView?.let { imageView ->
            ImageLoader.with(context).load(url).asBitmap().into { bitmap -> applyScaledBitmap(imageView, bitmap) }
        }
    }

    /**
     * The tag holds the raw count for onClick; the text holds the formatted label.
     */
    private fun updateMyShots(times: Int) {
        binding.tvMyShots.text = getResString(R.string.my_shots, times.toString())
        binding.tvMyShots.tag = times
    }


    /**
     * The night-push checkbox is read only when the user confirms, and its value goes with the
     * subscription request. Declining opens the subscribe board dialog instead.
     */
    private fun showSubscribePopup() {
        val builder = RdsPopup.DefaultBuilder()
        val view = LayoutInflater.from(context).inflate(R.layout.popup_body_subscribe_of_roulette, null)
        val checkbox = view.findViewById<RdsCheckBoxV2>(R.id.allow_night_push)
        builder.setContentView(view)
        builder.setTitle(getResString(R.string.coupang_live_recommendation))
        builder.setCloseIconType(CloseIconType.BLACK)
        builder.setNegativeButtonStyle(NegativeButtonStyle.TEXT_BUTTON)
        builder.setNegativeButtonText(getResString(R.string.no_receiving))
        builder.setPositiveButtonText(getResString(R.string.subscribe_notify))
        builder.setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
        builder.setNegativeButtonClickListener { _, popup ->
            popup.dismiss()
            SubscribeBoardDialog.show(parentFragmentManager, 1, null)
            StreamTracker.sendMtkOptIn("campaign", "subscribeCancelWhiteBtn")
        }
        builder.setPositiveButtonClickListener { _, popup ->
            popup.dismiss()
            StreamTracker.sendMtkOptIn("campaign", "subscribeConfirmBlueBtn")
            presenter.subscribeManualPush(checkbox.isChecked, sourceOrHome)
        }
        // If the built popup is not a DefaultTemplatePopupFragment, it is never shown. When it is,
        // it cannot be cancelled, so one of its buttons must close it.
        val popupFragment = builder.build() as? DefaultTemplatePopupFragment
        popupFragment?.isCancelable = false
        popupFragment?.showWithDefaultTag(context)
    }

    /**
     * Confirms a subscription. With hasWinAction, the only button also starts a spin.
     */
    private fun showCampaignCancelPopup(
        successTime: String?,
        hasWinAction: Boolean
    ) {
        val builder = RdsPopup.DefaultBuilder()
        val view = LayoutInflater.from(context).inflate(R.layout.popup_body_campaign_cancel, null)
        view?.let {
            val topText = it.findViewById<TextView>(R.id.text_top)
            topText.text =
                getResString(
                    R.string.push_board,
                    successTime ?: dateFormat.format(Date()),
                    getResString(R.string.granted_coupang_live_channel_recommendation)
                )
        }
        // body
        builder.setContentView(view)
        builder.setCloseIconType(CloseIconType.NONE)
        builder.setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
        builder.setNegativeButtonText(if (hasWinAction) getResString(R.string.hundred_percent_win_award) else getResString(R.string.str_identify))
        builder.setNegativeButtonClickListener { _, popup ->
            popup.dismiss()
            if (hasWinAction) {
                presenter.tryRun(sourceOrHome)
            }
        }
        val popupFragment = builder.build() as? DefaultTemplatePopupFragment
        popupFragment?.isCancelable = false
        popupFragment?.showWithDefaultTag(context)
    }

    /**
     * First of two result popups; its button opens the detailed reward popup.
     */
    private fun showWinPopup(dto: RouletteDto) {
        val builder = RdsPopup.DefaultBuilder()
        val view = LayoutInflater.from(context).inflate(R.layout.popup_body_roulette_win, null)
        view?.let {
            // A non-numeric reward leaves the layout's default text.
            dto.thisRewardAmount.toLongOrNull()?.let { reward ->
                val tvWinAmount = it.findViewById<TextView>(R.id.tv_win_amount)
                tvWinAmount.text =
                    getResString(
                        R.string.congratulation_rolette_win,
                        decimalFormat
                            .format(reward)
                    )
            }
        }
        builder.setContentView(view)
        builder.setCloseIconType(CloseIconType.NONE)
        builder.setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
        builder.setPositiveButtonText(getResString(R.string.get_cash))
        builder.setPositiveButtonClickListener { _, popup ->
            popup.dismiss()
            showRewardWinPopup(dto)
        }
        val popupFragment = builder.build() as? DefaultTemplatePopupFragment
        popupFragment?.isCancelable = false
        popupFragment?.showWithDefaultTag(context)
    }

    /**
     * Second result popup. Closing it applies the delivered amount and the new spin state from the
     * save result, so the main screen changes only after the user confirms.
     */
    private fun showRewardWinPopup(dto: RouletteDto) {
        val builder = RdsPopup.DefaultBuilder()
        val view =
            LayoutInflater.from(context).inflate(R.layout.popup_body_roulette_win_board, null)
        view?.let {
            dto.thisRewardAmount.toLongOrNull()?.let { reward ->
                val tvWinAmount = it.findViewById<TextView>(R.id.text_top)
                tvWinAmount.text =
                    getResString(
                        R.string.roulette_win_board_top,
                        decimalFormat
                            .format(reward)
                    )
            }
            val bottomText = it.findViewById<TextView>(R.id.text_bottom)
            // Delivery time, participation count and activity time fill the lower text in that
            // order.
            bottomText.text =
                getResString(
                    R.string.roulette_win_board_bottom,
                    dto.deliveryTimeStr,
                    dto.participationTimes.toString(),
                    dto.activityTimeStr
                )
        }
        // body
        builder.setContentView(view)
        builder.setCloseIconType(CloseIconType.NONE)
        builder.setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
        builder.setNegativeButtonText(getResString(R.string.str_confirm))
        builder.setNegativeButtonClickListener { _, popup ->
            popup.dismiss()
            dto.deliveryAmount.toLongOrNull()?.let { reward ->
                binding.tvWinAmount.text =
                    getResString(
                        R.string.win_amount,
                        decimalFormat.format(reward)
                    )
            }
            // The save result's leftTimes and status rebind the buttons and the shot counter, so
            // the main button turns into a share button once the last spin is used.
            updateStatusUi(dto.leftTimes, dto.status)
        }
        val popupFragment = builder.build() as? DefaultTemplatePopupFragment
        popupFragment?.isCancelable = false
        popupFragment?.showWithDefaultTag(context)
    }

}
