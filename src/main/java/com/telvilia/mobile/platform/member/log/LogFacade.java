/*
 * Sends exposure and click tracking events built from a nullable LoggingVO, and each call returns
 * a boolean result.
 */
package com.telvilia.mobile.platform.member.log;

import com.telvilia.mobile.platform.member.log.dto.LoggingVO;

import org.jetbrains.annotations.Nullable;

public interface LogFacade {
    boolean doExposureTracking(@Nullable LoggingVO param);

    boolean doClickTracking(@Nullable LoggingVO param);

}
