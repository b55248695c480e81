/*
 * Decides whether the user guide should appear: only on a first launch, and only before the first
 * push guide has been opened.
 */
package com.telvilia.mobile.domain.home.main.widget.guide;

import com.telvilia.mobile.common.files.AppInfoSharedPref;
import com.telvilia.mobile.domain.home.GuideSharedPref;

public class UserGuideUtils {

    private UserGuideUtils() {
    }

    public static boolean shouldShowUserGuide() {
        return "FIRST".equals(AppInfoSharedPref.getFirstLaunch())
            && !GuideSharedPref.isOpenFirstPushGuide();
    }
}
