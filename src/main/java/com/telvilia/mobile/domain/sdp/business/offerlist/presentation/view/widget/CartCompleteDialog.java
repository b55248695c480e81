/*
 * A dialog anchored to the top of the screen that confirms a cart addition and has a button
 * leading to the cart. The constructor inflates the layout and positions a transparent, undimmed
 * window. It also gives both animations one listener: onShow starts the open animation, its end
 * schedules the close animation 3000 ms later, and the end of the close animation dismisses the
 * dialog. cancel() animates out rather than closing at once. The purchase button finds the hosting
 * activity and opens the cart with a builder obtained from Hilt entry points.
 */
package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyPresenter;
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.cart.common.CartEntryPoint;
import com.telvilia.mobile.domain.cart.common.R;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.foundation.mvp.MvpDialog;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.EntryPointAccessors;

public class CartCompleteDialog extends MvpDialog<BasicDummyView, BasicDummyPresenter> implements MvpView,
        DialogInterface.OnShowListener {

    /**
     * These are computed once, when the class loads, through WidgetUtil.pxToDp, and every instance
     * shares them.
     */
    private static final int marginTop = WidgetUtil.pxToDp(20);
    private static final int marginBottom = WidgetUtil.pxToDp(10);
    private static final int offsetY = WidgetUtil.pxToDp(45);
    private static final int marginHorizontal = WidgetUtil.pxToDp(16);
    private Animation openAnimation;
    private Animation closeAnimation;
    private RelativeLayout layout;


    public CartCompleteDialog(Context context, boolean withoutArrow) {
        super(context, 0, 0);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_coupang_detail_cart);
        layout = (RelativeLayout) findViewById(R.id.layout_cartadd);
        // withoutArrow swaps in a background without an arrow; otherwise the layout keeps its own
        // background.
        if (withoutArrow) {
            layout.setBackgroundResource(R.drawable.detail_cart_background_without_arrow);
        }
        ClickHookDispatcher.setOnClickListener(findViewById(R.id.cart_purchase_btn), this::onPurchaseClick);
        Window window = getWindow();
        if (window != null) {
            // A fully transparent window background plus a cleared FLAG_DIM_BEHIND leaves only the
            // layout visible, with the screen behind it not dimmed.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // With TOP gravity, y moves the window offsetY down from the top edge.
            params.y = offsetY;
            params.flags &= ~(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            params.windowAnimations = android.R.style.Animation;
            window.setAttributes(params);
        }

        TextView title = (TextView) findViewById(R.id.cart_title_text);

        // These casts assume the parents of layout and title use MarginLayoutParams; any other
        // parent type throws a ClassCastException here.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        layoutParams.setMargins(marginHorizontal, 0, marginHorizontal, 0);
        ViewGroup.MarginLayoutParams titlelayoutParams = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
        titlelayoutParams.setMargins(0, marginTop, 0, marginBottom);

        // The open animation starts in onShow rather than here, so it plays only once the window
        // is actually shown.
        setOnShowListener(this);

        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            private void startCloseAnimation() {
                layout.startAnimation(closeAnimation);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // do nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Telling the animations apart relies on identity, which works because each was
                // loaded as a separate instance below.
                if (animation == openAnimation) {
                    layout.postDelayed(this::startCloseAnimation, 3000);
                } else {
                    dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // do nothing
            }

        };
        // The listener must be attached before onShow starts openAnimation, or the chain that
        // closes and dismisses the dialog never runs.
        openAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cartpopup_open_to_top);
        closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cartpopup_close_to_top);
        openAnimation.setAnimationListener(animationListener);
        closeAnimation.setAnimationListener(animationListener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        layout.setVisibility(View.VISIBLE);
        layout.startAnimation(openAnimation);
    }


    /**
     * Back presses and outside touches reach cancel(), so they animate out, and the end of the
     * close animation dismisses the dialog. hasStarted stops a repeated call from restarting the
     * close animation.
     */
    @Override
    public void cancel() {
        if (!closeAnimation.hasStarted()) {
            layout.startAnimation(closeAnimation);
        }
    }

    @Override
    public BasicDummyPresenter createPresenter(int viewType) {
        return new BasicDummyPresenter();
    }

    /**
     * The method returns early when the context is already a cart activity, so a second cart
     * screen does not open. Otherwise it builds the cart URL and starts the cart with CLEAR_TOP
     * and source type SDP.
     */
    private void openCartPage(final Context context) {
        if (null == context) return;
        CartActivityRemoteIntentBuilder cartActivityRemoteIntentBuilder = EntryPointAccessors.fromApplication(context, CartEntryPoint.class).getCartActivityRemoteIntentBuilder();
        if (cartActivityRemoteIntentBuilder.isCartActivityContext(context)) return;

        CartUrlParamsBuilder urlParamsBuilder = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getUrlParamsBuilderProvider().newUrlParamsBuilder(CartUrlParamsBuilder.class);
        cartActivityRemoteIntentBuilder
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(urlParamsBuilder.getUrl())
                .blockContribution()
                .sourceType(CartActivityRemoteIntentBuilder.SourceType.SDP)
                .start(context);
    }

    private void onPurchaseClick(View view) {
        // getContext() may not be an Activity itself, so findActivity resolves it; when no
        // activity is found, the click does nothing.
        Activity activity = ActivityUtil.findActivity(getContext());
        if (activity != null) {
            openCartPage(activity);
        }
    }
}
