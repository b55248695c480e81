/*
 * Combines the search-screen provider interfaces into one type and adds six accessors for shortcut
 * loading, autocomplete search info, similar products, partial widget loading and widget state
 * updates, so that one implementation satisfies every listed contract at once. Where parents
 * declare methods with identical signatures, Java merges them. For example,
 * getUpdatePaginationUseCase is declared in both SearchResultUseCaseProvider and
 * SearchUseCaseProvider with the same return type, so an implementer writes a single method for
 * both. A new parent whose accessor shares a name but returns an unrelated type would stop this
 * interface from compiling. Kotlin call sites report a deprecation warning because of the
 * @kotlin.Deprecated annotation.
 */
package com.telvilia.mobile.domain.search.di.provider.search;

import com.telvilia.mobile.domain.search.di.provider.adultOptin.AdultOptInUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.bottomnudge.BottomNudgeUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.commonlist.CommonListUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.filter.SearchFilterUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.vehicle.VehicleUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.viewtype.ViewTypeUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.wish.WishUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetSearchInfoForAutoCompleteKeywordUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.ChangeUWidgetStatesUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.LoadFSPWithShortcutUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.LoadPartialWidgetsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.LoadSimilarProductsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.OptionTableBottomSheetUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.search.SimilarProductsBottomSheetUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateUWidgetWithRemoteDataUseCase;

import org.jetbrains.annotations.NotNull;

/**
 *
 * @deprecated Delete this. SearchViewModel should directly use the other use case provider
 */
@kotlin.Deprecated(message = "Delete this. SearchViewModel should directly use the other use case provider")
public interface SearchRedesignUseCaseProvider extends SearchFilterUseCaseProvider, CommonListUseCaseProvider,
                                                       SearchResultUseCaseProvider, VehicleUseCaseProvider, SearchHomeBannerUseCaseProvider,
                                                       DcoSearchHomeBannerUseCaseProvider, SearchHomeUseCaseProvider, BottomNudgeUseCaseProvider,
                                                       RecentKeywordUseCaseProvider, SearchRouterUseCasesProvider, TrackingUseCasesProvider,
                                                       ViewTypeUseCaseProvider, SearchUseCaseProvider, AdultOptInUseCaseProvider, WishUseCaseProvider,
                                                       OptionTableBottomSheetUseCaseProvider, SimilarProductsBottomSheetUseCaseProvider, LayoutMapUseCaseProvider,
                                                       RestoreSearchProvider {

    /**
     * Returns the LoadFSPWithShortcutUseCase; like every accessor in this hierarchy, it must not
     * return null.
     */
    @NotNull
    LoadFSPWithShortcutUseCase getLoadFSPWithShortcutUseCase();
    /**
     * Its return type comes from the autocomplete contract package, while the other five additions
     * here come from the search package.
     */
    @NotNull
    GetSearchInfoForAutoCompleteKeywordUseCase getSearchInfoForAutoCompleteKeywordUseCase();
    /**
     * This is separate from SimilarProductsBottomSheetUseCaseProvider, which this interface also
     * extends, so implementers supply this loader in addition to whatever that parent declares.
     */
    @NotNull
    LoadSimilarProductsUseCase getLoadSimilarProductsUseCase();
    @NotNull
    LoadPartialWidgetsUseCase getLoadPartialWidgetsUseCase();
    /**
     * ChangeUWidgetStatesUseCase and UpdateUWidgetWithRemoteDataUseCase below are two distinct
     * accessors, and one implementation must provide both.
     */
    @NotNull
    ChangeUWidgetStatesUseCase getChangeUWidgetStatesUseCase();
    @NotNull
    UpdateUWidgetWithRemoteDataUseCase getUpdateUWidgetWithRemoteDataUseCase();


}
