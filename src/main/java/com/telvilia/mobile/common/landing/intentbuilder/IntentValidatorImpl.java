/*
 * Holds the registered deep-link paths and decides whether an activity opened by one of them may
 * stay open. The constructor loads the paths without format checks, and init can reload them with
 * checks when web is true. check uses isDeeplink for the path match and the KEY_INTERNAL_DEEPLINK
 * extra, which RemoteIntentProvider sets, to tell app-built intents from others.
 */
package com.telvilia.mobile.common.landing.intentbuilder;

import android.app.Activity;
import android.content.Intent;

import com.telvilia.mobile.common.landing.internal.LandingConstants;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashSet;
import java.util.Set;

public class IntentValidatorImpl implements IntentValidator {
    CrashlyticsWrapper crashlytics;
    final Set deeplinkPaths = new HashSet();
    Set links;

    IntentValidatorImpl(CrashlyticsWrapper wrapper, Set links) {
        this.crashlytics = wrapper;
        this.links = links;
        init(links, false);
    }

    /**
     * 내부 딥링크 여부 체크
     */
    private boolean isInternalDeeplink(Intent intent) {
        return intent.getBooleanExtra(LandingConstants.KEY_INTERNAL_DEEPLINK, false);
    }

    @Override
    public boolean check(Activity activity) {
        boolean result = true;
        boolean internal = true;
        // Example: a non-root activity opened with the registered path "/product" and no internal
        // flag is logged, finished and reported as false. A task-root activity always passes.
        if (!activity.isTaskRoot() && isDeeplink(activity.getIntent())) {
            internal = isInternalDeeplink(activity.getIntent());
            if (!internal) {
                result = false;
                crashlytics.logException(new Exception("IntentValidator isNotInternalDeeplink : " + activity.getClass().getSimpleName()));
                activity.finish();
            }
        }
        return result;
    }

    @Override
    public void init(Set links, boolean web) {
        // Because the set is cleared first, duplicates are caught only within this call's links. A
        // path that throws leaves the earlier paths of the set already added.
        deeplinkPaths.clear();

        for (Object o : links) {
            String path = ((IntentLink) o).getPath();
            if (web) {
                if (!path.startsWith("/")) {
                    throw new RuntimeException("Path should start with '/' : " + path);
                }
                if (deeplinkPaths.contains(path)) {
                    throw new RuntimeException("IntentValidator contains already : " + path);
                }
            }
            deeplinkPaths.add(path);
        }
    }

    @Override
    public boolean isDeeplink(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return false;
        }
        String path = intent.getData().getPath();
        if (StringUtil.isNotEmpty(path)) {
            return deeplinkPaths.contains(path);
        }
        return false;
    }
}
