/*
 * Turns a title bar into a white, rounded search box built on an RDS SearchBar, and manages the
 * views around it. The style methods restyle the bar's background, spacing and padding, and can
 * add a trailing search icon. updateInputBoxFlat switches between modes: leaving SEARCH hides
 * home, cart and recently viewed, while entering SEARCH shrinks the bar by the back button's width
 * and, when that animation ends, fades those buttons back in by the flags hideHomeBtn, hideCartBtn
 * and homeBtnOverride. showCategoryBox shows a filter chip, which can load a remote icon, or hides
 * it, and picks the hint, preferring recommendHintKeyword when the chip is hidden. Every method
 * works on rdsSearchBar and the sibling view fields, which must be assigned before it does
 * anything.
 */
package com.telvilia.mobile.commonui.widget.header

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.ISearchThemeOnFilter
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.SearchOption
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.units.search.SearchBar

import kotlin.math.roundToInt

/**
 * Abstract base for white SRP title bars; subclasses assign the view fields and can override the
 * chip, keyword and search-button hooks below.
 */
abstract class BaseRdsWhiteSearchBar(
        context: Context,
        titleBarStyle: TitleBarStyle) : BaseTitleBar(context, titleBarStyle) {
    /**
     * Spacer above the bar. The style methods find it, show it and keep it here.
     */
    private var topSpace: View? = null
    /**
     * Spacer below the bar. Its presence also decides, in updateInputBoxFlat, whether
     * search-button visibility is set and which right padding is used.
     */
    protected var bottomSpace: View? = null

    /**
     * When true, the home button stays gone after the SEARCH-mode animation, and the bar gets
     * extra right padding instead.
     */
    protected var hideHomeBtn = false
    /**
     * When true, the cart stays gone after the SEARCH-mode animation, and the right padding
     * becomes 16dp instead of 12dp.
     */
    protected var hideCartBtn = false
    protected var recentlyViewedLayout: RelativeLayout? = null
    protected var homeButton: ImageButton? = null
    protected var cartLayout: View? = null
    protected var backButton: View? = null
    protected var searchBarContainer: View? = null
    protected var rdsSearchBar: SearchBar? = null
    /**
     * Trailing search icon inside the bar's background. It is created in applyWhiteSearchBarStyle
     * and set to null by clearSearchButtonIcon, after which the methods that use it do nothing.
     */
    protected var buttonSearchAction: View? = null
    var categoryBoxClickListener: View.OnClickListener? = null
    /**
     * Plain-text hint recommended for the bar. It is set by setHintRichText and
     * setHintTextAttributes, and showCategoryBox uses it in place of the default hint while no
     * chip is shown.
     */
    var recommendHintKeyword: String? = null
    /**
     * When true, updateVisibility keeps the home button gone and restores
     * savedRecentlyViewedVisibility instead.
     */
    private var homeBtnOverride = false
    /**
     * Last value passed to setRecentlyViewedVisibility; null until that is called, in which case
     * updateVisibility leaves recently viewed untouched.
     */
    private var savedRecentlyViewedVisibility: Int? = null

    /**
     * Puts buttonSearchAction, if it is an ImageView, at the end of the bar's background, centred
     * vertically with end padding of 16dp. With the icon-barrier test on, it gets an id the end
     * barrier refers to and 4dp start padding; otherwise 16dp. It is removed first because addView
     * throws if the child already has a parent. A text watcher then keeps the icon visible only
     * while the new text or the bar's text is empty.
     */
    private fun addButtonSearchAction(clBackground: ConstraintLayout, resId: Int) {
        val searchIconBarrierEnabled = CommonABTestMap.isSearchIconBarrierEnabled()
        (buttonSearchAction as? ImageView)?.apply searchIcon@{
            clBackground.removeView(this)
            if (searchIconBarrierEnabled) {
                id = R.id.search_icon_view
            }
            setVisible(this, true)
            setImageDrawable(context.getDrawableSafely(resId))

            val horizontalPadding = if (searchIconBarrierEnabled) 4 else 16
            val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = 0
                setPadding(
                        Dp.dpToPixels(horizontalPadding, context),
                        0,
                        Dp.dpToPixels(16, context),
                        0
                )
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                constrainedWidth = true
            }
            layoutParams = lp
            clBackground.addView(this)
            if (searchIconBarrierEnabled) {
                clBackground.addSearchBarEndBarrier()
            }
            rdsSearchBar?.findViewById<EditText>(R.id.edit_text)?.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val hasValue = rdsSearchBar?.text.isNullOrEmpty()
                        setVisible(this@searchIcon, s.isNullOrEmpty() || hasValue)
                    }

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                    override fun afterTextChanged(p0: Editable?) = Unit
                })
            }
        }
    }


    /**
     * Adds a START barrier over the cancel button and the search icon, only once since it checks
     * for the id first. It then anchors the edit text's end to that barrier instead of the parent,
     * so typed text stops before whichever of those views starts first. Gone margins are zeroed,
     * so no gap is left when both are gone.
     */
    fun ConstraintLayout.addSearchBarEndBarrier() {
        val barrierId = R.id.search_bar_end_barrier
        if (findViewById<View>(barrierId) == null) {
            addView(
                    Barrier(context).apply {
                        id = barrierId
                        type = Barrier.START
                        referencedIds = intArrayOf(R.id.cancel_button, R.id.search_icon_view)
                    }
            )
        }

        findViewById<EditText>(R.id.edit_text)?.apply {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.endToEnd = ConstraintLayout.LayoutParams.UNSET
            lp.rightToLeft = barrierId
            lp.goneEndMargin = 0
            lp.goneRightMargin = 0
            requestLayout()
        }
    }

    /**
     * Animates a view's layout width from its current measured width down to toWidth; it never
     * grows a view. An unmeasured view has width 0, so nothing runs and the listener is never
     * called. A negative duration keeps the animator's default. Each frame writes the width back
     * through layoutParams so the view is laid out again. Example: 360 to 312 over 500ms.
     */
    private fun animateWidth(view: View?, toWidth: Int, duration: Long, listener: Animator.AnimatorListener?) {
        view?.layoutParams?.apply {
            val fromWidth = view.width
            if (fromWidth != toWidth && fromWidth > toWidth) {
                ValueAnimator.ofInt(fromWidth, toWidth).apply {
                    addUpdateListener { animator ->
                        view.layoutParams = view.layoutParams.apply {
                            width = animator.animatedValue as Int
                        }
                    }
                    if (duration >= 0) this.duration = duration
                    listener?.let { addListener(it) }
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
            }
        }
    }

    protected open fun isSearchButtonHidden(): Boolean = false

    /**
     * The first lambda prefers the container and falls back to the bar; the second always uses the
     * bar. runFeature decides by the feature id which one is used.
     */
    private fun animateRdsSearchBarWidth() {
        val viewToAnimate: View? = FeatureControl.runFeature(CommonFeatureControl.UNFINISHED_CATEGORY_SEARCH.featureId,
                { searchBarContainer ?: rdsSearchBar },
                { rdsSearchBar }
        )
        // Target is the current width less the back button's width, e.g. 300 - 48 = 252. With no
        // back button the target equals the current width, so animateWidth does nothing, and the
        // end callback below, including updateVisibility, is never reached.
        val width = viewToAnimate?.let {
            val width = it.width
            width - (backButton?.width ?: 0)
        } ?: 0
        // animate RdsSearchBar
        animateWidth(viewToAnimate, width, 500, object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The padding only changes when home is hidden: 16dp if the cart is hidden too,
                // else 12dp, which matches updateInputBoxFlat.
                if (hideHomeBtn) {
                    if (hideCartBtn) {
                        WidgetUtil.setRightPadding(rdsSearchBar, context.dpToPxRounded(16))
                    } else {
                        WidgetUtil.setRightPadding(rdsSearchBar, context.dpToPxRounded(12))
                    }
                }
                updateVisibility()
                // At large font scales the chip is capped to half the bar's width once the final
                // width is known.
                if (FontScaleInfoProvider.isLargeFontScale(context)) {
                    adjustChipWidth()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * Restyles the bar as the white, bordered variant with a camera icon at its end. When
     * rdsSearchBar is null, only the first ImageView is kept in buttonSearchAction; otherwise a
     * second one replaces it and is the one that is styled and added. The spacers are shown before
     * the background check, so they stay visible even if the method returns early.
     */
    fun applyWhiteSearchBarStyle() {
        val initialSearchIcon = ImageView(context)
        buttonSearchAction = initialSearchIcon
        rdsSearchBar?.apply {
            setVisible(initialSearchIcon, true)
            buttonSearchAction = ImageView(context)
            topSpace = findViewById<View>(R.id.top_space)?.apply {
                setVisible(this, true)
            }
            bottomSpace = findViewById<View>(R.id.bottom_space)?.apply {
                setVisible(this, true)
            }
            val background = findViewById<ConstraintLayout>(R.id.background_view) ?: return
            background.setBackgroundResource(selectBorderDrawable(R.drawable.common_bg_rect_white_stroke_black_round_corner_44dp))
            addButtonSearchAction(background, R.drawable.ic_camera_star_outline)
            setPadding(paddingLeft, context.dpToPxRounded(0), paddingRight, context.dpToPxRounded(0))
            editText.setMinHeight(context.dpToPxRounded(44))
            (if (CommonABTestMap.isSearchIconBarrierEnabled()) 8 else 16)
                    .let { padding -> WidgetUtil.setLeftPadding(findViewById(R.id.search_bar_left_area), Dp.toPixels(context, padding)) }
            setIconImageVisibility(View.GONE)
        }
    }

    /**
     * Restyles for the RDS variant, with a top spacer of 8dp, a bottom spacer of 4dp and a
     * different border. Unlike applyWhiteSearchBarStyle, the spacers are looked up on this title
     * bar rather than inside rdsSearchBar, and no search icon is added.
     */
    fun applyRdsSearchBarStyle() {
        topSpace = findViewById<View>(R.id.top_space)?.run {
            setVisible(this, true)
            layoutParams?.let {
                it.height = context.dpToPxRounded(8)
                layoutParams = it
            }
            this
        }

        bottomSpace = findViewById<View>(R.id.bottom_space)?.run {
            setVisible(this, true)
            layoutParams?.let {
                it.height = context.dpToPxRounded(4)
                layoutParams = it
            }
            this
        }

        rdsSearchBar?.apply {
            val background = findViewById<ConstraintLayout>(R.id.background_view) ?: return
            background.setBackgroundResource(selectBorderDrawable(R.drawable.common_bg_rect_white_stoken_black_round_corner_44dp_2))
            setPadding(paddingLeft, context.dpToPxRounded(0), paddingRight, context.dpToPxRounded(0))
            editText.setMinHeight(context.dpToPxRounded(44))

            // The chip is checked once, at call time, to set 16dp or 12dp of left padding. Later
            // chip changes in showCategoryBox do not redo it.
            val leftPadding = if (chipView?.visibility == View.VISIBLE) {
                16
            } else {
                12
            }
            WidgetUtil.setLeftPadding(findViewById(R.id.search_bar_left_area), Dp.toPixels(context, leftPadding))

            setIconImageVisibility(GONE)
            (layoutParams as? FrameLayout.LayoutParams)?.let {
                it.gravity = Gravity.CENTER_VERTICAL
                layoutParams = it
            }

            cancelButton?.run {
                (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.marginEnd = this@apply.context.dpToPxRounded(4)
                    layoutParams = it
                }
            }
        }
    }

    /**
     * Runs at the end of the SEARCH-mode width animation. It returns at once without a home
     * button, and leaves things alone when home and cart are both already visible, so a repeat
     * call does not fade them again. Otherwise it sets cart, home and recently viewed from the
     * flags, then fades all three from alpha 0 to 1 together over 300ms. Views left gone show no
     * fade.
     */
    private fun updateVisibility() {
        if (homeButton == null) {
            return
        }

        // The trailing search icon is hidden here unless the always-visible test is on.
        if (!CommonABTestMap.isSearchButtonAlwaysVisible()) {
            buttonSearchAction?.visibility = GONE
        }

        if ((homeButton?.visibility == VISIBLE) && (cartLayout?.visibility == VISIBLE)) {
            return
        }

        cartLayout?.visibility = if (hideCartBtn) GONE else VISIBLE
        if (homeBtnOverride) {
            savedRecentlyViewedVisibility?.run {
                if (recentlyViewedLayout?.visibility != this) {
                    recentlyViewedLayout?.visibility = this
                }
            }
            homeButton?.visibility = GONE
        } else {
            homeButton?.visibility = VISIBLE
        }

        if (hideHomeBtn) {
            homeButton?.visibility = GONE
        }

        val fadeInHome = ObjectAnimator.ofFloat(homeButton,
                View.ALPHA, 0f, 1f).apply { duration = 300 }

        val fadeInCart = ObjectAnimator.ofFloat(cartLayout,
                View.ALPHA, 0f, 1f).apply { duration = 300 }

        val fadeInRecentlyViewed = ObjectAnimator.ofFloat(recentlyViewedLayout,
                View.ALPHA, 0f, 1f).apply { duration = 300 }

        AnimatorSet().apply {
            playTogether(fadeInHome, fadeInCart, fadeInRecentlyViewed)
            start()
        }
    }

        /**
         * Entering SEARCH mode deselects the bar, drops focus, sets the bottom spacer to 2dp and
         * starts the shrink whose end brings the side buttons back. Any other mode, including
         * null, marks the bar selected and hides home, cart and recently viewed at once, with no
         * animation.
         */
        open fun updateInputBoxFlat(viewMode: SearchViewMode?) {
        val searchButtonAlwaysVisible = CommonABTestMap.isSearchButtonAlwaysVisible()
        if (viewMode == SearchViewMode.SEARCH) {
            rdsSearchBar?.editText
            this.isSelected = false
            clearFocus()

            bottomSpace?.let {
                WidgetUtil.setLayoutHeight(it, context.dpToPxRounded(2))
            }
            animateRdsSearchBarWidth()
        } else {
            rdsSearchBar?.editText
            this.isSelected = true

            homeButton?.visibility = GONE

            cartLayout?.visibility = GONE

            recentlyViewedLayout?.visibility = GONE
            // With a bottom spacer, only its height changes, to 8dp. Without one, the search icon
            // follows isSearchButtonHidden, unless the always-visible test is on.
            bottomSpace?.let { view ->
                WidgetUtil.setLayoutHeight(view, context.dpToPxRounded(8))
            } ?: run {
                if (!searchButtonAlwaysVisible) {
                    if (isSearchButtonHidden()) {
                        buttonSearchAction?.visibility = GONE
                    } else {
                        buttonSearchAction?.visibility = VISIBLE
                    }
                }
            }
            // With home hidden, the right padding is 16dp when there is a bottom spacer and 12dp
            // when there is not.
            if (hideHomeBtn) {
                if (bottomSpace != null) {
                    WidgetUtil.setRightPadding(rdsSearchBar, context.dpToPxRounded(16))
                } else {
                    WidgetUtil.setRightPadding(rdsSearchBar, context.dpToPxRounded(12))
                }
            }
        }
    }

    /**
     * Sets layoutResId to the white SRP title bar layout in the pre-init hook.
     */
    override fun onPreInit() {
        layoutResId = R.layout.common_view_titlebar_srp_white
    }

    /**
     * Sets the text through the bar, which is passed sendLog, and then puts the cursor at the end,
     * e.g. "shoes" leaves the selection at 5.
     */
    fun setTextAndMoveCursor(keyword: String?, sendLog: Boolean) {
        rdsSearchBar?.let {
            it.setTextWithNotify(keyword, sendLog)
            it.text?.apply {
                it.setSelection(this.length)
            }
        }
    }

    /**
     * The listener is attached through TouchHookDispatcher to the edit text, not to the bar.
     */
    fun setEditTextTouchListener(touchListener: View.OnTouchListener) {
        rdsSearchBar?.editText?.let {
            TouchHookDispatcher.setViewOnTouchListener(it, touchListener)
        }
    }

    /**
     * The value is stored as well as applied, so updateVisibility can restore it while
     * homeBtnOverride is set.
     */
    fun setRecentlyViewedVisibility(visibility: Int) {
        savedRecentlyViewedVisibility = visibility
        recentlyViewedLayout?.visibility = visibility
    }

    fun setHintText(hintText: String?) {
        rdsSearchBar?.let {
            it.setHintText(hintText)
        }
    }

    open fun onKeywordChanged(keyword: String) = Unit

    /**
     * Builds the hint from the rich-text expression. recommendHintKeyword keeps only its plain
     * text, and a null VO clears both.
     */
    fun setHintRichText(textViewVO: RdsTextViewVO?) {
        val spanned = textViewVO?.textExpression?.let {
            RichTextUtil.buildRichTextWithProcessors(it, context)
        }
        rdsSearchBar?.setHintText(spanned)
        recommendHintKeyword = spanned?.toString()
    }

    /**
     * Uses the attribute text as both hint and recommended keyword, and sends the exposure logs
     * carried with it.
     */
    fun setHintTextAttributes(textAttributes: TextAttributeVO?) {
        rdsSearchBar?.setHintText(textAttributes?.text)
        recommendHintKeyword = textAttributes?.text
        ComponentLogFacade.sendExposureLogs(textAttributes?.logging)
    }

    fun setOnCancelClickListener(cancelClickListener: View.OnClickListener?) {
        rdsSearchBar?.setOnCancelClickListener(cancelClickListener)
    }

    open fun setOnEditorActionListener(editorActionListener: TextView.OnEditorActionListener) {
        rdsSearchBar?.setOnEditorActionListener(editorActionListener)
    }

    fun setOnBarClickListener(listener: View.OnClickListener?) {
        rdsSearchBar?.let {
            ClickHookDispatcher.setOnClickListener(it, listener)
        }
    }

    /**
     * Does nothing once buttonSearchAction is null, for example after clearSearchButtonIcon.
     */
    open fun setOnSearchActionListener(listener: View.OnClickListener?) {
        buttonSearchAction?.let {
            ClickHookDispatcher.setOnClickListener(it, listener)
        }
    }

    /**
     * Routes focus events to the inner edit text, not to this title bar.
     */
    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        rdsSearchBar?.editText?.onFocusChangeListener = listener
    }

    fun setHomeBtnOverride(override: Boolean) {
        homeBtnOverride = override
    }

    fun removeSearchTextWatcher(textWatcher: TextWatcher?) {
        rdsSearchBar?.removeTextWatcher(textWatcher)
    }

    open fun onChipHidden() = Unit

    open fun onChipShown(preSelectedFilter: ISearchThemeOnFilter?) = Unit

    /**
     * Shows or hides the filter chip and picks the hint. A null or placeholder-only filter hides
     * the chip, calling onChipHidden only if it was visible. It then sets the hint to
     * recommendHintKeyword, or else the option's searchbox text or the default string, and returns
     * before the last line. Without a chip view, only the default hint is set.
     */
    open fun showCategoryBox(preSelectedFilter: PreSelectedFilter?) {
        var hint = resources.getString(R.string.searchbar_hint)
        rdsSearchBar?.chipView?.let { chip ->
            if (preSelectedFilter == null || isPlaceholderOnly(preSelectedFilter)) {
                if (chip.visibility == View.VISIBLE) {
                    onChipHidden()
                }

                chip.visibility = View.GONE
                if (recommendHintKeyword.isNullOrEmpty()) {
                    val keyword = resolveSearchText(preSelectedFilter, hint)
                    rdsSearchBar?.setHintText(keyword)
                } else {
                    rdsSearchBar?.setHintText(recommendHintKeyword)
                }
                return
            }

            val searchOption = preSelectedFilter.searchOption
            // The chip label is the option title, or else a non-empty filter name.
            val text = searchOption?.title ?: preSelectedFilter.filter?.name?.takeIf { it.isNotEmpty() }
            val icon = searchOption?.icon

            if (!text.isNullOrEmpty()) {
                onChipShown(preSelectedFilter)
                chip.visibility = View.VISIBLE
                // Text is set only when there is no icon URL. Otherwise the label is replaced
                // below by an icon span.
                if (icon?.url.isNullOrEmpty()) {
                    chip.text = text
                }
            } else {
                if (chip.visibility == View.VISIBLE) {
                    onChipHidden()
                }
                chip.visibility = View.GONE
            }
            chip.style = Chip.Style.OUTLINE_BLUEGRAY_SMALL
            searchOption?.let {
                val defaultBorderColor = R.color.rds_bluegray_800
                // An empty or missing color falls back to bluegray 800. The border takes its own
                // color if given, and otherwise the text color.
                val colorStringTextCode = it.color?.takeIf { colorText -> colorText.isNotEmpty() }
                val outlineColor = colorStringTextCode?.let {
                    WidgetUtil.parseColorOrDefault(colorStringTextCode, defaultBorderColor)
                } ?: WidgetUtil.getColorCompat(chip.resources, defaultBorderColor)
                val colorStringTextBorderCode = it.borderColor?.takeIf { colorText -> colorText.isNotEmpty() }
                val outlineBorderColor = colorStringTextBorderCode?.let {
                    WidgetUtil.parseColorOrDefault(colorStringTextBorderCode, defaultBorderColor)
                } ?: outlineColor

                chip.setTextSingleColor(outlineColor)
                chip.setBackgroundAndBorderColor(Color.WHITE, outlineBorderColor)
                // A searchbox text on the option replaces the default hint, which is applied at
                // the end.
                hint = it.searchboxText ?: hint

                val chipIcon = it.icon
                // A placeholder span first reserves the icon's size, and then the bitmap is loaded
                // into it.
                if (chipIcon?.url.isNullOrEmpty().not()) {
                    icon?.let {
                        applyEmptyIconSpan(icon, chip)
                        loadChipIcon(icon, chip)
                    }
                }
            }
            chip.setEndIconResource(R.drawable.rds_ic_close_outline)
        }
        rdsSearchBar?.setHintText(hint)
    }

    /**
     * Puts a single space carrying an empty drawable sized vo.width by vo.height in dp into the
     * chip, so the chip already has its final size before the bitmap arrives.
     */
    private fun applyEmptyIconSpan(vo: ImageVO, chip: Chip) {
        val iconDrawable = EmptyDrawable().apply {
            setBounds(0, 0, context.dpToPxRounded(vo.width), context.dpToPxRounded(vo.height))
        }
        val iconSpan = ImageSpan(iconDrawable, ImageSpan.ALIGN_CENTER)
        val spanned = SpannableStringBuilder(" ").apply {
            setSpan(iconSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        chip.text = spanned
    }

    /**
     * Loads the icon at a later time. A null bitmap leaves the placeholder span in place. On
     * success the span is replaced, and the chip is made visible even if showCategoryBox hid it
     * because it had no text.
     */
    private fun loadChipIcon(vo: ImageVO, chip: Chip) {
        ImageLoader.requesterFromContext(context)
                .load(vo.url)
                .asBitmap()
                .into { bitmap ->
                    if (bitmap == null) return@into
                    val drawable = BitmapDrawable(context.resources, bitmap).apply {
                        setBounds(0, 0, context.dpToPxRounded(vo.width), context.dpToPxRounded(vo.height))
                    }
                    val iconSpan = ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
                    val spanned = SpannableStringBuilder(" ").apply {
                        setSpan(iconSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    chip.text = spanned
                    chip.visibility = VISIBLE
                }
    }

    /**
     * Returns the option's searchbox text when present, otherwise fallback.
     */
    private fun resolveSearchText(preSelectedFilter: PreSelectedFilter?, fallback: String): String {
        var hint = fallback
        preSelectedFilter?.searchOption?.searchboxText?.let {
            hint = it
        }
        return hint
    }

    /**
     * True when there is no search option, when the chip is flagged hidden, or when the type is
     * NONE or PLACEHOLDER.
     */
    private fun isPlaceholderOnly(preSelectedFilter: PreSelectedFilter): Boolean {
        val searchOption = preSelectedFilter.searchOption
        return searchOption == null
                || (searchOption.isHideSearchBarChip
                || SearchOption.BeforeSearchType.NONE == searchOption.type
                || SearchOption.BeforeSearchType.PLACEHOLDER == searchOption.type)
    }

    /**
     * Removes the icon from this layout only if it is an ImageView. The reference is cleared for
     * any type, so later calls that use buttonSearchAction do nothing.
     */
    private fun ConstraintLayout.removeSearchButtonIcon() {
        buttonSearchAction?.let {
            (it as? ImageView)?.apply {
                setVisible(this, false)
                this@removeSearchButtonIcon.removeView(this)
            }
            buttonSearchAction = null
        }
    }

    fun clearSearchButtonIcon() {
        val background = rdsSearchBar?.findViewById<ConstraintLayout>(R.id.background_view) ?: return
        background.removeSearchButtonIcon()
    }

    fun getEditText(): EditText? = rdsSearchBar?.editText

    /**
     * Returns the bar's trimmed text, or an empty string when the bar or its text is missing.
     */
    fun getText(): String = rdsSearchBar?.text?.trim() ?: ""

    fun hasVisibleChip(): Boolean {
        return rdsSearchBar?.chipView?.visibility == View.VISIBLE
    }

    /**
     * Clears focus on the inner edit text only.
     */
    override fun clearFocus() {
        rdsSearchBar?.editText?.clearFocus()
    }

    /**
     * Caps the chip at half the bar's inner width and never widens it again. Example: width 1000
     * with 40px padding on each side gives (1000 - 80) * 0.5 = 460, so a 520px chip becomes 460px.
     */
    fun adjustChipWidth() {
        rdsSearchBar?.let { bar ->
            val limitWidth = ((bar.width - bar.paddingLeft - bar.paddingRight) * 0.5).roundToInt()
            if ((bar.chipView?.width ?: 0) > limitWidth) {
                bar.chipView?.layoutParams?.let { lp ->
                    lp.width = limitWidth
                    bar.chipView?.layoutParams = lp
                }
            }
        }
    }
}
