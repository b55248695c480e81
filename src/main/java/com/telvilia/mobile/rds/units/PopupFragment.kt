/*
 * Shows a configurable popup dialog whose header, body and button footer are put together from
 * settings collected by the nested Builder. Builder.build passes scalar settings to newInstance,
 * which stores them through RdsFragmentArgumentDelegate properties, with enums kept as their
 * names. It then sets listeners, an optional content view and, when the
 * APPLY_THEME_FOR_LEGACY_POPUP feature runs, a theme as plain fields. Across the lifecycle,
 * onCreateDialog picks a plain or AlertDialog window, onCreateView finds the four layout views,
 * onViewCreated builds the header, content and footer, and onStart styles and animates the window.
 */
package com.telvilia.mobile.rds.units

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.RdsFixDialogFragment
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.foundation.RdsFragmentArgumentDelegate
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlKey
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.getScaledDrawable

/**
 * 기본 Design System 팝업 컴포넌트.
 *
 * Builder를 사용하여 헤더 타입, 닫기 버튼, 풋터 타입을 조합하여 팝업을 구성할 수 있다.
 *
 * @see [com.telvilia.mobile.rds.units.popup.RdsPopup]
 */
@Deprecated("please use [com.telvilia.mobile.rds.units.popup.RdsPopup]")
class PopupFragment : RdsFixDialogFragment() {

    /**
     * Factory that copies all ten arguments into the delegated properties; closeIconType and
     * footerType are stored as enum names and turned back by parseString, so a name that matches
     * no constant becomes NONE.
     */
    companion object {
        fun newInstance(
            headerTitle: CharSequence,
            closeIconType: CloseIconType,
            hideHeaderDivider: Boolean,
            contentLayoutId: Int,
            footerType: FooterType,
            primaryButtonText: CharSequence,
            secondaryButtonText: CharSequence,
            hideHeader: Boolean,
            useAlertDialog: Boolean,
            includeButtonTopPadding: Boolean
        ): PopupFragment {
            return PopupFragment().apply {
                this.headerTitle = headerTitle
                closeButtonTypeString = closeIconType.name
                this.hideHeaderDivider = hideHeaderDivider
                this.contentLayoutId = contentLayoutId
                this.footerTypeString = footerType.name
                this.primaryButtonText = primaryButtonText
                this.secondaryButtonText = secondaryButtonText
                this.hideHeader = hideHeader
                this.useAlertDialog = useAlertDialog
                this.includeButtonTopPadding = includeButtonTopPadding
            }
        }
    }

    /**
     * Settings read and written through RdsFragmentArgumentDelegate with the shown defaults: an
     * empty title, contentLayoutId 0 (which onViewCreated treats as no layout) and NONE for both
     * type strings.
     */
    private var headerTitle: CharSequence by RdsFragmentArgumentDelegate("")
    private var closeButtonTypeString: String by RdsFragmentArgumentDelegate(CloseIconType.NONE.name)
    private var hideHeaderDivider: Boolean by RdsFragmentArgumentDelegate(false)
    private var contentLayoutId: Int by RdsFragmentArgumentDelegate(0)
    private var footerTypeString: String by RdsFragmentArgumentDelegate(FooterType.NONE.name)
    private var primaryButtonText: CharSequence by RdsFragmentArgumentDelegate("")
    private var secondaryButtonText: CharSequence by RdsFragmentArgumentDelegate("")
    private var hideHeader: Boolean by RdsFragmentArgumentDelegate(false)
    private var useAlertDialog: Boolean by RdsFragmentArgumentDelegate(false)
    private var includeButtonTopPadding: Boolean by RdsFragmentArgumentDelegate(false)

    /**
     * Plain fields filled by Builder.build, unlike the delegated settings above; a null listener
     * makes the matching click do nothing, and a non-null contentView takes precedence over
     * contentLayoutId.
     */
    private var headerIconListener: DialogButtonClickListener? = null
    private var primaryButtonListener: DialogButtonClickListener? = null
    private var secondaryButtonListener: DialogButtonClickListener? = null
    private var contentView: View? = null

