/*
 * GuideSharedPreference that always reports the permission as accepted and stores nothing.
 */
package com.telvilia.mobile.domain.home.data.sharedpref;

import com.telvilia.mobile.domain.home.common.data.sharedpref.GuideSharedPreference;

public final class DummyGuideSharedPreferenceImpl implements GuideSharedPreference {
    @Override
    public boolean getAcceptPermission() {
        return true;
    }

    /**
     * Writes are ignored, so the getter keeps returning true.
     */
    @Override
    public void setAcceptPermission(boolean isUserAccept) {

    }
}
