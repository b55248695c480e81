/*
 * Declares the assisted factory for ProductListViewModel, whose two runtime arguments, the
 * initialization data and a NetworkProgressHandler over VO, come from the caller at create time
 * rather than from the graph.
 */
package com.telvilia.mobile.domain.plp.di.factory;

import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.domain.plp.presentation.viewmodels.ProductListViewModel;
import com.telvilia.mobile.foundation.dto.VO;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface ProductListViewModelAssistedFactory {

    @NotNull
    ProductListViewModel create(@NotNull ProductListViewModel.InitializeData initialData, @NotNull NetworkProgressHandler<VO> networkProgressHandler);
}