    /**
     * Lazy values are computed once on first read and cached, so they must first be read while the
     * fragment has a context; this one falls back to 0 and is used only when
     * includeButtonTopPadding is true.
     */
    private val buttonContainerTopPadding: Int by lazy {
        context.getDimensionPixelSizeSafely(R.dimen.rds_popup_button_container_top_padding, 0)
    }

    /**
     * Inner-side margin given to each of the two side-by-side buttons in DOUBLE_HORIZONTAL_WHITE,
     * so the visible gap is twice this value, e.g. 8px for a 4px dimension.
     */
    private val doubleHorizontalButtonMargin: Int by lazy {
        context.getDimensionPixelSizeSafely(R.dimen.rds_popup_double_horizontal_button_margin)
    }

    /**
     * Top margin given to the second button in the three vertical footers.
     */
    private val doubleVerticalButtonMargin: Int by lazy {
        context.getDimensionPixelSizeSafely(R.dimen.rds_popup_double_vertical_button_margin)
    }

    /**
     * With no context the safe call yields 0, and lazy keeps that 0 for the life of the instance;
     * it is first read inside the close drawables below during onViewCreated.
     */
    private val closeButtonSize: Int by lazy {
        context?.getDimensionPixelSizeSafely(R.dimen.rds_popup_close_button_size) ?: 0
    }

    /**
     * Close icons scaled to closeButtonSize on both sides; a null result from a missing context is
     * cached like any lazy value, and onViewCreated reads only the one matching the parsed
     * CloseIconType.
     */
    private val blackCloseButton: Drawable? by lazy {
        context?.getScaledDrawable(R.drawable.rds_ic_close_outline, closeButtonSize, closeButtonSize)
    }

    private val whiteCloseButton: Drawable? by lazy {
        context?.getScaledDrawable(R.drawable.rds_ic_close_outline_white, closeButtonSize, closeButtonSize)
    }

    /**
     * Set in onCreate by applyAutoResizePadding: dimension values when useAlertDialog is true,
     * otherwise 0.
     */
    private var autoResizePaddingHorizontal: Int = 0
    private var autoResizePaddingVertical: Int = 0
    /**
     * Delegated like the settings above but filled by Builder.build instead of newInstance; a
     * value above 0 replaces the start, end and bottom padding of the footer.
     */
    private var buttonLayoutPadding: Int by RdsFragmentArgumentDelegate(0)
    /**
     * Set by setPopupTheme; read by applyWindowBackground and addThemedPrimaryButton, and left
     * null when the theme feature does not run its block in build.
     */
    private var theme: Theme? = null

    /**
     * View references valid between onCreateView and onDestroyView; the layout helpers return
     * early when they are null.
     */
    private var parentLayout: ConstraintLayout? = null
    private var headerView: HeaderUnit? = null
    private var contentFrame: FrameLayout? = null
    private var buttonLayout: LinearLayout? = null

    /**
     * Style id returned by getTheme; starts as Rds_PopupDialog and becomes Rds_PopupDialog_Alert
     * in onCreateDialog on the AlertDialog path.
     */
    private var themeResId: Int =R.style.Rds_PopupDialog

    /**
     * DialogFragment reads getTheme when it builds its default dialog, so pairing this override
     * with setTheme lets the style be changed by storing one field.
     */
    override fun getTheme(): Int {
        return themeResId
    }

