/*
 * Shows a bottom sheet dialog built from one container layout. The container holds a drag bar with
 * an arrow, a title row with close icons, a content frame and an optional footer with positive,
 * negative and text buttons. The nested Builder keeps settings in its own fields and copies them
 * onto a new dialog in applyToDialog. The order of those calls matters, because inflating the
 * footer is what finds the buttons that the later text, listener and theme setters act on. At
 * runtime, the behavior callback from attachSheetCallback sends state changes to
 * applyExpandedLayout, applyCollapsedLayout or a dismissal, and sends slide offsets to onSlide,
 * which fades the footer, close icon and window dim. The flags expanded, footerVisible and
 * skipCollapsed are shared between onShow, the click handlers and these layout paths.
 */
package com.telvilia.mobile.rds.units.bottomsheet

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ImageViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlKey
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSize
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.parts.util.isFullyVisible
import com.telvilia.mobile.rds.parts.util.isHeightFillingScreen
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.search.InternalRectDrawable
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 멤버 추가 시 반드시 Builder의 멤버 추가, 빌드 부분도 확인해 주세요.
 */
public open class BaseBottomSheetDialog(context: Context, styleRes: Int = 0) : RDSBottomSheetDialog(context, styleRes) {

    /**
     * Receives the raw behavior state integer after the dialog has already applied its own layout
     * for that state in attachSheetCallback.
     */
    public interface OnStateChangeListener {
        fun onStateChanged(newState: Int)
    }

    /**
     * Handler for the footer buttons; it gets the clicked view and the dialog, so it can read or
     * dismiss the dialog itself.
     */
    public interface OnFooterViewBtnClickListener {
        fun onClick(v: View, dialog: BaseBottomSheetDialog)
    }

