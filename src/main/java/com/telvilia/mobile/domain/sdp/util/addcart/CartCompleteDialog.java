/*
 * Shows a small top-anchored, undimmed cart confirmation popup that animates in, stays for three
 * seconds, animates out and then dismisses itself. The constructor builds the view and window
 * layout and wires one animation listener to both the open and close animations. When the dialog
 * is shown, onShow starts the open animation, and the end of that animation schedules the close.
 * Cancelling plays the close animation instead of dismissing at once. The purchase button opens
 * the cart screen and posts a move-to-cart event on the bus keyed by the context's hash.
 */
package com.telvilia.mobile.domain.sdp.util.addcart;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyPresenter;
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.cart.common.R;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.RxBus;
import com.telvilia.mobile.foundation.mvp.MvpDialog;
import com.telvilia.mobile.foundation.mvp.MvpView;

public class CartCompleteDialog extends MvpDialog<BasicDummyView, BasicDummyPresenter> implements MvpView, DialogInterface.OnShowListener {
    @NonNull
    private RelativeLayout layout;

    @NonNull
    private Animation openAnimation;

    @NonNull
    private Animation closeAnimation;

    private static final int TITLE_TOP_MARGIN = WidgetUtil.dpToPx(20);
    private static final int TITLE_BOTTOM_MARGIN = WidgetUtil.dpToPx(10);
    /**
     * With top gravity this pushes the window 45dp down from the top of the screen.
     */
    private static final int WINDOW_Y_OFFSET = WidgetUtil.dpToPx(45);
    private static final int SIDE_MARGIN = WidgetUtil.dpToPx(16);
    @NonNull
    private RxBus rxBus;

    /**
     * When withoutArrow is true, the default layout background is swapped for one without an
     * arrow.
     */
    CartCompleteDialog(@NonNull Context context, boolean withoutArrow) {
        super(context, 0, 0);
        rxBus = InstanceManager.getBus(context.hashCode());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_coupang_detail_cart);

        layout = (RelativeLayout) findViewById(R.id.layout_cartadd);
        if (withoutArrow) {
            layout.setBackgroundResource(R.drawable.detail_cart_background_without_arrow);
        }
        // Clicking purchase does not dismiss the dialog; it still closes on its own timer.
        findViewById(R.id.cart_purchase_btn).setOnClickListener(this::onPurchaseClicked);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.y = WINDOW_Y_OFFSET;
            // Clearing the dim flag leaves the screen behind the popup undimmed.
            params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.windowAnimations = android.R.style.Animation;
            window.setAttributes(params);
        }

        TextView titleText = (TextView) findViewById(R.id.cart_title_text);
        // These casts need the parents of the layout and title views to provide margin layout
        // params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        layoutParams.setMargins(SIDE_MARGIN, 0, SIDE_MARGIN, 0);
        ViewGroup.MarginLayoutParams titleTextlayoutParams = (ViewGroup.MarginLayoutParams) titleText.getLayoutParams();
        titleTextlayoutParams.setMargins(0, TITLE_TOP_MARGIN, 0, TITLE_BOTTOM_MARGIN);

        setOnShowListener(this);
        // One listener serves both animations, and onAnimationEnd tells them apart by identity
        // with openAnimation.
        Animation.AnimationListener closeAnim = new Animation.AnimationListener() {
            private void startCloseAnimation() {
                layout.startAnimation(closeAnimation);
            }

            public void onAnimationRepeat(@NonNull Animation animation) {
            }

            public void onAnimationStart(@NonNull Animation animation) {
            }

            public void onAnimationEnd(@NonNull Animation animation) {
                // The open animation ending starts the three-second wait, and any other end, which
                // here is the close animation, dismisses the dialog.
                if (animation == openAnimation) {
                    // Keep the popup visible for three seconds before closing it
                    layout.postDelayed(() -> startCloseAnimation(), 3000);
                } else {
                    dismiss();
                }
            }
        };

        openAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cartpopup_open_to_top);
        closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cartpopup_close_to_top);
        openAnimation.setAnimationListener(closeAnim);
        closeAnimation.setAnimationListener(closeAnim);
    }

    private void openCartPage(Context context) {
        // If the cart screen is already showing, no new one is started.
        if (CartActivityRemoteIntentBuilder.isCartShowing(context)) {
            return;
        }
        CartUrlParamsBuilder cartUrlParamsBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).create(CartUrlParamsBuilder.class);
        // CLEAR_TOP brings an existing cart activity forward and clears the activities above it
        // instead of stacking another copy.
        CartActivityRemoteIntentBuilder intentBuilder = CartActivityRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setUrlParams(cartUrlParamsBuilder.build())
                .applyDefaults()
                .setSourceType(CartActivityRemoteIntentBuilder.SourceType.SDP);

        intentBuilder.start(context);
    }

    @NonNull
    @Override
    public BasicDummyPresenter createPresenter(int viewType) {
        return new BasicDummyPresenter();
    }

    @Override
    public void cancel() {
        // Back or outside-touch cancels play the close animation, and its end listener does the
        // dismiss; the hasStarted check keeps a second cancel from restarting it.
        if (!closeAnimation.hasStarted()) {
            layout.startAnimation(closeAnimation);
        }
    }

    @Override
    public void onShow(@NonNull DialogInterface dialogInterface) {
        // The layout is made visible here so the open animation has something to draw.
        layout.setVisibility(View.VISIBLE);
        layout.startAnimation(openAnimation);
    }


    private void onPurchaseClicked(View view) {
        // If the context cannot be turned into an Activity, the click does nothing and no event is
        // posted.
        Activity context = ActivityUtil.toActivity(getContext());
        if (context != null) {
            openCartPage(context);
            // The event is posted even when openCartPage returned early because the cart was
            // already showing.
            rxBus.post(CartCompleteDialog.class.getSimpleName(), Action.MOVE_CART_CLICKED);
        }
    }
}
