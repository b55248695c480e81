/*
 * Declares one accessor per recent-keyword operation, so a caller holding a single
 * RecentKeywordUseCaseProvider can reach the use cases for adding, deleting, clearing, enabling,
 * disabling, collapsing and querying recent keywords without knowing their implementations. Every
 * accessor is marked @NotNull, so implementations must hand back an instance, and Kotlin callers
 * see non-null return types. SearchRedesignUseCaseProvider extends this interface, so adding a
 * method here also obliges every implementer of that aggregate.
 */
package com.telvilia.mobile.domain.search.di.provider.recentkeyword;

import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetRecentKeywordMenuUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.IsRecentKeywordListCollapsedUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.ToggleRecentKeywordCollapseStateUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.AddImageToRecentKeywordUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.AddRecentKeywordUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.CheckIfExistsRecentKeywordsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.CheckIfRecentKeywordListEnabledUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.ClearRecentKeywordsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.DeleteRecentKeywordUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.DisableRecentKeywordUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.EnableRecentKeywordUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.GetMatchedTopRecentKeywordsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.GetRecentKeywordsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.UpdateRecentKeywordsUseCase;

import org.jetbrains.annotations.NotNull;

public interface RecentKeywordUseCaseProvider {
    @NotNull
    GetRecentKeywordMenuUseCase getGetRecentKeywordMenuUseCase();
    /**
     * The method name ends in List while the returned type is UpdateRecentKeywordsUseCase; callers
     * and implementers must use the name as declared.
     */
    @NotNull
    UpdateRecentKeywordsUseCase getUpdateRecentKeywordsList();
    @NotNull
    EnableRecentKeywordUseCase getEnableRecentKeywordUseCase();
    @NotNull
    ClearRecentKeywordsUseCase getClearRecentKeywordsUseCase();
    @NotNull
    ToggleRecentKeywordCollapseStateUseCase getToggleRecentKeywordCollapseStateUseCase();
    @NotNull
    GetMatchedTopRecentKeywordsUseCase getGetMatchedTopRecentKeywordsUseCase();
    @NotNull
    DisableRecentKeywordUseCase getDisableRecentKeywordUseCase();
    @NotNull
    CheckIfRecentKeywordListEnabledUseCase getCheckIfRecentKeywordListEnabledUseCase();
    @NotNull
    CheckIfExistsRecentKeywordsUseCase getCheckIfExistsRecentKeywordsUseCase();
    @NotNull
    DeleteRecentKeywordUseCase getDeleteRecentKeywordUseCase();
    /**
     * The method name has a singular Keyword while the return type is the plural
     * GetRecentKeywordsUseCase; the name is part of the contract as written.
     */
    @NotNull
    GetRecentKeywordsUseCase getGetRecentKeywordUseCase();
    @NotNull
    AddImageToRecentKeywordUseCase getAddImageToRecentKeywordUseCase();
    /**
     * Despite the is prefix, this returns the IsRecentKeywordListCollapsedUseCase object rather
     * than a boolean.
     */
    @NotNull
    IsRecentKeywordListCollapsedUseCase isRecentKeywordListCollapsedUseCase();
    @NotNull
    AddRecentKeywordUseCase getAddRecentKeywordUseCase();

}