    /**
     * Padding is computed before super.onCreate; it depends only on useAlertDialog and the
     * attached context, both available here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        applyAutoResizePadding()
        super.onCreate(savedInstanceState)
    }

    /**
     * setTheme must run before getTheme is read so the AlertDialog gets the Alert style; the other
     * path lets DialogFragment build its dialog with the current themeResId.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (useAlertDialog) {
            setTheme(R.style.Rds_PopupDialog_Alert)
            AlertDialog.Builder(context, getTheme()).create()
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    /**
     * With a null container the inflated root is returned; with a non-null one the layout is
     * attached and the container returned, and findViewById reaches the four children in both
     * cases.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.rds_popup_fragment, container).apply {
            parentLayout = findViewById(R.id.popup_parent)
            headerView = findViewById(R.id.popup_header)
            contentFrame = findViewById(R.id.popup_content)
            buttonLayout = findViewById(R.id.popup_button_layout)
        }
    }

    /**
     * Drops the view references so the destroyed hierarchy is not held by the fragment; a later
     * view lifecycle looks them up again in onCreateView.
     */
    override fun onDestroyView() {
        parentLayout = null
        headerView = null
        contentFrame = null
        buttonLayout = null
        super.onDestroyView()
    }

    /**
     * Runs on every start of the dialog: clears window elevation and sets a 50% dim behind the
     * window.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            elevation = 0f
            attributes = attributes?.apply { dimAmount = 0.5f }
        }
        // Scales the whole window from 95% to full size while fading it from transparent to opaque
        // over 250 ms.
        ObjectAnimator.ofPropertyValuesHolder(
            dialog?.window?.decorView,
            PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1f),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        ).apply {
            duration = 250L
        }.start()

        // The window background for the stored theme is applied only when the
        // APPLY_THEME_FOR_LEGACY_POPUP feature runs the block.
        RdsLibraryFeatureControlProvider.getFeatureControl().run(
            RdsLibraryFeatureControlKey.APPLY_THEME_FOR_LEGACY_POPUP.featureId
        ) { applyThemeOnStart() }
    }

    /**
     * Order matters: header constraints first, then the close icon and its handler, then the
     * content, then the footer, which also wires the button clicks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty or unknown stored name parses to NONE.
        val closeIconType = CloseIconType.parseString(closeButtonTypeString)

        updateHeaderLayout()

        // NONE leaves whatever actionIcon the header already has.
        if (closeIconType == CloseIconType.BLACK) {
            headerView?.actionIcon = blackCloseButton
        } else if (closeIconType == CloseIconType.WHITE) {
            headerView?.actionIcon = whiteCloseButton
        }
        headerView?.setOnActionClickListener(::onHeaderActionClick)

        // A View can have only one parent, so a supplied contentView is detached from any earlier
        // parent first; addView would otherwise throw IllegalStateException.
        contentFrame?.let { frame ->
            val contentView = this.contentView
            if (contentView != null) {
                (contentView.parent as? ViewGroup)?.removeView(contentView)
                frame.addView(contentView)
            } else if (contentLayoutId > 0) {
                View.inflate(view.context, contentLayoutId, frame)
            }
        }

        populateFooter()
    }

    /**
     * When the view is restored from saved state the popup closes itself: listeners and
     * contentView are plain fields, so a recreated instance starts with them null. Any exception
     * thrown by dismiss is ignored.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            try {
                dismiss()
            } catch (exception: Exception) {
                // do nothing
            }
        }
    }

    /**
     * Only stores the id; it takes effect the next time onCreateDialog reads getTheme.
     */
    override fun setTheme(themeResId: Int) {
        this.themeResId = themeResId
    }

    /**
     * Stores the theme without touching the window; onStart and addThemedPrimaryButton apply it
     * later, each under the APPLY_THEME_FOR_LEGACY_POPUP feature.
     */
    fun setPopupTheme(theme: Theme?) {
        this.theme = theme
    }

    /**
     * Filled blue button stretched to the footer width with primaryButtonText; the unthemed choice
     * for SINGLE_DEFAULT.
     */
    private fun addPrimaryButton(buttonLayout: LinearLayout, context: Context) {
        ContainerButton.create(context, ContainerButton.Style.FILL_BLUE_XLARGE).apply {
            text = primaryButtonText
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            buttonLayout.addView(this)
        }
    }

