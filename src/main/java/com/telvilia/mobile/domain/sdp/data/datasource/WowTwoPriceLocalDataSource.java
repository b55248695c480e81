/*
 * Exposes a single read of the stored two-price block expiry time as a long.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

public interface WowTwoPriceLocalDataSource extends DataSource {
    long getWowTwoPriceBlockExpireTime();
}
