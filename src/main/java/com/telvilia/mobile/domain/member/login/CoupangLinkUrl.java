/*
 * Lists three link targets, each pairing a title string resource with a URL path. getFullUrl
 * appends that path to the base URL from the network module's URL config, and getTitle resolves
 * the title through the application context, so both are read fresh on every call.
 */
package com.telvilia.mobile.domain.member.login;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;

public enum CoupangLinkUrl {
    PURCHASE_HISTORY(R.string.title_text_11, "/m/purchase/list"),
    CANCEL_HISTORY(R.string.mycoupang_cancel_title, "/m/cancelreturn/list"),
    BENEFIT_INFO(R.string.mycoupang_benefit_title, "/m/coupangcash");

    final int titleResId;
    final String path;

    CoupangLinkUrl(final int titleResId, final String path) {
        this.titleResId = titleResId;
        this.path = path;
    }

    private String getPath() {
        return path;
    }

    public String getBaseUrl() {
        return ModuleManager.get(CommonModule.NETWORK).getUrlConfig().getBaseUrl();
    }

    public String getTitle() {
        return ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getString(titleResId);
    }

    public String getFullUrl() {
        return getBaseUrl() + getPath();
    }
}
