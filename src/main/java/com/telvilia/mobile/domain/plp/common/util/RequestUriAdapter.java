/*
 * Reorders service request URIs from a service-info value, which may be null.
 */
package com.telvilia.mobile.domain.plp.common.util;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;

import org.jetbrains.annotations.Nullable;

public interface RequestUriAdapter {
    void rearrange(@Nullable RequestUrisVO serviceInfoVO);
}
