/*
 * A title bar view that fills its slots from server data: a logo, either a rolling message bubble
 * or a configurable flexbox on the left, a background decoration image, and either a login button
 * or a notification button with a count badge. initSubclassViews inflates the stubs and looks up
 * the views, and bindData then applies a GnbTitleBarData to them. Badge counts come from a
 * receiver registered with CountBadgeHandler whenever the activity resumes, and the Disposer kept
 * in resumeDisposer is disposed on pause, on detach and before each new registration. The
 * LOGO_FIX_TC test decides the lifecycle path: in group B, attach and detach observe and unobserve
 * one cached observer; otherwise bindData installs a new observer on each bind. The bubble
 * entrance is a chain of fade, widen and fade animators, whose first step is kept in animator so
 * detach can cancel it.
 */
package com.telvilia.mobile.domain.notification.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat

import com.telvilia.front.datamodel.common.definition.rds.misc.TextBackgroundVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.commonui.gnb.schema.ClickNotificationIcon
import com.telvilia.mobile.commonui.gnb.schema.ImpressionNotificationIcon
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.schema.HomeLoginButtonClick
import com.telvilia.mobile.domain.notification.R
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler
import com.telvilia.mobile.domain.notification.interfaces.model.GnbTitleBarData
import com.telvilia.mobile.domain.notification.interfaces.model.LiteConfigurationFlexBoxVO
import com.telvilia.mobile.domain.notification.interfaces.model.RollingBubbleVO
import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.ISeverDrivenTitleBar
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Title bar whose logo, left content, background and notification button are driven by server data.
 */
