/*
 * Base activity for Rocketpay screens that supplies a brand title bar placed in the layout's title
 * container, a single replaceable back-press hook, a slide transition on finish, and a receiver
 * that finishes the screen when a matching "kill" broadcast arrives. The receiver is registered
 * lazily on the first pause and unregistered on destroy, so a screen can be killed only after it
 * has paused at least once. Subclasses must call setContentView with a layout holding
 * layout_title_bar before creating a title bar, since createTitleBar looks that container up in
 * the activity.
 */
package com.telvilia.mobile.domain.rocketpay.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity;
import com.telvilia.mobile.domain.rocketpay.interfaces.OnBackPressedListenable;
import com.telvilia.mobile.domain.rocketpay.interfaces.OnBackPressedListener;
import com.telvilia.mobile.domain.rocketpay.interfaces.RocketpayTitle;
import com.telvilia.mobile.domain.rocketpay.widget.titlebar.RocketpayBrandTitleBar;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public abstract class BaseRocketPayActivity extends BaseFragmentActivity
        implements OnBackPressedListenable, RocketpayTitle {

    private KillReceiver killReceiver;
    private OnBackPressedListener backPressedListener;

    protected RocketpayBrandTitleBar titleBar;

    public static RocketpayBrandTitleBar createCloseableTitleBar(Activity activity,
                                                                 @Nullable View.OnClickListener clickListener) {
        // Null goes to createTitleBar, so no back listener is set; the given listener, if any, is
        // attached to the close button only.
        RocketpayBrandTitleBar titleBar = createTitleBar(activity, null);
        titleBar.setCloseButtonVisibility(View.VISIBLE);

        if (clickListener != null) {
            titleBar.setCloseButtonClickListener(clickListener);
        }

        return titleBar;
    }

    public static RocketpayBrandTitleBar createTitleBar(Activity activity,
                                                        @Nullable View.OnClickListener clickListener) {
        RocketpayBrandTitleBar titleBar = new RocketpayBrandTitleBar(activity);
        // findViewById returns null when the current content view has no layout_title_bar, and
        // addView would then throw, so this must run after setContentView.
        ViewGroup container = activity.findViewById(R.id.layout_title_bar);
        container.addView(titleBar);

        if (clickListener != null) {
            titleBar.setBackButtonClickListener(clickListener);
        }

        return titleBar;
    }

    @Override
    public void addOnBackPressedListener(OnBackPressedListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.backPressedListener = listener;
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so this slide pair replaces the default exit animation.
        overridePendingTransition(R.anim.common_activity_right_open, R.anim.common_activity_right_close);
    }

    @Override
    public void onBackPressed() {
        // A listener returning true consumes the press; otherwise default back handling runs.
        if (backPressedListener != null && backPressedListener.onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (killReceiver != null) {
            unregisterReceiver(killReceiver);
            // Reset so the null check in onPause would register a fresh receiver.
            killReceiver = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            // The null check keeps repeated pauses from registering a second receiver.
            if (killReceiver == null) {
                killReceiver = new KillReceiver();
                // Matches action "kill" with MIME type "com.telvilia.mobile/killAll". Both must
                // match for delivery.
                final IntentFilter intentFilter = IntentFilter.create("kill", "com.telvilia.mobile/killAll");
                registerReceiver(killReceiver, intentFilter);
            }

        } catch (Exception e) {
            // Registration failures are only logged at debug level and do not interrupt onPause.
            L.d(getClass().getSimpleName(), e);
        }
    }

    @Override
    public void setTitle(String title) {
        // Titles rejected by StringUtil.isNotEmpty are ignored, leaving the current title
        // unchanged.
        if (!StringUtil.isNotEmpty(title)) {
            return;
        }

        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public void setBackButtonVisible(boolean visible) {
        if (titleBar != null) {
            // The flag toggles the title bar's logo, not a back button.
            if (visible) {
                titleBar.showLogo();
            } else {
                titleBar.hideLogo();
            }
        }
    }

    /**
     * Inner class, so finish resolves to this activity's finish, including its slide transition.
     */
    private final class KillReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
