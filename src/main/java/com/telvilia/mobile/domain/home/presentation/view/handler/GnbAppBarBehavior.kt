/*
 * Controls how the home app bar collapses and re-expands as nested scrolling moves it, with the
 * behaviour chosen by experiment flags and the public `mode`. `onLayoutChild` caches the title bar
 * view and its height. `onNestedPreScroll` decides whether a scroll step reaches the default
 * collapsing logic. `onStopNestedScroll` reacts to the resting offset: it schedules a delayed
 * re-expand, reports expanded-state changes through `stateListener`, or sends exposure logs.
 * Offsets are compared against `-titleBarHeight`, so any layout before scrolling matters, because
 * that height stays 0 until it runs.
 */
package com.telvilia.mobile.domain.home.presentation.view.handler

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isC
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.abtest.HomeABTestMap
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.foundation.util.view.Dp
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GnbAppBarBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppBarLayout.Behavior(context, attrs) {

  enum class Mode{
    NONE, FIXED_SEARCH_BAR, RE_EXPAND_SEARCH_BAR, ANCHORED_SEARCH_BAR
  }

  /**
   * Below this many pixels of RecyclerView scroll, the C-variant branch keeps the bar fully open.
   */
  private val scrollThreshold = Dp.toPixels(100, context)
  private var titleBarHeight = 0
  private var titleBar: View? = null
  private var expandJob: Job? = null
  /**
   * Last value sent to `stateListener`, so the listener hears only changes.
   */
  private var expandedState = false
  /**
   * Drives the delayed re-expand; each frame writes its value straight into the behaviour's
   * offset.
   */
  private val offsetAnimator = ValueAnimator()

  /**
   * Ensures `trackTitleBarCollapse` runs at most once per behaviour instance.
   */
  private var interactionTracked = false

  var sectionLogger: HomeSectionLogger? = null
  var stateListener: ((Boolean) -> Unit)? = null
  var mode = Mode.NONE

  init {
    offsetAnimator.duration = 100L
    // Each animation frame passes the interaction test numbers to the logger before applying the
    // new offset.
    offsetAnimator.addUpdateListener {
      sectionLogger?.logUniqueComponents(HomeABTestMap.SEARCH_BAR_INTERACTION.numbers)
      setTopAndBottomOffset(it.animatedValue as Int)
    }
  }

  // 스크롤이 멈춘 뒤 3초가 지나면 타이틀바만 접힌 위치로 검색바를 다시 펼침
  private fun scheduleAutoExpand(child: AppBarLayout) {
    // Cancelling both the running animation and the pending job means only the most recent scroll
    // stop can trigger a re-expand.
    offsetAnimator.cancel()
    expandJob?.cancel()
    // The job lives in the view tree's lifecycle scope, so it is cancelled with that lifecycle;
    // with no owner, nothing is scheduled.
    expandJob = child.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
      delay(3000L)
      // An offset of 0 means fully expanded, so there is nothing to animate; otherwise, for
      // example, offset -300 with a 120px title bar animates from -300 to -120, revealing 180px.
      if (topAndBottomOffset != 0) {
        offsetAnimator.setIntValues(topAndBottomOffset, -titleBarHeight)
        offsetAnimator.start()
      }
    }
  }

  private fun setExpandedState(expanded: Boolean) {
    // The listener is invoked before the field is updated, and only when the value actually flips.
    if(expandedState != expanded) {
      stateListener?.invoke(expanded)
      expandedState = expanded
    }
  }

  override fun onLayoutChild(parent: CoordinatorLayout, abl: AppBarLayout, layoutDirection: Int): Boolean {
    // The title bar view is looked up once, choosing the id by flag, but its height is re-read on
    // every layout.
    if (titleBar == null) {
      titleBar = if(CommonABTestMap.isHomeTitleBarEnabled()) {
        abl.findViewById(R.id.home_title_bar)
      }else {
        abl.findViewById(R.id.layout_title_bar)
      }
    }
    titleBarHeight = titleBar?.height ?: 0
    return super.onLayoutChild(parent, abl, layoutDirection)
  }

  override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
    val expEnabled = HomeABTestMap.isSearchBarExperimentEnabled()

    // Branch order matters: the experiment flag wins over the `SEARCH_BAR_INTERACTION` variant
    // check.
    when {
      expEnabled -> {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // Reports true once the bar has moved up by at least the title bar height.
        if(mode == Mode.ANCHORED_SEARCH_BAR) {
          setExpandedState(topAndBottomOffset <= -titleBarHeight)
        }
      }
      !isC(HomeABTestMap.SEARCH_BAR_INTERACTION) -> {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
      }
      else -> {
        // A non-RecyclerView target yields `Int.MAX_VALUE`, so it always falls through to the
        // default scrolling below.
        val recyclerView = target as? RecyclerView
        val scroll = recyclerView?.computeVerticalScrollOffset() ?: Int.MAX_VALUE
        // Within the threshold the scroll is not passed to the superclass, so the bar cannot
        // collapse near the top of the list.
        if (scrollThreshold > scroll) {
          if (topAndBottomOffset != 0) {
            child.setExpanded(true, true) // fix AppBar UI in target threshold
          }
        } else {
          super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
      }
    }
  }

  override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
    super.onStopNestedScroll(coordinatorLayout, abl, target, type)
    // Each mode checks the resting offset separately; anchored mode leaves the state unchanged
    // while the offset rests strictly between `-titleBarHeight` and 0.
    if(mode == Mode.RE_EXPAND_SEARCH_BAR) {
      scheduleAutoExpand(abl)
    }else if(mode == Mode.FIXED_SEARCH_BAR) {
      if(topAndBottomOffset <= -titleBarHeight) {
        sectionLogger?.logUniqueComponents(HomeABTestMap.SEARCH_BAR_INTERACTION.numbers)
      }
    }else if(mode == Mode.ANCHORED_SEARCH_BAR) {
      if(topAndBottomOffset <= -titleBarHeight) {
        setExpandedState(true)
        sectionLogger?.logUniqueComponents(HomeABTestMap.ANCHORED_SEARCH_BAR.numbers)
      }else if(topAndBottomOffset >= 0) {
        setExpandedState(false)
      }
    } else if(topAndBottomOffset == 0) {
      // With no special mode, a log is sent only when the bar ends fully expanded.
      sectionLogger?.logUniqueComponents(HomeABTestMap.SEARCH_BAR_INTERACTION.numbers)
    }

    // Runs independently of the mode checks above, so it can log in addition to them.
    if(CommonABTestMap.isAnchoredTitleBarEnabled()) {
      if(mode != Mode.ANCHORED_SEARCH_BAR && topAndBottomOffset <= -titleBarHeight) {
        sectionLogger?.logUniqueComponents(HomeABTestMap.ANCHORED_SEARCH_BAR.numbers)
      }
      // Any negative offset counts as a collapse, even a partial one.
      if(!interactionTracked && topAndBottomOffset < 0) {
        interactionTracked = true
        HomeABTestMap.trackTitleBarCollapse()
      }
    }
  }
}
