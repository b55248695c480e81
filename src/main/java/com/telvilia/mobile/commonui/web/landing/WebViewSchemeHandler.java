/*
 * Turns the query parameters of a landing-scheme URI into a web view launch. loadParameters copies
 * the raw strings into fields, then doAction resolves the title bar style and passes everything to
 * WebViewIntentHandler.start. loadParameters must run before doAction, because doAction reads only
 * the stored fields.
 */
package com.telvilia.mobile.commonui.web.landing;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class WebViewSchemeHandler extends SchemeAction {

    private String url;
    private String title;
    private String tab;
    private String reqCode;
    private String titleBarStyle;
    private String titleBarIntStyle;  // titleBarStyle Int 버전

    @Override
    protected void loadParameters(Uri uri) {
        url = uri.getQueryParameter("url");
        title = uri.getQueryParameter("title");
        tab = uri.getQueryParameter("tab");
        reqCode = uri.getQueryParameter("reqCode");
        titleBarStyle = uri.getQueryParameter("titleBarStyle");
        titleBarIntStyle = uri.getQueryParameter("titleBarIntStyle");

    }

    @Override
    protected void doAction(Context context) {
        boolean validTitle = StringUtil.isNotEmpty(title);
        // -1 is kept when neither style parameter is given or when the numeric one fails to parse.
        int titleBarStyle = -1; // default

        // Int 타입으로 처리
        if (StringUtil.isNotEmpty(titleBarIntStyle)) {
            try {
                titleBarStyle = TitleBarStyle.fromValue(Integer.parseInt(titleBarIntStyle)).getValue();

            } catch (NumberFormatException e) {
                L.log(context, "NumberFormatException occurs when parsing period value!");
            }
        }

        // String 타입으로 처리
        if (StringUtil.isNotEmpty(this.titleBarStyle)) {
            titleBarStyle = TitleBarStyle.fromName(this.titleBarStyle).getValue();
        }

        // The tab flag is true unless the parameter is exactly "N"; an absent value, an empty one
        // or a lowercase "n" all give true.
        WebViewIntentHandler.start(context, url, validTitle, title, !"N".equals(tab), titleBarStyle, reqCode);
    }

}