    /**
     * Nothing reaches a dialog until create() or build() runs. The constructor's style is applied
     * in init through setBottomSheetStyle, so later setFixed or setFullScreen calls override the
     * flags that the style set.
     */
    public open class Builder @JvmOverloads constructor(
        private val context: Context,
        bottomSheetStyle: BottomSheetStyle = BottomSheetStyle.EXPANDABLE_BASIC
    ) {

        /**
         * Passed to setCloseIconTinted; false leaves the close icon's tint as it is rather than
         * clearing it.
         */
        private var tintCloseIcon = false

        /**
         * Holds the dialog from the latest create() or build(); it stays null until one of them
         * runs.
         */
        private var builtDialog: BaseBottomSheetDialog? = null
        private var styleRes: Int = R.style.BaseBottomDialog
        private var showBar: Boolean = true
        private var showCloseIcon: Boolean = false
        private var showDivider: Boolean = true
        private var fixed: Boolean = false
        private var fullScreen: Boolean = false
        private var dimWindow: Boolean = true
        private var draggable: Boolean = false
        /**
         * While null, applyToDialog skips setExpandRatio, so the behavior keeps whatever ratio it
         * already has.
         */
        private var expandRatio: Float? = null

        /**
         * Zero means applyToDialog inflates no content layout.
         */
        private var contentLayoutRes: Int = 0
        private var title: CharSequence? = null
        /**
         * A height of 0 is still passed on, and setContentHeight returns early for it; a
         * peekHeight of 0 is not passed on at all.
         */
        private var height = 0
        private var peekHeight = 0
        private var positiveText: CharSequence? = null
        private var positiveClickListener: OnFooterViewBtnClickListener? = null
        private var negativeText: CharSequence? = null
        private var negativeClickListener: OnFooterViewBtnClickListener? = null
        private var labelText: CharSequence? = null
        private var labelClickListener: OnFooterViewBtnClickListener? = null
        private var stateChangeListener: OnStateChangeListener? = null
        private var dismissCallback: ((BaseBottomSheetDialog) -> Unit)? = null
        private var footerLayoutRes: Int = 0
        private var useVerticalFooter: Boolean = false
        private var theme: Theme? = null
        private var dividerVisible: Boolean = false
        private var dividerColorLevel: Divider.ColorLevel? = null

        /**
         * Repeats the field defaults and sets the default footer to
         * rds_bottom_sheet_footer_origin. setBottomSheetStyle runs last so the chosen style
         * decides fixed and fullScreen.
         */
        init {
            useVerticalFooter = false
            styleRes = R.style.BaseBottomDialog
            showBar = true
            dimWindow = true
            showDivider = true
            footerLayoutRes = R.layout.rds_bottom_sheet_footer_origin
            setBottomSheetStyle(bottomSheetStyle)
        }

        /**
         * Has the same body as build(): it makes a new dialog with styleRes, applies the settings
         * and records it. Calling it twice gives two separate dialogs, and getDialog returns only
         * the second.
         */
        public open fun create(): BaseBottomSheetDialog {
            val dialog = BaseBottomSheetDialog(context, styleRes)
            applyToDialog(dialog)
            builtDialog = dialog
            return dialog
        }

        public open fun build(): BaseBottomSheetDialog {
            val dialog = BaseBottomSheetDialog(context, styleRes)
            applyToDialog(dialog)
            builtDialog = dialog
            return dialog
        }

        /**
         * Content is set first, then the bar, title and full-screen margin, then the footer
         * layout. The footer must exist before the text, listener, divider and theme calls that
         * follow it, because those calls reach the buttons through the references that
         * setFooterLayout filled.
         */
        protected fun applyToDialog(dialog: BaseBottomSheetDialog) {
            if (contentLayoutRes != 0) {
                dialog.setContentLayoutRes(contentLayoutRes)
            }

            dialog.setShowBarIcon(showBar)
            // The builder's showCloseIcon goes to setShowTitle, which toggles the close icon and
            // may also show the title row.
            dialog.setShowTitle(showCloseIcon)
            dialog.setFullScreen(fullScreen)

            if (peekHeight != 0) {
                dialog.setPeekHeight(peekHeight)
            }

            // With a theme set, a vertical footer uses the vertical_fix layout, and a zero
            // footerLayoutRes uses horizontal_fix. Without a theme, the vertical flag picks
            // rds_bottom_sheet_vertical_footer. For example, with a theme set and no custom
            // footer, footerLayoutRes is still the origin layout from init, so the else branch
            // keeps origin and horizontal_fix is not used.
            val footerRes =
                when {
                    theme != null -> {
                        when {
                            useVerticalFooter -> R.layout.rds_bottom_sheet_footer_vertical_fix
                            footerLayoutRes == 0 -> R.layout.rds_bottom_sheet_footer_horizontal_fix
                            else -> footerLayoutRes
                        }
                    }

                    useVerticalFooter -> R.layout.rds_bottom_sheet_vertical_footer
                    else -> footerLayoutRes
                }
            dialog.setFooterLayout(footerRes)

            // setContentHeight runs after setFullScreen, so a non-zero height overwrites the top
            // margin that full screen chose.
            dialog.setContentHeight(height)
            dialog.setPositiveText(positiveText)
            dialog.setPositiveClickListener(positiveClickListener)
            dialog.setNegativeText(negativeText)
            dialog.setNegativeClickListener(negativeClickListener)
            dialog.setTextButtonClickListener(labelClickListener)
            dialog.setStateChangeListener(stateChangeListener)
            dialog.setCloseIconTinted(tintCloseIcon)
            dialog.setDimWindow(dimWindow)
            dialog.setTextButtonText(labelText)
            // The builder's fixed flag becomes the dialog's skipCollapsed, which makes the sheet
            // open expanded and skip the collapsed layouts.
            dialog.setSkipCollapsed(fixed)
            dialog.setShowDivider(showDivider)
            dialog.setDraggable(draggable)
            expandRatio?.let { dialog.setExpandRatio(it) }
            // Runs after setShowTitle, so the visibility rule in setTitle sees the final showTitle
            // value.
            dialog.setTitle(title)
            dialog.setDismissCallback(dismissCallback)
            // Runs after setFooterLayout, so ensureDivider can place a newly made divider into the
            // footer that now exists.
            dialog.setHasDivider(dividerVisible)
            dividerColorLevel?.let { dialog.setDividerColorLevel(it) }
            // The theme comes last, so it restyles the footer buttons and divider created above;
            // setTheme does nothing when the theme is unchanged.
            theme?.let { dialog.setTheme(it) }
        }

        /**
         * Returns null until create() or build() has been called on this builder.
         */
        public fun getDialog(): BaseBottomSheetDialog? = builtDialog

        public fun setContentView(contentView: Int): Builder {
            contentLayoutRes = contentView
            return this
        }

        /**
         * With no theme and no vertical footer, 0 here makes the dialog remove its footer. With a
         * theme, 0 selects the horizontal_fix layout instead.
         */
        public fun setCustomFooterView(customFooterView: Int): Builder {
            footerLayoutRes = customFooterView
            return this
        }

        public fun setFixed(isFixed: Boolean): Builder {
            this.fixed = isFixed
            return this
        }

        public fun setFullScreen(fullScreen: Boolean): Builder {
            this.fullScreen = fullScreen
            return this
        }

        public fun setLabelClickListener(labelClickListener: OnFooterViewBtnClickListener?): Builder {
            this.labelClickListener = labelClickListener
            return this
        }

        public fun setLabelText(labelText: CharSequence?): Builder {
            this.labelText = labelText
            return this
        }

        /**
         * Sets the same flag that setDimWindow reads, which chooses between a 0.5 and a 0.0 window
         * dim.
         */
        public fun setMaskColorEnable(maskColorEnable: Boolean): Builder {
            this.dimWindow = maskColorEnable
            return this
        }

        public fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        public fun setNegativeClickListener(negativeClickListener: OnFooterViewBtnClickListener?): Builder {
            this.negativeClickListener = negativeClickListener
            return this
        }

        public fun setNegativeText(negativeText: CharSequence?): Builder {
            this.negativeText = negativeText
            return this
        }

        /**
         * The callback runs at the start of the dialog's dismiss(), before the superclass
         * dismisses.
         */
        public fun setDismissCallback(onBeforeDismissCalled: ((BaseBottomSheetDialog) -> Unit)?): Builder {
            dismissCallback = onBeforeDismissCalled
            return this
        }

        public fun setPeekHeight(peekHeight: Int): Builder {
            this.peekHeight = peekHeight
            return this
        }

        public fun setPositiveClickListener(positiveClickListener: OnFooterViewBtnClickListener?): Builder {
            this.positiveClickListener = positiveClickListener
            return this
        }

        public fun setPositiveText(positiveText: CharSequence?): Builder {
            this.positiveText = positiveText
            return this
        }

        public fun setShowBar(showBar: Boolean): Builder {
            this.showBar = showBar
            return this
        }

        public fun setShowCloseIcon(showCloseIcon: Boolean): Builder {
            this.showCloseIcon = showCloseIcon
            return this
        }

        public fun setShowDivider(showDivider: Boolean): Builder {
            this.showDivider = showDivider
            return this
        }

        public fun setStyleRes(styleRes: Int): Builder {
            this.styleRes = styleRes
            return this
        }

        /**
         * Maps each style to a pair of flags. FIXED and FIXED_FULLSCREEN set fixed, and the two
         * FULLSCREEN styles set fullScreen. For example, EXPANDABLE_FULLSCREEN gives fixed false
         * and fullScreen true.
         */
        public fun setBottomSheetStyle(bottomSheetStyle: BottomSheetStyle): Builder {
            when (bottomSheetStyle) {
                BottomSheetStyle.FIXED -> {
                    fixed = true
                    fullScreen = false
                }
                BottomSheetStyle.FIXED_FULLSCREEN -> {
                    fixed = true
                    fullScreen = true
                }
                BottomSheetStyle.EXPANDABLE_FULLSCREEN -> {
                    fixed = false
                    fullScreen = true
                }
                BottomSheetStyle.EXPANDABLE_BASIC -> {
                    fixed = false
                    fullScreen = false
                }
            }
            return this
        }

        public fun setTheme(theme: Theme): Builder {
            this.theme = theme
            return this
        }

        public fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        /**
         * When true, this takes precedence over any custom footer layout, both with and without a
         * theme.
         */
        public fun setUseVerticalFooter(useVerticalFooterView: Boolean): Builder {
            useVerticalFooter = useVerticalFooterView
            return this
        }
    }

