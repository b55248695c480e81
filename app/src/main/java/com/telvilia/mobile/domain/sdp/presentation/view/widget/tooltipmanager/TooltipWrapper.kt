/*
 * Positions a FrameLayout holding one content view next to a target view, setting its x and y in
 * its parent's coordinates and recomputing them whenever the target's tree scrolls or the target's
 * root view lays out again. Builder-style setters store the content, alignment and offsets and
 * return the wrapper for chaining. setContent or setContentWithParams must run before attachTo,
 * because attachTo adds whatever content is stored and hooks both listeners. Cleanup runs in
 * onDetachedFromWindow.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.foundation.util.L

internal class TooltipWrapper(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private var target: View? = null
  private var content: View? = null
  private var layoutParams: FrameLayout.LayoutParams? = null

  /**
   * Offsets in pixels, added after alignment; the dp setters convert before storing, so values
   * written here directly must already be pixels.
   */
  var mOffsetX = 0f
  var mOffsetY = 0f

  var mHorizontalAlignment = Align.Horizontal.CENTER
  var mVerticalAlignment = Align.Vertical.CENTER

  private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
    L.d("TooltipWrapper OnScrollChange")
    updatePosition()
  }

  /**
   * Hooked on the target's root view, so a relayout anywhere in that hierarchy, not only in the
   * target, repositions the tooltip.
   */
  private val layoutChangeListener =
    View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
      L.d("TooltipWrapper root view OnLayoutChange")
      updatePosition()
    }

  /**
   * Pulls the tooltip back inside the parent horizontally, starting from the x that updatePosition
   * already set. Left overflow: it aligns with the target's left edge if it fits there, else with
   * the parent's left edge; e.g. parent at screen 0 and 500 wide, target at 20, tooltip 200 wide
   * gives x 20. Right overflow: it aligns its right edge with the target's right edge; e.g. target
   * at 400 and 60 wide leaves 40 to the right, so x = 500 - 40 - 200 = 260, and if that is
   * negative it sits flush right.
   */
  private fun clampToParent(
    anchorLocation: IntArray,
    parentLocation: IntArray,
    anchorX: Int,
    anchorWidth: Int
  ) {
    var x = this.x
    val parent = parent as? View ?: return
    var parentWidth = parent.width
    val parentHeight = parent.height
    val parentSize = intArrayOf(parentWidth, parentHeight)
    // A tooltip as wide as the parent or wider cannot fit either way, so it stays where it is.
    if (width >= parentSize[0]) {
      return
    }

    when {
      x < 0f -> {
        var leftX = 0
        if (anchorLocation[0] + width <= parentLocation[0] + parentSize[0]) {
          leftX = anchorX
        }

        x = leftX.toFloat()
      }

      x + width > parentSize[0] -> {
        parentWidth =
          parentLocation[0] + parentSize[0] - (anchorLocation[0] + anchorWidth)
        val rightX =
          if (parentSize[0] - parentWidth - width >= 0) {
            parentSize[0] - parentWidth - width
          } else {
            parentSize[0] - width
          }

        x = rightX.toFloat()
      }
    }

    setX(x)
  }

  /**
   * Sets x first, then y; only x is clamped to the parent. Does nothing while no target is
   * attached.
   */
  private fun updatePosition() {
    if (target == null) return

    // target 의 절대 좌표 구함
    val targetLocation = intArrayOf(0, 0)
    target?.getLocationOnScreen(targetLocation)

    // parent 의 절대 좌표 구함
    val parentLocation = intArrayOf(0, 0)
    (parent as? View)?.getLocationOnScreen(parentLocation)

    // parent 기준의 target 의 상대 좌표 구함
    val relativeX = targetLocation[0] - parentLocation[0]
    val relativeY = targetLocation[1] - parentLocation[1]

    val targetWidth = target!!.width
    val targetHeight = target!!.height

    val selfWidth = width
    val selfHeight = height

    val x = when (mHorizontalAlignment) {
      // E.g. relativeX 100, target 40 wide, tooltip 200 wide: 100 - 160 / 2 = 20, which centers
      // the tooltip over the target.
      Align.Horizontal.CENTER -> relativeX - (selfWidth - targetWidth) / 2f
      Align.Horizontal.TO_LEFT -> relativeX - selfWidth.toFloat()
      Align.Horizontal.TO_RIGHT -> relativeX + targetWidth.toFloat()
      Align.Horizontal.ALIGN_LEFT -> relativeX.toFloat()
      Align.Horizontal.ALIGN_RIGHT -> relativeX - (selfWidth - targetWidth).toFloat()
      // Zero leaves mOffsetX alone to place the tooltip, measured from the parent's left edge.
      Align.Horizontal.BY_OFFSET -> 0f
    }

    setX(x + mOffsetX)

    // Must follow setX so that the clamp sees the position with the offset applied.
    clampToParent(targetLocation, parentLocation, relativeX, targetWidth)

    val y = when (mVerticalAlignment) {
      Align.Vertical.CENTER -> relativeY + (targetHeight - selfHeight) / 2f
      Align.Vertical.ABOVE -> relativeY - selfHeight.toFloat()
      Align.Vertical.ALIGN_TOP -> relativeY.toFloat()
      Align.Vertical.BELOW -> relativeY + targetHeight.toFloat()
      Align.Vertical.ALIGN_BOTTOM -> relativeY - (selfHeight - targetHeight).toFloat()
    }

    setY(y + mOffsetY)
  }

  /**
   * Converts through display metrics; e.g. 8 dp at density 2.0 stores 16 px.
   */
  private fun applyOffsetX(value: Float, unit: Int): TooltipWrapper {
    mOffsetX = TypedValue.applyDimension(unit, value, context.resources.displayMetrics)
    return this
  }

  private fun applyOffsetY(value: Float, unit: Int): TooltipWrapper {
    mOffsetY = TypedValue.applyDimension(unit, value, context.resources.displayMetrics)
    return this
  }

  fun setAlignment(
    axisHorizontal: Align.Horizontal,
    axisVertical: Align.Vertical
  ): TooltipWrapper {
    mHorizontalAlignment = axisHorizontal
    mVerticalAlignment = axisVertical
    return this
  }

  fun attachTo(target: View): TooltipWrapper {
    this.target = target
    // Tags the wrapper with its target view.
    this.tag = target

    target.rootView?.addOnLayoutChangeListener(layoutChangeListener)
    target.viewTreeObserver.addOnScrollChangedListener(scrollListener)

    (content?.parent as? ViewGroup)?.removeAllViews()

    // Adds whatever setContent stored, so the call order matters.
    addView(this.content, this.layoutParams)

    return this
  }

  fun setContent(content: View): TooltipWrapper {
    // Fills the wrapper's width; the content sets the height.
    val layoutParams =
      FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )

    return setContentWithParams(content, layoutParams)
  }

  fun setContentWithParams(
    content: View,
    layoutParams: FrameLayout.LayoutParams
  ): TooltipWrapper {
    this.content = content
    this.layoutParams = layoutParams
    return this
  }

  fun setHighLevel(highLevel: Boolean): TooltipWrapper {
    // Passing false leaves any earlier tag in place instead of clearing it.
    if (highLevel) {
      setTag(R.id.high_level_tooltip_tag, Any())
    }

    return this
  }

  fun setOffsetXDp(value: Float): TooltipWrapper = applyOffsetX(value, TypedValue.COMPLEX_UNIT_DIP)

  fun setOffsetYDp(value: Float): TooltipWrapper = applyOffsetY(value, TypedValue.COMPLEX_UNIT_DIP)

  fun setOffsetYPx(value: Float): TooltipWrapper = applyOffsetY(value, TypedValue.COMPLEX_UNIT_PX)

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // Removing a listener from an observer that is no longer alive throws, hence the check.
    if (viewTreeObserver.isAlive) {
      viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    target?.rootView?.removeOnLayoutChangeListener(layoutChangeListener)
  }
}
