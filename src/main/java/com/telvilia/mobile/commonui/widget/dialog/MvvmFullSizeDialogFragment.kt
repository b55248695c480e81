/*
 * Hosts a dialog fragment whose body is a shared popup container with a header, a scrollable
 * content slot and a footer button row, and whose subclasses supply the content view and bind it.
 * Settings such as full screen, dim, corner radius, background, close icon and minimum height are
 * stored in fields before the dialog shows and are read later in the lifecycle. onCreate picks the
 * style, onViewCreated inflates the default content and binds the header, content and buttons in a
 * fixed order, and onStart sizes the window, applies the dim and background and plays an entry
 * animation. One GradientDrawable serves as the window background, so later changes to radius or
 * color reach a dialog that is already showing.
 */
package com.telvilia.mobile.commonui.widget.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.di.FragmentScopeModuleUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getStatusBarHeight
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.buttonLayout.FooterButtonGenerator
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DismissReason
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment

abstract class MvvmFullSizeDialogFragment: RdsFixDialogFragment() {
    abstract fun bindContent()
    abstract fun createContentView() : View
    /**
     * RLUX and RLUX_DARK get square corners and every other theme, null included, gets a radius of
     * 4. Both branches set a white background and hand the theme to the footer generator.
     */
    protected open fun applyTheme(theme: Theme?, context: Context) {
        if (theme == Theme.RLUX || theme == Theme.RLUX_DARK) {
            setCornerRadius(0f)
            setBackgroundColor(context.getColorSafely(R.color.rds_white))
            footerButtonGenerator.theme = theme
        } else {
            setCornerRadius(4f)
            setBackgroundColor(context.getColorSafely(R.color.rds_white))
            footerButtonGenerator.theme = theme
        }
    }
    /**
     * Hook run after the header, content and buttons are bound and before bindContent.
     */
    protected open fun onViewsBound() {}

    private var title: CharSequence = ""
    private var dividerVisible = false
    private var headerHidden = false
    /**
     * Lazy because the fragment has no context when fields initialize. It is first read when a
     * close button is wired in bindHeader, giving 16 dp converted to pixels.
     */
    private val touchPadding : Lazy<Int> = lazy {
        this.context.dpToPxRounded(24 - 8)
    }

    private var fullScreen = false
    /**
     * Passed straight to GradientDrawable, so the value is in pixels, not dp.
     */
    private var cornerRadius = 4f
    private var noDim = false
    private var backgroundColor: Int? = null
    private var lightBars = false
    private var onCloseListener: ((closeButton: View, fragment: MvvmFullSizeDialogFragment) -> Unit)? = null
    private var closeIconType = CloseIconType.NONE
    private var onPositiveListener: ((positiveButton: View, fragment: MvvmFullSizeDialogFragment) -> Unit)? = null
    private var onNegativeListener: ((negativeButton: View, fragment: MvvmFullSizeDialogFragment) -> Unit)? = null
    /**
     * Builds the footer buttons in bindButtons. applyTheme sets its theme first, so a theme change
     * after the views are bound does not rebuild the buttons.
     */
    private val footerButtonGenerator: FooterButtonGenerator = FooterButtonGenerator()
    private val background = GradientDrawable()
    private var minHeight: Int? = null
    private var closeImage: ImageVO? = null

    private var positiveButton: View? = null
    private var negativeButton: View? = null
    private var theme2: Theme? = null

    fun setCornerRadius(value: Float) {
        cornerRadius = value
        // The drawable is the window background set in onStart, so this changes a dialog that is
        // already shown.
        background.cornerRadius =  cornerRadius
    }

    fun setNoDim(value: Boolean) {
        noDim = value
    }

    /**
     * Must be called before onCreate for the full-width style to apply. Later calls only change
     * onStart and onViewCreated.
     */
    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    /**
     * Null or a negative value leaves the root view's minimum height unchanged.
     */
    protected fun setMinHeight(minHeight: Int?) {
        this.minHeight = minHeight
    }

