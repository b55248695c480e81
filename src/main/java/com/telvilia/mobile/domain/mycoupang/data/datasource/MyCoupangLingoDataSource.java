/*
 * Data source that reports a count for the lingo popup as an int.
 */
package com.telvilia.mobile.domain.mycoupang.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

public interface MyCoupangLingoDataSource extends DataSource {
    int getGwLingoPopupCount();
}
