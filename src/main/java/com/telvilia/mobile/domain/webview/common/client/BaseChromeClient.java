/*
 * Chrome client that reports page loading to an optional listener, asking it to show a progress
 * bar until progress reaches 100 and to hide it after that. If that work runs out of memory, it
 * shows an error toast and finishes the hosting activity.
 */
package com.telvilia.mobile.domain.webview.common.client;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.Toast;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

/**
 * WebView ChromeClient
 */
public class BaseChromeClient extends CoupangWebChromeClient {
    /**
     * Optional; while it is null, progress updates are ignored.
     */
    private OnProgressListener progressListener;

    public BaseChromeClient(Context context) {
        super(context);
    }

    private void setVisibleProgressbar(boolean visible) {
        if (progressListener != null) {
            progressListener.setVisible(visible);
        }
    }

    /**
     * Shows the progress bar while loading and hides it once loading is complete.
     *
     * @param view        WebView 뷰
     * @param newProgress 진행 상태 값
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            // WebView reports progress from 0 to 100; for example, 40 shows the bar and 100 hides
            // it.
            if (newProgress < 100) {
                setVisibleProgressbar(true);
            } else if (newProgress >= 100) {
                setVisibleProgressbar(false);
            }
        } catch (OutOfMemoryError e) {
            Toast.makeText(getContext(), getContext().getString(R.string.err_memory), Toast.LENGTH_SHORT).show();
            final Activity activity = ActivityUtil.findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Replaces any previous listener; passing null stops the visibility callbacks.
     */
    public void setOnProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface OnProgressListener {
        void setVisible(boolean isVisible);
    }
}
