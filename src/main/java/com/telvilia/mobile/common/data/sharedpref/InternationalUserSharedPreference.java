/*
 * Stores a last international-user flag, a check for whether that flag was ever set, and a long
 * fetch time.
 */
package com.telvilia.mobile.common.data.sharedpref;

public interface InternationalUserSharedPreference extends BaseSharedPreference {
    boolean getLastInternationalUser();

    boolean hasLastInternationalUser();

    void setLastInternationalUser(boolean lastInternationalUser);

    long getLastFetchAt();

    void setLastFetchAt(long lastFetchAt);
}
