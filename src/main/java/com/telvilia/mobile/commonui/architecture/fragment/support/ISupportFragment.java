/*
 * Lifecycle contract for support fragments: a visibility flag, an activation query, and init and
 * load hooks.
 */
package com.telvilia.mobile.commonui.architecture.fragment.support;

public interface ISupportFragment {
    void setIsShow(boolean isShow);

    boolean isActivated();

    void onInit();

    void onLoad();
}
