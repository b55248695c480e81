/*
 * Contract for a use case whose invoke emits one view state wrapping the list of cart tabs, or an
 * error, through a Single.
 */
package com.telvilia.mobile.domain.cart.common.service;

import com.telvilia.mobile.domain.cart.common.SimpleViewState;
import com.telvilia.mobile.domain.cart.common.dto.CartTabVO;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RequestCartTabsUseCase {
    @NotNull Single<SimpleViewState<List<CartTabVO>>> invoke();
}
