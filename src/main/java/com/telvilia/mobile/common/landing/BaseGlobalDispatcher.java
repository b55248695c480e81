/*
 * Implements the store-link part of GlobalDispatcher and leaves navigation to subclasses. The
 * DeviceUser overload of moveToMarket picks a link from the recorded installer package and passes
 * it to moveToMarketWithUri, which opens it with an ACTION_VIEW intent.
 */
package com.telvilia.mobile.common.landing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.foundation.util.L;

public abstract class BaseGlobalDispatcher implements GlobalDispatcher {
	
    private String getPlayStoreUri(Context context) {
    	return buildPlayStoreUri(context);
    }
    
    /**
     * market url을 만들어서 리턴.
     *
     * @return the play store uri
     */
	private String buildPlayStoreUri(Context context) {
		Uri.Builder uri = Uri.parse(LoginLandingConstants.PLAYSTORE_APP_DETAIL_PAGE_URI).buildUpon().appendQueryParameter("id",
				context.getPackageName());

		return uri.build().toString();
	}
	
	/**
	 * 등록된 마켓에 따라서 다른 uri를 리턴한다.
	 */
	@Override
	public String getMarketCoupangUri(Context context, DeviceUser me) {
		String installedMarketInfo = me.getInstallMarketInfo();
		// An installer that is not recognised takes the default branch and gets the same link as
		// the PLAYSTORE case.
		switch (MarketInstallerInfo.fromPackageName(installedMarketInfo)) {
			case ONESTORE:
				return LoginLandingConstants.ONESTORE_COUPANG;
			case PLAYSTORE:
				return getPlayStoreUri(context);
			default:
			    return getPlayStoreUri(context);
		}
	}

	/**
	 * 해당 마켓으로 이동해서 앱을 불러온다
	 */
	@Override
	public void moveToMarket(Context context, DeviceUser me) {
		String marketUri = getMarketCoupangUri(context, me);
		moveToMarketWithUri(context, marketUri);
	}

	@Override
	public void moveToMarketWithUri(Context context, String uri) {
		// Parse or startActivity failures, such as no app handling the scheme, are only logged, so
		// callers get no signal.
		try {
			Uri goMarket = Uri.parse(uri);
			Intent goMarketIntent = new Intent(Intent.ACTION_VIEW, goMarket);
			context.startActivity(goMarketIntent);
		} catch (Exception e) {
			L.d(getClass().getSimpleName(), e);
		}
	}

	@Override
	public void moveToMarket(Context context, String packageName) {
		// A null package name does nothing.
		if (packageName == null) {
			return;
		}
		moveToMarketWithUri(context, LoginLandingConstants.PLAYSTORE_APP_DETAIL_PAGE_URI + "?id=" + packageName);
	}
}
