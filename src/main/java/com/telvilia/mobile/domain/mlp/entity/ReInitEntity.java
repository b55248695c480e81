/*
 * Contract for list entities that can restore their state when a wrapper hands them out; the MLP
 * wrappers call reInit on each getRealEntity.
 */
package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.CommonListEntity;

public interface ReInitEntity extends CommonListEntity {
    /**
     * Called again on every getRealEntity read, so an implementation should give the same result
     * when it is run more than once.
     */
    void reInit();
}
