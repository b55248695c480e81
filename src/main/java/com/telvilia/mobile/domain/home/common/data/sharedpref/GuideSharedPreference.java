/*
 * Declares a setter and getter pair for one stored boolean that records whether permission was
 * accepted.
 */
package com.telvilia.mobile.domain.home.common.data.sharedpref;

public interface GuideSharedPreference {
    void setAcceptPermission(boolean isAccept);

    boolean getAcceptPermission();
}