    /**
     * False when the fragment has no dialog yet or the dialog was released.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true

    /**
     * When the fragment is not attached, the theme is only stored and nothing is applied.
     */
    fun updateTheme(theme: Theme?) {
        theme2 = theme
        context?.let {
            applyTheme(theme, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (fullScreen) {
           setStyle(4, com.telvilia.mobile.commonui.R.style.FullWidthDialog)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window from this dialog is what onStart configures.
        return AlertDialog.Builder(context).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(context).inflate(R.layout.rds_popup_fragment_container, container)
    }

    /**
     * Runs on every start, so the window setup and the 250 ms fade and scale from 0.95 to 1 replay
     * each time the fragment returns to the started state.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            if (noDim) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // Sets the dim to half opacity, replacing any dim amount the theme gave.
                window.attributes = window.attributes?.apply {
                    dimAmount = 0.5f
                }
            }

            if (fullScreen) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                // The window is laid out under the system bars, which is why onViewCreated pads
                // the root by the status bar height.
                configureWindow(window)
            } else {
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }

            window.setBackgroundDrawable(background)

            val scaleDownX: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1.0f)
            val scaleDownY: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1.0f)
            val alphaAnimation: PropertyValuesHolder = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f)
            val animator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(window.decorView, scaleDownX, scaleDownY, alphaAnimation)
            animator.duration = 250
            animator.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentScopeModuleUtil.setFragmentTag(this, view)

        minHeight?.also { height ->
            if (height >= 0) {
                view.minimumHeight = height
            }
        }

        // Top padding keeps the popup clear of the status bar after configureWindow lets the
        // window draw behind it.
        if (fullScreen) {
            val root: LinearLayout = view.findViewById(R.id.popup_parent)
            root.setPadding(0, context.getStatusBarHeight(), 0, 0)
        }

        val stub = view.findViewById<ViewStub>(R.id.content_container_stub)
        // A ViewStub leaves its parent once inflated, so the parent check stops a second inflate,
        // which would throw.
        if (stub != null && stub.parent != null) {
            stub.layoutResource = R.layout.rds_popup_default_content
            stub.inflate()
        }

        // This order puts the header, content and buttons in place before subclass hooks run, so
        // onViewsBound and bindContent can find them.
        bindHeader()
        attachContent()
        bindButtons()
        onViewsBound()
        bindContent()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // dismiss a dialog that is being restored from saved state
        if (savedInstanceState != null) {
            try {
                // Dismisses only while the activity is not finishing and a dialog exists. An
                // IllegalStateException from the dismissal is logged and ignored.
                activity?.run { if (!isFinishing && dialog != null) dismiss() }
            } catch (e: IllegalStateException) {
                L.d(MvvmFullSizeDialogFragment::class.java.simpleName, "onViewStateRestored e $e")
            }
        }
    }

    /**
     * With null, only the field is cleared and the drawable keeps its current color.
     */
    fun setBackgroundColor(integer: Int?) {
        backgroundColor = integer
        integer?.run {
            background.setColor(this)
        }
    }

    protected fun setCloseImage(imageVO: ImageVO?) {
        closeImage = imageVO
    }

    protected fun setCloseIconType(type: CloseIconType) {
        closeIconType = type
    }

    /**
     * The legacy systemUiVisibility flags are set alongside the insets controller. In both
     * branches the layout-stable, hide-navigation and fullscreen layout flags are added, and the
     * light-bar flags are set or cleared by lightBars.
     */
    private fun configureWindow(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 on, content may extend into the display cutout on the short edges.
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // navigationBar 색깔 변경
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = this@MvvmFullSizeDialogFragment.lightBars
        // statusBar 색깔 변경
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = this@MvvmFullSizeDialogFragment.lightBars
        if (lightBars) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) and
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv() and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

    }

    /**
     * Returns without doing anything when the fragment has no view or the layout lacks the
     * container. The new view is detached from any old parent because addView throws for a child
     * that already has one.
     */
    private fun attachContent() {
        val container = view?.findViewById<ViewGroup>(R.id.scrollable_popup_content_container) ?: return
        val contentView = createContentView()

        container.removeAllViews()
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        container.setPadding(0, 0, 0, 0) // custom padding will be done manually in content's root view
        container.addView(contentView)
    }

    private fun bindHeader() {
        val divider = view?.findViewById<View>(R.id.title_divider)
        val title = view?.findViewById<TextView>(R.id.title)
        val closeButton = view?.findViewById<ImageView>(R.id.close_button)
        val headerContainer = view?.findViewById<ViewGroup>(R.id.popup_header_container)

        // The header shows only when it is not hidden and there is a non-blank title, a close icon
        // type or a close image. Otherwise the whole header container is gone.
        if (shouldShowHeader()) {
            headerContainer?.setVisible()

            if (divider != null) {
                if (this.dividerVisible) {
                    divider.setVisible()
                } else {
                    // Invisible rather than gone, so the divider keeps its space in the layout.
                    divider.setInvisible()
                }
            }

            title?.run {
                if (!this@MvvmFullSizeDialogFragment.title.isBlank()) {
                    text = this@MvvmFullSizeDialogFragment.title
                    setVisible()
                } else {
                    setGone()
                }
            }

            closeButton?.run {
                val container = headerContainer
                // The dismiss reason is set before dismiss() and the close listener runs after it,
                // receiving the clicked view.
                val onCloseClickListener = View.OnClickListener { clickedView ->
                        this@MvvmFullSizeDialogFragment.also {
                            it.dismissReason = DismissReason.DISMISS_REASON_CLOSE_BUTTON
                            it.dismiss()
                        }.run {
                            onCloseListener?.invoke(clickedView, this@MvvmFullSizeDialogFragment)
                        }
                        Unit
                    }

                // A close image takes precedence over the close icon type. When neither is set,
                // the button is gone.
                if (closeImage != null) {
                    loadImage(closeImage, null, null, false)
                    constrainImageSize(closeImage)
                    setClickWithTouchArea(this, onCloseClickListener, getTouchPadding(), container)
                    setVisible()
                } else if (closeIconType != CloseIconType.NONE) {
                    setImageResource(closeIconType.drawableId)
                    setClickWithTouchArea(this, onCloseClickListener, getTouchPadding(), container)
                    setVisible()
                } else {
                    setGone()
                }
            }
        } else {
            headerContainer?.setGone()
        }
    }

    /**
     * The first generated button becomes positive and the second negative. getOrNull leaves either
     * null when fewer are produced, and those buttons get no listener.
     */
    private fun bindButtons() {
        val context = context ?: return
        val buttonContainer = view?.findViewById<LinearLayout>(R.id.popup_button_container) ?: return
        val buttons = footerButtonGenerator.populateButtonLayout(context, buttonContainer)

        positiveButton = buttons.getOrNull(0)
        negativeButton = buttons.getOrNull(1)

        positiveButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) {
                // Only records the reason and calls the listener. Closing the dialog is left to
                // the listener.
                this@MvvmFullSizeDialogFragment.also {
                    it.dismissReason = DismissReason.DISMISS_REASON_POSITIVE_BUTTON
                }.run {
                    onPositiveListener?.invoke(it, this@MvvmFullSizeDialogFragment)
                }
            }
        }

        negativeButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) {
                this@MvvmFullSizeDialogFragment.also {
                    it.dismissReason = DismissReason.DISMISS_REASON_NEGATIVE_BUTTON
                }.run {
                    onNegativeListener?.invoke(it, this@MvvmFullSizeDialogFragment)
                }
            }
        }
    }

    private fun getTouchPadding() = touchPadding.value

    private fun shouldShowHeader() = !headerHidden && (this.title.isBlank().not() || closeIconType != CloseIconType.NONE || closeImage != null)

    private fun setClickWithTouchArea(view: View, listener: View.OnClickListener, padding: Int, container: ViewGroup?) {
        if (container != null) {
            // Posted so the hit rectangle is read after layout, when the button has its final
            // bounds.
            view.post {
                expandTouchDelegate(view, padding, container)
            }
        }
        ClickHookDispatcher.setOnClickListener(view, listener)
    }

    /**
     * Example: a hit rect of (100, 20, 148, 68) with a padding of 32 becomes (68, -12, 180, 100).
     * The container keeps a single delegate, so each call replaces the previous one.
     */
    private fun expandTouchDelegate(view: View, padding: Int, container: ViewGroup) {
        val rect = Rect()
        view.getHitRect(rect)
        rect.left -= padding
        rect.top -= padding
        rect.right += padding
        rect.bottom += padding
        container.touchDelegate = TouchDelegate(rect, view)
    }
}
