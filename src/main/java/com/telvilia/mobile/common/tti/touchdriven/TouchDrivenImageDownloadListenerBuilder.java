/*
 * Wraps an image download listener for touch-driven TTI and declares an empty marker interface. On
 * completion, CallbackWrapper closes the image's profile timing and then forwards the result, but
 * only while its image view still exists.
 */
package com.telvilia.mobile.common.tti.touchdriven;

import android.os.SystemClock;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.tti.metrics.Profile;

import java.lang.ref.WeakReference;

public class TouchDrivenImageDownloadListenerBuilder {

    private static class CallbackWrapper implements ImageDownLoadListener {

        @NonNull
        private WeakReference<ImageView> imageView;

        @Nullable
        private ImageDownLoadListener listener;


        @Nullable
        private Profile.Image profileImage;

        @Override
        public void onDownloadComplete(String url, boolean isSuccess) {
            ImageView imageView = this.imageView.get();
            // Once the view has been collected, handling stops here: no end time is recorded and
            // the caller's listener is not notified.
            if (imageView == null) {
                return;
            }

            // An end time that is already set is kept, so only the first completion closes the
            // interval. The start time is passed back unchanged.
            if (profileImage != null && profileImage.getEndTime() == null) {
                profileImage.setTimes(profileImage.getStartTime(), SystemClock.elapsedRealtime());
            }

            /**
             * 호출자 Listener 전파
             */
            if (listener != null) {
                listener.onDownloadComplete(url, isSuccess);
            }
        }
    }

    public interface TargetActivityMarker {

    }
}
