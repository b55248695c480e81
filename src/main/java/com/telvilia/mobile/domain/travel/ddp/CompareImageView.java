/*
 * Shows two drawables across the same area with a draggable vertical divider, clipping the left
 * drawable to the part left of the divider's center and the right drawable to the part right of
 * it. A ViewDragHelper captures only the divider, and each position change stores dividerX, lays
 * the divider out again and rebuilds both clip paths. dispatchDraw applies those paths to the
 * drawables and then draws the children on top. A size change resets the slide range and drawable
 * bounds and animates the divider to the middle, with computeScroll driving the animation.
 * Dragging works only while both drawables are present.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.foundation.util.ObjectUtils;

public class CompareImageView extends FrameLayout {
    /**
     * Both drawables are sized to cover the whole view; only the clip paths decide which part of
     * each is visible.
     */
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private Path leftClipPath;
    private Path rightClipPath;

    /**
     * Left edge of the divider in this view's coordinates, written by the drag callback and read
     * by layoutDivider.
     */
    private int dividerX;
    /**
     * How far the divider's left edge can travel: the view width minus the divider's measured
     * width.
     */
    private int slideRange;

    private ViewDragHelper dragHelper;
    private View divider;
    private View leftText;
    private View rightText;

    public CompareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public CompareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the divider can be captured; touches on the other children are not dragged.
            return ObjectUtils.equals(child, divider);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return slideRange;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int pLeft, int dx) {
            int left = getPaddingLeft();
            int right = getWidth() - divider.getWidth();

            return Math.min(Math.max(pLeft, left), right);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dividerX = left;

            layoutDivider();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A rightward fling released past the middle settles at the far right, and a leftward
            // fling whose right edge is before the middle settles at the left. Any other release
            // leaves the divider where it was dropped.
            if ((xvel > 0) && (releasedChild.getLeft() > getRight() / 2)) { // drag right
                dragHelper.settleCapturedViewAt(getLeft() + slideRange, releasedChild.getTop());
            } else if ((xvel < 0) && (releasedChild.getRight() < getRight() / 2)) { // drag left
                dragHelper.settleCapturedViewAt(getLeft(), releasedChild.getTop());
            }
        }
    }

    private void updateDrawableBounds() {
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, getWidth(), getHeight());
        }

        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    /**
     * Builds two full-height rectangles split at clipX, one from x 0 to clipX and one from clipX
     * to the width. With neither drawable present both paths are cleared, so dispatchDraw skips
     * clipping. The view is invalidated in either case so the new clip is drawn.
     */
    private void updateClipPaths(int clipX) {
        if (!hasLeftDrawable() && !hasRightDrawable()) {
            leftClipPath = null;
            rightClipPath = null;
        } else {
            int w = getWidth();
            int h = getHeight();

            leftClipPath = new Path();
            leftClipPath.moveTo(0, 0);
            leftClipPath.lineTo(0, h);
            leftClipPath.lineTo(clipX, h);
            leftClipPath.lineTo(clipX, 0);
            leftClipPath.close();

            rightClipPath = new Path();
            rightClipPath.moveTo(w, 0);
            rightClipPath.lineTo(w, h);
            rightClipPath.lineTo(clipX, h);
            rightClipPath.lineTo(clipX, 0);
            rightClipPath.close();
        }

        invalidate();
    }

    private boolean hasLeftDrawable() {
        return leftDrawable != null;
    }

    private boolean hasRightDrawable() {
        return rightDrawable != null;
    }

    private void initViews() {
        // A sensitivity of 1 keeps the helper's standard touch slop.
        dragHelper = ViewDragHelper.create(this, 1f, new DragHelperCallback());

        // Inflating with this view as the parent attaches the layout's children, including the two
        // placeholder texts.
        View view = View.inflate(getContext(), R.layout.compare_image_view, this);
        leftText = view.findViewById(R.id.compare_select_text_left);
        rightText = view.findViewById(R.id.compare_select_text_right);

        // Added after the inflated layout, so it is drawn above those children and is the view the
        // drag helper captures.
        divider = new View(getContext());
        divider.setBackgroundResource(R.drawable.split_line);
        // Full-height strip whose width is the value WidgetUtil.pxToDp(30) returns.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(WidgetUtil.pxToDp(30), ViewGroup.LayoutParams.MATCH_PARENT);
        divider.setLayoutParams(params);
        addView(divider);
    }

    /**
     * slideOffset is a fraction of slideRange counted from the left padding. With a 1000px view, a
     * 30px divider and no padding, 0.5 targets a left of 0 + 0.5 × 970 = 485. If smoothSlideViewTo
     * starts an animation, computeScroll carries it on frame by frame.
     */
    private void slideDividerTo(float slideOffset) {
        int topBound = getPaddingLeft();
        int y = (int) (topBound + slideOffset * slideRange);
        if (dragHelper.smoothSlideViewTo(divider, y, divider.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Called from onLayout and on every drag step, and relies on the divider's measured size, so a
     * measure pass has to come first.
     */
    private void layoutDivider() {
        // Layout after the divider moved
        divider.layout(
                dividerX,
                divider.getTop(),
                dividerX + divider.getMeasuredWidth(),
                divider.getMeasuredHeight());

        // Update the clip paths to the divider's center and redraw
        int clipX = (int) (dividerX + divider.getMeasuredWidth() / 2f);
        updateClipPaths(clipX);
    }

    @Override
    public void computeScroll() {
        // Advances a settle started by slideDividerTo or onViewReleased; each step reaches
        // onViewPositionChanged and so moves the clip line too.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The drawables are painted before super.dispatchDraw so the divider and labels sit on
        // top. Each save and restore pair keeps one drawable's clip from limiting the other.
        canvas.save();
        if (leftClipPath != null) {
            canvas.clipPath(leftClipPath);
        }
        if (leftDrawable != null) {
            leftDrawable.draw(canvas);
        }
        canvas.restore();

        canvas.save();
        if (rightClipPath != null) {
            canvas.clipPath(rightClipPath);
        }
        if (rightDrawable != null) {
            rightDrawable.draw(canvas);
        }
        canvas.restore();

        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With either drawable missing, the view neither intercepts nor handles touches, so the
        // divider stays where it is.
        if (!hasLeftDrawable() || !hasRightDrawable()) {
            return false;
        }

        final int action = MotionEventCompat.getActionMasked(ev);
        // Up or cancel ends any capture so the next gesture starts fresh.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragHelper.cancel();
            return false;
        }

        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the frame's own layout, which would otherwise put the divider back at its
        // default position and lose dividerX.
        layoutDivider();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Square view: height follows the width
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);

        // Each placeholder text hides once its side has a drawable; INVISIBLE keeps the text's
        // space in the layout.
        if (leftText != null) {
            leftText.setVisibility(hasLeftDrawable() ? INVISIBLE : VISIBLE);
        }
        if (rightText != null) {
            rightText.setVisibility(hasRightDrawable() ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Uses the divider's measured width, which comes from the measure pass that runs before
        // the size change.
        slideRange = getWidth() - divider.getMeasuredWidth();

        updateDrawableBounds();

        // Centers the divider after every size change, so any earlier drag position is lost.
        slideDividerTo(0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasLeftDrawable() || !hasRightDrawable()) {
            return false;
        }

        dragHelper.processTouchEvent(event);

        // Returning true keeps the rest of the gesture coming to the drag helper.
        return true;
    }
}
