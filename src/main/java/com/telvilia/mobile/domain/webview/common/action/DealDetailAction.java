package com.telvilia.mobile.domain.webview.common.action;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

/**
 * 아이템 상세 페이지의 액션을 수행한다
 */
public class DealDetailAction implements Action {

	public static final String COUPANG_SRL_KEY = "coupangSrl";
	private String url;
	private Context context;

	public DealDetailAction(final String url, final Context context) {
		if(StringUtil.isEmpty(url)) {
			throw new IllegalArgumentException("url must not be empty");
		}
		// Requires an Activity reachable from the context, as ExternalBrowserAction does.
		if (ActivityUtil.findActivity(context) == null) {
		    throw new IllegalArgumentException("Please inject an instance of type BaseActivity.");
		}
		this.url = url;
		this.context = context;
	}

	@Override
	public boolean doAction() {
		Uri uri = Uri.parse(url);
		String coupangSrl = uri.getQueryParameter(COUPANG_SRL_KEY);
		// The dispatcher is fetched even when the parameter is missing; only a non-empty value
		// leads to navigation.
		GlobalDispatcher dispatcher = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getGlobalDispatcher();
		if(StringUtil.isNotEmpty(coupangSrl)) {
			dispatcher.moveToDetail(context, coupangSrl);
			return true;
		}
		return false;
	}
}