@AndroidEntryPoint
class ServerDrivenTitleBar constructor(
    context: Context,
    private val memberManager: MemberManager
) : Hilt_ServerDrivenTitleBar(context, TitleBarStyle.SERVER_DRIVEN_TITLE_BAR),
    ISeverDrivenTitleBar {

    /**
     * Hands badge counts to the receiver that each resume callback registers.
     */
    @Inject
    lateinit var countBadgeHandler: CountBadgeHandler

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var exposurePresenter: ExposurePresenter

    private var notiButton: ImageButton? = null
    private var notiLayout: ViewGroup? = null
    /**
     * Last count received from the badge receiver; starts at 0 and is sent with the notification
     * button click log.
     */
    private var badgeCount: Long = 0
    /**
     * Created in initSubclassViews and inserted into layoutBase's parent; the
     * backgroundDecorationImage from the server is loaded into it.
     */
    private var bannerImage: ImageView? = null
    /**
     * Looked up only on the logged-out path of applyLoginState, so it stays null until a
     * logged-out bind has happened.
     */
    private var loginButton: ContainerButton? = null
    /**
     * The first fade animator of startAnim; the AnimatorSet it starts when it ends is not kept
     * here.
     */
    private var animator: ValueAnimator? = null

    /**
     * Disposer of the currently registered badge receiver, or null when none is registered.
     */
    private var resumeDisposer: Disposer? = null
    /**
     * Built once by registerResumeObserver and reused across attach and detach cycles.
     */
    private var resumeObserver: OnResumeObserver? = null

    /**
     * The three stubs must be inflated first, because the ids looked up below live in the inflated
     * layouts.
     */
    override fun initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.server_driven_titlebar_center_logo)
        inflateStub(R.id.layout_center, R.layout.refresh_flexbox_layout)
        inflateStub(R.id.layout_right, R.layout.titlebar_right_noti)

        layoutBase = findViewById(com.telvilia.mobile.commonui.R.id.layout_base)
        notiButton = findViewById(R.id.button_noti)
        notiLayout = findViewById(R.id.layout_noti)
        textNotiBadge = findViewById(R.id.text_noti_badge)
        delimiterLine = findViewById<View?>(R.id.delimiter_line)?.apply { setGone() }

        // Sized wrap_content, so the image takes its size from what the loader puts in it.
        bannerImage = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Index 1 puts the image right after the parent's first child, so it draws above that
        // child and below every later one. The cast throws if layoutBase's parent is not a
        // ViewGroup.
        layoutBase.parent.let { it as ViewGroup }.addView(bannerImage, 1)
    }

    /**
     * Runs before inflation to choose the layout. The same isFlat48Enabled flag also caps the logo
     * height and sets the top padding later.
     */
    override fun onPreInit() {
        layoutResId = when (CommonABTestMap.isFlat48Enabled()) {
            true -> R.layout.common_view_titlebar_flat_48
            else -> R.layout.common_view_server_driven_titlebar_flat
        }
    }

    /**
     * On resume, this hides the rolling bubble container and swaps any earlier badge receiver for
     * a new one under a fresh Disposer. On pause, it only drops the receiver. The observer that
     * bindData installs hides the container on pause instead of on resume.
     */
    private fun createResumeObserver(): OnResumeObserver {
        return object : OnResumeObserver() {
            override fun onPaused() {
                disposeBadgeReceiver()
            }

            override fun onActivityResumed() {
                findViewById<View>(R.id.rolling_flexbox_container)?.setGone()
                disposeBadgeReceiver()
                val disposer = Disposer()
                countBadgeHandler.registerNotificationCountReceiver(
                    disposer,
                    object : CountBadgeHandler.NotificationCountReceiver {
                        override fun onReceiver(count: Int) {
                            setNotificationBadge(count)
                        }
                    }
                )
                // Stored after registration so that the next pause, detach or resume disposes this
                // receiver.
                this@ServerDrivenTitleBar.resumeDisposer = disposer
            }
        }
    }

    /**
     * Does nothing when no receiver is registered, so every lifecycle callback can call it
     * unconditionally.
     */
    private fun disposeBadgeReceiver() {
        resumeDisposer?.dispose()
        resumeDisposer = null
    }

    /**
     * Only group B ties the observer to attachment; the other groups register it from bindData
     * instead.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (CommonABTestMap.LOGO_FIX_TC.isB) {
            registerResumeObserver()
        }
    }

    /**
     * The badge receiver is disposed and the entrance animation cancelled in every test group, not
     * only in group B.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (CommonABTestMap.LOGO_FIX_TC.isB) {
            unregisterResumeObserver()
        }
        disposeBadgeReceiver()
        animator?.cancel()
        animator = null
    }

    override fun bindData(data: GnbTitleBarData) {
        // Outside group B, each bind unobserves resumeObserver and then observes a new anonymous
        // observer with the same receiver handling.
        if (CommonABTestMap.LOGO_FIX_TC.isB.not()) {
            resumeObserver?.let { OnResumeObserver.unobserveContext(context, it) }
            OnResumeObserver.observeContext(context, object : OnResumeObserver() {
                override fun onPaused() {
                    findViewById<View>(R.id.rolling_flexbox_container)?.setGone()
                    disposeBadgeReceiver()
                }

                override fun onActivityResumed() {
                    disposeBadgeReceiver()
                    val disposer = Disposer()
                    countBadgeHandler.registerNotificationCountReceiver(
                        disposer,
                        object : CountBadgeHandler.NotificationCountReceiver {
                            override fun onReceiver(count: Int) {
                                setNotificationBadge(count)
                            }
                        }
                    )
                    resumeDisposer = disposer
                }
            })
        }

        // Left side shows either the rolling bubble or the flexbox
        data.leftRollingBubble?.let { bubbleVO ->
            findViewById<View>(R.id.left_flexbox_container).setGone()
            // The bubble container is left for bindRollingBubble to show or hide;
            // isFirstRemoteData affects only its distinct setting.
            bindRollingBubble(bubbleVO, data.isFirstRemoteData)
        } ?: run {
            // With no bubble, the flexbox is bound instead, and bindLeftFlexbox hides it too if
            // its VO is null.
            findViewById<View>(R.id.rolling_flexbox_container).setGone()
            bindLeftFlexbox(data.leftFlexBoxVO)
        }

        val logoView = findViewById<ImageView>(R.id.image_logo)
        // A null noUseBackgroundColor counts as permission. The bar and layoutBase get the same
        // parsed colour.
        if (data.noUseBackgroundColor != true) {
            data.backgroundColor?.let {
                setBackgroundColor(parseColorOrDefault(it))
                layoutBase.setBackgroundColor(parseColorOrDefault(it))
            }
        }
        data.logo?.let { logoVO ->
            logoVO.image?.let { image ->
                // Flat 48 layout caps the logo height
                if (CommonABTestMap.isFlat48Enabled()) {
                    // Caps the logo at the bar height: a server height of 60 gives 48 dp, and 40
                    // gives 40 dp. The non-WOW branch below may shrink it again to 44 dp.
                    logoView.layoutParams?.let { lp ->
                        lp.height = Dp.viewToPixels(this, Math.min(image.height, FLAT48_TITLEBAR_HEIGHT))
                        logoView.layoutParams = lp
                    }
                }
                // For WOW_DEFAULT, a bundled drawable replaces the server URL when either test is
                // on. Wow44 is checked first, so it wins when both are enabled.
                when (image.type) {
                    LOGO_TYPE_WOW_DEFAULT -> {
                        when {
                            CommonABTestMap.isWowLogo44Enabled() -> {
                                logoView.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.wow_logo_44)
                                )
                            }
                            CommonABTestMap.LOGO_FIX_TC.isB -> {
                                logoView.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.wow_logo)
                                )
                            }
                            else -> {
                                // The height is set only when both dimensions are positive, capped
                                // at 44 dp: a server height of 50 gives 44 dp. The load size below
                                // still uses the uncapped width and height.
                                if (image.width > 0 && image.height > 0) {
                                    logoView.layoutParams?.let { lp ->
                                        lp.height = Dp.viewToPixels(this, Math.min(image.height, WOW_LOGO_MAX_HEIGHT))
                                        logoView.layoutParams = lp
                                    }
                                }
                                ImageLoader.requesterFromContext(context)
                                    .load(image.url)
                                    .size(Dp.viewToPixels(this, image.width), Dp.viewToPixels(this, image.height))
                                    .into(logoView)
                            }
                        }
                    }
                    else -> {
                        if (image.width > 0 && image.height > 0) {
                            logoView.layoutParams?.let { lp ->
                                lp.height = Dp.viewToPixels(this, Math.min(image.height, WOW_LOGO_MAX_HEIGHT))
                                logoView.layoutParams = lp
                            }
                        }
                        ImageLoader.requesterFromContext(context)
                            .load(image.url)
                            .size(Dp.viewToPixels(this, image.width), Dp.viewToPixels(this, image.height))
                            .into(logoView)
                    }
                }
                // The click handler reads data.logo when clicked. It is only attached when the
                // logo has an image.
                ClickHookDispatcher.setOnClickListener(logoView) {
                    schemeHandler.handleUrl(context, data.logo?.clickActionScheme)
                    ComponentLogFacade.sendClickLogs(data.logo?.logging)
                }
            }
        }
        // Loaded into bannerImage at the server's dp size converted to pixels.
        data.backgroundDecorationImage?.let {
            ImageLoader.requesterFromContext(context)
                .load(it.url)
                .size(Dp.viewToPixels(this, it.width), Dp.viewToPixels(this, it.height))
                .into(bannerImage)
        }

        // The login state is read once per bind, so a later login or logout shows only after the
        // next bindData.
        applyLoginState(memberManager.isLogin, data.notificationIconColor)

        // Sent on every bind, with null logging when there is no logo.
        ComponentLogFacade.sendExposureLogs(data.logo?.logging)
    }

    /**
     * Shows the flexbox with its margins and optional highlight when a VO is given, and hides the
     * container otherwise. The guideline must exist when a VO is present, because the !! throws if
     * it is missing.
     */
    private fun bindLeftFlexbox(leftFlexBoxVO: LiteConfigurationFlexBoxVO?) {
        val flexLayout = findViewById<FlexboxLayout>(R.id.left_flexbox_view)
        val container = findViewById<ViewGroup?>(R.id.left_flexbox_container)
        val highlightView = findViewById<View?>(R.id.left_flexbox_highlight)
        val guideline = findViewById<Guideline>(R.id.guideline_h)

        leftFlexBoxVO?.let { flexBoxVO ->
            container?.setVisible()
            flexLayout?.bindDataModelWithOptions(flexBoxVO)
            WidgetUtil.setMarginsFromVo(container, flexBoxVO.margin)
            applyHighlightBackground(flexBoxVO.highlightBackground, highlightView, guideline!!)
        } ?: container?.setGone()
    }

    /**
     * Chooses between two RollingView ids and tints the background. It shows either all messages
     * or only a default one, depending on the exposure strategy, and starts the entrance animation
     * after layout.
     */
    private fun bindRollingBubble(bubbleVO: RollingBubbleVO, isFirstRemoteData: Boolean) {
        val bubbleContainer = findViewById<View>(R.id.rolling_flexbox_container)
        val messages = bubbleVO.messages

        if (!messages.isNullOrEmpty()) {
            // Distinct is off only when rotation is on and this is the first remote data:
            // isRotation true with isFirstRemoteData true gives distinct false, and any other pair
            // gives true.
            val isDistinct = !(bubbleVO.isRotation && isFirstRemoteData)
            val config = RollingView.RollingConfig(
                distinct = isDistinct,
                displayCount = 1,
                transitionDurationMs = 2000L,
                widthTransitionDurationMs = 400L
            )
            val background = findViewById<View>(R.id.rolling_flexbox_background)

            // The top-level backgroundColor wins over the nested style colour; if neither parses,
            // the background is tinted white.
            val bgColor = bubbleVO.backgroundColor
                ?: bubbleVO.background?.style?.background?.backgroundColor
            val bgColorInt = WidgetUtil.parseColorWithDefault(bgColor, background.context.getColor(R.color.rds_white))
            background.background.setTint(bgColorInt)

            val firstMessage = messages.getOrNull(0)
            // A non-empty textExpression on the first message selects rolling_bubble_view;
            // otherwise rolling_flexbox is used.
            val isFacade = firstMessage?.textExpression?.isNotEmpty() == true
            val rollingView: RollingView = if (isFacade) {
                findViewById(R.id.rolling_bubble_view)
            } else {
                findViewById(R.id.rolling_flexbox)
            }

            // Each width change between messages animates the background over 400 ms, the same as
            // widthTransitionDurationMs.
            rollingView.configure(config) { currentWidth, targetWidth ->
                background.createWidthAnimator(
                    fromWidth = currentWidth,
                    toWidth = targetWidth,
                    startDelay = 0L,
                    duration = 400L
                ).start()
            }

            // When the impression is recorded, the full message list rolls. Otherwise, only
            // defaultMessageIndex is shown: with three messages, index 2 shows the third alone,
            // while index 5, a negative index or null hides the container.
            if (exposurePresenter.recordImpression(bubbleVO.exposureStrategy)) {
                bubbleContainer.setVisible()
                rollingView.setData(messages)
                // Posted so that the rolling view has been measured before startAnim reads
                // measuredHeight and measuredWidth.
                post { startAnim(rollingView, background) }
            } else {
                val defaultIndex = bubbleVO.defaultMessageIndex?.takeIf { it >= 0 }
                val defaultMessage = defaultIndex?.let { messages.getOrNull(it) }
                if (defaultMessage != null) {
                    bubbleContainer.setVisible()
                    rollingView.setData(listOf(defaultMessage))
                    post { startAnim(rollingView, background) }
                } else {
                    bubbleContainer.setGone()
                }
            }
        } else {
            bubbleContainer.setGone()
        }
    }

    /**
     * The background is first set as wide as the rolling view is tall and faded in over 700 ms. It
     * then widens over 200 ms to the view's width, the view fades in over 100 ms, and rolling
     * starts. For example, a view of 32 by 180 px grows its background from 32 to 180 px.
     */
    private fun startAnim(rollingView: RollingView, background: View) {
        // The background starts as wide as the rolling view is tall, then widens to the message width
        var fromWidth = rollingView.measuredHeight
        background.layoutParams?.let {
            it.width = fromWidth
            background.layoutParams = it
        }

        createAlphaAnimator(background, 700L).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Re-measured after the fade, since the view's size may have changed while it
                    // ran.
                    fromWidth = rollingView.measuredHeight
                    val toWidth = rollingView.measuredWidth
                    val animatorSet = AnimatorSet()
                    val backgroundAnimate = background.createWidthAnimator(
                        fromWidth = fromWidth,
                        toWidth = toWidth,
                        duration = 200L
                    )
                    val alphaAnimate = createAlphaAnimator(rollingView, 100L)
                    animatorSet.playSequentially(backgroundAnimate, alphaAnimate)
                    animatorSet.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            rollingView.startRolling()
                        }
                    })
                    animatorSet.start()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }.apply {
            animator = this
            start()
        }
    }

    /**
     * Tints the highlight drawable with the server colour and moves the guideline to heightRatio
     * as a fraction of the parent. The highlight view is hidden when no background is given.
     */
    private fun applyHighlightBackground(
        highlightBg: TextBackgroundVO?,
        highlightView: View?,
        guideline: Guideline
    ) {
        if (highlightBg != null) {
            val bg = context.getDrawableSafely(R.drawable.highlight)
            bg?.setTint(WidgetUtil.parseColor(highlightBg.backgroundColor))
            (guideline.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                guidePercent = highlightBg.heightRatio
                guideline.layoutParams = this
            }
            highlightView?.background = bg
            highlightView?.setVisible()
        } else {
            highlightView?.setGone()
        }
    }

    /**
     * The top padding is 8 dp, or 0 in flat 48. Logged in, the right padding is 0, because the
     * notification button fills that side; logged out, it is 16 dp beside the login button.
     */
    private fun applyLoginState(isLoggedIn: Boolean, notificationIconColor: String?) {
        val loginMargin = if (CommonABTestMap.isFlat48Enabled()) 0 else 8
        if (isLoggedIn) {
            loginButton?.setGone()
            notiLayout?.setVisible()
            setPadding(Dp.viewToPixels(this, 16), Dp.viewToPixels(this, loginMargin), 0, 0)
            setNotificationButton(notificationIconColor)
        } else {
            // Looked up again on each logged-out bind, and its click listener is reset each time.
            loginButton = findViewById(com.telvilia.mobile.commonui.R.id.button_login)
            loginButton?.apply {
                WidgetUtil.setRightMargin(this, 0)
                ClickHookDispatcher.setOnClickListener(this) {
                    val loginParam =
                        LoginParam.Builder().intentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).build()
                    val activity = ActivityUtil.findActivity(context)
                    // Login starts only when an activity can be found from the context, but the
                    // click is logged either way.
                    activity?.let { memberManager.login(it, loginParam, null) }
                    logLoginButtonClick()
                }
                setVisible()
            }
            notiLayout?.setGone()
            setPadding(Dp.viewToPixels(this, 16), Dp.viewToPixels(this, loginMargin), Dp.viewToPixels(this, 16), 0)
        }
    }

    /**
     * Logs an impression for every update, including zero. A count of 0 hides the badge, 1 to 99
     * shows the number, and anything above 99, such as 150, shows "99+".
     */
    private fun setNotificationBadge(badgeCount: Int) {
        this.badgeCount = badgeCount.toLong()
        logNotificationImpression(badgeCount)
        if (badgeCount == 0) {
            textNotiBadge?.setGone()
        } else {
            val badge = when {
                badgeCount > 99 -> "99+"
                else -> badgeCount.toString()
            }
            textNotiBadge?.text = badge
            textNotiBadge?.setVisible()
        }
    }

    /**
     * The icon is tinted with the server colour when given, else with bluegray 900. The click log
     * carries the badgeCount held at click time.
     */
    private fun setNotificationButton(notificationIconColor: String?) {
        notiButton?.apply {
            setImageResource(com.telvilia.mobile.commonui.R.drawable.rds_ic_alarm_outline)
            imageTintList = ColorStateList.valueOf(
                notificationIconColor?.let { parseColorOrDefault(it) }
                    ?: ContextCompat.getColor(context, R.color.rds_bluegray_900)
            )

            ClickHookDispatcher.setOnClickListener(this) {
                gnbBehavior.onNotiClickFromTopGnb(context)
                val notificationIcon = ClickNotificationIcon.newBuilder()
                    .newMessageCount(badgeCount)
                    .position("TOP")
                    .currentView(parentScreen)
                    .build()
                FluentLogger.createEventBuilder().withModel(notificationIcon).send()
            }
        }
    }

    /**
     * Reuses the cached observer so that unregisterResumeObserver can remove the same instance
     * later.
     */
    private fun registerResumeObserver() {
        if (resumeObserver == null) {
            resumeObserver = createResumeObserver()
        }
        resumeObserver?.let { OnResumeObserver.observeContext(context, it) }
    }

    /**
     * The observer is kept after unobserving so the next attach re-registers it without creating
     * another.
     */
    private fun unregisterResumeObserver() {
        resumeObserver?.let { OnResumeObserver.unobserveContext(context, it) }
    }

    private fun logNotificationImpression(newMessageCount: Int) {
        val impressionNotificationIcon = ImpressionNotificationIcon.newBuilder()
            .position("TOP")
            .currentView(parentScreen)
            .newMessageCount(newMessageCount.toLong())
            .build()
        FluentLogger.createEventBuilder().withModel(impressionNotificationIcon).send()
    }

    private fun logLoginButtonClick() {
        // Builds a home login button click event, despite the variable's name.
        val impressionNotificationIcon = HomeLoginButtonClick.Builder("home", "home", "home_login_button_click")
            .setSourceType("home_login_button")
            .build()
        FluentLogger.createEventBuilder().withModel(impressionNotificationIcon).send()
    }
    companion object {
        private const val LOGO_TYPE_WOW_DEFAULT = "WOW_DEFAULT"
        /**
         * The height cap, in dp, for server logos outside the WOW drawable paths.
         */
        private const val WOW_LOGO_MAX_HEIGHT = 44 // dp
        /**
         * The height cap, in dp, for the logo in the flat 48 layout.
         */
        private const val FLAT48_TITLEBAR_HEIGHT = 48 // dp
    }

}
