/*
 * A title bar holding a search bar with back, search, home and cart buttons, which switches
 * between a white default look and a dark blue-gray look when the RLUX theme applies.
 * initSubclassViews inflates the three layout stubs and wires clicks; onSearchThemeFilterChanged
 * and resetTheme compare the requested theme with the search bar's current theme and, on a
 * mismatch, run applySystemBarAppearance then applyThemeState. Those two fade the status bar,
 * background and icon tints over 600 ms and swap drawables when each fade ends. setRluxTheme and
 * setCoupangTheme apply a look at once without animation and set rluxActive, which
 * updateInputBoxFlat and updateSearchBarLeftAreaPadding read to skip their layout changes.
 */
package com.telvilia.mobile.commonui.widget.header

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.text.method.TextKeyListener
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsetsController
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.search.ISearchThemeOnFilter
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.theme.ThemeableView
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dimenToPixels
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.search.SearchBar
import dagger.hilt.android.EntryPointAccessors

/**
 * 화이트 서치바 + 홈/장바구니 노출 + RLUX 테마 대응 TitleBar
 * TitleBarStyle: [RDS_WHITE_SEARCH_HOME_CART_WITH_RLUX]
 */
class RdsWhiteSearchHomeCartTypeWithRlux(context: Context) :
    BaseRdsWhiteSearchBar(context, TitleBarStyle.RDS_WHITE_SEARCH_HOME_CART_WITH_RLUX), ThemeableView {

    /**
     * The two ends of every color animation here: white is the default background and the RLUX
     * icon tint, blue-gray is the RLUX background and the badge text color.
     */
    private val whiteColor = context.resources.getColor(R.color.rds_white, null)
    private val blueGrayColor = context.resources.getColor(R.color.rds_bluegray_1000, null)

    /**
     * Kept so a theme change in either direction can make the right-side button group visible
     * again.
     */
    private var rightContainer: ViewGroup? = null

    /**
     * Set only by setRluxTheme (true) and setCoupangTheme (false); the animated transitions in
     * applyThemeState leave it unchanged. While true, updateInputBoxFlat stops after its
     * cancel-icon handling and updateSearchBarLeftAreaPadding does nothing.
     */
    private var rluxActive = false

    private fun ImageButton.animateButtonTint(
        toRLUX: Boolean,
        onEnd: (() -> Unit)?
    ) {
        // Going to RLUX the tint fades from blue-gray to white; going back it fades from white to
        // blue-gray. onEnd runs once the fade finishes, so callers swap drawables only after it.
        val startColor = if (toRLUX) blueGrayColor else whiteColor
        val endColor = if (toRLUX) whiteColor else blueGrayColor

        // drawable is the button's current image, so the tint lands on whatever drawable was set
        // before the swap in onEnd.
        playColorAnimation(startColor, endColor, updateColor = { animator ->
            drawable.setTint(animator.animatedValue as Int)
        }, onEnd = {
            onEnd?.invoke()
        })
    }

    override val theme: Theme
        get() {
            // Uses ThemeableView's implementation explicitly; this is the requested theme, which
            // resetTheme and onSearchThemeFilterChanged compare against the search bar's current
            // theme.
            return super<ThemeableView>.theme
        }

    override fun getViewContext(): Context {
        return context
    }

    override fun isCoupangTheme(): Boolean {
        return theme == Theme.COUPANG
    }

    /**
     * Reflects the last theme pushed into the search bar, which applyThemeState updates
     * synchronously before its animations start; it is false when the search bar is null.
     */
    private fun isRluxTheme(): Boolean {
        return rdsSearchBar?.currentTheme == Theme.RLUX
    }

    private fun playColorAnimation(
        start: Int,
        end: Int,
        updateColor: (ValueAnimator) -> Unit,
        onEnd: (() -> Unit)? = null
    ) {
        // ofArgb interpolates each ARGB channel separately. Every call builds and starts its own
        // animator with a 600 ms ease-in-out curve, and onEnd is invoked from onAnimationEnd.
        ValueAnimator.ofArgb(start, end).apply {
            duration = 600
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { updateColor(it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    onEnd?.invoke()
                }
            })
        }.start()
    }

    private fun ImageButton.setButtonDrawable(@DrawableRes drawableRes: Int): Drawable? {
        // mutate() gives this drawable its own state, so the setTint calls that follow affect only
        // this button and not other users of the same resource.
        val drawable = ResourcesCompat.getDrawable(context.resources, drawableRes, null)?.mutate()
        setImageDrawable(drawable)
        return drawable
    }

    private fun TextView.setBadgeBackground(@DrawableRes drawableRes: Int): Drawable? {
        // Mutated for the same reason as in setButtonDrawable, since setRluxTheme and
        // applyThemeState tint the badge background right after.
        val drawable = ResourcesCompat.getDrawable(context.resources, drawableRes, null)?.mutate()
        background = drawable
        return drawable
    }

    /**
     * The status bar flag is switched at once while its color fades; for RLUX the light-status-bar
     * flag is cleared so icons turn light on the blue-gray bar, otherwise it is set for dark icons
     * on white.
     */
    private fun applySystemBarAppearance(toRLUX: Boolean) {
        val from = if (toRLUX) whiteColor else blueGrayColor
        val to = if (toRLUX) blueGrayColor else whiteColor
        // With no activity found the window is null and every window call below is skipped through
        // the safe calls.
        val window = ActivityUtil.findActivity(context)?.window

        // API 30 and up use WindowInsetsController; older versions fall back to decorView system
        // UI visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (toRLUX) {
                // Passing 0 as the value with the light-status-bar mask clears only that bit and
                // keeps other appearance bits.
                window?.insetsController?.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                window?.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        } else {
            if (toRLUX) {
                // Assigning 0 replaces the whole systemUiVisibility flag set, not only the
                // light-status-bar bit.
                window?.decorView?.systemUiVisibility = 0
            } else {
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        // Each animation frame looks the activity up again and pushes the interpolated color to
        // the status bar.
        playColorAnimation(from, to, updateColor = { animator ->
            NewGnbUtils.setStatusBarColor(
                ActivityUtil.findActivity(context),
                animator.animatedValue as Int
            )
        })
    }

    private fun applyThemeState(toRLUX: Boolean) {
        // The search bar theme is updated before any animation starts, so isRluxTheme already
        // reports the target theme and a repeated onSearchThemeFilterChanged call during the fade
        // does not start the same transition again.
        rdsSearchBar?.updateTheme(if (toRLUX) Theme.RLUX else Theme.COUPANG)

        // The background fades in the same direction as the status bar: white to blue-gray for
        // RLUX and the reverse otherwise.
        val bgFrom = if (toRLUX) whiteColor else blueGrayColor
        val bgTo = if (toRLUX) blueGrayColor else whiteColor
        playColorAnimation(bgFrom, bgTo, updateColor = { animator ->
            layoutBase.setBackgroundColor(animator.animatedValue as Int)
        })

        (backButton as? ImageButton)?.apply {
            // After the fade, RLUX swaps in the common_bg icon tinted white; the default look
            // restores the selector resource and clears its tint so the selector's own colors
            // show.
            animateButtonTint(toRLUX) {
                if (toRLUX) {
                    setButtonDrawable(R.drawable.common_bg_iconbtn_back)
                    drawable.setTint(whiteColor)
                } else {
                    setImageResource(R.drawable.common_selector_iconbtn_back)
                    drawable.setTintList(null)
                }
            }
        }
        // The search, home and cart buttons get the same fade-then-swap as the back button, and
        // each is skipped when null.
        buttonSearch?.apply {
            animateButtonTint(toRLUX) {
                if (toRLUX) {
                    setButtonDrawable(R.drawable.common_bg_iconbtn_search)
                    drawable.setTint(whiteColor)
                } else {
                    setImageResource(R.drawable.common_selector_iconbtn_search)
                    drawable.setTintList(null)
                }
            }
        }
        buttonHome?.apply {
            animateButtonTint(toRLUX) {
                if (toRLUX) {
                    setButtonDrawable(R.drawable.common_bg_iconbtn_home)
                    drawable.setTint(whiteColor)
                } else {
                    setImageResource(R.drawable.common_selector_iconbtn_home)
                    drawable.setTintList(null)
                }
            }
        }
        buttonCart?.apply {
            animateButtonTint(toRLUX) {
                if (toRLUX) {
                    setButtonDrawable(R.drawable.common_bg_iconbtn_cart)
                    drawable.setTint(whiteColor)
                } else {
                    setImageResource(R.drawable.common_selector_iconbtn_cart)
                    drawable.setTintList(null)
                }
            }
        }
        textCartBadge?.apply {
            // The badge changes at once, with no fade. Going back only the tint is cleared and the
            // text turns white; the blue badge shape set for RLUX stays in place.
            if (toRLUX) {
                setBadgeBackground(R.drawable.common_shape_badge_shape_blue)
                setTextColor(blueGrayColor)
                background.setTint(whiteColor)
            } else {
                setTextColor(whiteColor)
                background.setTintList(null)
            }
        }
    }

    override fun initSubclassViews() {
        // Lets the title bar itself take focus in touch mode.
        isFocusableInTouchMode = true
        // The stubs must be inflated first, because every findViewById below looks up views inside
        // these three layouts.
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back)
        inflateStub(R.id.layout_center, R.layout.white_titlebar_center_rds_search_bar_wrap_container)
        inflateStub(R.id.layout_right, R.layout.white_titlebar_right_search_home_cart)
        setRecentlyViewedLayout(findViewById<RelativeLayout>(R.id.layout_recently_viewed))

        rightContainer = findViewById(R.id.layout_right_container)

        // Home goes through the global dispatcher obtained from the activity's Hilt entry point;
        // the click does nothing if no activity can be found from the context.
        setHomeButton(findViewById<ImageButton>(R.id.button_home).apply {
            ClickHookDispatcher.setOnClickListener(this) {
                val activity = ActivityUtil.findActivity(context)
                if (activity != null) {
                    EntryPointAccessors.fromActivity(
                        activity,
                        CommonModuleEntryPoint::class.java
                    ).getGlobalDispatcher().moveToHome(activity, false)
                }
            }
        })
        // The cart starts hidden and is shown again by setHideCartBtn(false) during theme
        // transitions; the cast throws if the view is not a RelativeLayout.
        setCartLayout((findViewById<View>(R.id.layout_cart) as RelativeLayout).apply {
            this.visibility = View.GONE
        })

        // Back is forwarded to the host activity's onBackPressed and ignored when no activity is
        // found.
        backButton = findViewById<ImageButton>(R.id.button_back).apply {
            ClickHookDispatcher.setOnClickListener(this) {
                val activity = ActivityUtil.findActivity(context)
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
        }

        // The search bar's parent is registered as its container, and chip clicks are forwarded to
        // categoryBoxClickListener, which may be null.
        rdsSearchBar = findViewById<SearchBar>(R.id.rds_search_bar).apply {
            setSearchBarContainer(parent as ViewGroup)
            ClickHookDispatcher.setOnClickListener(chipView) {
                categoryBoxClickListener?.onClick(it)
            }
            setTextAppearance(R.style.T3_Regular)
        }
        // With font scaling active the chip switches to its font-scale mode, and the edit text
        // accepts key input only while focused: focus installs a TextKeyListener with no
        // capitalization or auto-text, and losing focus sets the listener to null so the field
        // stops taking typed input. Ellipsizing at the end is kept in both states.
        if (FontScaleInfoProvider.isFontScaleActivated(context)) {
            rdsSearchBar?.chipView?.setFontScale(true)
            rdsSearchBar?.editText?.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // editText.setOnFocusChangeListener 내부에서 editText가 nullable 타입이기 때문에 guard 처리 필요
                    rdsSearchBar?.editText?.ellipsize = TextUtils.TruncateAt.END
                    rdsSearchBar?.editText?.keyListener =
                        TextKeyListener(TextKeyListener.Capitalize.NONE, false)
                } else {
                    rdsSearchBar?.editText?.keyListener = null
                    rdsSearchBar?.editText?.ellipsize = TextUtils.TruncateAt.END
                }
            }
        }

        buttonSearchAction = findViewById<ImageButton>(R.id.button_search).apply {
            visibility = View.VISIBLE
            // The cast throws unless the button sits in a RelativeLayout. Reassigning layoutParams
            // is what applies the changed margins.
            val lp = layoutParams as RelativeLayout.LayoutParams

            lp.leftMargin = 0
            lp.rightMargin = context.dimenToPixels(
                R.dimen.common_title_bar_search_button_margin_right
            )
            layoutParams = lp
            // Under the COUPANG theme the search action button starts hidden.
            if (isCoupangTheme()) setVisible(false)
        }
    }

    override fun showCategoryBox(preSelectedFilter: PreSelectedFilter?) {
        super.showCategoryBox(preSelectedFilter)
        // The chip is re-themed after the base class shows it, and the font-scale layout is
        // refreshed when scaling is active.
        rdsSearchBar?.chipView?.applyTheme(theme)
        if (FontScaleInfoProvider.isFontScaleActivated(context)) {
            refreshFontScaleLayout()
        }
    }

    override fun updateInputBoxFlat(searchViewMode: SearchViewMode?) {
        super.updateInputBoxFlat(searchViewMode)

        // With this A/B flag on, the search button and the cancel button are mutually exclusive. A
        // missing or unfocused edit text shows search and hides cancel; when it is focused, empty
        // text shows search and any text shows cancel, so focused text "abc" hides search and
        // shows cancel.
        val fixSearchBarCancelIcon = CommonABTestMap.isFixSearchBarCancelIconEnabled()
        if (fixSearchBarCancelIcon) {
            val editText = rdsSearchBar?.editText
            if (rdsSearchBar == null || editText == null || !editText.isFocused) {
                buttonSearchAction?.setVisible(true)
                rdsSearchBar?.cancelButton?.setGone()
            } else {
                val isEmpty = editText.text.isNullOrEmpty()
                buttonSearchAction?.setVisible(isEmpty)
                rdsSearchBar?.cancelButton?.setVisible(!isEmpty)
            }
        }
        // The RLUX look set by setRluxTheme skips the mode-specific visibility and padding below;
        // the cancel-icon handling above still runs.
        if (rluxActive) return

        // In SEARCH mode the search action is hidden, unless the flag above owns its visibility,
        // and the bottom space gets an 8dp height when it has layout params.
        if (searchViewMode == SearchViewMode.SEARCH) {
            if (!fixSearchBarCancelIcon) buttonSearchAction?.visibility = View.GONE
            bottomSpace?.let { space ->
                space.layoutParams?.let { params ->
                    params.height = context.dpToPxRounded(8)
                    space.layoutParams = params
                }
            }
        } else {
            // Outside SEARCH mode, and only with the flag off, the search action is hidden under
            // COUPANG and shown under any other theme.
            if (!fixSearchBarCancelIcon) {
                if (isCoupangTheme()) {
                    buttonSearchAction?.visibility = View.GONE
                } else {
                    buttonSearchAction?.visibility = View.VISIBLE
                }
            }
            // The search bar's right padding is 16dp under COUPANG and 8dp otherwise, and it is
            // changed only when the input is flat and a bottom space exists.
            if (isInputFlat && bottomSpace != null) {
                if (isCoupangTheme()) {
                    WidgetUtil.setRightPadding(rdsSearchBar, context.dpToPxRounded(16))
                } else {
                    WidgetUtil.setRightPadding(rdsSearchBar, context.dpToPxRounded(8))
                }
            }
        }
    }

    private fun updateSearchBarLeftAreaPadding() {
        if (rluxActive) return
        // The listener waits for the next layout pass and then reads the chip's visibility. The
        // left area gets 16dp of padding if the chip is visible and 12dp if not, and the listener
        // removes itself, so each call pads exactly once.
        rdsSearchBar?.chipView?.let { chip ->
            chip.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val padding = if (chip.visibility == View.VISIBLE) 16 else 12
                    WidgetUtil.setLeftPadding(
                        rdsSearchBar?.findViewById<View>(R.id.search_bar_left_area),
                        Dp.toPx(context, padding)
                    )
                    if (FontScaleInfoProvider.isFontScaleActivated(context)) {
                        refreshFontScaleLayout()
                    }
                    chip.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Applied at once without animation. It hides home and cart and restores outline icons and the
     * bar border, but leaves the background color and status bar unchanged.
     */
    fun setCoupangTheme() {
        rluxActive = false
        (backButton as? ImageButton)?.apply { setButtonDrawable(R.drawable.ic_back_btn_outline_24dp) }
        rdsSearchBar?.run {
            updateTheme(Theme.COUPANG)
            setBorderColor(context.getColorSafely(R.color.rds_bluegray_600))
        }
        buttonSearch?.apply { setButtonDrawable(R.drawable.ic_search_black_24dp) }
        setHideHomeBtn(true)
        setHideCartBtn(true)
    }

    /**
     * The immediate, animation-free counterpart of applyThemeState(true), plus the default status
     * bar. Unlike that method it sets rluxActive, which switches off the layout tweaks in
     * updateInputBoxFlat and updateSearchBarLeftAreaPadding.
     */
    fun setRluxTheme() {
        rluxActive = true
        rdsSearchBar?.updateTheme(Theme.RLUX)
        layoutBase.setBackgroundColor(blueGrayColor)
        NewGnbUtils.setDefaultStatusBar(ActivityUtil.findActivity(context))
        (backButton as? ImageButton)?.apply {
            setButtonDrawable(R.drawable.common_bg_iconbtn_back)
            drawable.setTint(whiteColor)
        }
        buttonSearch?.apply {
            setButtonDrawable(R.drawable.common_bg_iconbtn_search)
            drawable.setTint(whiteColor)
        }
        buttonHome?.apply {
            setButtonDrawable(R.drawable.common_bg_iconbtn_home)
            drawable.setTint(whiteColor)
        }
        buttonCart?.apply {
            setButtonDrawable(R.drawable.common_bg_iconbtn_cart)
            drawable.setTint(whiteColor)
        }
        textCartBadge?.apply {
            setBadgeBackground(R.drawable.common_shape_badge_shape_blue)
            setTextColor(blueGrayColor)
            background.setTint(whiteColor)
        }
    }

    override fun resetTheme() {
        super.resetTheme()
        // The bar animates back to the default look only when the search bar still shows RLUX but
        // the requested theme is no longer RLUX.
        if (isRluxTheme() && theme != Theme.RLUX && rdsSearchBar != null) {
            applySystemBarAppearance(toRLUX = false)
            applyThemeState(toRLUX = false)
        }
    }

    override fun onSearchThemeFilterChanged(iSearchThemeOnFilter: ISearchThemeOnFilter?) {
        super.onSearchThemeFilterChanged(iSearchThemeOnFilter)

        // RLUX is the target if either the view's theme or the filter says so; a null filter
        // counts as not RLUX.
        val isRluxTheme =
            (theme == Theme.RLUX) || (iSearchThemeOnFilter?.isRLUXTheme ?: false)

        // A transition runs only when the target differs from the search bar's current theme. Both
        // directions make the right container, home and cart visible before animating.
        if (isRluxTheme && !this.isRluxTheme()) {
            rightContainer?.setVisible(true)
            setHideHomeBtn(false)
            setHideCartBtn(false)
            if (rdsSearchBar != null) {
                applySystemBarAppearance(toRLUX = true)
                applyThemeState(toRLUX = true)
            }
        } else if (!isRluxTheme && this.isRluxTheme()) {
            rightContainer?.setVisible(true)

            setHideHomeBtn(false)
            setHideCartBtn(false)
            if (rdsSearchBar != null) {
                applySystemBarAppearance(toRLUX = false)
                applyThemeState(toRLUX = false)
            }
        }

        // Called on every filter change; it returns at once while rluxActive is true.
        updateSearchBarLeftAreaPadding()

        // Under the immediate RLUX look with font scaling active, the font-scale layout is
        // refreshed once after the chip's next layout pass.
        if (FontScaleInfoProvider.isFontScaleActivated(context) && rluxActive) {
            rdsSearchBar?.chipView?.let { chip ->
                chip.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        refreshFontScaleLayout()
                        chip.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

    override fun getClickBackLoggingParentViewParam(): String = "/srp"

    companion object
}
