/*
 * Shows a dismissible bar pinned to the bottom of a parent view group and fades it in and out with
 * 250 ms alpha animations. show() inflates the bar layout into a full-size FrameLayout subclass,
 * routes clicks on the description area and the close control to the OnBannerClickListener, and
 * adds the wrapper to the parent. The fade-in starts on the wrapper's first layout pass. While an
 * anchor view is set, a pre-draw listener on the anchor shifts the wrapper upward so the bar sits
 * above the anchor when the anchor is visible at the parent's bottom edge. hide() fades out, and
 * only when that animation ends are the wrapper removed and the view references cleared, so
 * isShowing() stays true during the fade-out.
 */
package com.telvilia.mobile.commonui.widget.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.design.snackbar.SnackBarCallback;

public class FloatingBarBanner {
    private static final String logTag = FloatingBarBanner.class.getSimpleName();
    /**
     * Non-null from show() until the fade-out ends, and doubles as the showing flag read by
     * isShowing() and the guard in show().
     */
    private FloatingBarBaseLayout bannerLayout;
    /**
     * Null before show() and after the fade-out ends, so setDescription() calls made then have no
     * effect.
     */
    private TextView descriptionView;
    private ViewGroup parentView;
    /**
     * The layout must contain a TextView with id description and a view with id close;
     * description_layout is optional.
     */
    private int layoutRes = R.layout.common_view_coupon_snack_bar;
    private Context context;
    /**
     * May be null, in which case no pre-draw listener is registered and the bar is never
     * translated.
     */
    private View anchorView;
    private OnBannerClickListener clickListener;

    public interface OnBannerClickListener {
        void onDescriptionClick();

        void onCloseClick();
    }

    private FloatingBarBanner(Context context, ViewGroup parentView, View anchorView) {
        this.context = context;
        this.parentView = parentView;
        this.anchorView = anchorView;

    }

    public static FloatingBarBanner create(Context context, ViewGroup parentView, View anchorView) {
        return new FloatingBarBanner(context, parentView, anchorView);
    }

    /**
     * Returns this for chaining; the field is read at click time, so the listener can also be
     * replaced after show().
     */
    public FloatingBarBanner setOnBannerClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * SignUpCouponHandler calls this after show(), which is the first point where descriptionView
     * exists.
     */
    public void setDescription(SpannableString text) {
        if (descriptionView != null) descriptionView.setText(text);
    }

