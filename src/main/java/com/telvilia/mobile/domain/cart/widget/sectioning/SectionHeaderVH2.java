/*
 * Shows a cart section header with a title, a condition description, and a progress bar animated
 * toward the section's progress fraction. An icon swaps to a "complete" icon and pulses when the
 * fraction reaches 1. bindHeader measures the text, then calls updateIcons and updateProgress.
 * updateProgress builds the bar's drawable in code on every bind, a rounded background layer under
 * a left-clipped gradient layer, and then animates through animateProgress, showCompleteIcon and
 * swapIcons. The fresh field picks the icon images, and the animator plus each icon's tag carry
 * state between binds.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.SectionHeader;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;

public class SectionHeaderVH2 extends HeaderViewHolder {

    private ProgressBar progressBar;
    private FrameLayout iconContainer;
    private TextView descView;
    private TextView titleView;
    private View icon;
    private View completeIcon;
    private ObjectAnimator progressAnimator;
    /**
     * When true, updateIcons shows the fresh image in both icon views; otherwise it shows the
     * rocket symbol.
     */
    private boolean fresh;

    @Override
    public void bindHeader(SectionHeader header) {
        // If title width plus description width plus 36dp exceeds the device width, the title gets
        // a line break. For example, 600 + 400 + 108px (36dp at 3x) = 1108 > 1080.
        final boolean needLineBreak = CartUtil.getTextWidth(SpannedUtil.toSpanned(header.title), titleView.getPaint()) + CartUtil.getTextWidth(
                SpannedUtil.toSpanned(header.conditionDescriptions), descView.getPaint()) + WidgetUtil.dpToPx(36) > DeviceInfoSharedPref
                .getDeviceWidth();
        CartUtil.setTextWithOptions(titleView, header.title, false, false, needLineBreak);
        CartUtil.setText(descView, header.conditionDescriptions);
        updateIcons();
        updateProgress(header.progress);
    }

    private void updateIcons() {
        if (fresh) {
            ((ImageView) icon).setImageResource(R.drawable.ic_fresh);
            ((ImageView) completeIcon).setImageResource(R.drawable.ic_fresh);
        } else {
            ((ImageView) icon).setImageResource(R.drawable.cart_rocket_symbol);
            ((ImageView) completeIcon).setImageResource(R.drawable.cart_rocket_symbol);
        }
    }

    private void updateProgress(float progress) {
        final Drawable drawable = fresh ? progressBar.getContext().getResources().getDrawable(R.drawable.cart_retail_progress_green)
                : progressBar.getContext().getResources().getDrawable(R.drawable.cart_retail_progress);

        // Corner radius shared by the rounded shapes: 4dp converted to pixels.
        final int progressRadiusDp = 4;
        float radius = WidgetUtil.dpToPx(progressRadiusDp);

        GradientDrawable gradient0 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xfff6ee19, 0xff115ede});
        gradient0.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradient0.setCornerRadius(WidgetUtil.dpToPx(4));

        // With LEFT gravity, the ClipDrawable reveals the gradient from the left edge in
        // proportion to its level. ProgressBar sets that level from progress/max, so 45 of 100
        // shows the left 45%.
        ClipDrawable normal = new ClipDrawable(gradient0, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        // The eight values are x and y radii for each of the four corners, so every corner gets
        // the same rounding.
        float[] outerR = new float[] {radius, radius, radius, radius,
                radius, radius, radius, radius};
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable sd = new ShapeDrawable();
        sd.setShape(rr);
        sd.getPaint().setStyle(Paint.Style.FILL);
        sd.getPaint().setColor(Color.GREEN);
        ClipDrawable secondary = new ClipDrawable(sd, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        GradientDrawable gradient3 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xfff6ee19, 0xfff6ee19});
        gradient3.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradient3.setCornerRadius(20);

        outerR = new float[] {radius, radius, radius, radius,
                radius, radius, radius, radius};
        RoundRectShape rr3 = new RoundRectShape(outerR, null, null);
        ShapeDrawable sd3 = new ShapeDrawable();
        sd3.setShape(rr3);
        sd3.getPaint().setStyle(Paint.Style.FILL);
        sd3.getPaint().setColor(Color.RED);

        // background: red rounded rect, progress: clipped gradient
        Drawable[] layers = {sd3, normal};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // ProgressBar finds its layers by these ids. The clipped gradient must carry
        // android.R.id.progress to receive the progress level.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);

        // A new layered drawable replaces the old one on every bind. This happens before the
        // negative check, so a hidden bar receives it too.
        progressBar.setProgressDrawable(layerDrawable);


        // A negative progress hides the bar and the icon container and starts no animation.
        if (progress < 0) {
            progressBar.setVisibility(View.GONE);
            iconContainer.setVisibility(View.GONE);
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        iconContainer.setVisibility(View.VISIBLE);

        // end() jumps the bar to the previous target, so the new animation starts from a settled
        // value.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.end();
        }
        animateProgress(progressBar, progress);
    }

    private void animateProgress(ProgressBar bar, final float targetProgress) {
        final int currentProgress = bar.getProgress();
        bar.setMax(100);
        // The fraction is scaled to 0..100 and truncated: 0.456 gives 45. Values above 1 exceed
        // the max of 100 and are clamped by ProgressBar.
        progressAnimator = ObjectAnimator.ofInt(bar, "progress", currentProgress, (int) (targetProgress * 100));
        progressAnimator.setInterpolator(new FastOutSlowInInterpolator());
        progressAnimator.setDuration(300);
        progressAnimator.start();

        // The 300ms delay matches the bar animation, so the pulse follows the fill. A fraction
        // below 1 restores the plain icon immediately.
        if (isComplete(targetProgress)) {
            bar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCompleteIcon(targetProgress, true);
                }
            }, 300);
        } else {
            showCompleteIcon(targetProgress, false);
        }
    }

    private void showCompleteIcon(float targetProgress, boolean needAnimate) {
        if (isComplete(targetProgress)) {
            swapIcons(icon, completeIcon, needAnimate);
        } else {
            swapIcons(completeIcon, icon, false);
        }
    }

    private void swapIcons(final View originIcon, final View targetIcon, final boolean needAnimate) {
        if (originIcon == null || targetIcon == null) {
            return;
        }

        originIcon.setVisibility(View.INVISIBLE);
        targetIcon.setVisibility(View.VISIBLE);

        // A true Boolean tag means a pulse started by the listener below is still running.
        // Visibility has already been swapped, but no second pulse starts.
        Object targetIconAnimating = targetIcon.getTag();
        if (targetIconAnimating instanceof Boolean && (boolean) targetIconAnimating) {
            return; // 이미 애니메이션 중
        }

        if (needAnimate) {
            disableParentClipping(targetIcon);
            // Half a sine cycle over 150ms takes the icon scale up to 1.2 and back to where it
            // began.
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(targetIcon, PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f));
            animator.setDuration(150);
            animator.setInterpolator(new CycleInterpolator(0.5f));
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    targetIcon.setTag(true);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    targetIcon.setTag(false);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    /**
     * Clipping is disabled on parent and grandparent so the scaled icon is not cut off. It is left
     * disabled afterwards.
     */
    private void disableParentClipping(View child) {
        ViewParent parent = child.getParent();
        disableClipChildren(parent);
        if (parent != null) {
            disableClipChildren(parent.getParent());
        }
    }

    private void disableClipChildren(ViewParent parent) {
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setClipChildren(false);
        }
    }

    /**
     * 1 or more is complete, so 1.0 and 1.5 both trigger the pulse.
     */
    private boolean isComplete(float progress) {
        return progress >= 1;
    }

    @Override
    public void setListener(CartActionListener listener) {

    }

    protected SectionHeaderVH2() {
        super(null);
    }
}
