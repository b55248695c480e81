/*
 * Implements that contract over shared preferences and the app cache directory. updateSplashImage
 * clears the long-lived cache folder, records a name derived from the URL, and starts a download.
 * The download's callback moves the file into that folder under the recorded name. A cancelled or
 * failed download resets the splash data through clearSplashImageInfo. The Context given to the
 * constructor supplies the cache directory for every file step.
 */
package com.telvilia.mobile.domain.startup.splash.model.source;

import android.content.Context;

import com.telvilia.mobile.cache.CacheUtil;
import com.telvilia.mobile.common.appexecutetype.AppExecuteType;
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.domain.intro.IntroSharedPref;
import com.telvilia.mobile.domain.startup.splash.model.source.asynctask.AsyncCallback;
import com.telvilia.mobile.domain.startup.splash.model.source.asynctask.AsyncFileDownloader;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;

import java.io.File;

public class IntroSharedSplashDataStore implements IntroSharedDataStore {
    /**
     * One callback is shared by every download this instance starts.
     */
    private final AsyncCallback<File> splashImageCallback = new AsyncCallback<File>() {
        @Override
        public void onResult(File resource) {
            final File splashImgDir = new File(CacheUtil.buildPath(context.getCacheDir(),
                    "_CoupangLongCache"));
            // The target name is read when the download finishes, so it is whatever name the
            // latest updateSplashImage call stored at that moment.
            resource.renameTo(new File(splashImgDir, IntroSharedPref.getSplashImgName()));
        }

        @Override
        public void cancelled() {
            clearSplashImageInfo();
        }

        @Override
        public void exceptionOccured(Exception e) {
            // Cancellation and failure both wipe the cache folder and blank the stored name and
            // color, so the name is cleared instead of pointing at a download that did not
            // complete.
            clearSplashImageInfo();
        }
    };
    private Context context;

    public IntroSharedSplashDataStore(
            Context context
    ) {
        this.context = context;
    }

    private void markAppUpdated() {
        AppInfoSharedPref.setCoupangAppUpdated(true);
    }

    @Override
    public void clearSplashImageInfo() {
        L.log(IntroSharedSplashDataStore.class.getSimpleName(), "clearSplashImageInfo SafeCacheUtil.clearCache");
        SafeCacheUtil.clearCacheInBackground(context.getCacheDir(), "_CoupangLongCache");
        // Empty strings stand for no splash image and no background color.
        IntroSharedPref.setSplashBackgroundColor("");
        IntroSharedPref.setSplashImgName("");
    }

    @Override
    public String getSplashBackgroundColor() {
        return IntroSharedPref.getSplashBackgroundColor();
    }

    @Override
    public String getSplashImgName() {
        return IntroSharedPref.getSplashImgName();
    }

    @Override
    public void setInstallOrUpdateInfo(AppExecuteType executeType) {
        // The install flag is set once and then left as it is.
        if (!AppInfoSharedPref.isCoupangAppInstall()) {
            AppInfoSharedPref.setCoupangAppInstall(true);
        }

        // UPDATE sets the updated flag, NORMAL clears it, and INSTALL leaves it unchanged.
        if (AppExecuteType.UPDATE == executeType) {
            markAppUpdated();
        } else if (AppExecuteType.NORMAL == executeType) {
            AppInfoSharedPref.setCoupangAppUpdated(false);
        }
    }

    @Override
    public void setSplashBackgroundColor(final String backgroundColor) {
        IntroSharedPref.setSplashBackgroundColor(backgroundColor);
    }

    @Override
    public void setSplashImgName(final String contentUrl) {
        IntroSharedPref.setSplashImgName(contentUrl);
    }

    @Override
    public void setTimeDeviation(final String strSocketTime) {
        // Stores server time minus device time in milliseconds. A server clock 2000 ms ahead of
        // the device gives +2000, and one behind gives a negative value.
        NetworkSharedPref.setServiceClientTimeDeviation(CalendarUtil.parseCalendarWithFormat(strSocketTime, "yyyyMMddHHmmss").getTime().getTime() - DateUtil.getCurrentTimeMillis());
    }

    @Override
    public void updateSplashImage(final String contentUrl) {
        L.log(IntroSharedSplashDataStore.class.getSimpleName(), "updateSplashImage SafeCacheUtil.clearCache");
        // The old image is cleared before the new name is stored and the download begins.
        SafeCacheUtil.clearCacheInBackground(context.getCacheDir(), "_CoupangLongCache");
        // The file name is the URL's String hash, so the same URL always maps to the same name.
        IntroSharedPref.setSplashImgName(String.valueOf(contentUrl.hashCode()));
        AsyncFileDownloader fileDownloader = new AsyncFileDownloader(context);
        fileDownloader.download(contentUrl, splashImageCallback);
    }
}
