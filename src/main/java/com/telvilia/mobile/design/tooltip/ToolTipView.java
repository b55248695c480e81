/*
 * Shows a tooltip bubble with text, an arrow and a styled content area, placed beside a target
 * view on screen. setToolTip copies a ToolTipViewParams into the inflated layout: text, alpha, the
 * chosen arrow and its margins, content size and padding, and this view's own width and margins.
 * showFor also records the target and registers a pre-draw listener. On the next pre-draw, once
 * sizes are known, onPreDraw computes the screen point from the target's position and the arrow
 * direction, moves the view there by translation and, if requested, turns off child clipping in
 * its ancestors. All these steps read the shared params field, and without params the location
 * resolves to null and the view is hidden.
 */
package com.telvilia.mobile.design.tooltip;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.design.tooltip.ToolTipViewParams.ArrowDirection;

public class ToolTipView extends RelativeLayout implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Fixed screen point for the tooltip; when non-null it takes priority over basedView.
     */
    private Point anchorPoint;
    /**
     * Target view the tooltip is positioned against; showFor sets it and clears anchorPoint.
     */
    private View basedView;
    /**
     * Params from the last setToolTip call, read by every binding and positioning step.
     */
    private ToolTipViewParams params;
    private FrameLayout contentHolder;
    private TextView contentText;

    /**
     * Each constructor ends in initViews, so the child views exist before any setter runs.
     */
    public ToolTipView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Removing before adding leaves a single registration after repeated showFor calls. If the
     * observer is not alive, nothing is registered and no positioning runs on the next draw.
     */
    private void attachPreDrawListener() {
        if (removePreDrawListener()) {
            getViewTreeObserver().addOnPreDrawListener(this);
        }
    }

    /**
     * 상위 뷰를 올라가며 target 영역을 포함하는 부모를 찾을 때까지 setClipChildren(false) 로 설정해 툴팁이 잘리지 않게 한다.
     * 영역을 포함하는 부모가 직계 부모(level == 0)이면 설정을 변경하지 않는다.
     *
     * @param location clip 경계 안에 들어와야 하는 target 의 시작 좌표
     */
    private void clipParentsToTarget(Point location) {
        if (params == null || params.clipToParents == false) {
            return;
        }
        // The target is the tooltip's size placed at the destination, e.g. a 200x80 tooltip at
        // (40, 120) gives the rectangle (40, 120, 240, 200).
        final Rect target = new Rect(location.x, location.y, location.x + this.getWidth(), location.y + this.getHeight());
        final Rect clipParents = new Rect();
        int level = 0;
        ViewGroup aParent = getParentGroup(this);
        // For example, if the direct parent fails and the grandparent contains the target, both
        // get clipChildren false because the grandparent is at level 1. If no ancestor contains
        // it, every ancestor up to the last ViewGroup is changed.
        while (aParent != null) {
            aParent.getGlobalVisibleRect(clipParents);
            if (clipParents.contains(target)) {
                if (level > 0) {
                    aParent.setClipChildren(false);
                }
                break;
            } else {
                aParent.setClipChildren(false);
            }
            aParent = getParentGroup(aParent);
            level++;
        }
    }

    /**
     * Translation becomes the gap between the destination and the current screen position, e.g. a
     * view at (100, 300) moved to (40, 250) gets translation (-60, -50).
     */
    private void moveToPoint(Point location) {
        int[] viewLocation = new int[2];
        this.getLocationOnScreen(viewLocation);

        int xDiff = location.x - viewLocation[0];
        int yDiff = location.y - viewLocation[1];
        this.setTranslationX(xDiff);
        this.setTranslationY(yDiff);
    }

    /**
     * offset 으로 화살표 위치를 지정한 경우 해당 축의 중앙 정렬 규칙을 해제한다.
     */
    private void alignArrow(@NonNull ImageView arrowView, @NonNull ArrowDirection direction) {
        final RelativeLayout.LayoutParams arrowParam = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        // Side arrows drop vertical centering and top or bottom arrows drop horizontal centering.
        // A rule value of 0 disables the rule, so the caller's margin decides the position.
        arrowParam.addRule(direction == ArrowDirection.RIGHT || direction == ArrowDirection.LEFT
                ? RelativeLayout.CENTER_VERTICAL : RelativeLayout.CENTER_HORIZONTAL, 0);
        arrowView.setLayoutParams(arrowParam);
    }

    /**
     * Returns null at the root or when the parent is not a ViewGroup, which ends the ancestor
     * walk.
     */
    private ViewGroup getParentGroup(View view) {
        if (view == null) {
            return null;
        }

        final ViewParent parentView = view.getParent();
        if (!(parentView instanceof ViewGroup)) {
            return null;
        }
        return ((ViewGroup) parentView);
    }

    private void initViews(Context context) {
        // RelativeLayout params are MarginLayoutParams, which applyLayoutParams relies on when it
        // casts.
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Inflates the tooltip layout into this view; only the arrow view for the chosen direction
        // is looked up later.
        inflate(context, R.layout.dc_layout_tooltip, this);
        contentHolder = findViewById(R.id.tooltip_content_holder);
        contentText = findViewById(R.id.tooltip_content_text);
    }

    private boolean removePreDrawListener() {
        // The result tells attachPreDrawListener whether it may register.
        ViewTreeObserver observer = getViewTreeObserver();
        if (observer != null && observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
            return true;
        }
        return false;
    }

    @Nullable
    private Point getTargetLocationOnScreen() {
        // With neither an anchor nor a target, null makes onPreDraw hide the tooltip.
        if (anchorPoint != null) {
            return getTargetLocationOnScreenFromAnchorPos();
        } else if (basedView != null) {
            return getTargetLocationOnScreenFromBasedView();
        } else {
            return null;
        }
    }

    @Nullable
    private Point getTargetLocationOnScreenFromAnchorPos() {
        // Null params also yields null; otherwise a new Point is returned rather than the stored
        // anchor.
        if (params == null) {
            return null;
        }
        return new Point(anchorPoint.x, anchorPoint.y);
    }

    @Nullable
    private Point getTargetLocationOnScreenFromBasedView() {
        if (params == null) {
            return null;
        }
        final int[] tooltipViewLocation = new int[2];
        this.getLocationOnScreen(tooltipViewLocation);
        final int[] targetViewLocation = new int[2];
        basedView.getLocationOnScreen(targetViewLocation);
        // Sizes are read here, during pre-draw, because they are only known after layout.
        final int viewHeight = this.getHeight();
        final int viewWidth = this.getWidth();
        final int targetViewHeight = basedView.getHeight();
        final int targetViewWidth = basedView.getWidth();
        int tx = tooltipViewLocation[0];
        int ty = tooltipViewLocation[1];
        // Only the arrow's axis changes; the other coordinate stays at the tooltip's current
        // screen position. With a target at y 200 that is 50 tall, TOP gives y 250, just below it.
        // BOTTOM with an 80-pixel-high tooltip gives y 120, just above it. RIGHT and LEFT do the
        // same horizontally using the widths.
        switch (params.arrowDirection) {
            case TOP:
                ty = targetViewLocation[1] + targetViewHeight;
                break;
            case BOTTOM:
                ty = targetViewLocation[1] - viewHeight;
                break;
            case RIGHT:
                tx = targetViewLocation[0] - viewWidth;
                break;
            case LEFT:
                tx = targetViewLocation[0] + targetViewWidth;
                break;
            default:
                break;
        }
        return new Point(tx, ty);
    }

    private void applyLayoutParams(Utils.UnitConverter converter) {
        // Width and all four outer margins come from params through the converter, and the height
        // is left as it is. Params must already be set because they are used without a check.
        MarginLayoutParams layoutParams = (MarginLayoutParams) this.getLayoutParams();
        layoutParams.width = converter.toPixels(params.width);

        layoutParams.setMargins(converter.toPixels(params.marginLeft), converter.toPixels(params.marginTop),
                converter.toPixels(params.marginRight), converter.toPixels(params.marginBottom));

        this.setLayoutParams(layoutParams);
    }

    private void applyAlpha() {
        this.setAlpha(params.alpha);
    }

    private void bindText() {
        CharSequence text = params.text;
        // Literal text wins over the resource id; when neither is set, the current text is kept.
        if (text != null) {
            contentText.setText(text);
        } else if (params.textResId > 0) {
            contentText.setText(params.textResId);
        }
        // Centering sets both the text gravity and the view's gravity inside the FrameLayout;
        // false leaves any earlier centering in place.
        if (params.centerText) {
            contentText.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentText.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            contentText.setLayoutParams(layoutParams);
        }
        // textColor is a color resource id resolved against this view's context.
        contentText.setTextColor(ContextCompat.getColor(getContext(), params.textColor));
    }

    private void setArrowAndContentHolder(Utils.UnitConverter converter) {
        ImageView arrow = null;

        Drawable drawable = getResources().getDrawable(params.arrowDrawableRes);

        // The arrow drawable's height sets the room made for the arrow on its side, and its width
        // is used to center the arrow on arrowOffset.
        final int dc_tooltip_margin_v = drawable.getIntrinsicHeight();
        final int dc_tooltip_margin_h = drawable.getIntrinsicWidth();

        MarginLayoutParams marginParams = null;
        int leftMargin = 0;
        int topMargin = 0;
        int rightMargin = 0;

        switch (params.arrowDirection) {
            case LEFT:
                arrow = (ImageView) findViewById(R.id.tooltip_left_arrow);
                marginParams = (MarginLayoutParams) arrow.getLayoutParams();
                // Centers the arrow on the offset, e.g. an offset that converts to 40 px with a 20
                // px wide drawable gives a 30 px top margin.
                if (params.arrowOffset > 0) {
                    marginParams.topMargin = converter.toPixels(params.arrowOffset) - dc_tooltip_margin_h / 2;
                    alignArrow(arrow, ArrowDirection.LEFT);
                }
                // Shrinks the arrow's margin toward the content by the drawable height and gives
                // the content holder an equal left margin, making room for the arrow on that side.
                marginParams.rightMargin -= dc_tooltip_margin_v;
                leftMargin = dc_tooltip_margin_v;
                break;
            case RIGHT:
                arrow = (ImageView) findViewById(R.id.tooltip_right_arrow);
                marginParams = (MarginLayoutParams) arrow.getLayoutParams();
                if (params.arrowOffset > 0) {
                    marginParams.topMargin = converter.toPixels(params.arrowOffset) - dc_tooltip_margin_h / 2;
                    alignArrow(arrow, ArrowDirection.RIGHT);
                }
                // Mirror of the LEFT case: the arrow's left margin shrinks and the content holder
                // gets an equal right margin.
                marginParams.leftMargin -= dc_tooltip_margin_v;
                rightMargin = dc_tooltip_margin_v;
                break;
            case TOP:
                arrow = (ImageView) findViewById(R.id.tooltip_top_arrow);
                marginParams = (MarginLayoutParams) arrow.getLayoutParams();
                if (params.arrowOffset > 0) {
                    marginParams.leftMargin = converter.toPixels(params.arrowOffset) - dc_tooltip_margin_h / 2;
                    alignArrow(arrow, ArrowDirection.TOP);
                }
                // Same for a top arrow, with the content holder moved down by the drawable height.
                marginParams.bottomMargin -= dc_tooltip_margin_v;
                topMargin = dc_tooltip_margin_v;
                break;
            case BOTTOM:
                arrow = (ImageView) findViewById(R.id.tooltip_bottom_arrow);
                marginParams = (MarginLayoutParams) arrow.getLayoutParams();

                // A bottom arrow only gets the offset; no margins are adjusted, so all content
                // holder margins stay zero.
                if (params.arrowOffset > 0) {
                    marginParams.leftMargin = converter.toPixels(params.arrowOffset) - dc_tooltip_margin_h / 2;
                    alignArrow(arrow, ArrowDirection.BOTTOM);
                }
                break;
            default:
                // Any other direction returns before the arrow, background, size or padding are
                // applied.
                return;
        }
        arrow.setImageDrawable(drawable);
        arrow.setVisibility(VISIBLE);
        arrow.setLayoutParams(marginParams);

        contentHolder.setBackgroundResource(params.contentBackgroundRes);
        marginParams = (MarginLayoutParams) contentHolder.getLayoutParams();
        marginParams.width = converter.toPixels(params.width);
        marginParams.height = converter.toPixels(params.height);
        // Only the margin on the arrow's side is non-zero.
        marginParams.setMargins(leftMargin, topMargin, rightMargin, 0);
        contentHolder.setLayoutParams(marginParams);
        contentHolder.setPadding(converter.toPixels(params.paddingLeft), converter.toPixels(params.paddingTop),
                converter.toPixels(params.paddingRight), converter.toPixels(params.paddingBottom));
    }

    /**
     * 기준 뷰에 맞춰 툴팁을 설정하고, 다음 preDraw 시점에 화면 위치를 잡는다.
     *
     * @param viewParams 디자인 관련 속성 값들로 구성된 params
     * @param targetView 툴팁을 특정 뷰를 기준으로 생성할 경우
     */
    public void showFor(@NonNull ToolTipViewParams viewParams, @NonNull View targetView) {
        // Registering before params and target are set still works, because positioning only runs
        // at the next pre-draw, after this method returns.
        attachPreDrawListener();

        setToolTip(viewParams);
        this.basedView = targetView;

        // Clearing the anchor makes getTargetLocationOnScreen use the target view.
        anchorPoint = null;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so positioning runs once per showFor instead of on every frame.
        removePreDrawListener();
        Point tooltipLoc = getTargetLocationOnScreen();
        if (tooltipLoc == null) {
            this.setVisibility(GONE);
        } else {
            moveToPoint(tooltipLoc);
            // Clipping is checked after the move, against the same destination rectangle.
            clipParentsToTarget(tooltipLoc);
        }
        // Returning true lets the current draw proceed.
        return true;
    }

    /**
     * 디자인 및 위치 관련 속성 값들을 설정한다.
     *
     * @param viewParams 디자인 관련 속성 값들로 구성된 params
     */
    public void setToolTip(@NonNull ToolTipViewParams viewParams) {
        // Stored first because every helper below reads params.
        params = viewParams;
        bindText();
        applyAlpha();

        Utils.UnitConverter unitConverter = new Utils.UnitConverter(getContext());

        // Arrow and content setup runs before applyLayoutParams, which sets this view's own width
        // and margins; both share one converter.
        setArrowAndContentHolder(unitConverter);

        applyLayoutParams(unitConverter);
    }

    public ToolTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ToolTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
