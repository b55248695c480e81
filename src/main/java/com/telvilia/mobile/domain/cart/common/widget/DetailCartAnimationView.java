/*
 * Overlay that slides in a pop-up with a purchase button, closes it after a delay and opens the
 * cart screen when the button is tapped. A DetailHandler that holds the view weakly drives the
 * timing with message codes: 2 starts the close animation, 3 hides the pop-up, 100 clears all
 * animations. showPurchasePopUp either opens the pop-up, queuing code 2 three seconds after the
 * open animation ends, or reschedules code 2 when the pop-up is already visible; the end of the
 * close animation sends code 3.
 */
package com.telvilia.mobile.domain.cart.common.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.domain.cart.common.CartEntryPoint;
import com.telvilia.mobile.domain.cart.common.R;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;

import dagger.hilt.android.EntryPointAccessors;

import java.lang.ref.WeakReference;

public class DetailCartAnimationView extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout popUpLayout;
    private View purchaseButton;
    private Context context;
    private CoupangDetailVO detailData;
    private DetailHandler handler;
    private String optionSrl;
    /**
     * Kept URL-encoded when encoding succeeds and passed to the cart intent.
     */
    private String searchKeyword;
    private Animation openAnimation;
    private Animation closeAnimation;

    public DetailCartAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public DetailCartAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Loads a new close animation on each call, replacing closeAnimation; its end sends code 3 to
     * hide the pop-up.
     */
    private void playCloseAnimation() {
        closeAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_cartpopup_close_to_top);

        if (closeAnimation == null) {
            return;
        }

        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (handler != null) {
                    handler.sendEmptyMessage(3);
                }
            }
        });

        if (popUpLayout != null) {
            popUpLayout.startAnimation(closeAnimation);
        }
    }

    private void openCartActivity(boolean isPurchase) {
        // FLAG_ACTIVITY_CLEAR_TOP means an existing cart activity in the task has the activities
        // above it closed instead of a second copy being stacked.
        final CartUrlParamsBuilder builder = ((CommonModuleEntryPoint) EntryPointAccessors.b(getContext(), CommonModuleEntryPoint.class)).getUrlParamsBuilderProvider()
                .newUrlParamsBuilder(CartUrlParamsBuilder.class);

        ((CartEntryPoint) EntryPointAccessors.b(context, CartEntryPoint.class)).getCartActivityRemoteIntentBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(builder.getUrl())
                .searchKeyword(searchKeyword)
                .sourceType(CartActivityRemoteIntentBuilder.SourceType.DDP)
                .start(context);
    }

    /**
     * In the layout editor nothing is inflated and handler stays null, which the null checks
     * elsewhere tolerate. Inflating with a null root drops the XML root's layout params, so
     * addView applies its defaults.
     */
    private void initialize(Context context) {
        if (isInEditMode()) {
            return;
        }

        this.context = context;

        handler = new DetailHandler(this);

        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this.context)
                .inflate(R.layout.cart_detail_animation_layout, null);

        addView(relativeLayout);

        bindViews();
        bindClickListener();

        setSearchKeyword(null);
    }

    private void bindViews() {
        popUpLayout = findViewById(R.id.layout_cartadd);
        purchaseButton = findViewById(R.id.cart_purchase_btn);
    }

    private void bindClickListener() {
        if (purchaseButton != null) {
            ClickHookDispatcher.setOnClickListener(purchaseButton, this);
        }
    }

    /**
     * Runs on the looper of the thread that built the view, through DetailHandler; codes other
     * than 2, 3 and 100 are ignored.
     */
    private void handleAnimationMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 2:
                playCloseAnimation();
                break;
            case 3:
                if (popUpLayout != null) {
                    popUpLayout.setAnimation(null);
                    popUpLayout.setVisibility(View.GONE);
                }
                break;
            case 100:
                clearAnimations();
                break;
            default:
                break;
        }
    }

    /**
     * Animation.cancel notifies the listener's end, which here can queue code 3 or a delayed code
     * 2, so the removeMessages calls must stay last to drop those messages too.
     */
    public void clearAnimations() {
        if (closeAnimation != null) {
            closeAnimation.cancel();
            closeAnimation.setAnimationListener(null);
            closeAnimation = null;
        }

        if (openAnimation != null) {
            openAnimation.cancel();
            openAnimation.setAnimationListener(null);
            openAnimation = null;
        }

        if (popUpLayout != null) {
            popUpLayout.setVisibility(View.GONE);
            popUpLayout.setAnimation(null);
        }

        if (handler != null) {
            handler.removeMessages(2);
            handler.removeMessages(3);
        }
    }

    @Nullable
    public View getPurchasePopUpLayout() {
        return popUpLayout;
    }

    public void showPurchasePopUp() {
        // A new open animation is loaded each time the pop-up goes from hidden to visible.
        if (popUpLayout != null && popUpLayout.getVisibility() != View.VISIBLE) {
            popUpLayout.setVisibility(View.VISIBLE);

            openAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_cartpopup_open_to_top);
            // If loading gives null, the pop-up stays visible and no close is queued.
            if (openAnimation == null) {
                return;
            }

            openAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 3초 뒤에 닫기 애니메이션 시작.
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(2, 3000L);
                    }
                }
            });

            popUpLayout.startAnimation(openAnimation);
        } else if (popUpLayout != null && popUpLayout.getVisibility() == View.VISIBLE) {
            // 팝업이 이미 열려 있으면 닫기 예약만 다시 잡음
            if (handler != null) {
                // A call while the pop-up waits, for example one second into the three-second
                // wait, makes it close 2000 ms after this call instead.
                handler.removeMessages(2);
                handler.removeMessages(3);
                handler.sendEmptyMessageDelayed(2, 2000);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Opens the cart and hides the pop-up at once through code 3, skipping the close
        // animation.
        if (view.getId() == R.id.cart_purchase_btn) {
            openCartActivity(false);

            if (handler != null) {
                handler.sendEmptyMessage(3);
            }
        }
    }

    /**
     * Also overwrites optionSrl with the value from detailData, so call setOptionSrl afterwards to
     * set a different one.
     */
    public void setDetailData(@NonNull CoupangDetailVO detailData) {
        this.detailData = detailData;
        this.optionSrl = detailData.getOptionSrl();
    }

    public void setOptionSrl(@Nullable String optionSrl) {
        this.optionSrl = optionSrl;
    }

    /**
     * If encoding throws, the raw keyword is stored instead.
     */
    public void setSearchKeyword(@Nullable String searchKeyword) {
        try {
            this.searchKeyword = UrlUtils.encodeUrlValue(searchKeyword);
        } catch (Exception e) {
            this.searchKeyword = searchKeyword;
        }
    }

    /**
     * Static, and holding the view through a WeakReference, so queued delayed messages do not keep
     * the view alive; a message that arrives after the view is collected is dropped.
     */
    static class DetailHandler extends Handler {
        WeakReference viewRef;

        DetailHandler(DetailCartAnimationView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            DetailCartAnimationView view = (DetailCartAnimationView) viewRef.get();

            if (view != null) {
                view.handleAnimationMessage(msg);
            }
        }
    }
}
