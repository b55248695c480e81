/*
 * Shows a cutoff countdown bubble with a downward arrow in a PopupWindow above an anchor view. The
 * constructor builds the popup, the arrow, the inflated bubble and a vertical container holding
 * both. show() places the popup at the parent's measured corner while the container is invisible.
 * Three one-shot global layout listeners then run in turn: move the popup above the anchor, slide
 * the arrow under it, reveal the container. Once dismissed, an instance never shows again.
 */
package com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.cart.CartToolTipVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;

public class CartCutoffTooltip implements PopupWindow.OnDismissListener {

    public interface OnCloseClickListener {
        void onCloseClick();
    }

    @Nullable
    private PopupWindow popupWindow;

    @Nullable
    private ImageView arrowView;

    @Nullable
    private View tooltipView;

    @Nullable
    private LinearLayout container;

    @NonNull
    private Context context;

    @Nullable
    private View anchorView;

    @Nullable
    private OnCloseClickListener closeClickListener;

    /**
     * Set by dismiss() or the popup's dismiss callback and never cleared, so it blocks later
     * show() calls and stops pending layout listeners from acting.
     */
    private boolean dismissed = false;

    /**
     * First step after show(). It unregisters itself and registers the arrow listener before
     * moving the popup, so the layout pass from update and requestLayout runs the next step with
     * the popup in place. Clipping is off at init so the first placement at the parent's corner is
     * allowed; here it is turned on for the final position.
     */
    @NonNull
    private ViewTreeObserver.OnGlobalLayoutListener positionListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (popupWindow != null && !dismissed && popupWindow.getContentView() != null) {
                CompatUtils.removeOnGlobalLayoutListener(popupWindow.getContentView(), this);
                popupWindow.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(arrowAlignListener);

                PointF newPosition = computeAnchorPosition();
                if (newPosition != null) {
                    popupWindow.setClippingEnabled(true);
                    popupWindow.update((int) newPosition.x, (int) newPosition.y, popupWindow.getWidth(), popupWindow.getHeight());
                    popupWindow.getContentView().requestLayout();
                }
            }
        }
    };

    /**
     * Second step: aligns the arrow once the popup has its new position and size, then hands off
     * to the visibility listener.
     */
    @NonNull
    private ViewTreeObserver.OnGlobalLayoutListener arrowAlignListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (popupWindow != null && !dismissed && popupWindow.getContentView() != null) {
                CompatUtils.removeOnGlobalLayoutListener(popupWindow.getContentView(), this);
                popupWindow.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(visibilityListener);

                alignArrow();
                popupWindow.getContentView().requestLayout();
            }
        }
    };

    /**
     * Last step: the container is revealed only after it and its arrow have been positioned.
     */
    @NonNull
    private ViewTreeObserver.OnGlobalLayoutListener visibilityListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (popupWindow != null && !dismissed && popupWindow.getContentView() != null) {
                CompatUtils.removeOnGlobalLayoutListener(popupWindow.getContentView(), this);
                container.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The popup must exist before initView so the finished container can become its content. A
     * null anchor still builds the views, but show() then returns early.
     */
    public CartCutoffTooltip(@NonNull final Context context, @Nullable final View anchorView) {
        this.context = context;
        this.anchorView = anchorView;

        initPopup();
        initView();
    }

    /**
     * Puts the arrow tip, which ArrowDrawable draws at a quarter of its width, under the anchor's
     * center, kept arrowMinX from either container edge. E.g. a container 240 wide centered at
     * x=200, an anchor centered at 150, an arrow 30 wide, density 1: 120 - 7.5 - 50 = 62.5.
     * arrowMinX is 6 padding + 2 = 8, and 62.5 + 30 + 8 is under 240, so x stays 62.5, set as 62.
     */
    private void alignArrow() {
        if (container == null || arrowView == null || anchorView == null) {
            return;
        }

        RectF anchorViewRect = CartTooltipUtil.getScreenRect(anchorView);
        RectF containerRect = CartTooltipUtil.getScreenRect(container);

        final float arrowMinX = container.getPaddingLeft() + + Dp.dpToPx(context, 2);
        float newXPosition = containerRect.width() / 2 - arrowView.getWidth() / 4.0F - (containerRect.centerX()  - anchorViewRect.centerX());

        if (newXPosition > arrowMinX) {
            if (newXPosition + arrowView.getWidth() + arrowMinX > containerRect.width()) {
                newXPosition = containerRect.width() - arrowView.getWidth() - arrowMinX;
            }
        } else {
            newXPosition = arrowMinX;
        }

        float newYPosition = arrowView.getTop();

        arrowView.setX((int) newXPosition);
        arrowView.setY((int) newYPosition);
    }

    /**
     * Centers the content horizontally on the anchor, with its bottom overlapping the anchor's top
     * by 10dp. E.g. an anchor window rect spanning x 100 to 300 with top 500, content 240x80,
     * density 1: x = 200 - 120 = 80, y = 500 - 80 + 10 = 430. Returns null if the popup, its
     * content or the anchor is missing.
     */
    @Nullable
    private PointF computeAnchorPosition() {
        if (popupWindow == null || popupWindow.getContentView() == null || anchorView == null) {
            return null;
        }

        PointF position = new PointF();
        RectF rect = CartTooltipUtil.getWindowRect(anchorView);
        PointF anchorCenter = new PointF(rect.centerX(), rect.centerY());

        position.x = anchorCenter.x - popupWindow.getContentView().getWidth() / 2.0F;
        position.y = rect.top - popupWindow.getContentView().getHeight() + Dp.toPx(10, context);

        return position;
    }

    /**
     * The arrow view is 30dp by 15dp and uses BOTTOM, whose tip lies at a quarter of the width;
     * alignArrow relies on that offset.
     */
    private void createArrow() {
        arrowView = new ImageView(context);
        ArrowDrawable arrowDrawable =
                new ArrowDrawable(
                        context.getResources().getColor(R.color.black_333333),
                        ArrowDrawable.BOTTOM);

        arrowView.setImageDrawable(arrowDrawable);

        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(
                        Dp.toPx(30, context),
                        Dp.toPx(15, context));

        lp.gravity = Gravity.CENTER;
        arrowView.setLayoutParams(lp);
    }

    /**
     * Needs both the arrow and the bubble, so initView creates them first. The bubble sits above
     * the arrow, with 6dp padding all round, and the container starts INVISIBLE.
     */
    private void createContainer() {
        if (tooltipView == null || arrowView == null) {
            return;
        }

        container = new LinearLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        int padding = Dp.toPx(6, context);
        container.setPadding(padding, padding, padding, padding);

        container.addView(tooltipView);
        container.addView(arrowView);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0);
        lp.gravity = Gravity.CENTER;

        tooltipView.setLayoutParams(lp);
        container.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("InflateParams")
    private void inflateTooltipView() {
        tooltipView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(com.telvilia.mobile.domain.cart.common.R.layout.cart_view_cutoff_tooltip, null);

        tooltipView.setOnClickListener(this::onCloseClicked);
    }

    private void initView() {
        createArrow();
        inflateTooltipView();
        createContainer();

        if (popupWindow != null) {
            popupWindow.setContentView(container);
        }
    }

    /**
     * The transparent background lets the bubble's own layout show. Clipping is off so the first
     * placement at the parent's corner is not pulled back on screen.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initPopup() {
        popupWindow = new PopupWindow(context);
        popupWindow.setOnDismissListener(this);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(false);
        popupWindow.setTouchInterceptor(this::onTouchIntercept);
    }

    private void onCloseClicked(View view) {
        if (closeClickListener != null) {
            closeClickListener.onCloseClick();
        }
    }

    /**
     * A down press outside the measured container, or any ACTION_OUTSIDE event, returns true and
     * is consumed here; other touches pass through to the content.
     */
    private boolean onTouchIntercept(View view, MotionEvent event) {
        final int x = ((int) event.getX());
        final int y = ((int) event.getY());

        if ((event.getAction() == MotionEvent.ACTION_DOWN) && (container != null)
                && ((x < 0) || (x >= container.getMeasuredWidth()) || (y < 0) || (y >= container.getMeasuredHeight()))) {
            return true;
        } else {
            return (event.getAction() == MotionEvent.ACTION_OUTSIDE);
        }
    }

    /**
     * The flag is set first, so later show() calls stay blocked even when the Activity is
     * finishing and the popup is left alone.
     */
    public void dismiss() {
        if (dismissed) {
            return;
        }

        dismissed = true;

        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Runs for any dismissal of the popup. Removing all three listeners covers whichever step was
     * still pending; nulling the popup makes isShowing false and turns the listeners into no-ops.
     */
    @Override
    public void onDismiss() {
        dismissed = true;
        if (popupWindow != null && popupWindow.getContentView() != null) {
            CompatUtils.removeOnGlobalLayoutListener(popupWindow.getContentView(), positionListener);
            CompatUtils.removeOnGlobalLayoutListener(popupWindow.getContentView(), arrowAlignListener);
            CompatUtils.removeOnGlobalLayoutListener(popupWindow.getContentView(), visibilityListener);
        }

        popupWindow = null;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void setOnCloseClickListener(@Nullable OnCloseClickListener listener) {
        closeClickListener = listener;
    }

    /**
     * Returns early without an attached anchor or when the Activity is finishing. An unmeasured
     * parent is measured first, so the popup opens at a provisional spot: the parent's measured
     * width and height. The positioning listener then replaces that spot. Exceptions from
     * showAtLocation are logged to crash reporting, not rethrown.
     */
    public void show() {
        if (dismissed) {
            return;
        }

        if (container == null || popupWindow == null || anchorView == null || anchorView.getParent() == null
                || ((context instanceof Activity) && ((Activity) context).isFinishing()) || anchorView.getWindowToken() == null) {
            return;
        }

        ViewParent parentView = anchorView.getParent();
        if (parentView instanceof ViewGroup) {
            ViewGroup decorView = (ViewGroup) parentView;

            if (decorView.getMeasuredHeight() == 0) {
                int widthSpec = WindowManager.LayoutParams.MATCH_PARENT;
                int heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
                decorView.measure(widthSpec, heightSpec);
            }

            try {
                popupWindow.showAtLocation(decorView, Gravity.NO_GRAVITY, decorView.getMeasuredWidth(), decorView.getMeasuredHeight());
            } catch (Exception e) {
                ModuleManager.get(CommonModule.CRASHLYTICS).logException(e);
            }
        }

        container.getViewTreeObserver().addOnGlobalLayoutListener(positionListener);
    }

    /**
     * The close listener is passed as it is at bind time, so call setOnCloseClickListener before
     * this for the binding to get it.
     */
    public void setTooltipData(@NonNull CartToolTipVO cutoffTooltipVo) {
        if (tooltipView != null) {
            CartTooltipUtil.bindCutoffTooltip(cutoffTooltipVo, tooltipView, closeClickListener);
        }
    }

    /**
     * Looks up the countdown text view on each call; does nothing if the bubble or that view is
     * missing.
     */
    public void setCountDownText(@NonNull String text) {
        if (tooltipView == null) {
            return;
        }

        TextView countDownTextView = tooltipView.findViewById(com.telvilia.mobile.domain.cart.common.R.id.cutoff_count_down);
        if (countDownTextView != null) {
            countDownTextView.setText(text);
        }
    }

    public void setCountDownTextColor(@ColorInt int color) {
        if (tooltipView == null) {
            return;
        }

        TextView countDownTextView = tooltipView.findViewById(com.telvilia.mobile.domain.cart.common.R.id.cutoff_count_down);
        if (countDownTextView != null) {
            countDownTextView.setTextColor(color);
        }
    }
}