    /**
     * Like addPrimaryButton, but the stored theme is applied before the text is set; the theme is
     * null if setPopupTheme was never called.
     */
    private fun addThemedPrimaryButton(buttonLayout: LinearLayout, context: Context) {
        ContainerButton.create(context, ContainerButton.Style.FILL_BLUE_XLARGE).apply {
            applyTheme(theme)
            text = primaryButtonText
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            buttonLayout.addView(this)
        }
    }

    /**
     * Both values stay 0 unless useAlertDialog is true.
     */
    private fun applyAutoResizePadding() {
        autoResizePaddingHorizontal = if (useAlertDialog) context.getDimensionPixelSizeSafely(R.dimen.rds_popup_auto_resize_padding_horizontal) else 0
        autoResizePaddingVertical = if (useAlertDialog) context.getDimensionPixelSizeSafely(R.dimen.rds_popup_auto_resize_padding_vertical) else 0
    }

    private fun applyThemeOnStart() {
        applyWindowBackground(theme)
    }

    /**
     * Only RLUX and RLUX_DARK swap the window background; any other theme, or null, keeps the
     * background from the dialog style.
     */
    private fun applyWindowBackground(theme: Theme?) {
        dialog?.window?.apply {
            if (theme == Theme.RLUX || theme == Theme.RLUX_DARK) {
                setBackgroundDrawableResource(R.drawable.internal_bg_rds_pop_up_rlux)
            }
        }
    }

    /**
     * Each handler forwards the click together with the popup itself, so a listener can act on it;
     * a null listener ignores the click.
     */
    private fun onHeaderActionClick(view: View?) { headerIconListener?.onClicked(view, this) }
    private fun onPrimaryButtonClick(view: View?) { primaryButtonListener?.onClicked(view, this) }
    private fun onSecondaryButtonClick(view: View?) { secondaryButtonListener?.onClicked(view, this) }

    /**
     * Replaces the content frame's constraints; does nothing unless all four views exist.
     */
    private fun updateHeaderLayout() {
        val parentLayout = this.parentLayout ?: return
        val headerView = this.headerView ?: return
        val contentFrame = this.contentFrame ?: return
        val buttonLayout = this.buttonLayout ?: return

        // Cloning keeps every existing constraint of the parent's children; only the content frame
        // edges below are replaced, and applyTo commits them.
        val constraintSet = ConstraintSet()
        constraintSet.clone(parentLayout)

        // Visible header: large style with the title, and the content top is anchored to the
        // header's bottom.
        if (!hideHeader) {
            headerView.style = HeaderUnit.Style.LARGE
            headerView.setTitle(headerTitle)
            headerView.setHasDivider(!hideHeaderDivider)
            constraintSet.connect(contentFrame.id, ConstraintSet.BOTTOM, buttonLayout.id, ConstraintSet.TOP)
            constraintSet.connect(contentFrame.id, ConstraintSet.LEFT, parentLayout.id, ConstraintSet.LEFT)
            constraintSet.connect(contentFrame.id, ConstraintSet.RIGHT, parentLayout.id, ConstraintSet.RIGHT)
            constraintSet.connect(contentFrame.id, ConstraintSet.TOP, headerView.id, ConstraintSet.BOTTOM)
        } else {
            // Hidden header: transparent style with an empty title, and the content top is pinned
            // to the parent's top instead of below the header; the divider still follows
            // hideHeaderDivider.
            headerView.style = HeaderUnit.Style.TRANSPARENT
            headerView.setTitle("")
            headerView.setHasDivider(!hideHeaderDivider)
            constraintSet.connect(contentFrame.id, ConstraintSet.BOTTOM, buttonLayout.id, ConstraintSet.TOP)
            constraintSet.connect(contentFrame.id, ConstraintSet.LEFT, parentLayout.id, ConstraintSet.LEFT)
            constraintSet.connect(contentFrame.id, ConstraintSet.RIGHT, parentLayout.id, ConstraintSet.RIGHT)
            constraintSet.connect(contentFrame.id, ConstraintSet.TOP, parentLayout.id, ConstraintSet.TOP)
        }
        constraintSet.applyTo(parentLayout)
    }

