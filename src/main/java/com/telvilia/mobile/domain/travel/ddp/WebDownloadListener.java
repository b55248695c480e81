/*
 * Handles download requests from a WebView. URLs ending in ".apk" are ignored. For any other URL,
 * unless its Content-Disposition marks it as an attachment, the code tries to open it in an
 * external app with an ACTION_VIEW intent carrying the URL and MIME type.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

public class WebDownloadListener implements DownloadListener {
	private final Context context;
	private final CrashlyticsWrapper crashlyticsWrapper;

	public WebDownloadListener(Context context, CrashlyticsWrapper crashlyticsWrapper) {
		this.context=context;
		this.crashlyticsWrapper=crashlyticsWrapper;
	}

	// Attachments are not opened; other content goes to an external viewer
	private boolean openWithViewer(Activity activity,String url, String contentDisposition, String mimeType) {
		boolean opened=true;
		// A case-insensitive match on the first 10 characters, so "Attachment; filename=..."
		// counts as an attachment.
		if((contentDisposition!=null) && (contentDisposition.regionMatches(true,0,"attachment",0,10))) {
			opened=false;
		}
		else {
			Intent intent=new Intent("android.intent.action.VIEW");
			Uri uri=Uri.parse(url);
			intent.setDataAndType(uri,mimeType);
			// Without an activity no intent is started, yet the result stays true.
			if(activity!=null) {
				try {
					activity.startActivity(intent);
				}
				catch(final ActivityNotFoundException e) {
					// No app can handle the URL and type; the failure is reported and the method
					// returns false.
					this.crashlyticsWrapper.logException(e);
					opened=false;
				}
			}
		}
		return opened;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
		// The ".apk" check is case-sensitive.
		if(!url.endsWith(".apk")) {
			Activity activity=ActivityUtil.findActivity(this.context);
			this.openWithViewer(activity,url, contentDisposition, mimeType);
		}
	}
}