    /**
     * Each constant only sets the builder's fixed and fullScreen flags through
     * setBottomSheetStyle.
     */
    public enum class BottomSheetStyle {
        FIXED, FIXED_FULLSCREEN, EXPANDABLE_FULLSCREEN, EXPANDABLE_BASIC
    }

    private companion object {

        /**
         * 접힌 상태의 slideOffset 값
         */
        const val STATE_COLLAPSED = 0f

        /**
         * Log tag for the bar-size messages written while the sheet is being dragged open.
         */
        const val TAG = "BOTTOM_SHEET"
    }

    private var contentLayoutRes: Int = 0
    /**
     * setFooterLayout records the last footer resource here.
     */
    private var headerLayoutRes: Int = 0
    private var positiveText: CharSequence? = null
    private var positiveClickListener: OnFooterViewBtnClickListener? = null
    private var negativeText: CharSequence? = null
    private var negativeClickListener: OnFooterViewBtnClickListener? = null
    /**
     * Mirrored onto the behavior when one exists. When true, onShow starts expanded,
     * applyExpandingLayout returns at once, applyExpandedLayout only arranges the header, and
     * onSlide leaves the close icon's alpha alone.
     */
    private var skipCollapsed = false
    private var draggable = false
    private var expandRatio: Float? = null
    private var showDivider = false
    /**
     * Written only in onShow, and true when the sheet opened expanded. The bar arrow's click reads
     * it to choose between dismissing and collapsing, and onSlide reads it to keep the close icon
     * opaque.
     */
    private var expanded = false
    /**
     * Measured after layout in onShow by a posted isHeightFillingScreen check. The layout call
     * inside onShow runs before that post, so it still sees the earlier value. When true, dragging
     * shrinks the bar and can show the outside close container; when false, only the arrow
     * direction changes.
     */
    private var footerVisible = false
    private var theme: Theme? = null

    /**
     * Created on the first addOnStateChangeListener call. Every entry is told about state changes
     * after the single stateChangeListener, and a listener added twice is called twice.
     */
    private var stateListeners: ArrayList<OnStateChangeListener>? = null

    /**
     * The ConstraintLayout that setFooterLayout creates around the inflated footer; it is null
     * while there is no footer.
     */
    private var footerView: ConstraintLayout? = null
    private var textButton: TextButton? = null
    private var positiveButton: ContainerButton? = null
    private var negativeButton: ContainerButton? = null
    private var dismissCallback: ((BaseBottomSheetDialog) -> Unit)? = null
    private var showTitle = true
    private var textButtonClickListener: OnFooterViewBtnClickListener? = null
    private var stateChangeListener: OnStateChangeListener? = null
    private var showBarIcon = true
    private var dimWindow = true
    private var closeIconTinted = false
    private var fullScreen = false
    private var contentHeight = 0
    private var peekHeight = 0
    private var customContentView: View? = null
    /**
     * Copied into the divider when ensureDivider creates it, and pushed to an existing divider by
     * setDividerColorLevel.
     */
    private var dividerColorLevel: Divider.ColorLevel = Divider.ColorLevel.PRIMARY
    /**
     * The footer divider is created only while this is true and no divider exists yet.
     */
    private var hasDivider = false
    private var divider: Divider? = null

