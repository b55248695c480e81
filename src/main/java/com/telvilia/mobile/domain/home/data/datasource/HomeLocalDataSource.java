/*
 * Declares local home flags: a login-status-changed flag that can be reset, and a retail launch
 * notice marker that can only be set.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

public interface HomeLocalDataSource extends DataSource {
    boolean isLoginStatusChanged();

    boolean isRetailLaunchNoticeShowed();

    void resetLoginStatus();

    void setRetailLaunchNoticeShowed();
}
