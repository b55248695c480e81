/*
 * Declares the repository contract for handle-bar data, which reads the current non-null
 * HandleBarData, sets a request parameter by string key and value, and clears through clear.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.data.repository;

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model.HandleBarData;
import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;

public interface HandleBarRepository extends Repository {

    @NotNull
    HandleBarData getHandleBarData();

    void updateRequestParams(@NotNull String key, @NotNull String value);

    void clear();
}
