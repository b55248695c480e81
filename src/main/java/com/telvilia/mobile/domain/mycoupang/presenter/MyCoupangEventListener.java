/*
 * Lets a fragment ask its host screen to handle back navigation.
 */
package com.telvilia.mobile.domain.mycoupang.presenter;

public interface MyCoupangEventListener {
    void onBackRequested();
}
