/*
 * Value-object contract that only exposes whether a log module is enabled.
 */
package com.telvilia.mobile.common.module;

import com.telvilia.mobile.foundation.dto.VO;

public interface LogModuleConfiguration extends VO {
    boolean getEnabled();
}
