package com.telvilia.mobile.domain.webview.common.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

/**
 * 로그인 액션을 수행한다
 * 1. /login.pang를 포함
 * 2. rtnUrl 주소를 획득
 * 3. 대상 url과 웹뷰 타이틀, 타이틀/탭 표시 여부를 파라미터로 전달하여 로그인 액션을 수행한다.
 */
public class LoginAction implements Action {

	public static final String KEY_TARGET_URL = "targetUrl";
	public static final String KEY_WEBVIEW_TITLE = "webViewTitle";
	public static final String KEY_WEBVIEW_SHOWTITLE = "webViewShowTitle";
    public static final String KEY_WEBVIEW_SHOWTAB = "webViewShowTab";
    
	/**
	 * Request code passed to the login screen; a result for this login comes back under it.
	 */
	public static final int REQ_LOGIN_ACTION = 104583;
	private String title;
    private boolean showTitle;
    private boolean showTab;
	
	private String url;
	private Context context;
	
	/**
	 * @param url 호출될 url
	 * @param context 호출이 이루어지는 context
	 * @param title 웹뷰 타이틀
	 * @param showTitle 타이틀 표시 여부
	 * @param showTab 탭 표시 여부
	 */
	public LoginAction(final String url, final Context context, String title, boolean showTitle, boolean showTab) {
		// Fails at construction, so doAction always finds an Activity.
		if(StringUtil.isEmpty(url)) {
			throw new IllegalArgumentException("url must not be empty");
		}
		if (ActivityUtil.findActivity(context) == null) {
		    throw new IllegalArgumentException("Please inject an instance of type BaseActivity.");
		}
		this.url = url;
		this.context = context;
        this.title = title;
        this.showTitle = showTitle;
        this.showTab = showTab;
	}
	
    /**
     * The extras carry the target URL and web view title and tab state through login. CLEAR_TOP is
     * requested so an existing login screen is reused rather than stacked.
     */
    private static void launchLogin(Context context, String accessType, String targetUrl, String title, boolean showTitle, boolean showTab) {
        Activity activity = ActivityUtil.findActivity(context);
        
        Bundle params = new Bundle();
        params.putString(KEY_TARGET_URL, targetUrl);
        params.putString(KEY_WEBVIEW_TITLE, title);
        params.putBoolean(KEY_WEBVIEW_SHOWTITLE, showTitle);
        params.putBoolean(KEY_WEBVIEW_SHOWTAB, showTab);
        LoginParam loginParam = new LoginParam.Builder()
            .setExtras(params)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .build();
        Member.INSTANCE.login(activity, loginParam, REQ_LOGIN_ACTION);
    }
    
	/**
	 * url을 분석하여 rtnUrl을 획득하고, 로그인 액션을 수행한다
	 * 로그인 수행 후 BACK_TYPE이 "MY_COUPANG"인 경우, 해당 액티비티를 닫는다
	 */
	@Override
	public boolean doAction() {
		try {
			Uri uri = Uri.parse(url);
			// rtnUrl may be absent, and then a null target URL is passed on.
			String targetUrl = uri.getQueryParameter("rtnUrl");
			launchLogin(context, "GO_EVENT", targetUrl, title, showTitle, showTab);

			// The screen is closed only after login has been launched, and only when it was opened
			// with the listed back_type.
			Activity activity = ActivityUtil.findActivity(context);
		    if (activity != null) {
		        Intent intent = activity.getIntent();
		        if (intent != null) {
		        	String backType = intent.getStringExtra("back_type");
					if (StringUtil.isEqual(backType, "MY_COUPANG")) {
						activity.finish();
					}
		        }
		    }
		} catch (Exception e) {
			L.d(getClass().getSimpleName(), e);
			return false;
		}
		return true;
	}
}
