/*
 * A partial network implementation. The base API URL comes from the host URLs that subclasses
 * return, the mobile web server value comes from NetworkSharedPref, and requests use the shared
 * RequestManager singleton.
 */
package com.telvilia.mobile.common.network;

import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.network.core.RequestManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseCoupangNetwork implements CoupangNetwork {
	/**
	 * This is protected so that subclasses can return a different RequestManager.
	 */
	protected RequestManager getRequestManager() {
		return RequestManager.getInstance();
	}

	@NotNull
	@Override
	public String getBaseApiUrl() {
		// Every call reads the host URLs again from the subclass; the result is not cached.
		return getCoupangUrl().getMobileApiHttp2Url();
	}

	@Nullable
	@Override
	public String getMobileWebServerFromServiceInfo() {
		return NetworkSharedPref.getMobileWebServer();
	}
}
