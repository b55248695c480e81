/*
 * Builds an ExposedFilterViewModel by hand. Each call creates one FilterRepositoryImpl and hands
 * that same instance to every use case that takes a repository, so all of them work on one shared
 * filter state. Each private helper builds one use case implementation. createViewModel passes the
 * use cases in the view model constructor's parameter order, building the shortcut-to-group-item
 * use case first because the group-items updater needs it.
 */
package com.telvilia.mobile.domain.search.di.factory

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterDataRepository
import com.telvilia.mobile.domain.search.data.repository.impl.exposedfilter.FilterRepositoryImpl
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.CreateFilterGroupItemFromFilterShortcutsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterClickLoggingInfoUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterGroupCountIfFoldedUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterGroupFreezeCountUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterGroupItemsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterInfoBasedOnPositionUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetListOfFilterShortcutsWithIndexesUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetListOfSelectedFilterShortcutsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.ResetFilterSelectionUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateExposedFilterSelectionUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterGroupFreezeCountUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterGroupItemsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterGroupLoggingUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterShortcutsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFoldedFilterGroupCountUseCase
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.CreateFilterGroupItemFromFilterShortcutsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.CreateFilterItemsFromChildrenOfFilterShortcutUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.GetFilterClickLoggingInfoUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.GetFilterGroupCountIfFoldedUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.GetFilterGroupFreezeCountUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.GetFilterGroupItemsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.GetFilterInfoBasedOnPositionUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.GetListOfFilterShortcutsWithIndexesUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.GetListOfSelectedFilterShortcutsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.ResetFilterSelectionUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.UpdateExposedFilterSelectionUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.UpdateFilterGroupFreezeCountUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.UpdateFilterGroupItemsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.UpdateFilterGroupLoggingUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.UpdateFilterShortcutsUseCaseImpl
import com.telvilia.mobile.domain.search.domain.impl.exposedfilter.UpdateFoldedFilterItemGroupCountUseCaseImpl
import com.telvilia.mobile.domain.search.presentation.viewmodel.exposedfilter.ExposedFilterViewModel

/**
 * The object holds no state of its own; each createViewModel call gives a separate view model with
 * its own repository, so view models built here share nothing.
 */
object ExposedFilterViewModelFactory {
    /**
     * The repository is taken only as a FilterDataRepository, and the same instance goes to both
     * the inner children-to-items use case and the outer one, so both build items from one data
     * source.
     */
    private fun createFilterGroupItemUseCase(repository: FilterDataRepository): CreateFilterGroupItemFromFilterShortcutsUseCase {
        return CreateFilterGroupItemFromFilterShortcutsUseCaseImpl(
            CreateFilterItemsFromChildrenOfFilterShortcutUseCaseImpl(repository),
            repository
        )
    }

    private fun createUpdateFoldedGroupCountUseCase(filterRepository: FilterRepositoryImpl): UpdateFoldedFilterGroupCountUseCase {
        // This is the writer paired with createGroupCountIfFoldedUseCase; createViewModel gives
        // both the same repository instance.
        return UpdateFoldedFilterItemGroupCountUseCaseImpl(filterRepository)
    }

    private fun createUpdateShortcutsUseCase(filterRepository: FilterRepositoryImpl): UpdateFilterShortcutsUseCase {
        // The one repository fills both constructor parameters, so both dependencies see the same
        // state.
        return UpdateFilterShortcutsUseCaseImpl(filterRepository, filterRepository)
    }

    private fun createUpdateGroupLoggingUseCase(
        filterRepository: FilterRepositoryImpl,
        repository: FilterDataRepository
    ): UpdateFilterGroupLoggingUseCase {
        // The two parameters can differ, but createViewModel passes the same object for both.
        return UpdateFilterGroupLoggingUseCaseImpl(filterRepository, repository)
    }

    private fun createUpdateGroupItemsUseCase(
        filterRepository: FilterRepositoryImpl,
        filterGroupItemFromShortcutsUseCase: CreateFilterGroupItemFromFilterShortcutsUseCase
    ): UpdateFilterGroupItemsUseCase {
        // The repository fills two parameters, plus a group-item use case that createViewModel
        // builds on that same repository, so the updated items and the items made from shortcuts
        // come from one state.
        return UpdateFilterGroupItemsUseCaseImpl(
            filterRepository,
            filterRepository,
            filterGroupItemFromShortcutsUseCase
        )
    }

