/*
 * Builds the option table view model from three use cases whose types name getting the table,
 * loading its first page and loading more. newInstance passes them to the view model's constructor
 * in exactly that order, and get feeds newInstance from the three providers.
 */
package com.telvilia.mobile.commonui.fragment;

import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase;
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.LoadFirstOptionTableUseCase;
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.LoadMoreOptionTableUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OptionTableBottomSheetViewModel_Factory implements Factory<OptionTableBottomSheetViewModel> {
    private Provider<GetOptionTableUseCase> gotucProvider;

    private Provider<LoadFirstOptionTableUseCase> lfotucProvider;

    private Provider<LoadMoreOptionTableUseCase> lmotucProvider;

    public static OptionTableBottomSheetViewModel newInstance(GetOptionTableUseCase getOptionTableUseCase, LoadFirstOptionTableUseCase loadFirstOptionTableUseCase, LoadMoreOptionTableUseCase loadMoreOptionTableUseCase) {
        return new OptionTableBottomSheetViewModel(getOptionTableUseCase, loadFirstOptionTableUseCase, loadMoreOptionTableUseCase);
    }

    @Override
    public OptionTableBottomSheetViewModel get() {
        // Each call pulls fresh values from gotucProvider, lfotucProvider and lmotucProvider and
        // returns a new view model; the argument order must match newInstance's parameters.
        return newInstance((GetOptionTableUseCase)this.gotucProvider.get(), (LoadFirstOptionTableUseCase)this.lfotucProvider.get(), (LoadMoreOptionTableUseCase)this.lmotucProvider.get());
    }
}
