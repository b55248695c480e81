/*
 * Callbacks for six lifecycle stages, in order from creation to destruction.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

public interface CartLifeCycleListener {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
