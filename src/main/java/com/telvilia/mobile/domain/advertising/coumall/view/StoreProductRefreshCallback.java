/*
 * Single-method listener notified when a refresh click happens.
 */
package com.telvilia.mobile.domain.advertising.coumall.view;

public interface StoreProductRefreshCallback {
    void onClickRefresh();
}
