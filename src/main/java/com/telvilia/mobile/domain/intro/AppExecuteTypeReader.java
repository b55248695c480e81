/*
 * Classifies the launch as install, update or normal from the old and current versions kept in app
 * info preferences.
 */
package com.telvilia.mobile.domain.intro;

import com.telvilia.mobile.common.appexecutetype.AppExecuteType;
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * 앱 실행 타입 판단
 */
public class AppExecuteTypeReader {
    public static AppExecuteType determineExecuteType() {
        // Checked first because an empty old version would make the version comparison return
        // false and be misread as NORMAL.
        if (StringUtil.isEmpty(AppInfoSharedPref.getAppOldVersion()) || "0.0.0".equals(AppInfoSharedPref.getAppOldVersion())) {
            return AppExecuteType.INSTALL;
        }

        // Example: old "1.2.3" and current "1.2.4" give 123 < 124, so UPDATE; equal versions fall
        // through to NORMAL.
        if (AppVersionUtil.isOlderVersion(AppInfoSharedPref.getAppOldVersion(), AppInfoSharedPref.getAppCurrentVersion())) {
            return AppExecuteType.UPDATE;
        }

        return AppExecuteType.NORMAL;
    }
}
