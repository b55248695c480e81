/*
 * Repository contract that loads option-table popup data for a product id and returns each result
 * as an RxJava Single. The id may be null, and there are separate plain and replaced variants of
 * the popup.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.OptionTablePopup;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ReplacedOptionTablePopup;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OptionTablePopupRepository {

  @NotNull
  Single<OptionTablePopup> getOptionTablePopup(@Nullable String productId);

  @NotNull
  Single<ReplacedOptionTablePopup> getReplacedOptionTablePopup(@Nullable String productId);
}
