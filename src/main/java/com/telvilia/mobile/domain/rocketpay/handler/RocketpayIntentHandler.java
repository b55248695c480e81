/*
 * Builds explicit intents for the payment screens (password check, password set, fingerprint
 * management, card OCR, in-app web view) and launches them for a result from either an Activity or
 * a Fragment. Each create method sets the target activity class, stores the action data with
 * BaseRocketpayFragment.putActionData and adds screen-specific extras. The public start methods
 * resolve a Context from the caller, build the intent and pass it to startIntentForResult, which
 * launches it and applies the shared slide animation. Callers pass the host as a plain Object, and
 * any type other than an Activity or Fragment is rejected with IllegalArgumentException. Checkout
 * and the management menu are opened through separate helpers rather than startIntentForResult.
 */
package com.telvilia.mobile.domain.rocketpay.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.rocketpay.action.RocketpayActionData;
import com.telvilia.mobile.domain.rocketpay.activity.FingerprintManagementActivity;
import com.telvilia.mobile.domain.rocketpay.activity.PasswordCheckActivity;
import com.telvilia.mobile.domain.rocketpay.activity.PasswordSetActivity;
import com.telvilia.mobile.domain.rocketpay.activity.RocketpayOcrActivity;
import com.telvilia.mobile.domain.rocketpay.activity.RocketpayWebViewActivity;
import com.telvilia.mobile.domain.rocketpay.fragment.BaseRocketpayFragment;
import com.telvilia.mobile.domain.rocketpay.vo.data.ActionType;
import com.telvilia.mobile.domain.rocketpay.vo.data.RocketpayOcrTracking;
import com.telvilia.mobile.foundation.util.L;

public class RocketpayIntentHandler {

    /**
     * Only static helpers live here, so instances are never created.
     */
    private RocketpayIntentHandler() { }

    /**
     * Replaces the animation of the activity just started with the shared left open and close
     * animations. Nothing is applied when the activity is null, which happens when a Fragment
     * target is not attached.
     */
    private static void applyLeftSlideTransition(@Nullable Activity activity) {
        if (activity != null) {
            activity.overridePendingTransition(R.anim.common_activity_left_open, R.anim.common_activity_left_close);
        }
    }

    /**
     * Returns an Activity directly, or a Fragment's host activity, which can be null for a
     * detached fragment, so callers must check for null. Any other type throws
     * IllegalArgumentException with no message.
     */
    static Activity toActivity(Object target) {
        Activity activity;
        if (target instanceof Activity) {
            activity = (Activity)target;

        } else if (target instanceof Fragment) {
            activity = ((Fragment)target).getActivity();

        } else {
            throw new IllegalArgumentException();
        }

        return activity;
    }

    /**
     * Unlike toActivity, accepts any Context, such as an application context, not only an
     * Activity. A Fragment still yields its host activity, which may be null.
     */
    private static Context toContext(Object target) {
        Context context;
        if (target instanceof Context) {
            context = (Context)target;

        } else if (target instanceof Fragment) {
            context = ((Fragment)target).getActivity();

        } else {
            throw new IllegalArgumentException();
        }

        return context;
    }

    private static Intent createPasswordManageIntent(Context context, RocketpayActionData actionData) {
        Intent intent = new Intent(context, FingerprintManagementActivity.class);
        BaseRocketpayFragment.putActionData(intent, actionData);
        return intent;
    }

    /**
     * Maps the action type to a screen. PASSWORD_CHANGE opens the password check with no
     * correct_action, PASSWORD_MANAGE opens fingerprint management, and any other type returns
     * null so startAction can report the action as unhandled. toContext runs before the type
     * check, so an unsupported target throws even when no screen would match, and actionData must
     * be non-null.
     */
    @Nullable
    private static Intent createActionIntent(Object target, RocketpayActionData actionData) {
        Context context = toContext(target);

        if (ActionType.PASSWORD_CHANGE.equals(actionData.actionType)) {
            return createPasswordCheckIntent(context, null, actionData);
        } else if (ActionType.PASSWORD_MANAGE == actionData.actionType) {
            return createPasswordManageIntent(context, actionData);
        }

        return null;
    }

    /**
     * outAction is stored under "correct_action" and may be null, as it is when called from
     * createActionIntent.
     */
    private static Intent createPasswordCheckIntent(Context context, String outAction, RocketpayActionData actionData) {
        Intent intent = new Intent(context, PasswordCheckActivity.class);
        BaseRocketpayFragment.putActionData(intent, actionData);
        intent.putExtra("correct_action", outAction);

        return intent;
    }

    private static Intent createPasswordSetIntent(Context context, RocketpayActionData actionData) {
        Intent intent = new Intent(context, PasswordSetActivity.class);
        BaseRocketpayFragment.putActionData(intent, actionData);

        return intent;
    }

