/*
 * Data source contract for reading and writing the on/off setting for auto-translated reviews.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

public interface AutoTranslateReviewDataSource extends DataSource {

    boolean isAutoTranslateReviewEnabled();

    void setAutoTranslateReviewEnabled(boolean onOff);
}
