/*
 * Measures how long a page takes to become usable, using a TtiLogger that start() creates. That
 * logger receives the network interceptor, the loaded and rendered marks, and an image download
 * profile. start() must run before getInterceptors, onLoaded or onRendered, since those use the
 * logger it creates. Image listeners share one profile and one start time. A completed download
 * records its timing once per profile and then calls finishLatencyLog, which ends the logger only
 * from its second call onward.
 */
package com.telvilia.mobile.domain.seller.log;

import android.os.SystemClock;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.TtiLogger;
import com.telvilia.mobile.tti.metrics.Profile;

import java.util.Collections;
import java.util.List;

public class ListAndImageLatencyLoggerImpl implements SimpleLatencyLogger {

    private final String pageKey;
    /**
     * Optional filter on image indexes; when null, every index gets a listener.
     */
    private CheckImageDownload imageDownloadCheck;
    private TtiLogger ttiLogger;
    private long imageStartTime;
    private Profile.Image imageProfile;
    /**
     * Set by the first finishLatencyLog call; only calls after that one end the logger.
     */
    private boolean loggedOnce;

    public ListAndImageLatencyLoggerImpl(final String pageKey, final CheckImageDownload checkImageDownload) {
        this.pageKey = pageKey;
        this.imageDownloadCheck = checkImageDownload;
    }

    @Override
    public void start() {
        ttiLogger = createTtiLogger();
    }

    @Override
    public TtiLogger getTtiLogger() {
        return ttiLogger;
    }

    @Override
    public List<Interceptor> getInterceptors() {
        // The interceptor is built with whatever logger exists at call time, so start() should
        // come first.
        return Collections.<Interceptor>singletonList(TimeInterceptor.create(ttiLogger, pageKey));
    }

    @Override
    public void onLoaded() {
        ttiLogger.markLoaded();
    }

    @Override
    public ImageDownLoadListener createImageDownloadListener(final int index) {

        // Rejected indexes get null and start no profile; for example, if shouldCheck(3) is false,
        // index 3 gets no listener.
        if ((imageDownloadCheck  != null) && !imageDownloadCheck.shouldCheck(index)) {
            return null;
        }

        // Each accepted index replaces the shared profile and resets the start time, so every
        // listener reports against the latest start.
        startImageProfile();
        return new ImageDownLoadListener() {
            @Override
            public void onDownloadCompleted(String url, boolean isSuccess) {
                // A null time means this profile is not yet timed, so only the first completion
                // records duration and success; later completions still reach finishLatencyLog.
                if (imageProfile != null && imageProfile.getTime() == null) {
                    imageProfile.setTime(imageStartTime, SystemClock.elapsedRealtime());
                    imageProfile.setSuccess(isSuccess);
                }
                finishLatencyLog();
            }
        };
    }

    @Override
    public void onRendered() {
        ttiLogger.markRendered();
    }


    /**
     * 첫 호출은 건너뛰고 두번 째 호출부터 로그를 전송한다.
     */
    @Override
    public void finishLatencyLog() {
        // The first call only sets the flag; the second and every later call end the logger if it
        // exists.
        if (loggedOnce) {
            if (ttiLogger != null) {
                ttiLogger.end();
            }
        }
        loggedOnce = true;
    }

    private TtiLogger createTtiLogger() {
        // Assigns the field as well as returning it; start() then assigns the same value again.
        ttiLogger = Falcon.create(pageKey);
        ttiLogger.start();
        return ttiLogger;
    }

    private void startImageProfile() {
        imageProfile = new Profile.Image();
        imageProfile.setName(pageKey);
        // Without a prior start() the profile is still timed but never attached to a logger.
        if (ttiLogger != null) {
            ttiLogger.addProfile(imageProfile);
        }
        imageStartTime = SystemClock.elapsedRealtime();
    }
}
