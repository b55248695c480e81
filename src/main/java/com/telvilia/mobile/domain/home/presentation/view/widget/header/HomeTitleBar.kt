/*
 * Renders the home title bar: logo, login button, notification button with a count badge, and
 * either a rolling message bubble or a configurable left flexbox. bindHeaderState is the entry
 * point; it reads the login state and delegates each area to a private binder. The rolling bubble
 * paths share keepBubble, wowBubblePending and animator with a resume observer that is registered
 * on attach when the resume-observer flag is on. On each resume the observer re-registers the
 * notification count receiver and may hide the bubble; on pause it drops the receiver and cancels
 * the stored fade animation.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.header

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.misc.TextBackgroundVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.LocalSessionManager
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference
import com.telvilia.mobile.domain.home.databinding.HomeTitleBarBinding
import com.telvilia.mobile.domain.home.monitoring.logger.HomeHeaderLogger
import com.telvilia.mobile.domain.home.presentation.viewstate.HeaderUiState
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler
import com.telvilia.mobile.domain.notification.interfaces.model.BubbleType
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangLogoVO
import com.telvilia.mobile.domain.notification.interfaces.model.LiteConfigurationFlexBoxVO
import com.telvilia.mobile.domain.notification.interfaces.model.RollingBubbleVO
import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.IRefreshFlexBoxView
import com.telvilia.mobile.foundation.util.parseColor
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.min

/**
 * Home titlebar to be used with home gnb.
 */
@AndroidEntryPoint
class HomeTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_HomeTitleBar(context, attrs, defStyleAttr) {

    /**
     * Supplies notification counts; the receiver is registered on each activity resume and
     * released through disposer.
     */
    @Inject
    lateinit var countBadgeHandler: CountBadgeHandler

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var gnbBehavior: GnbBehavior

    /**
     * Decides whether a rolling bubble may show all its messages or only its default message.
     */
    @Inject
    lateinit var exposurePresenter: ExposurePresenter

    @Inject
    lateinit var homeHeaderLogger: HomeHeaderLogger

    /**
     * Lets the wow-discovery exposure count rise at most once per session.
     */
    @Inject
    lateinit var localSessionManager: LocalSessionManager

    /**
     * Holds the persisted wow-discovery exposure count and timestamp; it is also passed into the
     * cross-fade bubble view before that view gets data.
     */
    @Inject
    lateinit var homeSharedPreference: HomeSharedPreference

    private val binding = HomeTitleBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Owns the notification count receiver registration; it is replaced on every resume and
     * disposed on pause or detach.
     */
    private var disposer: Disposer? = null
    /**
     * Created lazily once and reused, so unregistering on detach removes the same instance that
     * attach registered.
     */
    private var resumeObserver: OnResumeObserver? = null
    /**
     * Only the first fade stage from startAnimOnBackground is stored here, so a pause can cancel
     * it before the width and rolling stages begin.
     */
    private var animator: ValueAnimator? = null
    /**
     * Last count received, kept so a notification click can log the count shown at that moment.
     */
    private var notificationCount = 0L
    /**
     * Read on resume: when false, the rolling container is hidden again on each return to the
     * activity.
     */
    private var keepBubble = false
    /**
     * Set after a start-image-only bubble is shown; the next bindRollingBubble consumes it and
     * resets it to false.
     */
    private var wowBubblePending = false

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Sets a 48dp minimum height and drops the inflated background.
        minHeight = Dp.toPixels(48, context)
        background = null

