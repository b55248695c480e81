/*
 * Full-screen dialog fragment that shows a rotatable view built from a list of image strings, with
 * an optional rotation hint. The factory methods store the list, the showDialog flag and an
 * optional touch-view class name in arguments; onCreate reads them back, onCreateView inflates the
 * binding and passes the class name on, and onActivityCreated calls initView. With showDialog
 * false the view runs inline without close button or guide. Otherwise, if setTargetRect supplied a
 * rectangle beforehand, the first loaded image flies from that rectangle to the center before the
 * hint plays; without one the hint plays directly.
 */
package com.telvilia.mobile.domain.travel.ddp.fragment;

import android.animation.Animator;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.travel.databinding.FragmentRotateAnimationBinding;
import com.telvilia.mobile.domain.travel.ddp.Rotate3dAnimation;
import com.telvilia.mobile.domain.travel.ddp.preference.DdpSharedPref;
import com.telvilia.mobile.foundation.util.view.CompatUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class RotateAnimationFragment extends Hilt_RotateAnimationFragment {
    /**
     * Set in onCreateView; every view callback below dereferences it, so they rely on the view
     * having been created.
     */
    private FragmentRotateAnimationBinding binding;
    /**
     * Screen rectangle the first image flies from; stays null unless setTargetRect is called,
     * which sends initView down the hint-only path.
     */
    private Rect targetRect;
    /**
     * Raw List read back from the string-list argument.
     */
    private List imageList;
    /**
     * Read from the boolean argument; false puts the view in inline mode.
     */
    private boolean showDialog;
    /**
     * Passed to the rotation view in onCreateView; null when the fragment was built through
     * newInstance.
     */
    private String disallowInterceptTouchEventViewClassName;

    private void initView() {
        binding.rotateAnimationView.setImageList(imageList);
        // Inline mode removes the close button from the layout and hides the guide while it still
        // occupies space.
        if (!showDialog) {
            binding.rotateAnimationView.applyInlineMode();
            binding.rotateCloseButton.setVisibility(View.GONE);
            binding.rotateGuideLayout.setVisibility(View.INVISIBLE);
        } else {
            if (targetRect != null) {
                setupRotationImage();
            } else {
                binding.rotateGuideLayout.setVisibility(View.VISIBLE);
                //Animation Preparation
                binding.rotateGuideLayout.post(new Runnable() {
                    public void run() {
                        playHintAnimation();
                    }
                });
            }
        }
        // The close listener is attached in every mode, even when inline mode has hidden the
        // button.
        ClickHookDispatcher.setOnClickListener(binding.rotateCloseButton, view -> onCloseClick(view));
    }

    private void fadeIn(View view) {
        // Animates to full opacity over 1000 ms; callers set alpha to 0 first so the view visibly
        // fades in.
        view.animate().alpha(1.0f).setDuration(1000);
    }

    /**
     * Hides every direct child of the root, then waits for the rotation image to get a drawable:
     * the layout listener starts the fly-in as soon as one appears, and the 1500 ms fallback
     * reveals the plain view and hint if none has arrived.
     */
    private void setupRotationImage() {
        View rotationImageView = binding.rotateAnimationView.getRotationImageView();
        hideOtherChildren();
        rotationImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When the layout listener already saw a drawable, the check below fails and this
                // fallback does nothing, so the two paths never both run.
                ImageView rotationImageView = binding.rotateAnimationView.getRotationImageView();
                //회전 이미지뷰에 이미지가 들어오지 않았다면 나머지 뷰를 Fadein 처리하고 가이드 애니메이션 실행.
                if (rotationImageView.getDrawable() == null) {
                    fadeInChildrenExcept();
                    playHintAnimation();
                    // Removing the listener stops a drawable that arrives after the fallback from
                    // also starting the fly-in.
                    CompatUtils.removeLayoutListener(rotationImageView, layoutListener);
                }
            }
        }, 1500);
        // Registered after the delayed post; each layout pass re-checks for a drawable.
        rotationImageView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Fires on every global layout until the rotation image has a drawable, then starts the fly-in
     * once and unregisters itself.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
        ImageView rotationImageView = binding.rotateAnimationView.getRotationImageView();
            if (rotationImageView.getDrawable() != null) {
                animateImageToTarget();
                CompatUtils.removeLayoutListener(rotationImageView, this);
            }
        }
    };

    /**
     * Overlays a copy of the loaded drawable at targetRect's position and size, animates it to the
     * centered fit size, then shows the real view and plays the hint.
     */
    private void animateImageToTarget() {
        // Skipped when the fragment no longer has a view, such as when the listener fires after
        // the view is destroyed.
        if (getView() == null) {
            return;
        }
        final Drawable drawable = binding.rotateAnimationView.getRotationImageView().getDrawable();
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        // Fit-inside scale: with a 1080x1920 root and a 500x400 drawable, min(2.16, 4.8) = 2.16,
        // giving a 1080x864 overlay.
        final float scale = Math.min((float)getView().getWidth() / intrinsicWidth, (float)getView().getHeight() / intrinsicHeight);

        final ImageView flyingImageView = new ImageView(getActivity());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int)(intrinsicWidth * scale), (int)(intrinsicHeight * scale));
        lp.gravity = Gravity.CENTER;
        flyingImageView.setLayoutParams(lp);
        ((FrameLayout)getView()).addView(flyingImageView);
        // Posted so the overlay is laid out and its screen location and size are known.
        flyingImageView.post(new Runnable() {
            @Override
            public void run() {
                int[] screenLocation = computeScreenLocation(flyingImageView);
                // Set the drawable
                flyingImageView.setImageDrawable(drawable);

                // Set the starting Translation of the flyingImageView
                flyingImageView.setTranslationX(targetRect.left - screenLocation[0]);
                // Offsets are target minus overlay screen position, moving the overlay's top-left
                // corner onto the rectangle's top-left.
                flyingImageView.setTranslationY(targetRect.top - screenLocation[1]);

                // Scale the flyingImageView to be the size of the target rect
                flyingImageView.setScaleX((float)(targetRect.right - targetRect.left) / flyingImageView.getWidth());
                // Scale is target size over overlay size: a 540-pixel-wide rectangle against the
                // 1080-wide overlay starts at 0.5.
                flyingImageView.setScaleY((float)(targetRect.bottom - targetRect.top) / flyingImageView.getHeight());

                // Pivot values are in pixels, so 0.5 keeps scaling anchored at the overlay's
                // top-left corner, matching the offsets above.
                flyingImageView.setPivotX(.5f);
                flyingImageView.setPivotY(.5f);
                // Hide the actual imageView
                binding.rotateAnimationView.setVisibility(View.INVISIBLE);

                // Fades in every other root child while the overlay flies; the real view and the
                // guide stay out of the fade until the animation ends.
                fadeInChildrenExcept(flyingImageView, binding.rotateAnimationView, binding.rotateGuideLayout);

                // Translate the flyingImageView back to its centered position at scale 1
                flyingImageView.animate().translationX(0).translationY(0).scaleX(1).scaleY(1)
                        .setInterpolator(new DecelerateInterpolator(2)).setDuration(1000)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // The view may be destroyed during the one-second animation.
                                if (getView() == null) {
                                    return;
                                }
                                ((FrameLayout) getView()).removeView(flyingImageView);
                                binding.rotateAnimationView.setVisibility(View.VISIBLE);
                                playHintAnimation();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }

                            @Override
                            public void onAnimationStart(Animator animator) {

                            }
                        });
            }
        });
    }

    private int[] computeScreenLocation(View view) {
        // Index 0 holds x and index 1 holds y, in screen pixels.
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return loc;
    }

    /**
     * Sets INVISIBLE on each direct child of the root that is not in keepInView; called with no
     * arguments it hides them all.
     */
    private void hideOtherChildren(View... keepInView) {
        ViewGroup parent = (ViewGroup) getView();
        if (parent == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childAt = parent.getChildAt(i);
            boolean keepIt = false;
            for (View keepView : keepInView) {
                if (keepView.equals(childAt)) {
                    keepIt = true;
                }
            }
            if (!keepIt) {
                childAt.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Same as newInstanceWithOptions with no touch-view class name.
     */
    public static RotateAnimationFragment newInstance(List images, boolean playLottieAnimation) {
        return newInstanceWithOptions(images, playLottieAnimation, null);
    }

    public static RotateAnimationFragment newInstanceWithOptions(List images, boolean playLottieAnimation, String disallowInterceptTouchEventViewClassName) {
        RotateAnimationFragment fragment = new RotateAnimationFragment();
        Bundle args = new Bundle();
        // Elements are stored as a string list and read back with getStringArrayList in onCreate;
        // a null images list throws here.
        args.putStringArrayList("imageList", new ArrayList<>(images));
        // The playLottieAnimation flag is stored under the showDialog key.
        args.putBoolean("showDialog", playLottieAnimation);
        args.putString("disallowInterceptTouchEventViewClassName", disallowInterceptTouchEventViewClassName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Makes each non-kept child visible at alpha 0 and fades it in over 1000 ms; a null varargs
     * array is tolerated, unlike in hideOtherChildren.
     */
    private void fadeInChildrenExcept(View... keepInView) {
        ViewGroup parent = (ViewGroup) getView();
        if (parent == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childAt = parent.getChildAt(i);
            boolean keepIt = false;
            if (keepInView != null) {
                for (View keepView : keepInView) {
                    if (keepView.equals(childAt)) {
                        keepIt = true;
                    }
                }
            }
            if (!keepIt) {
                childAt.setAlpha(0);
                childAt.setVisibility(View.VISIBLE);
                fadeIn(childAt);
            }
        }
    }

    private void playHintAnimation() {
        // The hint plays only while the stored counter is below 3, incrementing it each time, so
        // from a count of 0 it shows three times and then the guide stays hidden.
        if (DdpSharedPref.getRotateViewGuide() < 3) {
            DdpSharedPref.setRotateViewGuide(DdpSharedPref.getRotateViewGuide() + 1);

            binding.rotateGuideLayout.setVisibility(View.VISIBLE);

            Animation guideTextFadeOut = new AlphaAnimation(1.0f, 0.0f);
            guideTextFadeOut.setDuration(3000);
            // Guide text holds for 2700 ms, then fades over 3000 ms; fill-after keeps it fully
            // transparent afterwards.
            guideTextFadeOut.setStartOffset(2700);
            guideTextFadeOut.setFillAfter(true);
            binding.rotateGuideLayout.startAnimation(guideTextFadeOut);

            //Rotate Animation Effect
            Animation rotateHint = new Rotate3dAnimation(0f, 720, binding.rotateGuideImage.getWidth() / 2.0f, binding.rotateGuideImage.getHeight() / 2.0f, binding.rotateGuideImage.getWidth() / 2.0f, false);
            // The rotation is built from half the guide image's width and height, which are 0 if
            // the image has not been laid out yet.
            rotateHint.setDuration(3000);
            binding.rotateGuideImage.startAnimation(rotateHint);
        } else {
            binding.rotateGuideLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here, after onCreateView has set binding.
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UnusedChecking.logKeyValue("MPA-9820", "RotateAnimationFragment");

        // Arguments come from the factory methods; without them getArguments returns null and
        // these reads throw.
        imageList = getArguments().getStringArrayList("imageList");
        showDialog = getArguments().getBoolean("showDialog");
        disallowInterceptTouchEventViewClassName = getArguments().getString("disallowInterceptTouchEventViewClassName");

        // Normal dialog style with the shared UI theme from the common resources.
        setStyle(STYLE_NORMAL, R.style.CoupangTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A color of 0 is fully transparent, so the window draws no background behind the
            // layout.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRotateAnimationBinding.inflate(inflater, container, false);
        // Applied before the view is returned; the value is null when the fragment was built
        // through newInstance.
        binding.rotateAnimationView.setDisallowInterceptTouchEventView(disallowInterceptTouchEventViewClassName);
        return binding.getRoot();
    }

    /**
     * Takes effect only if called before onActivityCreated, since initView reads it once;
     * coordinates are screen pixels, as compared with getLocationOnScreen.
     */
    public void setTargetRect(Rect targetRect) {
        this.targetRect = targetRect;
    }
}
