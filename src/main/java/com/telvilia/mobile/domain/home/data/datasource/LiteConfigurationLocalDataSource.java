/*
 * Declares local storage for the lite configuration: the getter may return null and the setter
 * accepts null, so having no configuration is a valid stored state.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import org.jetbrains.annotations.Nullable;

public interface LiteConfigurationLocalDataSource extends DataSource {
    @Nullable
    LiteConfigurationVO getLiteConfiguration();

    void setLiteConfiguration(@Nullable LiteConfigurationVO configuration);
}
