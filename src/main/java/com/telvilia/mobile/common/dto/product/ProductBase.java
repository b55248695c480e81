/*
 * Adds rank, small-hit flag and content-type accessors to ImpressionBase.
 */
package com.telvilia.mobile.common.dto.product;

public interface ProductBase extends ImpressionBase {
    void setRank(int rank);
    int getRank();
    boolean isSmallHit();
    void setSmallHit(boolean smallHit);

    String getContentType();
}
