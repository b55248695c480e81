/*
 * Static helpers for activities: sending the app-wide kill broadcast, finishing with a slide
 * animation, locating the Activity behind a wrapped Context, reading the referrer, and applying
 * one of the named animation pairs. finishWithTransition and applyTransition call
 * overridePendingTransition, which only takes effect right after finish or startActivity.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.telvilia.mobile.commonui.R;

public class ActivityUtil {
    /**
     * Each constant stands for one pair of enter and exit animation resources, chosen in
     * applyTransition.
     */
    public enum PendingTransition {
        ENTER_UP_BOTH,
        ENTER_UP_CREATING,
        EXIT_DOWN_FINISHING,
        EXIT_FADEOUT_FINISHING,
        ENTER_LEFT_SWIPE,
        EXIT_RIGHT_SWIPE,
        ENTER_FADE_IN_CDM,
        EXIT_SLIDE_OUT_CDM,
        ENTER_FADE_IN_QUICK
    }

    public static void sendKillBroadcast(@NonNull Activity activity) {
        // Builds the same action and MIME type that BaseActivity's KillReceiver filter matches, so
        // every BaseActivity with a registered receiver finishes when this is sent.
        final Intent intent = new Intent("kill");
        intent.setType("com.telvilia.mobile/killAll");
        activity.sendBroadcast(intent);
    }

    public static void finishWithTransition(Activity activity) {
        // The transition is applied after finish so that this exit uses the right-swipe animations
        // instead of the default ones.
        activity.finish();
        applyTransition(activity, PendingTransition.EXIT_RIGHT_SWIPE);
    }

    public static int getActivityHashCode(@Nullable Context context) {
        // 0 stands for "no activity found"; otherwise the result is the found Activity's hashCode.
        final Activity activity = findActivity(context);
        return (activity == null) ? 0 : activity.hashCode();
    }

    @Nullable
    public static Activity findActivity(@Nullable Context context) {
        // Walks down the base contexts until an Activity appears. An Application context unwraps
        // to a base that is not a ContextWrapper and yields null, and so does null input, since
        // instanceof is false for null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    public static String getReferrerUrl(Activity activity) {
        Uri referrerUri = ActivityCompat.getReferrer(activity);
        // Returns an empty string rather than null when no referrer is known.
        return (referrerUri != null) ? referrerUri.toString() : "";
    }

    public static void applyTransition(@NonNull Activity activity, @NonNull PendingTransition pendingTransition) {
        // Every constant has a case, and each passes the enter animation resource first and the
        // exit animation resource second.
        switch (pendingTransition) {
            case ENTER_UP_BOTH:
                activity.overridePendingTransition(R.anim.common_activity_bottom_open, R.anim.common_activity_bottom_close);
                break;
            case ENTER_UP_CREATING:
                activity.overridePendingTransition(R.anim.common_activity_bottom_open_faster, R.anim.common_activity_hold_faster);
                break;
            case EXIT_DOWN_FINISHING:
                activity.overridePendingTransition(R.anim.common_activity_hold_faster, R.anim.common_activity_bottom_close_faster);
                break;
            case EXIT_FADEOUT_FINISHING:
                // 0 as the enter resource means the incoming activity gets no animation, and only
                // this one fades out.
                activity.overridePendingTransition(0, R.anim.common_activity_fade_out);
                break;
            case ENTER_LEFT_SWIPE:
                activity.overridePendingTransition(R.anim.common_activity_left_open, R.anim.common_activity_left_close);
                break;
            case EXIT_RIGHT_SWIPE:
                activity.overridePendingTransition(R.anim.common_activity_right_open, R.anim.common_activity_right_close);
                break;
            case ENTER_FADE_IN_CDM:
                activity.overridePendingTransition(R.anim.common_activity_fade_in_show, R.anim.common_activity_fade_in_show);
                break;
            case EXIT_SLIDE_OUT_CDM:
                activity.overridePendingTransition(R.anim.common_dialog_slide_out, R.anim.common_dialog_slide_out);
                break;
            case ENTER_FADE_IN_QUICK:
                activity.overridePendingTransition(R.anim.common_activity_fade_in_quick, R.anim.common_activity_fade_in_quick);
                break;
        }
    }

}
