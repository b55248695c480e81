/*
 * Full-screen, transparent dialog that plays an add-to-cart animation in stages on one image view.
 * The constructor loads four animations and starts the start stage; when that ends, the shared
 * listener chains the middle stage, and the dialog then waits until a caller runs playEndAnimation
 * or playCancelAnimation, whose end posts a dismiss. The listener handed to those calls is
 * forwarded on dismiss only if cancel() was not used. Until show() has waited five seconds, the
 * dialog cannot be cancelled.
 */
package com.telvilia.mobile.domain.cart.common.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyPresenter;
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyView;
import com.telvilia.mobile.domain.cart.common.R;
import com.telvilia.mobile.foundation.mvp.MvpDialog;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.Objects;

public class CartAnimationDialog extends MvpDialog<BasicDummyView, BasicDummyPresenter> implements MvpView {
    /**
     * Stage values carried in CartAnimAction.state.
     */
    public enum CartAnimState {
        START,
        COMPLETE,
        CANCEL,
        NONE
    }

    /**
     * Picks which end animation loadAnimations loads; a null direction given to the constructor
     * falls back to TOP_RIGHT.
     */
    public enum AtcAnimationDirection {
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT;
    }

    /**
     * Value holder whose equality and hash both cover state, actionKey and actionValue, so actions
     * with equal fields match as set members or map keys.
     */
    public static class CartAnimAction {
        public static final String KEEP_SHOW_PAC = "keepShowPAC";
        private CartAnimState state;
        private String actionKey;
        private String actionValue;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CartAnimAction that = (CartAnimAction) o;
            return state == that.state &&
                    Objects.equals(actionKey, that.actionKey) &&
                    Objects.equals(actionValue, that.actionValue);
        }

        @Override
        public int hashCode() {
            return Objects.hash(state, actionKey, actionValue);
        }
    }

    private ImageView cartAddView;
    private Animation startAnimation;
    private Animation middleAnimation;
    private Animation endAnimation;
    private Animation cancelAnimation;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Set by cancel(); once true, the dismiss wrapper skips the listener given to playEndAnimation
     * or playCancelAnimation.
     */
    private boolean cancelled = false;
    /**
     * Shared by all four animations; it tells the finished stage apart by equals on the Animation
     * objects, so each stage must be its own instance.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(final Animation animation) {
        }

        @Override
        public void onAnimationEnd(final Animation animation) {
            // The middle stage ends with no follow-up here, so the dialog stays until the end or
            // cancel animation is started.
            if (startAnimation.equals(animation)) {
                if (middleAnimation != null) {
                    cartAddView.startAnimation(middleAnimation);  // 2 단계 시작
                }

            } else if (endAnimation.equals(animation) || cancelAnimation.equals(animation)) { // 3 단계 완료or취소될 경우 다이얼로그 kill
                // Dismiss is posted to the current thread's looper rather than run inside the
                // animation callback, and any exception it throws goes to the crash collector
                // instead of propagating.
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dismiss();
                        } catch (Exception e) {
                            ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
                        }
                    }
                });
            }
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {
        }
    };

    /**
     * Order matters: the content view must be set before adjustContentSize and initView look up
     * its views, and loadAnimations must run before the start animation plays.
     */
    public CartAnimationDialog(Context context, AtcAnimationDirection animationDirection) {
        super(context, 0, 0);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cartadd_view);
        if (getWindow() != null) {
            // Removes the dimming and background so only the animated view shows over the screen.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // 콘텐츠 영역을 화면 크기로 맞춤
        adjustContentSize();
        loadAnimations(animationDirection != null ? animationDirection : AtcAnimationDirection.TOP_RIGHT);
        initView();
        // 1 단계 시작
        cartAddView.startAnimation(startAnimation);
        cartAddView.setVisibility(View.VISIBLE);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Reads dismissListener only when the dismiss happens, so it may still be null here and be
        // set later by the play methods.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(dismissListener != null && !cancelled){
                    dismissListener.onDismiss(dialog);
                }
            }
        });
    }

    /**
     * Start, middle and cancel animations are the same for every direction; only the end animation
     * differs, with TOP_RIGHT using the default resource.
     */
    private void loadAnimations(AtcAnimationDirection animationDirection){
        startAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cart_add_start_action);
        startAnimation.setAnimationListener(animationListener);

        middleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cart_add_middle_action);
        middleAnimation.setAnimationListener(animationListener);

        cancelAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cart_add_cancel_action);
        cancelAnimation.setAnimationListener(animationListener);

        switch (animationDirection) {
            case BOTTOM_LEFT:
                endAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cart_add_bottom_left_end_action);
                endAnimation.setAnimationListener(animationListener);
                break;
            case BOTTOM_RIGHT:
                endAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cart_add_bottom_right_end_action);
                endAnimation.setAnimationListener(animationListener);
                break;
            case TOP_RIGHT:
            default:
                endAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cart_add_end_action);
                endAnimation.setAnimationListener(animationListener);
                break;
        }
    }

    private void adjustContentSize() {
        LinearLayout contentView = findViewById(R.id.cart_anim_content);
        // The cast assumes the container's parent is a FrameLayout; any other parent makes it
        // throw ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)contentView.getLayoutParams();
        DisplayMetricsProvider displayMetricsProvider = DisplayMetricsProvider.INSTANCE;
        params.height = displayMetricsProvider.getScreenHeight(getContext());
        params.width = displayMetricsProvider.getScreenWidth(getContext());
        contentView.setLayoutParams(params);
    }

    @Override
    public void cancel() {
        super.cancel();
        this.cancelled = true;
    }

    protected void initView() {
        cartAddView = findViewById(R.id.layout_cart_add);
    }

    /**
     * Switches the view to the cancel animation, whose end dismisses the dialog and then calls
     * listener unless cancel() ran.
     */
    public void playCancelAnimation(DialogInterface.OnDismissListener listener) {
        cartAddView.startAnimation(cancelAnimation);
        this.dismissListener = listener;
    }

    /**
     * The dialog has no presenter logic, so every view type gets a BasicDummyPresenter.
     */
    @Override
    public BasicDummyPresenter createPresenter(int viewType) {
        return new BasicDummyPresenter();
    }

    public void playEndAnimation(DialogInterface.OnDismissListener listener) {
        cartAddView.startAnimation(endAnimation);
        this.dismissListener=listener;

    }

    @Override
    public void show() {
        super.show();
        // 5초 후 터치블록 해제
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                // The runnable is not removed if the dialog closes sooner, so this check keeps a
                // dismissed dialog from being changed.
                if (isShowing()) {
                    setCancelable(true);
                }
            }
        };
        handler.postDelayed(r, 5000);
    }
}