    private fun createUpdateFreezeCountUseCase(filterRepository: FilterRepositoryImpl): UpdateFilterGroupFreezeCountUseCase {
        // This writes freeze counts; createFreezeCountUseCase builds the matching reader on the
        // same repository instance.
        return UpdateFilterGroupFreezeCountUseCaseImpl(filterRepository)
    }

    private fun createFreezeCountUseCase(filterRepository: FilterRepositoryImpl): GetFilterGroupFreezeCountUseCase {
        // This reads freeze counts from the repository instance that
        // createUpdateFreezeCountUseCase writes through.
        return GetFilterGroupFreezeCountUseCaseImpl(filterRepository)
    }

    private fun createExposedSelectionUseCase(filterRepository: FilterRepositoryImpl): UpdateExposedFilterSelectionUseCase {
        return UpdateExposedFilterSelectionUseCaseImpl(filterRepository)
    }

    private fun createResetSelectionUseCase(): ResetFilterSelectionUseCase {
        // This is the only use case built with no repository, so it does not take part in the
        // shared state through a constructor argument.
        return ResetFilterSelectionUseCaseImpl()
    }

    private fun createInfoBasedOnPositionUseCase(filterRepository: FilterRepositoryImpl): GetFilterInfoBasedOnPositionUseCase {
        // The one instance fills all three constructor parameters.
        return GetFilterInfoBasedOnPositionUseCaseImpl(
            filterRepository,
            filterRepository,
            filterRepository
        )
    }

    private fun createGroupCountIfFoldedUseCase(filterRepository: FilterRepositoryImpl): GetFilterGroupCountIfFoldedUseCase {
        return GetFilterGroupCountIfFoldedUseCaseImpl(filterRepository)
    }

    private fun createClickLoggingInfoUseCase(filterRepository: FilterRepositoryImpl): GetFilterClickLoggingInfoUseCase {
        // The same repository fills both parameters.
        return GetFilterClickLoggingInfoUseCaseImpl(filterRepository, filterRepository)
    }

    private fun createSelectedShortcutsUseCase(filterRepository: FilterRepositoryImpl): GetListOfSelectedFilterShortcutsUseCase {
        // The same repository fills both parameters.
        return GetListOfSelectedFilterShortcutsUseCaseImpl(filterRepository, filterRepository)
    }

    private fun createShortcutsWithIndexesUseCase(filterRepository: FilterRepositoryImpl): GetListOfFilterShortcutsWithIndexesUseCase {
        // The same repository fills both parameters.
        return GetListOfFilterShortcutsWithIndexesUseCaseImpl(filterRepository, filterRepository)
    }

    private fun createGroupItemsUseCase(filterRepository: FilterRepositoryImpl): GetFilterGroupItemsUseCase {
        return GetFilterGroupItemsUseCaseImpl(filterRepository)
    }

    fun createViewModel(crashlyticsWrapper: CrashlyticsWrapper): ExposedFilterViewModel {
        // This is created fresh on each call, and every use case built below holds this one
        // instance.
        val filterRepository = FilterRepositoryImpl()
        // This is built before the constructor call because createUpdateGroupItemsUseCase takes it
        // as an argument.
        val filterGroupItemFromShortcutsUseCase = createFilterGroupItemUseCase(filterRepository)
        // The arguments are passed in the view model constructor's order; crashlyticsWrapper is
        // the only dependency that comes from the caller rather than being built here.
        return ExposedFilterViewModel(
            createUpdateGroupItemsUseCase(filterRepository, filterGroupItemFromShortcutsUseCase),
            createUpdateShortcutsUseCase(filterRepository),
            createUpdateFoldedGroupCountUseCase(filterRepository),
            createUpdateGroupLoggingUseCase(filterRepository, filterRepository),
            createGroupCountIfFoldedUseCase(filterRepository),
            createUpdateFreezeCountUseCase(filterRepository),
            createFreezeCountUseCase(filterRepository),
            createInfoBasedOnPositionUseCase(filterRepository),
            createResetSelectionUseCase(),
            createExposedSelectionUseCase(filterRepository),
            createSelectedShortcutsUseCase(filterRepository),
            createShortcutsWithIndexesUseCase(filterRepository),
            createClickLoggingInfoUseCase(filterRepository),
            createGroupItemsUseCase(filterRepository),
            crashlyticsWrapper
        )
    }
}
