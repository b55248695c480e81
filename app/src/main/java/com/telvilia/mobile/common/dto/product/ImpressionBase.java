/*
 * A DTO that exposes a search id and a settable impression rank.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.DTO;

public interface ImpressionBase extends DTO{
    String getSearchId();
    int getImpressionRank();
    void setImpressionRank(int rank);
}
