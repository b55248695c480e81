/*
 * Persisted home flags, badge count and login state that the main presenter reads and writes.
 */
package com.telvilia.mobile.domain.home.main.model.source;

public interface IMainSharedDataStore {
    void saveFirstTabFlag(boolean value);

    void updateBadgeCount(int count);

    boolean isLoggedIn();

    boolean isHomeFlagSet();

    String getUserId();
}
