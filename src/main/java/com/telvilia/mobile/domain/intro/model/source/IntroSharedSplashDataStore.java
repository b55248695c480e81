/*
 * Stores splash and app-state values in shared preferences and manages one downloaded splash image
 * in a long-lived directory under the context's cache dir. downloadSplash empties that directory,
 * records a file name and starts an async download to a temp file. When the download succeeds, the
 * callback renames the temp file to the recorded name. On cancel or failure, it clears the
 * directory and the stored splash values instead. The callback reads the file name only when the
 * download finishes, so a later setDownloadKey or downloadSplash call changes where the file ends
 * up.
 */
package com.telvilia.mobile.domain.intro.model.source;

import android.content.Context;

import com.telvilia.mobile.common.files.AppInfoSharedPref;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.domain.intro.AppExecuteType;
import com.telvilia.mobile.domain.intro.IntroSharedPref;
import com.telvilia.mobile.domain.intro.model.source.asynctask.AsyncCallback;
import com.telvilia.mobile.domain.intro.model.source.asynctask.AsyncFileDownloader;
import com.telvilia.mobile.foundation.cache.CacheUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;

import java.io.File;

public class IntroSharedSplashDataStore implements IntroSharedDataStore {
    /**
     * This callback is created once per store and shared by every download the store starts.
     */
    private final AsyncCallback<File> downloadCallback = new AsyncCallback<File>() {
        @Override
        public void onSuccess(File splashTemp) {
            // The downloader creates its temp file in this same directory, so the rename stays
            // within one directory.
            final File cacheDir = new File(CacheUtil.buildPath(context.getCacheDir(), "_CoupangLongCache"));
            final File splash = new File(cacheDir, IntroSharedPref.getSplashFileName());
            splashTemp.renameTo(splash);
        }

        @Override
        public void onCancelled() {
            clearCache();
        }

        @Override
        public void onFailure(Exception e) {
            clearCache();
        }
    };
    private Context context;

    public IntroSharedSplashDataStore(Context context) {
        this.context = context;
    }

    private void markUpdatePending() {
        AppInfoSharedPref.setCoupangAppUpdated(true);
    }

    @Override
    public String getFileName() {
        return IntroSharedPref.getSplashFileName();
    }

    @Override
    public String getUrl() {
        return IntroSharedPref.getSplashUrl();
    }

    @Override
    public void setFileName(final String fileName) {
        IntroSharedPref.setSplashUrl(fileName);
    }

    @Override
    public void updateExecuteType(AppExecuteType executeType) {
        // The install flag is set on the first call and stays true afterwards.
        if (!AppInfoSharedPref.isCoupangAppInstall()) {
            AppInfoSharedPref.setCoupangAppInstall(true);
        }

        // UPDATE sets the updated flag and NORMAL clears it. Any other type, such as INSTALL,
        // leaves the flag as it was.
        if (executeType == AppExecuteType.UPDATE) {
            markUpdatePending();
        } else if (executeType == AppExecuteType.NORMAL) {
            AppInfoSharedPref.setCoupangAppUpdated(false);
        }
        // The current version becomes the old version on every call, whatever the type.
        AppInfoSharedPref.setAppOldVersion(AppInfoSharedPref.getAppCurrentVersion());
    }

    @Override
    public void setExpireTime(String expireTime) {
        // Stores the offset between the given time and the device clock
        long timeInMillis = CalendarUtil.parse(expireTime, "yyyyMMddHHmmss").getTime()
                .getTime();
        long currentTime = DateUtil.getCurrentTime();
        // The offset is positive when the given time is ahead of the device. For example, a time
        // of 12:00:10 read at device time 12:00:00 stores 10,000 ms.
        NetworkSharedPref.setCoupangTimeDeviation(timeInMillis - currentTime);
    }

    @Override
    public void clearCache() {
        CacheUtil.deleteFilesInDirAsync(context.getCacheDir(), "_CoupangLongCache");
        // Both stored splash values are reset to empty strings along with the directory contents.
        IntroSharedPref.setSplashUrl("");
        IntroSharedPref.setSplashFileName("");
    }

    @Override
    public void downloadSplash(String url) {
        // Old splash files are removed before the new name is recorded and the new download
        // starts.
        CacheUtil.deleteFilesInDirAsync(context.getCacheDir(), "_CoupangLongCache");

        // The splash file is named after the hash of its url
        IntroSharedPref.setSplashFileName(String.valueOf(url.hashCode()));
        // The download writes to a temp file first, and the recorded name is applied only in
        // downloadCallback on success.
        AsyncFileDownloader downloader = new AsyncFileDownloader(context);
        downloader.download(url, downloadCallback);
    }

    @Override
    public void setDownloadKey(String downloadKey) {
        // This replaces the name set by downloadSplash, so a download still in progress is renamed
        // to this key when it completes.
        IntroSharedPref.setSplashFileName(downloadKey);
    }
}