    /**
     * Builds the footer buttons for the stored FooterType; returns early without a context or a
     * button layout.
     */
    private fun populateFooter() {
        val ctx = context ?: return
        val buttonLayout = this.buttonLayout ?: return

        // Clearing first keeps a repeated call from adding a second set of buttons.
        buttonLayout.removeAllViews()

        // A positive buttonLayoutPadding overrides the start, end and bottom padding, otherwise
        // the layout's current values stay; e.g. 24 gives (24, top, 24, 24).
        val paddingStart = if (buttonLayoutPadding > 0) buttonLayoutPadding else buttonLayout.paddingLeft
        val paddingEnd = if (buttonLayoutPadding > 0) buttonLayoutPadding else buttonLayout.paddingRight
        val paddingBottom = if (buttonLayoutPadding > 0) buttonLayoutPadding else buttonLayout.paddingBottom

        // Top padding is never inherited: it is buttonContainerTopPadding when
        // includeButtonTopPadding is true, else 0.
        buttonLayout.setPadding(
            paddingStart,
            if (includeButtonTopPadding) buttonContainerTopPadding else 0,
            paddingEnd,
            paddingBottom
        )

        // An unknown name parses to NONE and falls into the else branch.
        val footerType = FooterType.parseString(footerTypeString)

        when (footerType) {
            FooterType.SINGLE_DEFAULT -> {
                // The feature control chooses between the themed and the plain primary button.
                RdsLibraryFeatureControlProvider.getFeatureControl().run(
                    RdsLibraryFeatureControlKey.APPLY_THEME_FOR_LEGACY_POPUP.featureId,
                    { addThemedPrimaryButton(buttonLayout, ctx) },
                    { addPrimaryButton(buttonLayout, ctx) }
                )
            }

            FooterType.SINGLE_WHITE -> {
                ContainerButton.create(ctx, ContainerButton.Style.OUTLINE_BLUE_XLARGE).apply {
                    text = primaryButtonText
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    buttonLayout.addView(this)
                }
            }

            // Text button on the left with secondaryButtonText, wrapping its text but at least
            // 64dp (56 + 8) wide, with a 16dp right margin before the filled primary button.
            FooterType.DOUBLE_HORIZONTAL_TRANSPARENT -> {
                buttonLayout.orientation = LinearLayout.HORIZONTAL
                TextButton.create(ctx, TextButton.Style.Medium).apply {
                    text = secondaryButtonText
                    layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    minWidth = dpToPxRounded(context, 56 + 8)
                    // addView gives the child LinearLayout.LayoutParams, which the hard cast below
                    // relies on, so the margin is set only after adding.
                    buttonLayout.addView(this)
                    (layoutParams as LinearLayout.LayoutParams).apply {
                        setMargins(0,0, dpToPxRounded(this@PopupFragment.context, 16),0)
                    }
                }
                ContainerButton.create(ctx, ContainerButton.Style.FILL_BLUE_XLARGE).apply {
                    text = primaryButtonText
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    buttonLayout.addView(this)
                }
            }
            // The primary button is created first but added after the secondary, so the secondary
            // sits on the left; weight 1 on both splits the width equally, and each gets
            // doubleHorizontalButtonMargin on its inner side.
            FooterType.DOUBLE_HORIZONTAL_WHITE -> {
                buttonLayout.orientation = LinearLayout.HORIZONTAL
                val primaryButton = ContainerButton.create(ctx, ContainerButton.Style.FILL_BLUE_XLARGE).apply {
                    text = primaryButtonText
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                val secondaryButton = ContainerButton.create(ctx, ContainerButton.Style.OUTLINE_BLUE_XLARGE).apply {
                    text = secondaryButtonText
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    buttonLayout.addView(this)
                }
                (secondaryButton.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    setMargins(0, 0, doubleHorizontalButtonMargin, 0)
                    weight = 1f
                }
                buttonLayout.addView(primaryButton)
                (primaryButton.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    setMargins(doubleHorizontalButtonMargin, 0, 0, 0)
                    weight = 1f
                }
            }
            // Same arrangement as DOUBLE_HORIZONTAL_WHITE, but with a gray outline secondary
            // button and a fixed 4dp inner margin on each, an 8dp gap.
            FooterType.DOUBLE_HORIZONTAL_GRAY -> {
                buttonLayout.orientation = LinearLayout.HORIZONTAL
                val primaryButton = ContainerButton.create(ctx, ContainerButton.Style.FILL_BLUE_XLARGE).apply {
                    text = primaryButtonText
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                val secondaryButton = ContainerButton.create(ctx, ContainerButton.Style.OUTLINE_BLUE_GRAY_XLARGE).apply {
                    text = secondaryButtonText
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    buttonLayout.addView(this)
                }
                (secondaryButton.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    setMargins(0, 0, dpToPxRounded(context, 4), 0)
                    weight = 1f
                }
                buttonLayout.addView(primaryButton)
                (primaryButton.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    setMargins(dpToPxRounded(context, 4), 0, 0, 0)
                    weight = 1f
                }
            }
            // Vertical stack: filled primary on top, outlined secondary below, spaced by the top
            // margin on child 1.
            FooterType.DOUBLE_VERTICAL_WHITE -> {
                buttonLayout.orientation = LinearLayout.VERTICAL
                ContainerButton.create(ctx, ContainerButton.Style.FILL_BLUE_XLARGE).apply {
                    text = primaryButtonText
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    buttonLayout.addView(this)
                }
                ContainerButton.create(ctx, ContainerButton.Style.OUTLINE_BLUE_XLARGE).apply {
                    text = secondaryButtonText
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    buttonLayout.addView(this)
                }
                (buttonLayout.getChildAt(1).layoutParams as? LinearLayout.LayoutParams)?.setMargins(0, doubleVerticalButtonMargin, 0, 0)
            }
            // The styles are swapped: the outline button on top shows primaryButtonText and the
            // filled one below shows secondaryButtonText.
            FooterType.DOUBLE_VERTICAL_WHITE_REVERSE -> {
                buttonLayout.orientation = LinearLayout.VERTICAL
                ContainerButton.create(ctx, ContainerButton.Style.OUTLINE_BLUE_XLARGE).apply {
                    text = primaryButtonText
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    buttonLayout.addView(this)
                }
                ContainerButton.create(ctx, ContainerButton.Style.FILL_BLUE_XLARGE).apply {
                    text = secondaryButtonText
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    buttonLayout.addView(this)
                }
                (buttonLayout.getChildAt(1).layoutParams as? LinearLayout.LayoutParams)?.setMargins(0, doubleVerticalButtonMargin, 0, 0)
            }
            // As DOUBLE_VERTICAL_WHITE, but the lower button uses the gray outline style.
            FooterType.DOUBLE_VERTICAL_GRAY -> {
                buttonLayout.orientation = LinearLayout.VERTICAL
                ContainerButton.create(ctx, ContainerButton.Style.FILL_BLUE_XLARGE).apply {
                    text = primaryButtonText
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    buttonLayout.addView(this)
                }
                ContainerButton.create(ctx, ContainerButton.Style.OUTLINE_BLUE_GRAY_XLARGE).apply {
                    text = secondaryButtonText
                    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    buttonLayout.addView(this)
                }
                (buttonLayout.getChildAt(1).layoutParams as? LinearLayout.LayoutParams)?.setMargins(0, doubleVerticalButtonMargin, 0, 0)
            }
            else -> {
                // NONE hides the footer entirely.
                buttonLayout.visibility = View.GONE
            }
        }

        // Clicks are wired by position, not by text: child 0 gets the primary listener and child 1
        // the secondary, so in the horizontal footers, where the secondary-text button is added
        // first, child 0 shows secondaryButtonText.
        if (buttonLayout.childCount > 0) {
            ClickHookDispatcher.setOnClickListener(buttonLayout.getChildAt(0), ::onPrimaryButtonClick)
        }
        if (buttonLayout.childCount > 1) {
            ClickHookDispatcher.setOnClickListener(buttonLayout.getChildAt(1), ::onSecondaryButtonClick)
        }
    }

    /**
     * Called with the clicked view and the popup, so the handler can act on the popup.
     */
    interface DialogButtonClickListener {
        fun onClicked(view: View?, popup: PopupFragment)
    }

    /**
     * 닫기 버튼 타입.
     */
    enum class CloseIconType {
        NONE, BLACK, WHITE;

        companion object {
            /**
             * valueOf throws IllegalArgumentException for a name that matches no constant,
             * including an empty string; that case maps to NONE, e.g. "GREY" gives NONE.
             */
            @JvmStatic
            fun parseString(type: String): CloseIconType {
                return try {
                    valueOf(type)
                } catch (e: IllegalArgumentException) {
                    NONE
                }
            }
        }
    }

    /**
     * 풋터 버튼 타입.
     */
    enum class FooterType {
        // default 버튼. PopupFragment(content: , primaryButton: )
        SINGLE_DEFAULT,
        // 하얀색 버튼. PopupFragment(content: , primaryButton: )
        SINGLE_WHITE,
        // 수평, 왼쪽 버튼 투명. PopupFragment(content: , primaryButton: , secondaryButton: )
        DOUBLE_HORIZONTAL_TRANSPARENT,
        // 수평, 왼쪽 버튼 하얀색. PopupFragment(content: , primaryButton: , secondaryButton: )
        DOUBLE_HORIZONTAL_WHITE,
        // 수평, 왼쪽 버튼 회색. PopupFragment(content: , primaryButton: , secondaryButton: )
        DOUBLE_HORIZONTAL_GRAY,
        // 수직, 아래쪽 버튼 하얀색. PopupFragment(content: , primaryButton: , secondaryButton: )
        DOUBLE_VERTICAL_WHITE,
        // 수직, 위쪽 버튼 하얀색. PopupFragment(content: , primaryButton: , secondaryButton: )
        DOUBLE_VERTICAL_WHITE_REVERSE,
        // 수직, 아래쪽 버튼 회색. PopupFragment(content: , primaryButton: , secondaryButton: )
        DOUBLE_VERTICAL_GRAY,
        // 버튼 없음.
        NONE;

        companion object {
            /**
             * Same fallback as CloseIconType.parseString: any unmatched name gives NONE, which
             * hides the footer.
             */
            @JvmStatic
            fun parseString(type: String): FooterType {
                return try {
                    FooterType.valueOf(type)
                } catch (e: IllegalArgumentException) {
                    NONE
                }
            }
        }
    }

    /**
     * Collects settings with defaults; headerTitle and contentLayoutId are given only through the
     * constructor, since no setter covers them. includeButtonContainerTopPadding defaults to true
     * here, while the fragment's own default is false.
     */
    class Builder(

        private var headerTitle: CharSequence = "",
        private var closeIconType: CloseIconType = CloseIconType.NONE,
        private var hideHeaderDivider: Boolean = false,
        private var contentLayoutId: Int = 0,
        private var contentView: View? = null,
        private var footerType: FooterType = FooterType.NONE,
        private var primaryButtonText: CharSequence = "",
        private var secondaryButtonText: CharSequence  = "",
        private var hideHeader: Boolean = false,
        private var useAlertDialog: Boolean = false,
        private var headerIconClickListener: DialogButtonClickListener? = null,
        private var primaryButtonClickListener: DialogButtonClickListener? = null,
        private var secondaryButtonClickListener: DialogButtonClickListener? = null,
        private var includeButtonContainerTopPadding: Boolean = true,
        private var buttonLayoutPadding: Int = 0,
        private var theme: Theme? = null

    ) {

        fun setHideHeaderDivider(hideHeaderDivider: Boolean): Builder {
            this.hideHeaderDivider = hideHeaderDivider
            return this
        }

        fun setHideHeader(hideHeader: Boolean): Builder {
            this.hideHeader = hideHeader
            return this
        }

        fun setUseAlertDialog(useAlertDialog: Boolean): Builder {
            this.useAlertDialog = useAlertDialog
            return this
        }

        fun setIncludeButtonTopPadding(includeButtonContainerTopPadding: Boolean): Builder {
            this.includeButtonContainerTopPadding = includeButtonContainerTopPadding
            return this
        }

        /**
         * Only values above 0 take effect; 0 keeps the layout's own padding.
         */
        fun setButtonLayoutPadding(padding: Int): Builder {
            this.buttonLayoutPadding = padding
            return this
        }

        fun setCloseIconType(closeIconType: CloseIconType): Builder {
            this.closeIconType = closeIconType
            return this
        }

        /**
         * A supplied view takes precedence over contentLayoutId and is moved out of any current
         * parent when the popup is shown.
         */
        fun setContentView(contentLayoutView: View): Builder {
            this.contentView = contentLayoutView
            return this
        }

        fun setFooterType(footerType: FooterType): Builder {
            this.footerType = footerType
            return this
        }

        fun setHeaderIconListener(listener: DialogButtonClickListener): Builder {
            this.headerIconClickListener = listener
            return this
        }

        fun setPrimaryButtonListener(listener: DialogButtonClickListener): Builder {
            this.primaryButtonClickListener = listener
            return this
        }

        fun setSecondaryButtonListener(listener: DialogButtonClickListener): Builder {
            this.secondaryButtonClickListener = listener
            return this
        }

        /**
         * A null text is stored as an empty one.
         */
        fun setSecondaryButtonText(secondaryButtonText: CharSequence?): Builder {
            this.secondaryButtonText = secondaryButtonText ?: ""
            return this
        }

        fun setPrimaryButtonText(primaryButtonText: CharSequence?): Builder {
            this.primaryButtonText = primaryButtonText ?: ""
            return this
        }


        /**
         * Finalizes the configuration and creates a new [PopupFragment] instance.
         *
         * ## Theme Application Logic:
         * - If the theme feature (`APPLY_THEME_FOR_LEGACY_POPUP`) is enabled, the popup will adopt
         *   the specific theme color palette and styling set using [setTheme].
         * - If the theme feature is disabled or no theme was specified, the popup will fall back to the standard
         *   Design System default.
         *
         * @return A configured [PopupFragment] instance ready to be shown.
         */
         fun build(): PopupFragment {
            return newInstance(
                headerTitle,
                closeIconType,
                hideHeaderDivider,
                contentLayoutId,
                footerType,
                primaryButtonText,
                secondaryButtonText,
                hideHeader,
                useAlertDialog,
                includeButtonContainerTopPadding
            ).apply {
                // buttonLayoutPadding is not a newInstance parameter, so it is set here along with
                // the plain fields; the theme reaches the fragment only when the feature runs the
                // block, otherwise it stays null.
                buttonLayoutPadding = this@Builder.buttonLayoutPadding
                contentView = this@Builder.contentView
                headerIconListener = this@Builder.headerIconClickListener
                primaryButtonListener = this@Builder.primaryButtonClickListener
                secondaryButtonListener = this@Builder.secondaryButtonClickListener

                // Apply Theme
                RdsLibraryFeatureControlProvider.getFeatureControl().run(
                    RdsLibraryFeatureControlKey.APPLY_THEME_FOR_LEGACY_POPUP.featureId,
                ) { applyThemeToFragment(this, this@Builder) }
            }
        }

        /**
         * Read only when build runs, so it may be called in any order before build.
         */
        fun setTheme(theme: Theme): Builder {
            this.theme = theme
            return this
        }

        /**
         * Passes only the theme; no other builder setting is read here.
         */
        private fun applyThemeToFragment(fragment: PopupFragment, builder: Builder) {
            fragment.setPopupTheme(builder.theme)
        }
    }
}
