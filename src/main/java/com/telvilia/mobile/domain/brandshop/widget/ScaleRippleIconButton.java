/*
 * An icon toggle button, by default a wish icon, that swaps its icon image and plays scale and
 * ripple animations. This class creates no child views: onAttachedToWindow looks them up by tag
 * strings from resources and attaches the click listener. setIconClickListener therefore has to be
 * called before the view is attached. The select, deselect and reset calls post their work to the
 * view's queue, which runs it on the UI thread once the view is attached, so the icon views have
 * been looked up by then.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.AnimationUtil;
import com.telvilia.mobile.domain.brandshop.R;

public class ScaleRippleIconButton extends FrameLayout {

    protected ImageView iconView;
    protected ImageView rippleIconView;

    private OnClickListener iconClickListener;

    /**
     * Defaults are the red and black wish drawables, a 1.3x icon scale and a 4x ripple scale; the
     * setters below can replace all four before the animations run.
     */
    private int selectedIconResourceId = R.drawable.iconbtn_wish_red;
    private int defaultIconResourceId = R.drawable.iconbtn_wish_black;

    private float iconScale = 1.3f;
    private float rippleIconScale = 4f;

    public ScaleRippleIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayer();
    }

    public ScaleRippleIconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayer();
    }

    public void selectIcon() {
        selectIconAnimated(true);
    }

    /**
     * Shows the selected drawable and, when animate is true, starts both the icon scale and the
     * ripple animation; deselection below starts no ripple.
     */
    public void selectIconAnimated(final boolean animate) {
        post(new Runnable() {
            @Override
            public void run() {
                iconView.setImageResource(getSelectedIconResourceId());
                if (animate) {
                    AnimationUtil.startScaleAnimation(iconView, getIconScale());
                    AnimationUtil.startRippleAnimation(rippleIconView, getRippleIconScale());
                }
            }
        });
    }

    public void deselectIcon() {
        deselectIconAnimated(true);
    }

    public void deselectIconAnimated(final boolean animate) {
        post(new Runnable() {
            @Override
            public void run() {
                iconView.setImageResource(getDefaultIconResourceId());
                if (animate) {
                    AnimationUtil.startScaleAnimation(iconView, getIconScale());
                }
            }
        });
    }

    /**
     * 선택 해제 상태를 화면에 표시하고, 해당 상태가 그대로 유지되어 있는 상태에서 아이콘 확대/축소 애니메이션을 2회 반복
     *
     * @param listener 애니메이션 시작/취소/반복/종료시점에 호출되는 리스너
     */
    public void playResetAnimation(final Animator.AnimatorListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                iconView.setImageResource(getDefaultIconResourceId());

                // scaleX and scaleY each go 1 → iconScale → 1; with the default that is a pulse
                // peaking at 1.3x.
                PropertyValuesHolder confirmHolderX = PropertyValuesHolder.ofFloat("scaleX", 1, getIconScale(), 1);
                PropertyValuesHolder confirmHolderY = PropertyValuesHolder.ofFloat("scaleY", 1, getIconScale(), 1);

                ObjectAnimator confirmAnimationObject = ObjectAnimator.ofPropertyValuesHolder(iconView, confirmHolderX, confirmHolderY);
                confirmAnimationObject.setDuration(300);
                confirmAnimationObject.setInterpolator(new AccelerateDecelerateInterpolator());
                confirmAnimationObject.setRepeatMode(ObjectAnimator.RESTART);
                // The start delay is applied once and is not repeated, and a repeat count of 1
                // gives two runs: 300 ms delay + 2 × 300 ms means the animation ends about 900 ms
                // after it starts, and onAnimationRepeat fires once.
                confirmAnimationObject.setStartDelay(300);
                confirmAnimationObject.setRepeatCount(1);
                confirmAnimationObject.addListener(listener);

                confirmAnimationObject.start();
            }
        });
    }

    protected void initLayer() {
        // Lets the scaled icon and the 4x ripple draw beyond this frame's bounds instead of being
        // clipped.
        this.setClipChildren(false);

        ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_SOFTWARE, null);
    }

    public int getDefaultIconResourceId() {
        return defaultIconResourceId;
    }

    public float getIconScale() {
        return iconScale;
    }

    public float getRippleIconScale() {
        return rippleIconScale;
    }

    public int getSelectedIconResourceId() {
        return selectedIconResourceId;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // findViewWithTag searches this view and its descendants; the listener is read at attach
        // time, so a later setIconClickListener call takes effect only after the view is attached
        // again.
        View clickingView = findViewWithTag(getResources().getString(R.string.tag_click_layout));   //tag_click_layout
        iconView = (ImageView) findViewWithTag(getResources().getString(R.string.tag_icon));

        rippleIconView = (ImageView) findViewWithTag(getResources().getString(R.string.tag_ripple_icon));

        ClickHookDispatcher.setOnClickListener(clickingView, iconClickListener);
        ClickHookDispatcher.setOnClickListener(iconView, iconClickListener);
    }

    public void setDefaultIconResourceId(int defaultIconResourceId) {
        this.defaultIconResourceId = defaultIconResourceId;
    }

    public void setIconClickListener(OnClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }

    public void setIconScale(float iconScale) {
        this.iconScale = iconScale;
    }

    public void setRippleIconScale(float rippleIconScale) {
        this.rippleIconScale = rippleIconScale;
    }

    public void setSelectedIconResourceId(int selectedIconResourceId) {
        this.selectedIconResourceId = selectedIconResourceId;
    }
}
