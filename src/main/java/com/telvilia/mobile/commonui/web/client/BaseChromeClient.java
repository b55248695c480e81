/*
 * Adds progress reporting to the base chrome client: progress below 100 tells an optional listener
 * to show its indicator, and 100 tells it to hide it.
 */
package com.telvilia.mobile.commonui.web.client;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.Toast;

import com.telvilia.mobile.commonui.R;

public class BaseChromeClient extends CoupangWebChromeClient {
	private OnProgressListener progressListener;

	public BaseChromeClient(Context context) {
		super(context);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		try {
			if(newProgress < 100) {
				setVisibleProgressbar(true);
			} else if(newProgress >= 100) {
				setVisibleProgressbar(false);
			}
		} catch(OutOfMemoryError e) {
			// If handling a progress update runs out of memory, a memory error toast is shown and
			// a hosting activity is finished.
			Toast.makeText(getContext(), getContext().getString(R.string.err_memory), Toast.LENGTH_SHORT).show();
			if(getContext() instanceof Activity) {
				((Activity) getContext()).finish();
			}
		}
	}

	private void setVisibleProgressbar(boolean visible) {
		// With no listener set, progress changes are ignored.
		if(progressListener != null) {
			progressListener.onVisibilityChanged(visible);
		}
	}

	public void setOnProgressListener(OnProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	public interface OnProgressListener {
		void onVisibilityChanged(boolean visible);
	}

}
