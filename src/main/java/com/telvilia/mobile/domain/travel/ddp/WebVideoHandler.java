/*
 * Shows a WebView's custom view (such as a playing video) over the whole activity and removes it
 * again. enterFullscreen wraps the view in a black touch-absorbing holder on the activity's decor
 * view, sets the fullscreen window flag and orientation, and saves the previous orientation.
 * exitFullscreen undoes these steps and tells the WebView through its callback. A non-null
 * customView marks the fullscreen state. The class also lazily creates and caches a loading view
 * and a default poster bitmap.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

public class WebVideoHandler {
	/**
	 * MATCH_PARENT in both directions, used for both the holder and the video view.
	 */
	private static final FrameLayout.LayoutParams FULLSCREEN_LAYOUT_PARAMS=new FrameLayout.LayoutParams(-1,-1);
	private Context context;
	private View customView;
	private WebChromeClient.CustomViewCallback customViewCallback;
	private Bitmap defaultPoster;
	private FrameLayout fullscreenHolder;
	private View loadingView;
	/**
	 * Requested orientation saved on entry and restored on exit.
	 */
	private int originalOrientation;

	public WebVideoHandler(Context context) {
		super();
		this.fullscreenHolder=null;
		this.customView=null;
		this.context=context;
	}

	/**
	 * Inflated once without a parent and cached for later calls.
	 */
	public View getLoadingView() {
		if(this.loadingView==null) {
			this.loadingView=LayoutInflater.from(this.context).inflate(R.layout.webview_video_loading_progress,null);
		}
		return this.loadingView;
	}

	public Bitmap getDefaultPoster() {
		if(this.defaultPoster==null) {
			this.defaultPoster=BitmapFactory.decodeResource(this.context.getResources(),R.drawable.default_video_poster);
		}
		return this.defaultPoster;
	}

	/**
	 * Does nothing when not fullscreen or when no activity can be found from the context.
	 */
	public void exitFullscreen() {
		if(this.customView==null) {
			return;
		}
		if(ActivityUtil.findActivity(this.context)==null) {
			return;
		}
		Activity activity=ActivityUtil.findActivity(this.context);
		Window window=activity.getWindow();
		// Runs before customView is cleared, so its system UI visibility is still reset.
		this.setFullscreenFlag(window,false);
		((FrameLayout)window.getDecorView()).removeView(this.fullscreenHolder);
		this.fullscreenHolder=null;
		this.customView=null;
		this.customViewCallback.onCustomViewHidden();
		activity.setRequestedOrientation(this.originalOrientation);
	}

	public boolean isFullscreen() {
		boolean fullscreen=this.customView!=null ? true : false;
		return fullscreen;
	}

	/**
	 * 1024 is the window fullscreen flag; system UI visibility 1 is low profile. Exceptions are
	 * logged, and the attributes are still applied.
	 */
	public void setFullscreenFlag(Window window, boolean on) {
		WindowManager.LayoutParams attributes = window.getAttributes();
		try {
			if(on) {
				attributes.flags |= 1024;
				if(this.customView != null) {
					this.customView.setSystemUiVisibility(1);
				}
			} else {
				attributes.flags &= ~1024;
				if(this.customView != null) {
					this.customView.setSystemUiVisibility(0);
				}
			}
		} catch(Exception e) {
			new InternalLogImpl().log(this.getClass(),e);
		}
		window.setAttributes(attributes);
	}

	public void enterFullscreen(View view , int requestOrientation , WebChromeClient.CustomViewCallback customViewCallback) {
		// Only one custom view at a time; a second one is dismissed through its own callback at
		// once.
		if(this.customView != null) {
			customViewCallback.onCustomViewHidden();
			return;
		}
		// With no activity the request is dropped without calling the callback.
		if(ActivityUtil.findActivity(this.context)== null) {
			return;
		}
		Activity activity = ActivityUtil.findActivity(this.context);
		this.originalOrientation = activity.getRequestedOrientation();
		Window window = activity.getWindow();
		View decorView = window.getDecorView();
		FrameLayout decorLayout = (FrameLayout)decorView;
		FullscreenHolder holder = new FullscreenHolder(activity);
		this.fullscreenHolder = holder;
		holder.addView(view, WebVideoHandler.FULLSCREEN_LAYOUT_PARAMS);
		decorLayout.addView(this.fullscreenHolder, WebVideoHandler.FULLSCREEN_LAYOUT_PARAMS);
		// Set before setFullscreenFlag so the low-profile setting applies to this view.
		this.customView = view;
		this.customViewCallback = customViewCallback;
		this.setFullscreenFlag(window,true);
		activity.setRequestedOrientation(requestOrientation);
	}

	// Black container that swallows touches so they don't reach the content beneath
	private static class FullscreenHolder extends FrameLayout {
		public FullscreenHolder(Context context) {
			super(context);
			setBackgroundColor(-16777216);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Consumes every touch so nothing passes through to the content beneath.
			return true;
		}
	}
}
