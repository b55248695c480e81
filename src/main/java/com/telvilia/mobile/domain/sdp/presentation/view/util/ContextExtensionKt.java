/*
 * Static helpers that look up UI objects from an Android Context.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;

public final class ContextExtensionKt {
    /**
     * Returns null for any Context that is not itself a FragmentActivity; a wrapper around an
     * activity is not unwrapped here.
     */
    public static final FragmentManager findSupportFragmentManager(Context context) {
        if (context instanceof FragmentActivity) {
            return ((FragmentActivity) context).getSupportFragmentManager();
        }
        return null;
    }

    /**
     * Falls back to 0 when ActivityUtil.findActivity returns null, so a result of 0 cannot be told
     * apart from an activity whose hashCode is 0.
     */
    public static final int getActivityHashCode(Context context) {
        Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            return activity.hashCode();
        }
        return 0;
    }
}
