/*
 * No-argument callback signalling that a category tab has changed.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view.subscribe;

public interface OnCategoryTabChangeListener {
    void onChanged();
}
