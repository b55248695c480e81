/*
 * Declares a readable and writable boolean flag that says whether Pac should be requested.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

public interface AddToCartAndOpenPacLocalDataSource extends DataSource {
    boolean getShouldRequestPac();
    void setShouldRequestPac(boolean shouldRequestPac);
}
