/*
 * Callback that receives an item position and whether that item is now exposed.
 */
package com.telvilia.mobile.domain.livestream.log.exposure;

public interface ExposureStateChangeListener {
    void onExposure(int position, boolean exposed);
}
