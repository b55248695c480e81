/*
 * A RelativeLayout that hosts tooltips. addToolTip builds a ToolTipView bound to the tooltip data
 * and an anchor, adds it as a child and records it, and removeToolTips removes every recorded
 * tooltip. Each touch first goes through a lazily built gesture detector, and a single tap
 * anywhere clears all tooltips while the touch still reaches the children.
 */
package com.telvilia.mobile.commonui.widget.tooltip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;

import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ToolTipRelativeLayout extends RelativeLayout {

  private GestureDetectorCompat gestureDetector;
  /**
   * Raw list holding only the ToolTipViews added by addToolTip. removeToolTips casts it to
   * List<View>, removes each one, then clears it so no view is removed twice.
   */
  private List toolTipViews= new ArrayList();

  public ToolTipRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ToolTipRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void removeToolTips() {
    if (CollectionUtil.isNotEmpty(toolTipViews)) {
      for (View view : (List<View>) toolTipViews) {
        removeView(view);
      }
      toolTipViews.clear();
    }

  }

  public void addToolTip(ToolTipVO toolTip, View anchorView) {
    ToolTipView toolTipView = new ToolTipView(getContext());
    toolTipView.bind(toolTip, anchorView);
    addView(toolTipView);
    toolTipViews.add(toolTipView);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent e) {
    // The detector's result is ignored, so a tap that clears tooltips is still passed on to the
    // children below.
    if (getGestureDetector() != null) {
      getGestureDetector().onTouchEvent(e);
    }
    // An IllegalArgumentException from normal dispatch is swallowed, and the event is reported as
    // unhandled.
    try {
      return super.dispatchTouchEvent(e);
    } catch (IllegalArgumentException exception) {
      return false;
    }
  }

  public GestureDetectorCompat getGestureDetector() {
    // With no context, no detector is built and touches skip tap detection.
    if (getContext() == null) {
      return null;
    }

    if (gestureDetector == null) {
      // Built once and cached. onSingleTapUp clears the tooltips and then returns the default
      // listener result.
      gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
          removeToolTips();
          return super.onSingleTapUp(e);
        }
      });
    }
    return gestureDetector;
  }
}
