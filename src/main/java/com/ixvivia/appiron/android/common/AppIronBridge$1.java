package com.ixvivia.appiron.android.common;

class AppIronBridge$1 implements Runnable {
    AppIronBridge bridge;

    AppIronBridge$1 () {
    }
    
    public void run () {
        // Fields are read when run executes, so bridge and its params must be set first. Post this
        // runnable to the WebView's own thread.
        bridge.callJavaScript (bridge.webView, "appIronAuthCheckCallBack", bridge.firstParam, bridge.secondParam);
    }
}
