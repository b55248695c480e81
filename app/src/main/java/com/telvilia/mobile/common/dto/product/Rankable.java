/*
 * Contract for objects that carry an integer rank which can be reassigned.
 */
package com.telvilia.mobile.common.dto.product;

public interface Rankable {
    int getRank();
    void setRank(int rank);
}
