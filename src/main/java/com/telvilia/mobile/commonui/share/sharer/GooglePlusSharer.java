/*
 * Shares plain text to one fixed app package, and uses the inherited fallback share when that
 * package is not installed. share scans every installed application and, on a match, builds a
 * text/plain intent aimed at that package, with subject and message joined by a newline, and
 * starts it for a result. onActivityResult then ends the share whatever result code comes back.
 * isAvailable returns true without checking anything, so the package check happens only when share
 * runs.
 */
package com.telvilia.mobile.commonui.share.sharer;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;

import com.telvilia.mobile.commonui.share.ShareType;

import java.util.List;

public class GooglePlusSharer extends AbstractSharer {
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        finishShare();
    }

    @Override
    public void share(String subject, String message, String chooserTitle, Bundle bundle) {
        final PackageManager packageManager = activity.getPackageManager();
        // Also lists uninstalled and disabled entries, so a package that is present but disabled
        // still counts as found.
        final List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_DISABLED_COMPONENTS);
        final String googlePlusPackageName = "com.google.android.apps.plus";

        boolean isFound = false;
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(googlePlusPackageName)) {
                isFound = true;
                // Example: subject "Sale" and message "50% off" give the body "Sale\n50% off"; the
                // subject is not set as a separate extra on the intent.
                final String body = subject + "\n" + message;
                final Intent intent = ShareCompat.IntentBuilder.from(activity)
                                                                .setType("text/plain")
                                                                .setText(body)
                                                                .getIntent()
                                                                .setPackage(googlePlusPackageName);
                // 공유가 끝나는 시점을 정확하게 알 수 없으므로 응답이 오기만 하면 끝난 것으로 판단한다.
                activity.startActivityForResult(intent, 0);
            }
        }

        // Reached only when no listed entry matched the package name.
        if (!isFound) {
            fallbackShare();
        }
    }

    @Override
    public ShareType getShareType() {
        return ShareType.GOOGLE_PLUS;
    }
}
