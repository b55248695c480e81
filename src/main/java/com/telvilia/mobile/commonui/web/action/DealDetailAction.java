/*
 * Opens the product detail screen through the global dispatcher module for an ID taken from one
 * query parameter of the URL; construction rejects an empty URL or a context that is not an
 * Activity.
 */
package com.telvilia.mobile.commonui.web.action;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * url의 coupangSrl로 상세 화면을 여는 경우
 */
public class DealDetailAction implements Action {
	public static final String COUPANG_SRL_KEY = "coupangSrl";
	private String url;
	private Context context;

	public DealDetailAction(String url, Context context) {
		if (StringUtil.isEmpty(url)) {
			throw new IllegalArgumentException("url은 빈 값이면 안 됩니다.");
		}

		if (context instanceof Activity == false) {
			throw new IllegalArgumentException("BaseActivity 타입의 인스턴스를 주입해 주세요.");
		}

		this.url = url;
		this.context = context;
	}

	@Override
	public boolean execute() {
		String coupangSrl = Uri.parse(url).getQueryParameter(COUPANG_SRL_KEY);
		// A missing or empty parameter returns false and opens nothing.
		if(StringUtil.isNotEmpty(coupangSrl)) {
			ModuleManager.get(CommonModule.GLOBAL_DISPATCHER).startProductDetail(context, coupangSrl);
			return true;
		} else {
			return false;
		}
	}
}