        // With the renewal flag, the logo drawable is cleared up front and the right flexbox is
        // fixed at 30dp high.
        if (CommonABTestMap.isTitleBarRenewalEnabled()) {
            binding.coupangLogo.setImageDrawable(null)
            val refreshFlexboxView = binding.refreshFlexboxView
            refreshFlexboxView.layoutParams?.let {
                it.height = dpToPixels(30, context)
                refreshFlexboxView.layoutParams = it
            }
        }
    }

    fun getFamilyAppDropDownView(): ImageView = binding.imageFamilyAppDropDown

    fun getRightFlexbox(): IRefreshFlexBoxView = binding.refreshFlexboxView

    override fun onAttachedToWindow() {
        // With the flag off, the method returns before calling super, so no resume observer is
        // ever registered.
        if (!CommonABTestMap.isTitleBarResumeObserverEnabled()) return
        super.onAttachedToWindow()
        registerResumeObserver()
    }

    override fun onDetachedFromWindow() {
        if (!CommonABTestMap.isTitleBarResumeObserverEnabled()) return
        // Order: stop observing, then dispose the count receiver, then let the view detach.
        unregisterResumeObserver()
        releaseDisposer()
        super.onDetachedFromWindow()
    }

    fun bindHeaderState(
        data: HeaderUiState
    ) {
        // Login state is read once here and shared by the login and notification buttons, so they
        // stay mutually exclusive.
        val isUserLogin = memberManager.isLogin

        val leftRolling = data.leftRollingBubble
        // The logo is hidden only when a rolling bubble exists and asks for it; otherwise it is
        // shown.
        bindCoupangLogo(data.coupangLogo, leftRolling?.hideLeftLogo ?: false)
        bindLoginButton(isUserLogin)
        bindNotiButton(isUserLogin, data.headerStyle.notiButtonColor)

        // The rolling bubble and the left flexbox never show together: whichever branch runs hides
        // the other container.
        if (leftRolling != null) {
            binding.leftFlexboxContainer.setGone()
            bindRollingBubble(leftRolling, data.isFirstRemoteData)
        } else {
            binding.rollingFlexboxContainer.setGone()
            bindLeftFlexbox(data.leftFlexBoxVO)
        }
    }

    private fun bindLoginButton(isUserLogin: Boolean) {
        // Shown only to logged-out users.
        binding.buttonLogin.setVisibleOrGone(!isUserLogin)
        ClickHookDispatcher.setOnClickListener(binding.buttonLogin) {
            // The login screen opens with FLAG_ACTIVITY_CLEAR_TOP; if no activity is found from
            // the context, only the click is logged.
            val loginParam = LoginParam.Builder()
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .build()
            ActivityUtil.findActivity(context)?.let {
                memberManager.login(it, loginParam, null)
            }
            homeHeaderLogger.logLoginButtonClick()
        }
        if (CommonABTestMap.isLoginButtonBorderRemoved()) {
            binding.buttonLogin.borderColor = Color.TRANSPARENT
        }
    }

    private fun bindCoupangLogo(data: CoupangLogoVO, hideLogo: Boolean) {
        // Showing the logo also resets the rolling container's start margin to 6dp, undoing the
        // 16dp set when the logo is hidden.
        if (!hideLogo) showLogoWithSmallMargin()
        bindCoupangLogoClick(data)

        val image = data.image
        // With no image, the standard logo is used at 48dp high.
        if (image == null) {
            bindDefaultLogo(R.drawable.home_coupang_logo, 48)
            return
        }

        // Known type strings pick a bundled drawable; any other type loads the remote image by its
        // URL.
        when (image.type) {
            "COUPANG_DEFAULT_WHITE" -> bindDefaultLogo(R.drawable.home_coupang_logo_white, 48)
            "COUPANG_DEFAULT" -> bindDefaultLogo(R.drawable.home_coupang_logo, 48)
            "WOW_DEFAULT" -> bindDefaultLogo(R.drawable.home_wow_logo, 48)
            else -> {
                // Height is clamped to 48dp but the load size is not: a 120x60 image gets a
                // 48dp-high view while loading at 120dp by 60dp. A zero or negative dimension
                // leaves the current height unchanged.
                if (image.width > 0 && image.height > 0) {
                    val logo = binding.coupangLogo
                    (logo.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                        it.height = Dp.viewToPixels(this@HomeTitleBar, min(image.height, 48))
                        logo.layoutParams = it
                    }
                }

                ImageLoader.requesterFromContext(context)
                    .load(image.url)
                    .size(
                        Dp.viewToPixels(this@HomeTitleBar, image.width),
                        Dp.viewToPixels(this@HomeTitleBar, image.height)
                    )
                    .into(binding.coupangLogo)
            }
        }
    }

    /**
     * Sets the drawable and forces the logo view height to topHeightDp.
     */
    private fun bindDefaultLogo(@DrawableRes resId: Int, topHeightDp: Int) {
        binding.coupangLogo.setImageDrawable(ContextCompat.getDrawable(context, resId))
        val logo = binding.coupangLogo
        (logo.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.height = Dp.viewToPixels(this@HomeTitleBar, topHeightDp)
            logo.layoutParams = it
        }
    }

    private fun bindCoupangLogoClick(data: CoupangLogoVO?) {
        ClickHookDispatcher.setOnClickListener(binding.coupangLogo) {
            // A server scheme overrides the default home action, and server logging overrides the
            // default logo-click log; each choice is independent.
            if (data?.clickActionScheme != null) {
                schemeHandler.handleUrl(context, data.clickActionScheme)
            } else {
                gnbBehavior.onHomeClick(context)
            }
            if (data?.logging != null) {
                ComponentLogFacade.sendClick(data.logging)
            } else {
                homeHeaderLogger.logTopLogoClick()
            }
        }
    }

    private fun bindNotiButton(
        isUserLogin: Boolean,
        notiButtonColor: String?
    ) {
        binding.layoutNoti.setVisibleOrGone(isUserLogin)
        // The tint comes from the header style's color string when present, otherwise the default
        // blue-gray.
        binding.notiButton.imageTintList = ColorStateList.valueOf(
            if (notiButtonColor != null) notiButtonColor.parseColor()
            else ContextCompat.getColor(context, R.color.rds_bluegray_900)
        )

        ClickHookDispatcher.setOnClickListener(binding.notiButton) {
            gnbBehavior.onNotiClickFromTopGnb(context)
            homeHeaderLogger.logNotificationClick(notificationCount)
        }
    }

    /**
     * Resets every rolling view to transparent and collapses the background to zero width, so each
     * new bubble animates in from nothing.
     */
    private fun hideRollingViews() {
        binding.rollingFlexbox.alpha = 0f
        binding.rollingBubbleView.alpha = 0f
        binding.crossFadeRollingBubbleView.alpha = 0f
        binding.rollingFlexboxBackground.alpha = 0f
        val rollingFlexboxBackground = binding.rollingFlexboxBackground
        (rollingFlexboxBackground.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = 0
            rollingFlexboxBackground.layoutParams = it
        }
        // Under the renewal flag the views are also made gone; the chosen target is made visible
        // again in bindRollingBubble.
        if (CommonABTestMap.isTitleBarRenewalEnabled()) {
            binding.rollingBubbleView.setGone()
            binding.rollingFlexbox.setGone()
            binding.crossFadeRollingBubbleView.setGone()
        }
    }

    /**
     * Visible logo plus a 6dp gap before the rolling container.
     */
    private fun showLogoWithSmallMargin() {
        binding.coupangLogo.setVisible()
        val container = binding.rollingFlexboxContainer
        (container.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = Dp.toPixels(6, context)
            container.layoutParams = it
        }
    }

    private fun bindRollingBubble(data: RollingBubbleVO?, isFirstRemoteData: Boolean) {
        // True only when a start-image bubble was shown just before and this data is a
        // wow-discovery bubble; in that case the views stay visible so the background can
        // cross-fade from its current width.
        val isWowBubbleEntered = wowBubblePending && data?.bubbleType == BubbleType.WOW_DISCOVERY
        wowBubblePending = false
        if (!isWowBubbleEntered) hideRollingViews()

        val flexContainer = binding.rollingFlexboxContainer
        val startImage = data?.startImage
        val messages = data?.messages
        // Three cases: messages present gives a rolling bubble; no data or no start image hides
        // the container; a start image without messages shows the image-only bubble.
        when {
            data != null && !messages.isNullOrEmpty() -> {
                if (data.hideLeftLogo) {
                    // Hiding the logo moves the bubble to a 16dp start margin in place of 6dp.
                    binding.coupangLogo.setGone()
                    (flexContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.marginStart = Dp.toPixels(16, context)
                        flexContainer.layoutParams = it
                    }
                }
                keepBubble = data.isKeepBubble

                // Rotation is off only when the data requests rotation and this is the first
                // remote data: isRotation true with isFirstRemoteData true gives false, every
                // other pair gives true.
                val computedRotation = !data.isRotation || !isFirstRemoteData
                val config = RollingView.RollingConfig(
                    useRotation = computedRotation,
                    visibleCount = 1,
                    rotationDelayMillis = ROTATION_DELAY_MILLIS,
                    animationDurationMillis = ROTATION_ANIMATION_DURATION_MILLIS
                )

                // The background tint uses the direct color, then the nested style color, then
                // white.
                binding.rollingFlexboxBackground.background.setTint(
                    WidgetUtil.parseColorOrDefault(
                        data.backgroundColor ?: data.background?.style?.background?.backgroundColor,
                        binding.rollingFlexboxBackground.context.getColor(R.color.rds_white)
                    )
                )

                // Wow-discovery bubbles use the cross-fade view; otherwise an empty textExpression
                // on the first message selects the flexbox view, and any other case the bubble
                // view.
                val target = when {
                    data.bubbleType == BubbleType.WOW_DISCOVERY -> binding.crossFadeRollingBubbleView.apply {
                        homeSharedPreference = this@HomeTitleBar.homeSharedPreference
                    }

                    messages.getOrNull(0)?.textExpression.isNullOrEmpty() ->
                        binding.rollingFlexbox

                    else -> binding.rollingBubbleView
                }.apply {
                    // The callback receives a start and end width and animates the shared
                    // background between them over 400 ms.
                    setConfig(config) { startWidth, endWidth ->
                        binding.rollingFlexboxBackground.createWidthAnimator(
                            startWidth = startWidth,
                            endWidth = endWidth,
                            startDelay = 0L,
                            duration = 400L
                        ).start()
                    }

                    if (CommonABTestMap.isTitleBarRenewalEnabled()) {
                        setVisible()
                    }
                }

                // A true result shows the whole message list; false falls back to the default
                // message.
                val isDuplicated = exposurePresenter.recordImpressionDefault(data.exposureStrategy)
                if (isDuplicated) {
                    flexContainer.setVisible()
                    target.setData(messages, data.startImage)
                    if (data.bubbleType == BubbleType.WOW_DISCOVERY) {
                        exposeBubble(data, target, isWowBubbleEntered)
                    } else {
                        // Posted so the target has been measured before its height and width size
                        // the background.
                        post {
                            startAnimOnBackground(target)
                        }
                    }
                } else {
                    // Exposure not allowed: show only the default message, if one is set
                    val fallbackMessage = data.defaultMessageIndex?.takeIf { it >= 0 }?.let { index ->
                        messages.getOrNull(index)
                    }

                    if (fallbackMessage != null) {
                        flexContainer.setVisible()
                        target.setData(listOf(fallbackMessage))
                        post {
                            startAnimOnBackground(target)
                        }
                    } else {
                        flexContainer.setGone()
                    }
                }
            }

            data == null || startImage == null -> flexContainer.setGone()

            else -> bindStartImageBubble(data, flexContainer)
        }
    }

    /**
     * Shows only the start image in the cross-fade view and arms wowBubblePending, so a following
     * wow-discovery bind can continue from this bubble without hiding it.
     */
    private fun bindStartImageBubble(data: RollingBubbleVO, flexContainer: View) {
        if (data.hideLeftLogo) {
            binding.coupangLogo.setGone()
            val container = binding.rollingFlexboxContainer
            (container.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginStart = Dp.toPixels(16, context)
                container.layoutParams = it
            }
        }

        keepBubble = data.isKeepBubble
        wowBubblePending = true
        val colorString = data.backgroundColor ?: data.background?.style?.background?.backgroundColor
        val colorInt = WidgetUtil.parseColorOrDefault(
            colorString,
            binding.rollingFlexboxBackground.context.getColor(R.color.rds_white)
        )
        binding.rollingFlexboxBackground.background.setTint(colorInt)
        flexContainer.setVisible()

        binding.crossFadeRollingBubbleView.run {
            homeSharedPreference = this@HomeTitleBar.homeSharedPreference
            setDataImageOnly(data.startImage)

            setVisible()
            // Measured width is only known after layout
            this@HomeTitleBar.post {
                val rollingFlexboxBackground = binding.rollingFlexboxBackground
                rollingFlexboxBackground.layoutParams?.let {
                    // The background takes the bubble's measured width, then both fade in at once
                    // and rolling starts.
                    it.width = measuredWidth
                    rollingFlexboxBackground.layoutParams = it
                }
                binding.rollingFlexboxBackground.alpha = 1f
                alpha = 1f
                startRolling()
            }
        }
    }

    /**
     * Null data hides the container only when the hide flag is on; otherwise whatever the
     * container showed before stays as it is.
     */
    private fun bindLeftFlexbox(data: LiteConfigurationFlexBoxVO?) {
        if (data != null) {
            binding.leftFlexboxContainer.setVisible()
            binding.leftFlexboxView.applyDataModel(data)
            // Margins come from the data model, so they override layout defaults on each bind.
            WidgetUtil.setMarginsFromVo(binding.leftFlexboxContainer, data.margin)
            data.highlightBackground.bindHighlight()
        } else if (CommonABTestMap.isLeftFlexboxHideEnabled()) {
            binding.leftFlexboxContainer.setGone()
        }
    }

    /**
     * Draws a tinted highlight behind the left flexbox; heightRatio sets the guideline percent
     * that limits the highlight's height.
     */
    private fun TextBackgroundVO?.bindHighlight() {
        if (this != null) {
            val drawable = context.getDrawableSafely(R.drawable.gw_highlight).also {
                it?.setTint(WidgetUtil.parseColor(this.backgroundColor))
            }

            val guidelineH = binding.guidelineH
            (guidelineH.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.guidePercent = this@bindHighlight.heightRatio
                guidelineH.layoutParams = it
            }

            binding.leftFlexboxHighlight.background = drawable
            binding.leftFlexboxHighlight.setVisible()
        } else {
            binding.leftFlexboxHighlight.setGone()
        }
    }

    /**
     * Stores the count for click logging and logs an impression on every update, repeated values
     * included.
     */
    private fun setNotificationCount(count: Int) {
        notificationCount = count.toLong()
        homeHeaderLogger.logNotificationImpression(count)

        when {
            count == 0 -> binding.textNotiBadge.setGone()
            else -> {
                // 0 hides the badge, 1 to 99 show as numbers, and 100 or more show as 99+.
                val badgeText = if (count > 99) "99+" else count.toString()
                binding.textNotiBadge.text = badgeText
                binding.textNotiBadge.setVisible()
            }
        }
    }

    private fun startAnimOnBackground(view: RollingView) {
        startAnimOnBackground(binding.rollingFlexboxBackground, view)
    }

    private fun registerResumeObserver() {
        // The observer is created only once, so re-attaching reuses the same instance.
        if (resumeObserver == null) resumeObserver = createResumeObserver()
        resumeObserver?.let {
            OnResumeObserver.observeContext(context, it)
        }
    }

    private fun unregisterResumeObserver() {
        resumeObserver?.let {
            OnResumeObserver.unobserveContext(context, it)
        }
    }

    private fun createResumeObserver(): OnResumeObserver {
        return object : OnResumeObserver() {
            /**
             * Listeners are removed before cancel so the cancel's end callback cannot start the
             * width and rolling stages.
             */
            override fun onActivityPaused() {
                releaseDisposer()
                animator?.removeAllListeners()
                animator?.cancel()
                animator = null
            }

            override fun onActivityResumed() {
                // Each resume hides the rolling bubble unless the bubble asked to be kept.
                if (!keepBubble) binding.rollingFlexboxContainer.setGone()
                // Releasing first keeps a single count receiver alive across repeated resumes.
                releaseDisposer()
                val disposable = Disposer().also {
                    countBadgeHandler.registerNotificationCountReceiver(
                        it,
                        object : CountBadgeHandler.NotificationCountReceiver {
                            override fun onReceiver(messageCount: Int) {
                                setNotificationCount(messageCount)
                            }
                        }
                    )
                }
                disposer = disposable
            }
        }
    }

    private fun releaseDisposer() {
        disposer?.dispose()
        disposer = null
    }

    /**
     * Counts a wow-discovery exposure at most once per session unless exposure control is turned
     * off, then starts the bubble either by cross-fade or by a fresh fade-in.
     */
    private fun exposeBubble(
        data: RollingBubbleVO,
        target: RollingView,
        isWowBubbleEntered: Boolean
    ) {
        if (!data.noExposeControl && !localSessionManager.isSameSession(KEY_WOW_DISCOVERY_EXPOSED)) {
            localSessionManager.storeSessionId(KEY_WOW_DISCOVERY_EXPOSED)
            // resetExpose restarts the count at 1; otherwise a missing count becomes 1 and 3
            // becomes 4. The timestamp is updated either way.
            if (data.resetExpose) homeSharedPreference.wowDiscoveryBubbleExposeCount = 1
            else homeSharedPreference.wowDiscoveryBubbleExposeCount =
                (homeSharedPreference.wowDiscoveryBubbleExposeCount ?: 0) + 1
            homeSharedPreference.wowDiscoveryBubbleLastExposeTimeStamp = System.currentTimeMillis()
        }

        // A bubble continuing from the start-image state cross-fades; a fresh one sizes the
        // background after layout and fades in.
        if (isWowBubbleEntered) {
            startCrossFadeAnimIfNeeded(target, binding.rollingFlexboxBackground)
        } else {
            // Measured width is only known after layout
            post {
                val rollingFlexboxBackground = binding.rollingFlexboxBackground
                rollingFlexboxBackground.layoutParams?.let {
                    it.width = target.measuredWidth
                    rollingFlexboxBackground.layoutParams = it
                }
                binding.rollingFlexboxBackground.alpha = 1f
                target.alpha = 1f
                target.startRolling()
            }
        }
    }

    private fun startCrossFadeAnimIfNeeded(target: RollingView, titleBackground: View) {
        // Only the cross-fade view supports this path; other targets return without animating.
        if (target !is CrossFadeRollingBubbleView) return
        post {
            // Read after layout: the background widens from its current width to the bubble's
            // measured width in 200 ms, then the bubble fades in over 100 ms, then rolling starts.
            val startWidth = titleBackground.width
            val endWidth = target.measuredWidth
            val animatorSet = AnimatorSet().apply {
                playSequentially(
                    titleBackground.createWidthAnimator(startWidth, endWidth, duration = 200L),
                    target.createFadeAnimator(durationMillis = 100L)
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        target.startRolling()
                    }
                })
            }
            animatorSet.start()
        }
    }

    /**
     * The background starts as wide as the target is tall, fades in over 700 ms, then widens to
     * the target's width before the target fades in and begins rolling.
     */
    private fun startAnimOnBackground(background: View, target: RollingView) {
        var height = target.measuredHeight
        background.layoutParams?.let {
            it.width = height
            background.layoutParams = it
        }
        val animatorSet = background.createAlphaAnimator(durationMillis = 700L).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) = Unit

                override fun onAnimationEnd(p0: Animator) {
                    // Height and width are read again at the end of the fade, since the target may
                    // be re-measured while it runs.
                    height = target.measuredHeight
                    target.measuredWidth.let { newWidth ->
                        val set = AnimatorSet().apply {
                            playSequentially(
                                background.createWidthAnimator(height, newWidth, duration = 200L),
                                target.createAlphaAnimator(durationMillis = 100L)
                            )
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    target.startRolling()
                                }
                            })
                        }
                        set.start()
                    }
                }

                override fun onAnimationCancel(p0: Animator) = Unit

                override fun onAnimationRepeat(p0: Animator) = Unit
            })
        }
        // Only this first stage is kept for cancellation on pause; the nested width and alpha set
        // is not stored.
        animator = animatorSet
        animatorSet.start()
    }

    companion object {
        /**
         * Session key that limits the wow-discovery count to one increment per session.
         */
        private const val KEY_WOW_DISCOVERY_EXPOSED = "FEATURE_WOW_DISCOVERY_BUBBLE"
        /**
         * Rolling config timing: 2000 ms between rotations, each rotation animated over 400 ms.
         */
        private const val ROTATION_DELAY_MILLIS = 2000L
        private const val ROTATION_ANIMATION_DURATION_MILLIS = 400L
    }
}
