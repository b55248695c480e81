/*
 * Declares two single-result fetches, each keyed by one string: one returns OptionTablePopup and
 * the other returns ReplacedOptionTablePopup.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.OptionTablePopup;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ReplacedOptionTablePopup;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface OptionTablePopupDataSource {
    @NotNull
    Single<OptionTablePopup> requestOptionTablePopup(@NotNull String str);

    @NotNull
    Single<ReplacedOptionTablePopup> requestReplacedOptionTablePopup(@NotNull String str);
}
