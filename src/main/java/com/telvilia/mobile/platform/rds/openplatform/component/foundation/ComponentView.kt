/*
 * Wraps one real child view in a frame whose visible properties come from a component state rather
 * than from the usual view setters. Assigning realView swaps the child in through replaceView and
 * carries the enabled and selected flags over. Callers then push state diffs through
 * applyWidthAndHeight, which stores a fixed size for measuring, and applyCommonStyle, which styles
 * the child. Reads of alpha and visibility consult the state's styles first. The public setters
 * for alpha, enabled, selected and content description do nothing, so changes go through the
 * internal setters or the state. Measure and layout are handed to the first child, and each pass
 * sits in a trace section when tracing is on.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.content.Context
import android.os.Trace
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Density
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.density
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.densityOf
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

/**
 * Subclasses supply the component and the delegate that back this frame.
 */
abstract class ComponentView<State : ComponentState> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val density: Density = densityOf(context)
    /**
     * Lazy, so the delegate is read only on first use rather than during base-class construction,
     * when a subclass's overriding property would not yet be initialized.
     */
    val actionHandler: ActionHandler by lazy { ActionHandlerImpl(this, delegate) }
    abstract val component: Component<State>

    protected abstract val delegate: ComponentDelegate<State>

    /**
     * The child is swapped before the field is assigned, so replaceView still sees the previous
     * view in realView and can copy its flags. Assigning null clears the reference but leaves the
     * current child attached.
     */
    internal var realView: View? = null
        set(value) {
            if (value != null) {
                replaceView(value)
            }
            field = value
        }

    /**
     * Fixed sizes in pixels, written by applyWidthAndHeight and read by onMeasure; 0 means no
     * fixed size.
     */
    private var fixedWidthPx: Int = 0
    private var fixedHeightPx: Int = 0

    init {
        // This goes through the override below, so clipping to padding stays off whatever is
        // passed.
        setClipToPadding(false)
    }

    // Content description is applied to the real view from the component state.
    override fun setContentDescription(contentDescription: CharSequence?) {
    }

    /**
     * The argument is ignored, so children may always draw into the padding area.
     */
    override fun setClipToPadding(clipToPadding: Boolean) {
        super.setClipToPadding(false)
    }

    override fun getClipToPadding(): Boolean = false

    // Selection is changed only through setSelectedInternal.
    override fun setSelected(selected: Boolean) {
    }

    /**
     * StatefulAlpha, resolved against this view, takes precedence over a plain Alpha style. The
     * frame's own alpha is used only when the state has neither.
     */
    override fun getAlpha(): Float =
        (component?.state?.getStyle(ComponentStyle.StatefulAlpha::class.java) as? ComponentStyle.StatefulAlpha)
            ?.value?.matchValue(this)
            ?: (component?.state?.getStyle(ComponentStyle.Alpha::class.java) as? ComponentStyle.Alpha)?.value
            ?: super.getAlpha()

    // Alpha is driven by the component state.
    override fun setAlpha(alpha: Float) {
    }

    /**
     * A Visibility style in the state overrides the frame's own visibility flag.
     */
    override fun getVisibility(): Int =
        (component?.state?.getStyle(ComponentStyle.Visibility::class.java) as? ComponentStyle.Visibility)
            ?.value?.value
            ?: super.getVisibility()

    // Enabled state is changed only through setEnabledInternal.
    override fun setEnabled(enabled: Boolean) {
    }

    /**
     * The frame is kept out of accessibility. The real child carries the content description that
     * applyCommonStyle sets.
     */
    override fun getImportantForAccessibility(): Int = View.IMPORTANT_FOR_ACCESSIBILITY_NO

    /**
     * Reports the real child's flag when there is one, so that setEnabledInternal compares against
     * the child.
     */
    override fun isEnabled(): Boolean = realView?.isEnabled ?: super.isEnabled()

    /**
     * Returns the previous view whose flags were copied, or null when there was none or the new
     * view is itself a ComponentView. The realView setter ignores this result.
     */
    private fun replaceView(view: View): View? {
        return try {
            if (isTracingEnabled()) Trace.beginSection("ComponentView#replaceView")
            // Clearing this frame and detaching the view from any former parent are both needed,
            // because addView throws if the child still has a parent.
            removeAllViews()
            (view.parent as? ViewGroup)?.removeView(view)

            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            // Carry the previous view's enabled/selected state over unless the new view is a component itself
            val nonNullOldView = realView?.takeIf { view !is ComponentView<*> } ?: return null
            view.isEnabled = nonNullOldView.isEnabled
            view.isSelected = nonNullOldView.isSelected
            nonNullOldView
        } finally {
            if (isTracingEnabled()) Trace.endSection()
        }
    }

    /**
     * The frame's own setEnabled does nothing, so super is called directly. The change is mirrored
     * to the real child, and nothing happens when the value already matches.
     */
    fun setEnabledInternal(enabled: Boolean) {
        if (enabled != isEnabled) {
            super.setEnabled(enabled)
            realView?.isEnabled = enabled
        }
    }

    /**
     * Same pattern as setEnabledInternal, except that isSelected is not overridden, so the
     * comparison uses the frame's own flag.
     */
    fun setSelectedInternal(selected: Boolean) {
        if (selected != isSelected) {
            super.setSelected(selected)
            realView?.isSelected = selected
        }
    }

    /**
     * Returns early when the diff yields no new state or no child is attached. Absent styles reset
     * the child to defaults: minimum size and padding 0, alpha 1 and no description. The child's
     * own density is used for dp conversion.
     */
    fun applyCommonStyle(diff: Diff<State>) {
        val state = diff.newValue<State, ComponentState?> { this } ?: return
        val view = realView ?: return

        view.applyMinimumSizeStyle(state, view.density)
        view.applyPaddingStyle(state, view.density)
        view.applyAlphaStyle(state)
        view.applyContentDescriptionStyle(state)
    }

    /**
     * The child is placed at the top-left corner at its measured size, ignoring the frame's
     * padding. Without a child, FrameLayout's normal layout runs.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        try {
            if (isTracingEnabled()) Trace.beginSection("ComponentView#onLayout")
            val childView = getChildAt(0) ?: return super.onLayout(changed, left, top, right, bottom)
            childView.layout(0, 0, childView.measuredWidth, childView.measuredHeight)
        } finally {
            if (isTracingEnabled()) Trace.endSection()
        }
    }

    /**
     * The frame takes exactly the child's measured size, so it wraps the child. Any fixed size
     * from applyWidthAndHeight constrains the child through resolveMeasureSpec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            if (isTracingEnabled()) Trace.beginSection("ComponentView#onMeasure")
            val childView = getChildAt(0) ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            childView.measure(
                resolveMeasureSpec(widthMeasureSpec, fixedWidthPx),
                resolveMeasureSpec(heightMeasureSpec, fixedHeightPx)
            )
            setMeasuredDimension(childView.measuredWidth, childView.measuredHeight)
        } finally {
            if (isTracingEnabled()) Trace.endSection()
        }
    }

    /**
     * A positive fixed size is measured exactly; otherwise the parent's size is used with a mode
     * taken from the fixed size (wrap content / match parent) or from the parent's spec.
     */
    private fun resolveMeasureSpec(measureSpec: Int, fixedSizePx: Int): Int {
        if (fixedSizePx > 0) {
            return View.MeasureSpec.makeMeasureSpec(fixedSizePx, View.MeasureSpec.EXACTLY)
        }
        val size = View.MeasureSpec.getSize(measureSpec)
        // A size of 0, as in an UNSPECIFIED spec, becomes AT_MOST the largest value, which lets
        // the child pick its own size.
        if (size <= 0) {
            return View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE, View.MeasureSpec.AT_MOST)
        }
        // Here fixedSizePx is at most 0. For 0, the whole parent spec goes in as the mode and its
        // mode bits are kept; for example, AT_MOST 300 stays AT_MOST 300.
        val mode = when (fixedSizePx) {
            LayoutParams.WRAP_CONTENT -> View.MeasureSpec.AT_MOST
            LayoutParams.MATCH_PARENT -> View.MeasureSpec.EXACTLY
            else -> measureSpec
        }
        return View.MeasureSpec.makeMeasureSpec(size, mode)
    }

    /**
     * Only stores the sizes and requests no layout, so the change takes effect on the next measure
     * pass. Px values are truncated: 48dp at density 2.0 gives 96px. A missing style resets to 0.
     */
    fun applyWidthAndHeight(diff: Diff<State>) {
        val state = diff.newValue<State, ComponentState?> { this } ?: return
        fixedWidthPx = (state.getStyle(ComponentStyle.Width::class.java) as? ComponentStyle.Width)
            ?.let { it.valueDp.toPx(density).toInt() }
            ?: 0
        fixedHeightPx = (state.getStyle(ComponentStyle.Height::class.java) as? ComponentStyle.Height)
            ?.let { it.valueDp.toPx(density).toInt() }
            ?: 0
    }
}