    /**
     * Threshold for applyExpandingLayout: the outside close icon shows only once the title close
     * container's scaled height is larger than this.
     */
    private val closeIconSize =
        context.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_close_icon_size)

    /**
     * The full drag bar height. It is kept while collapsed and scaled by 1 - offset while the
     * sheet is dragged open.
     */
    private var barHeight = 0
    /**
     * The full title close container height. It is scaled by the slide offset while dragging and
     * used as a whole when expanded with the title row hidden.
     */
    private var titleCloseHeight = 0

    private var barArrowIcon: ImageView? = null
    private var closeIcon: ImageView? = null
    /**
     * Assigned in init with a non-null assertion, so the container layout must contain
     * design_bottom_sheet or construction throws.
     */
    private lateinit var bottomSheetLayout: FrameLayout
    private lateinit var coordinatorLayout: CoordinatorLayout

    /**
     * Looked up once in init from the container layout; each is null if the layout lacks its id.
     */
    private val dialogBarIcon: ImageView?
    private val headerCloseIcon: ImageView?
    private val outsideCloseIcon: ImageView?
    private val titleCloseContainer: ViewGroup?
    private val titleLayout: RelativeLayout?
    private val titleText: TextView?
    private val contentFrame: FrameLayout?
    private val containerLayout: ViewGroup?
    private val lineDivider: Divider?

    private var container: ViewGroup? = null

    /**
     * Top padding of the bar icon, 0 if the dimen cannot be read. applyExpandingLayout scales it
     * by 1 - offset, so it reaches 0 when fully open.
     */
    private val barIconPaddingTop: Int by lazy {
        context.getDimensionPixelSizeSafely(R.dimen.bottom_sheet_dialog_bar_top_padding, 0)
    }
    private val barIconPaddingBottom: Int by lazy {
        context.getDimensionPixelSizeSafely(R.dimen.bottom_sheet_dialog_bar_bottom_padding, 0)
    }

    /**
     * A single lazy instance, so setFooterLayout can remove the same object it added. It pads the
     * content frame's bottom by the footer's height, so content can scroll above the
     * bottom-aligned footer: a footer laid out from 1800 to 2000 gives a padding of 200.
     */
    private val footerLayoutChangeListener: View.OnLayoutChangeListener by lazy {
        View.OnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            contentFrame?.setPadding(0, 0, 0, (bottom - top))
        }
    }

    /**
     * Calls the superclass's setContentView because this class overrides setContentView to fill
     * contentFrame, which does not exist until the container layout is set.
     */
    init {
        super.setContentView(R.layout.rds_bottom_sheet_dialog_container)

        dialogBarIcon = findViewById(R.id.dialogBarIv)
        headerCloseIcon = findViewById(R.id.iv_close_in_header)
        outsideCloseIcon = findViewById(R.id.iv_close_outside_header)
        titleCloseContainer = findViewById(R.id.title_close_btn_container)
        titleLayout = findViewById(R.id.titleRl)
        titleText = findViewById(R.id.titleTv)
        contentFrame = findViewById(R.id.contentFl)
        containerLayout = findViewById(R.id.containerCl)
        lineDivider = findViewById(R.id.lineD)

        barHeight = context.resources.getDimensionPixelSize(R.dimen.rds_bottom_sheet_dialog_bar_height)
        titleCloseHeight = context.resources.getDimensionPixelSize(R.dimen.rds_bottom_sheet_dialog_title_close_height)

        // The arrow and the bar are the same view, so bar-size changes and arrow image changes act
        // on one ImageView.
        barArrowIcon = dialogBarIcon
        // A tap while collapsed (4) expands the sheet. A tap while expanded (3) dismisses it if it
        // opened expanded, and otherwise collapses it. Taps in any other state do nothing.
        barArrowIcon?.let { icon ->
            ClickHookDispatcher.setOnClickListener(icon) { _ ->
                // 4: 접힘, 3: 펼침
                when (getBehavior()?.state) {
                    4 -> getBehavior()?.state = 3
                    3 -> {
                        if (expanded) {
                            dismissWithReason(4)
                        } else {
                            getBehavior()?.state = 4
                        }
                    }
                    else -> {}
                }
            }
        }

        // The header close icon and the whole title close container dismiss with the same reason
        // code.
        closeIcon = headerCloseIcon
        closeIcon?.let { icon ->
            ClickHookDispatcher.setOnClickListener(icon) { _ -> dismissWithReason(2) }
        }

        titleCloseContainer?.let { group ->
            ClickHookDispatcher.setOnClickListener(group) { _ -> dismissWithReason(2) }
        }

        bottomSheetLayout = findViewById(R.id.design_bottom_sheet)!!
        // The elevation is read from a dimen in pixels and set as a float on the sheet.
        bottomSheetLayout.elevation = context.resources.getDimensionPixelSize(
            R.dimen.rds_bottom_sheet_dialog_elevation
        ).toFloat()

        container = findViewById(R.id.container)
        // With the feature flag on, a tap on the container acts only while isShowing is true.
        // With it off, it always acts.
        container?.let { group ->
            ClickHookDispatcher.setOnClickListener(group) { _ ->
                RdsLibraryFeatureControlProvider.control.run(
                    RdsLibraryFeatureControlKey.FIX_BOTTOM_SHEET_TOUCH_OUTSIDE_ISSUE.featureId,
                    feature = {
                        if (isShowing) {
                            dismissWithReason(3)
                        }
                    },
                    fallback = {
                        dismissWithReason(3)
                    }
                )
            }
        }

        // Its FrameLayout top margin is the value that setFullScreen and setContentHeight change
        // to position the sheet.
        coordinatorLayout = findViewById(R.id.coordinator)!!

        // Registered here so state and slide events are handled from the start. onAttachedToWindow
        // registers it again because onDetachedFromWindow clears it.
        attachSheetCallback()
    }

    /**
     * Chooses the opening state. If isFullyVisible reports false and the sheet may collapse, it
     * uses the collapsed layout and state 4. Otherwise, for example when skipCollapsed is true, it
     * uses the expanded layout and state 3.
     */
    override fun onShow() {
        // Posted so that isHeightFillingScreen measures the sheet after it has been laid out.
        bottomSheetLayout.post {
            footerVisible = bottomSheetLayout.isHeightFillingScreen(context)
        }
        if (!bottomSheetLayout.isFullyVisible() && !skipCollapsed) {
            expanded = false
            applyCollapsedLayout()
            getBehavior()?.state = 4
        } else {
            expanded = true
            applyExpandedLayout()
            getBehavior()?.state = 3
        }
    }

    public fun getCustomContentView(): View? = customContentView

    public fun getCoordinatorLayout(): CoordinatorLayout = coordinatorLayout

    protected fun getBottomSheetLayout(): FrameLayout = bottomSheetLayout

    public fun getFooterContainer(): ConstraintLayout? = footerView

    public fun getTextButtonText(): CharSequence? = textButton?.text

    public fun getTextButton(): TextButton? = textButton

    public fun getNegativeButton(): ContainerButton? = negativeButton

    /**
     * Returns the one lazy listener, so removing it before adding it again never stacks duplicates
     * on the footer.
     */
    private fun getFooterLayoutChangeListener(): View.OnLayoutChangeListener = footerLayoutChangeListener

    public fun getPositiveButton(): ContainerButton? = positiveButton

    public fun getStateChangeListener(): OnStateChangeListener? = stateChangeListener

    public fun getTitleText(): TextView? = titleText

    public fun isSkipCollapsed(): Boolean = skipCollapsed

    public fun isFullScreen(): Boolean = fullScreen

    public fun isFooterVisible(): Boolean = footerVisible

    /**
     * Lets subclasses replace the value that onShow measures.
     */
    protected fun setFooterVisible(footerVisible: Boolean) {
        this.footerVisible = footerVisible
    }

    /**
     * Replaces whatever was in the content frame with this single view.
     */
    public fun setCustomContentView(view: View?) {
        customContentView = view
        contentFrame?.removeAllViews()
        contentFrame?.addView(view)
    }

    /**
     * A res of 0 only records the value and leaves the current content in place. Inflating with a
     * null parent means the root view's own layout_ attributes are not turned into layout params.
     */
    public fun setContentLayoutRes(res: Int) {
        contentLayoutRes = res
        if (res == 0) {
            return
        }
        setCustomContentView(LayoutInflater.from(context).inflate(res, null))
    }

    /**
     * First detaches the shared layout listener from the old footer and removes that footer. For 0
     * it also clears the content padding. Otherwise it builds a new white, full-width,
     * bottom-gravity ConstraintLayout, adds it to the container and inflates res into it. Then it
     * re-finds the buttons, reattaches the listener and reapplies the theme.
     */
    public fun setFooterLayout(res: Int) {
        headerLayoutRes = res
        footerView?.removeOnLayoutChangeListener(getFooterLayoutChangeListener())
        if (res == 0) {
            if (footerView != null) {
                container?.removeView(footerView)
                footerView = null
                resetContentPadding()
            }
        } else {
            if (footerView != null) {
                container?.removeView(footerView)
                footerView = null
            }
            val root = ConstraintLayout(context).apply {
                background = ColorDrawable(context.getColorSafely(R.color.rds_white))
                layoutParams = FrameLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                }
            }
            footerView = root
            container?.addView(root)
            // The root is inflated into with attachToRoot, so the footer's children keep the
            // layout params parsed for a ConstraintLayout parent.
            LayoutInflater.from(context).inflate(res, root)

            // Added after the inflated children, so the divider comes last in the footer's child
            // order and lies along its top edge.
            ensureDivider()
            // Looked up through the dialog's whole view tree. If the new footer lacks an id, the
            // old reference becomes null instead of pointing at the removed footer.
            positiveButton = findViewById(R.id.container_button_positive)
            negativeButton = findViewById(R.id.container_button_negative)
            textButton = findViewById(R.id.text_button)
        }
        // Does nothing when the footer was removed, because footerView is null.
        footerView?.addOnLayoutChangeListener(getFooterLayoutChangeListener())
        // The buttons were just recreated, so the stored theme is applied to them again.
        applyThemeToButtons(theme)
    }

    /**
     * The value is stored even when there is no behavior yet; it only reaches the behavior if
     * getBehavior returns one now.
     */
    public fun setExpandRatio(value: Float?) {
        expandRatio = value
        value?.let { getBehavior()?.setExpandRatio(it) }
    }

    /**
     * The title row hides only when the title is empty and showTitle is false. An empty title with
     * showTitle true keeps the row, so the close icon stays reachable.
     */
    final override fun setTitle(title: CharSequence?) {
        titleText?.text = title
        titleLayout?.visibility = if (TextUtils.isEmpty(title) && !showTitle) View.GONE else View.VISIBLE
    }

    /**
     * Kept locally as well as on the behavior, because onShow, onSlide and the layout methods read
     * the local copy.
     */
    public fun setSkipCollapsed(skipCollapsed: Boolean) {
        this.skipCollapsed = skipCollapsed
        getBehavior()?.skipCollapsed = skipCollapsed
    }

    /**
     * Only acts on a change. A divider that already exists is updated now, and a later one picks
     * up the field in ensureDivider.
     */
    public fun setDividerColorLevel(level: Divider.ColorLevel) {
        if (level != dividerColorLevel) {
            dividerColorLevel = level
            divider?.colorLevel = level
        }
    }

    /**
     * Only acts on a change. It may create the divider through ensureDivider, then shows or hides
     * whichever divider exists.
     */
    public fun setHasDivider(visible: Boolean) {
        if (visible != hasDivider) {
            hasDivider = visible
            ensureDivider()
            divider?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    public fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
        getBehavior()?.isDraggable = draggable
    }

    /**
     * Full screen sets the top margin to 0; otherwise the max-padding dimen becomes the gap above
     * the sheet. Nothing changes if the coordinator's params are not FrameLayout params.
     */
    public fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen

        val params = coordinatorLayout.layoutParams as? FrameLayout.LayoutParams

        params?.let {
            val topMargin = if (fullScreen) {
                0
            } else {
                context.resources.getDimensionPixelSize(R.dimen.rds_bottom_sheet_dialog_max_padding)
            }

            it.topMargin = topMargin

            coordinatorLayout.layoutParams = it
        }
    }

    /**
     * The click handler reads the listener field at click time, so a later call only swaps the
     * field. A text button created by a later footer gets no handler until this is called again.
     */
    public fun setTextButtonClickListener(listener: OnFooterViewBtnClickListener?) {
        textButtonClickListener = listener
        textButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) { view ->
                textButtonClickListener?.onClick(view, this)
            }
        }
    }

    /**
     * Empty or null text hides the text button. Non-empty text shows it and constrains the
     * positive button's start to the text button's end, so the two sit side by side.
     */
    public fun setTextButtonText(text: CharSequence?) {
        textButton?.text = text

        if (getTextButtonText().isNullOrEmpty()) {
            textButton?.visibility = View.GONE
        } else {
            textButton?.visibility = View.VISIBLE
            (positiveButton?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                startToEnd = R.id.text_button
                positiveButton?.layoutParams = this
            }
        }
    }

    /**
     * Sets a fixed dim of 0.5 or none. When dimming is off, onSlide changes the dim during drags.
     */
    public fun setDimWindow(dimWindow: Boolean) {
        this.dimWindow = dimWindow

        if (dimWindow) {
            window?.setDimAmount(0.5f)
        } else {
            window?.setDimAmount(0.0f)
        }
    }

    /**
     * 0 leaves the layout untouched. Other values are raised to at least the min-height dimen, and
     * the top margin becomes the screen's long side minus that height: on a 2400 px long side, a
     * height of 1000 gives a margin of 1400.
     */
    public fun setContentHeight(height: Int) {
        contentHeight = height

        if (contentHeight == 0) return

        val minimumContentHeight =
            context.resources.getDimensionPixelSize(R.dimen.rds_bottom_sheet_dialog_min_height)

        if (contentHeight < minimumContentHeight) {
            contentHeight = minimumContentHeight
        }

        val params = coordinatorLayout.layoutParams as? FrameLayout.LayoutParams

        params?.let {
            it.topMargin = (context.getScreenLongSide() - contentHeight)
            coordinatorLayout.layoutParams = it
        }
    }

    /**
     * Same pattern as the text button: the handler reads negativeClickListener when clicked, and
     * it is only attached to a button that exists at the time of this call.
     */
    public fun setNegativeClickListener(listener: OnFooterViewBtnClickListener?) {
        negativeClickListener = listener
        negativeButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) { view ->
                negativeClickListener?.onClick(view, this)
            }
        }
    }

    /**
     * Stored separately from the button, so onCreate can decide the footer's visibility even if no
     * negative button exists.
     */
    public fun setNegativeText(text: CharSequence?) {
        negativeText = text
        negativeButton?.text = text

        if (TextUtils.isEmpty(text)) {
            negativeButton?.visibility = View.GONE
        } else {
            negativeButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Stored here and run at the start of dismiss().
     */
    public fun setDismissCallback(onBeforeDismissCalled: ((BaseBottomSheetDialog) -> Unit)?) {
        dismissCallback = onBeforeDismissCalled
    }

    /**
     * Stored locally as well; it reaches the behavior only if one exists now.
     */
    public fun setPeekHeight(peekHeight: Int) {
        this.peekHeight = peekHeight
        getBehavior()?.peekHeight = peekHeight
    }

    /**
     * Same pattern as the negative button, reading positiveClickListener at click time.
     */
    public fun setPositiveClickListener(listener: OnFooterViewBtnClickListener?) {
        positiveClickListener = listener
        positiveButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) { view ->
                positiveClickListener?.onClick(view, this)
            }
        }
    }

    /**
     * Only swaps the reference: the new button gets no text, click handler or theme from this
     * call.
     */
    public fun setPositiveButton(button: ContainerButton?) {
        positiveButton = button
    }

    /**
     * Empty or null text hides the positive button; the stored text also feeds the footer
     * visibility check in onCreate.
     */
    public fun setPositiveText(text: CharSequence?) {
        positiveText = text
        positiveButton?.text = text

        if (TextUtils.isEmpty(text)) {
            positiveButton?.visibility = View.GONE
        } else {
            positiveButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Also hides the arrow, because the arrow and the bar are the same view.
     */
    public fun setShowBarIcon(showBarIcon: Boolean) {
        this.showBarIcon = showBarIcon
        barArrowIcon?.visibility = if (showBarIcon) View.VISIBLE else View.GONE
    }

    /**
     * showTitle 이 true : close icon 과 titleLayout 노출
     * false : close icon 비노출, 타이틀이 비어 있으면 titleLayout 미노출
     */
    public fun setShowTitle(showTitle: Boolean) {
        this.showTitle = showTitle
        closeIcon?.visibility = if (showTitle) View.VISIBLE else View.GONE

        if (this.showTitle) {
            titleLayout?.visibility = View.VISIBLE
        } else {
            if (TextUtils.isEmpty(titleText?.text)) {
                titleLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Toggles lineDivider from the container layout, which is separate from the footer divider
     * controlled by setHasDivider.
     */
    public fun setShowDivider(showDivider: Boolean) {
        this.showDivider = showDivider
        lineDivider?.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    /**
     * Adds to the list; there is no check for duplicates.
     */
    public fun addOnStateChangeListener(listener: OnStateChangeListener) {
        if (stateListeners == null) {
            stateListeners = ArrayList()
        }
        stateListeners?.add(listener)
    }

    /**
     * Replaces the single listener, which is called before every entry in stateListeners.
     */
    public fun setStateChangeListener(listener: OnStateChangeListener?) {
        stateChangeListener = listener
    }

    /**
     * Only acts on a change. RLUX and RLUX_DARK get a white background with square corners. Any
     * other value, including null, gets white with 16dp rounded top corners. Then the buttons and
     * divider are restyled.
     */
    public fun setTheme(theme: Theme?) {
        if (this.theme != theme) {
            this.theme = theme

            if (theme == Theme.RLUX || theme == Theme.RLUX_DARK) {
                bottomSheetLayout.background = InternalRectDrawable().apply {
                    setFillColor(context.getColorSafely(R.color.rds_white))
                    setRadius(0f)
                }
            } else {
                bottomSheetLayout.background = InternalRectDrawable().apply {
                    setFillColor(context.getColorSafely(R.color.rds_white))
                    topLeftRadius = context.dpToPx(16f)
                    topRightRadius = context.dpToPx(16f)
                }
            }

            applyThemeToButtons(theme)
            divider?.applyTheme(theme)
        }
    }

    /**
     * Only applies a white tint when true; passing false does not remove a tint set earlier.
     */
    public fun setCloseIconTinted(tintCloseIcon: Boolean) {
        closeIconTinted = tintCloseIcon
        if (tintCloseIcon) {
            closeIcon?.let {
                ImageViewCompat.setImageTintList(
                    it, ColorStateList.valueOf(context.getColorSafely(R.color.rds_white))
                )
            }
        }
    }

    /**
     * Both content overrides fill contentFrame instead of replacing the container layout.
     */
    override fun setContentView(layoutResId: Int) = setContentLayoutRes(layoutResId)

    override fun setContentView(view: View) = setCustomContentView(view)

    /**
     * The callback runs first, while the dialog is still showing.
     */
    override fun dismiss() {
        dismissCallback?.invoke(this)
        super.dismiss()
    }

    /**
     * Registers the sheet callback again, because onDetachedFromWindow set it to null.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachSheetCallback()
    }

    /**
     * Sets a minimum height on the sheet. The default rounded drawable is used only when no theme
     * was set, so a themed background from setTheme is kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bottomSheetLayout.setMinimumHeight(
            context.resources.getDimensionPixelSize(R.dimen.rds_bottom_sheet_dialog_min_height)
        )

        if (theme == null) {
            bottomSheetLayout.background = context.getDrawableSafely(R.drawable.bg_rds_bottom_sheet)
        }

        // Despite its name, this hides the footer when the negative, positive and text-button
        // texts are all empty, and shows it otherwise.
        updateTitleVisibility()
    }

    /**
     * Clears the callback so the behavior stops calling back into this dialog while it is
     * off-window.
     */
    override fun onDetachedFromWindow() {
        getBehavior()?.setBottomSheetCallback(null)
        super.onDetachedFromWindow()
    }

    /**
     * Null leaves the buttons unchanged. RLUX_DARK buttons are given the RLUX theme, and every
     * other theme is passed through as it is.
     */
    private fun applyThemeToButtons(theme: Theme?) {
        if (theme == null) {
            return
        }
        when (theme) {
            Theme.RLUX_DARK -> {
                positiveButton?.applyTheme(Theme.RLUX)
                negativeButton?.applyTheme(Theme.RLUX)
                textButton?.applyTheme(Theme.RLUX)
            }

            else -> {
                positiveButton?.applyTheme(theme)
                negativeButton?.applyTheme(theme)
                textButton?.applyTheme(theme)
            }
        }
    }

    /**
     * Up points toward expanding and is used while collapsed; down is used once the sheet is
     * expanded or past halfway.
     */
    private fun updateArrowIcon(upArrow: Boolean) {
        if (upArrow) {
            barArrowIcon?.setImageDrawable(context.getDrawableSafely(R.drawable.ic_rds_dialog_arrow_up))
        } else {
            barArrowIcon?.setImageDrawable(context.getDrawableSafely(R.drawable.ic_rds_dialog_arrow_down))
        }
    }

    /**
     * A positive offset lies between collapsed and expanded, and a negative one lies below
     * collapsed. When the fixed dim is off, the dim follows half the offset: 0.6 gives 0.3.
     */
    private fun onSlide(slideOffset: Float) {
        if (!dimWindow) {
            if (slideOffset > 0.0f) {
                window?.setDimAmount(slideOffset / 2)
            } else {
                window?.setDimAmount(0.0f)
            }
        }

        // Above collapsed, the expanding layout scales the bar and icons. Exactly at collapsed,
        // the footer is opaque. Below collapsed, the footer fades out: an offset of -0.25 gives
        // alpha 0.5, and -0.5 or lower gives 0.
        if (slideOffset > STATE_COLLAPSED) {
            applyExpandingLayout(slideOffset)
        } else if (slideOffset == STATE_COLLAPSED) {
            footerView?.alpha = 1f
            if (!skipCollapsed) {
                closeIcon?.alpha = 0f
            }
        } else {
            if (!skipCollapsed) {
                closeIcon?.alpha = 0f
            }
            if (slideOffset >= -0.5) {
                footerView?.alpha = 1.0f - 2 * abs(slideOffset)
            } else {
                footerView?.alpha = 0f
            }
        }

        // Runs after the branches, so a sheet that opened expanded keeps its close icon opaque
        // through any drag.
        if (expanded && !skipCollapsed) {
            closeIcon?.alpha = 1f
        }
    }

    /**
     * Gives the bar its full height and the arrow its up image. Height 0 hides the title close
     * container, and the close icons are made transparent.
     */
    private fun applyCollapsedLayout() {
        setViewSize(dialogBarIcon, barHeight)
        setViewSize(titleCloseContainer, 0)
        outsideCloseIcon?.alpha = 0f

        footerView?.alpha = 1f
        updateArrowIcon(true)
        closeIcon?.alpha = 0f
    }

    /**
     * Returns early for fixed sheets. The close icon fades in over the second half: offset 0.75
     * gives alpha 0.5. If footerVisible, the bar's padding and height shrink by 1 - offset, so a
     * bar height of 48 at offset 0.25 becomes 36. While the title row is hidden, the title close
     * container grows with the offset. Otherwise only the arrow flips, at 0.5.
     */
    private fun applyExpandingLayout(offset: Float) {
        if (skipCollapsed) {
            return
        }

        footerView?.alpha = 1f

        if (offset > 0.5f && showTitle) {
            closeIcon?.alpha = ((offset - 0.5) * 2).toFloat()
        } else {
            closeIcon?.alpha = 0f
        }

        if (footerVisible) {
            dialogBarIcon?.run {
                setPadding(
                    paddingLeft,
                    (barIconPaddingTop * (1 - offset)).toInt(),
                    paddingRight,
                    (barIconPaddingBottom * (1 - offset)).toInt()
                )
            }
            // Rounded and clamped at 0, so setViewSize hides the bar once it reaches zero height.
            val roundDialogBarIconHeight = (barHeight * (1 - offset)).roundToInt()
            val barIconHeight = roundDialogBarIconHeight.coerceAtLeast(0)

            Log.i(TAG, "changeBarSize $barIconHeight")

            setViewSize(dialogBarIcon, barIconHeight)

            if (titleLayout?.visibility == View.GONE) {
                val titleCloseIconHeight = (titleCloseHeight * offset).roundToInt()
                // The outside close icon appears only once its container is taller than the icon
                // itself; before that it is invisible but still takes up space.
                if (titleCloseIconHeight > closeIconSize) {
                    outsideCloseIcon?.visibility = View.VISIBLE
                    outsideCloseIcon?.alpha = offset
                } else {
                    outsideCloseIcon?.visibility = View.INVISIBLE
                }
                setViewSize(titleCloseContainer, titleCloseIconHeight)

                Log.i(TAG, "changeBarSize titleCloseIv $titleCloseIconHeight")
            }
        } else {
            if (offset < 0.5 && !expanded) {
                updateArrowIcon(true)
            } else {
                updateArrowIcon(false)
            }
        }
    }

    /**
     * Fixed sheets only arrange the header. Otherwise, if footerVisible, the bar is hidden and the
     * title close container is sized fully only while the title row is hidden; if not, that
     * container is hidden and the arrow points down. Both close-icon and footer alpha end at 1.
     */
    private fun applyExpandedLayout() {
        if (skipCollapsed) {
            applyFooterVisibility()
        } else {
            if (footerVisible) {
                setViewSize(dialogBarIcon, 0)

                if (titleLayout?.visibility == View.GONE) {
                    setViewSize(titleCloseContainer, titleCloseHeight)
                    outsideCloseIcon?.alpha = 1.0f
                } else {
                    setViewSize(titleCloseContainer, 0)
                }
            } else {
                setViewSize(titleCloseContainer, 0)
                updateArrowIcon(false)
            }
        }
        closeIcon?.alpha = 1f
        footerView?.alpha = 1f
    }

    /**
     * If the title row is visible, the header close icon follows showTitle and the separate
     * container is hidden. If not, the header close icon is hidden and the container follows
     * showTitle instead.
     */
    private fun applyFooterVisibility() {
        val visibility = if (showTitle) View.VISIBLE else View.GONE
        if (titleLayout?.visibility == View.VISIBLE) {
            headerCloseIcon?.visibility = visibility
            headerCloseIcon?.alpha = 1.0f
            titleCloseContainer?.visibility = View.GONE
        } else {
            headerCloseIcon?.visibility = View.GONE
            titleCloseContainer?.visibility = visibility
        }

        updateArrowIcon(false)
    }

    /**
     * Any height of 0 or less hides the view. A positive height sets both width and height to that
     * value, so the view becomes a square, and makes it visible.
     */
    private fun setViewSize(view: View?, height: Int) {
        if (height <= 0) {
            view?.setGone()
        } else {
            view?.run {
                val params = layoutParams
                params?.height = height
                params?.width = height
                layoutParams = params
                setVisible()
            }
        }
    }

    /**
     * Creates the divider at most once, and only while hasDivider is true. A width of 0 with start
     * and end tied to the parent stretches it across the footer, pinned to the top.
     */
    private fun ensureDivider() {
        if (divider == null && hasDivider) {
            val divider = Divider.create(context, Divider.Style.HORIZONTAL_SMALL)
            divider.applyTheme(theme)
            divider.colorLevel = dividerColorLevel
            val params = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                constrainedHeight = true
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
            footerView?.addView(divider, params)
            this.divider = divider
        }
    }

    /**
     * Used when the footer is removed, so the content frame no longer keeps space for a footer
     * that is gone.
     */
    private fun resetContentPadding() {
        contentFrame?.setPadding(0, 0, 0, 0)
    }

    /**
     * Replaces any callback the behavior already had. The dialog first applies its own layout for
     * the new state, then notifies the single listener, then each listener in the list.
     */
    private fun attachSheetCallback() {
        getBehavior()?.setBottomSheetCallback(object : RDSBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 3: 펼침, 4: 접힘, 5: 숨김
                when (newState) {
                    3 -> applyExpandedLayout()
                    4 -> applyCollapsedLayout()

                    // Hidden state: the footer and close icon become transparent, and the dialog
                    // dismisses itself only if it is still showing.
                    5 -> {
                        footerView?.alpha = 0f
                        if (isShowing) {
                            dismissWithReason(1)
                        }
                        closeIcon?.alpha = 0f
                    }
                }
                stateChangeListener?.onStateChanged(newState)
                stateListeners?.forEach { it.onStateChanged(newState) }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                this@BaseBottomSheetDialog.onSlide(slideOffset)
            }
        })
    }

    private fun updateTitleVisibility() {
        if (TextUtils.isEmpty(negativeText) &&
            TextUtils.isEmpty(positiveText) &&
            TextUtils.isEmpty(getTextButtonText())
        ) {
            footerView?.visibility = View.GONE
        } else {
            footerView?.visibility = View.VISIBLE
        }
    }
}
