/*
 * Shows a cart section header: a title, a condition description, and a progress bar that animates
 * toward the section's progress fraction. An icon swaps to a "complete" icon and pulses once the
 * fraction reaches 1. bindHeader measures the text, sets the icons and calls updateProgress, which
 * leads through animateProgress to showCompleteIcon and swapIcons. The fresh flag from setFresh
 * picks both the icon images and the progress drawable, so it must be set before bindHeader. The
 * progress animator and each icon's tag are the state kept between binds.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.drawable.Drawable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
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

public class SectionHeaderVH extends HeaderViewHolder {

    private ProgressBar progressBar;
    private FrameLayout iconContainer;
    private TextView descView;
    private TextView titleView;
    private View icon;
    private View completeIcon;
    private ObjectAnimator progressAnimator;
    /**
     * Chooses the fresh icon and the green progress drawable when true, and the rocket icon and
     * the default drawable otherwise. It is read only during bindHeader.
     */
    private boolean fresh;

    public SectionHeaderVH(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.cart_header_progress);
        iconContainer = itemView.findViewById(R.id.cart_header_icon_container);
        descView = itemView.findViewById(R.id.cart_header_desc);
        titleView = itemView.findViewById(R.id.cart_header_title);
        icon = iconContainer.findViewById(R.id.cart_header_icon);
        completeIcon = iconContainer.findViewById(R.id.cart_header_icon_complete);
    }

    @Override
    public void bindHeader(SectionHeader header) {
        // Title and description share one line. If their widths plus 36dp exceed the device width,
        // the title is set with a line break. For example, 600px + 400px + 108px (36dp at 3x) =
        // 1108 > 1080 breaks.
        final boolean needLineBreak = CartUtil.getTextWidth(SpannedUtil.toSpanned(header.title), titleView.getPaint()) + CartUtil.getTextWidth(
                SpannedUtil.toSpanned(header.conditionDescriptions), descView.getPaint()) + WidgetUtil.dpToPx(36) > DeviceInfoSharedPref
                .getDeviceWidth();
        CartUtil.setTextWithOptions(titleView, header.title, false, false, needLineBreak);
        CartUtil.setText(descView, header.conditionDescriptions);
        updateIcons();
        updateProgress(header.progress);
    }

    public void setFresh(boolean fresh) {
        this.fresh = fresh;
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
        progressBar.setProgressDrawable(drawable);
        // A negative progress hides both the bar and the icon container and skips the animation
        // entirely.
        if (progress < 0) {
            progressBar.setVisibility(View.GONE);
            iconContainer.setVisibility(View.GONE);
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        iconContainer.setVisibility(View.VISIBLE);

        // Ending a running animator jumps the bar to its previous target. The next animation then
        // starts from that value instead of a mid-flight one.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.end();
        }
        animateProgress(progressBar, progress);
    }

    private void animateProgress(ProgressBar bar, final float targetProgress) {
        final int currentProgress = bar.getProgress();
        bar.setMax(100);
        // The fraction is scaled to 0..100 and truncated: 0.456 becomes 45 and 1.0 becomes 100.
        // ProgressBar clamps anything above the max of 100.
        progressAnimator = ObjectAnimator.ofInt(bar, "progress", currentProgress, (int) (targetProgress * 100));
        progressAnimator.setInterpolator(new FastOutSlowInInterpolator());
        progressAnimator.setDuration(300);
        progressAnimator.start();

        // The pulse is delayed by the same 300ms as the bar animation, so it plays once the bar
        // has filled. Dropping below complete swaps back at once with no animation.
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

        // The tag holds a Boolean maintained by the animator listener below. True means a pulse is
        // still running, so no second one starts, although visibility has already been swapped.
        Object targetIconAnimating = targetIcon.getTag();
        if (targetIconAnimating instanceof Boolean && (boolean) targetIconAnimating) {
            return; // 이미 애니메이션 중
        }

        if (needAnimate) {
            disableParentClipping(targetIcon);
            // CycleInterpolator(0.5f) traces half a sine wave. Over 150ms the icon grows to 120%
            // at the midpoint and returns to its starting scale.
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
     * Clipping is turned off on the parent and grandparent so the enlarged icon can draw past
     * their bounds. The change is never reverted.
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
     * Any value of 1 or more counts as complete, e.g. 1.2.
     */
    private boolean isComplete(float progress) {
        return progress >= 1;
    }

    @Override
    public void setListener(CartActionListener listener) {
        // no-op
    }
}