    public void show() {
        // A second show() while the bar is visible or still fading out does nothing.
        if (bannerLayout != null) {
            return;
        }

        bannerLayout = new FloatingBarBaseLayout(context);
        // Inflated with a null root, so the root's XML layout params are dropped; they are
        // replaced further down.
        View view = LayoutInflater.from(parentView.getContext()).inflate(layoutRes, null);

        if (anchorView != null) {
            // The listener runs updateTranslation() before every draw of the anchor's view tree.
            anchorView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }

        // The cast assumes the description id belongs to a TextView.
        descriptionView = (TextView) view.findViewById(R.id.description);
        final View descriptionLayout = view.findViewById(R.id.description_layout);
        if (descriptionLayout != null) {
            descriptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) clickListener.onDescriptionClick();
                }
            });
        }
        // Unlike description_layout, the close view is dereferenced directly, so the layout must
        // contain it.
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onCloseClick();
            }
        });

        // The attach callback is installed only for anchors implementing SnackBarCallback, and its
        // detach half is where the pre-draw listener is removed.
        if (anchorView instanceof SnackBarCallback) {
            bannerLayout.setAttachStateChangeCallback(new FloatingBarBaseLayout.OnAttachStateChangeCallback() {
                @Override
                public void onAttached(View v) {
                    if (anchorView instanceof SnackBarCallback) {
                        ((SnackBarCallback) anchorView).onFloatingViewAttached(v);
                    }
                }

                @Override
                public void onDetached(View v) {
                    if (anchorView != null) {
                        anchorView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                    }
                    if (anchorView instanceof SnackBarCallback) {
                        ((SnackBarCallback) anchorView).onFloatingViewDetached(v);
                    }
                }
            });
        }

        // The bar wraps its own height and is placed at the bottom of the full-size wrapper.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        view.setLayoutParams(params);
        bannerLayout.addView(view);
        bannerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        parentView.addView(bannerLayout);
        // Installed after addView so it fires on the wrapper's first layout; clearing it inside
        // keeps later layouts from replaying the fade-in.
        bannerLayout.setLayoutChangeListener(new FloatingBarBaseLayout.OnLayoutChangeListener() {
            @Override
            public void onLayoutChanged(View v, int left, int top, int right, int bottom) {
                bannerLayout.setLayoutChangeListener(null);
                fadeIn(bannerLayout);
            }
        });
    }

    // Lifts the banner above the anchor view while the anchor is visible at the bottom of the parent.
    private void updateTranslation() {
        if (null != bannerLayout && null != anchorView) {
            Rect parentVisibleRect = new Rect();
            parentView.getGlobalVisibleRect(parentVisibleRect);

            Rect snackBarVisibleRect = new Rect();
            anchorView.getGlobalVisibleRect(snackBarVisibleRect);

            // Example: parent visible bottom 1800, anchor visible top 1650 gives offset 150; if
            // the anchor's visible bottom is also 1800 and it is VISIBLE, translationY becomes
            // -150, otherwise 0 and the bar returns to the bottom.
            int offset = parentVisibleRect.bottom - snackBarVisibleRect.top;
            int y = parentVisibleRect.bottom == snackBarVisibleRect.bottom && anchorView.getVisibility() == View.VISIBLE ? offset : 0;
            bannerLayout.setTranslationY(-y);
        }
    }

    /**
     * Returning true lets each frame draw after the translation has been updated.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            updateTranslation();
            return true;
        }
    };

    public boolean isShowing() {
        return bannerLayout != null ? true : false;
    }

    public void hide() {
        if (parentView != null && isShowing()) {
            fadeOut(bannerLayout);
        }
    }

    private void fadeIn(View view) {
        view.getHeight();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(250);

        animator.start();
    }

    private void fadeOut(final View view) {
        if (view == null) return;

        // Unlike fadeIn, this path removes the view when the animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(250);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Works on the field rather than the view argument; removing the wrapper from the
                // parent detaches it, which fires the detach callback.
                if (bannerLayout != null) {
                    bannerLayout.removeAllViews();
                }
                parentView.removeView(bannerLayout);

                // Clearing these lets a later show() build a new wrapper.
                bannerLayout = null;
                descriptionView = null;
            }
        });
        animator.start();
    }

    /**
     * A FrameLayout that reports its layout passes and window attach and detach through
     * single-slot listeners; each setter replaces any earlier listener.
     */
    static class FloatingBarBaseLayout extends FrameLayout {
        private OnLayoutChangeListener layoutChangeListener;
        private OnAttachStateChangeCallback attachStateCallback;

        FloatingBarBaseLayout(Context context) {
            this(context, null);
        }

        FloatingBarBaseLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // super runs first so children are positioned before the listener reacts.
            super.onLayout(changed, left, top, right, bottom);
            if (layoutChangeListener != null) {
                layoutChangeListener.onLayoutChanged(this, left, top, right, bottom);
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (attachStateCallback != null) {
                attachStateCallback.onAttached(this);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (attachStateCallback != null) {
                attachStateCallback.onDetached(this);
            }
        }

        void setLayoutChangeListener(OnLayoutChangeListener layoutChangeListener) {
            this.layoutChangeListener = layoutChangeListener;
        }

        void setAttachStateChangeCallback(OnAttachStateChangeCallback attachStateChangeCallback) {
            this.attachStateCallback = attachStateChangeCallback;
        }

        interface OnLayoutChangeListener {
            void onLayoutChanged(View view, int left, int top, int right, int bottom);
        }

        interface OnAttachStateChangeCallback {
            void onAttached(View view);

            void onDetached(View view);
        }
    }
}
