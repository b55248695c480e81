/*
 * Local data source that stores a cart count as a long.
 */
package com.telvilia.mobile.domain.notification.interfaces.mvvm.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

public interface BadgeLocalDataSource extends DataSource {
    void setCartCount(long count);
}