    /**
     * actionData may be null, as openWebView passes it. The url, title and BI flag travel as the
     * extras "url", "app_title" and "app_use_bi".
     */
    private static Intent createWebViewIntent(Context context, @Nullable RocketpayActionData actionData, String url, boolean useBI, @Nullable String title) {
        Intent intent = new Intent(context, RocketpayWebViewActivity.class);
        BaseRocketpayFragment.putActionData(intent, actionData);
        intent.putExtra("url", url);
        intent.putExtra("app_title", title);
        intent.putExtra("app_use_bi", useBI);
        return intent;
    }

    /**
     * Returns false without launching anything when the action type has no screen, and true after
     * the launch. For example, PASSWORD_MANAGE with a Fragment target starts fingerprint
     * management through the fragment and returns true.
     */
    public static boolean startAction(Object target, RocketpayActionData actionData, int requestCode) {
        Intent intent = createActionIntent(target, actionData);

        if (intent == null) {
            return false;
        }
        startIntentForResult(target, intent, requestCode);
        return true;
    }

    /**
     * The button labels array is stored under the key "otherPayButton". Every exception, including
     * IllegalArgumentException for an unsupported target, is swallowed, and a null context from a
     * detached fragment skips the launch, so a failed call does nothing and reports nothing.
     */
    public static void startOcr(Object target, int requestCode, String isRocketPayMember, String isPaying,
                                @Nullable String title, @Nullable String guideMessage, @Nullable String[] otherPatButton,
                                @NonNull RocketpayOcrTracking rocketPayOcrTracking) {
        try {
            Context context = toContext(target);
            if (context != null) {
                Intent intent = new Intent(context, RocketpayOcrActivity.class);
                intent.putExtra("isRocketPayMember", isRocketPayMember);
                intent.putExtra("isPaying", isPaying);
                intent.putExtra("title", title);
                intent.putExtra("guideMessage", guideMessage);
                intent.putExtra("otherPayButton", otherPatButton);
                intent.putExtra("ocrTracking", rocketPayOcrTracking);
                startIntentForResult(target, intent, requestCode);
            }
        } catch (Exception e) {
            // Exception ignore
        }
    }

    /**
     * Uses request code -1. A negative code in startActivityForResult means no result is delivered
     * back to onActivityResult.
     */
    public static void startPasswordCheck(Fragment fragment, String correctAction, RocketpayActionData actionData) {
        Intent intent = createPasswordCheckIntent(toContext(fragment), correctAction, actionData);
        startIntentForResult(fragment, intent, -1);
    }

    public static void startPasswordSet(Fragment fragment, RocketpayActionData actionData) {
        startPasswordSetForResult(fragment, actionData, -1);
    }

    /**
     * The request code is passed through unchanged, so only a value of 0 or more makes the
     * fragment receive the result.
     */
    public static void startPasswordSetForResult(Fragment fragment, RocketpayActionData actionData, int requestCode) {
        Intent intent = createPasswordSetIntent(toContext(fragment), actionData);
        startIntentForResult(fragment, intent, requestCode);
    }

    /**
     * Starts checkout as a direct purchase with an empty referrer and no animation.
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target forward and finishes the
     * activities above it. A null context returns early, and a launch failure is logged instead of
     * thrown.
     */
    static void openCheckout(Context context, String url) {
        if (context == null) {
            return;
        }

        try {
            PurchaseRemoteIntentBuilder.create()
                    .url(url)
                    .purchaseType("direct")
                    .referrer("")
                    .enableAnimation(false)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .start(context);
        } catch (Exception e) {
            L.logException(context, e);
        }
    }

    /**
     * Opens the payment management entry of the account menu by its menu key.
     */
    public static void openRocketpayManagement(Context context) {
        MyCoupangIntentUtil.openMyCoupangMenu(context, "ROCKETPAY_MANAGEMENT");
    }

    /**
     * Reached by the scheme handler with the caller's request code and action data.
     */
    static void startWebViewForResult(Object target, @Nullable RocketpayActionData actionData, String url, boolean useBI, @Nullable String title, int requestCode) {
        Intent intent = createWebViewIntent(toContext(target), actionData, url, useBI, title);
        startIntentForResult(target, intent, requestCode);
    }

    /**
     * Fire-and-forget: no action data and request code -1, so no result comes back.
     */
    public static void openWebView(Object target, String url, boolean useBI, @Nullable String title) {
        startWebViewForResult(target, null, url, useBI, title, -1);
    }

    /**
     * With a Fragment target, launching through the fragment sends the result to that fragment's
     * onActivityResult instead of its activity's. The transition is applied after the start call
     * because overridePendingTransition affects the most recent startActivity. A detached fragment
     * still launches through the fragment, and the animation is then skipped.
     */
    public static void startIntentForResult(Object target, Intent intent, int requestCode) {
        Activity activity;
        Fragment fragment;
        if (target instanceof Activity) {
            activity = (Activity)target;
            fragment = null;

        } else if (target instanceof Fragment) {
            fragment = (Fragment)target;
            activity = fragment.getActivity();

        } else {
            throw new IllegalArgumentException();
        }

        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }

        applyLeftSlideTransition(activity);
    }
}
