/*
 * Gathers fourteen recent-keyword use cases behind RecentKeywordUseCaseProvider, so one injected
 * object covers loading, matching, updating, adding, deleting, clearing, enabling, disabling, menu
 * and collapse handling. Thirteen are exposed as overriding properties that return the constructor
 * argument unchanged. The collapsed-state check is instead held privately and handed out through a
 * function, because the interface declares that member as a function rather than a property. The
 * collapse and menu use cases are typed from the autocomplete contract package, the rest from the
 * recentkeyword package.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetRecentKeywordMenuUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.IsRecentKeywordListCollapsedUseCase
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.ToggleRecentKeywordCollapseStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.AddImageToRecentKeywordUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.AddRecentKeywordUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.CheckIfExistsRecentKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.CheckIfRecentKeywordListEnabledUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.ClearRecentKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.DeleteRecentKeywordUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.DisableRecentKeywordUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.EnableRecentKeywordUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.GetMatchedTopRecentKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.GetRecentKeywordsUseCase
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.UpdateRecentKeywordsUseCase

/**
 * updateRecentKeywordsList keeps the interface's name, which lacks the UseCase suffix of its
 * siblings; renaming it here alone would stop it overriding the interface member and break
 * compilation.
 */
class RecentKeywordUseCaseProviderImpl(
    override val getRecentKeywordUseCase: GetRecentKeywordsUseCase,
    override val getMatchedTopRecentKeywordsUseCase: GetMatchedTopRecentKeywordsUseCase,
    override val updateRecentKeywordsList: UpdateRecentKeywordsUseCase,
    private val recentKeywordListCollapsedUseCase: IsRecentKeywordListCollapsedUseCase,
    override val addRecentKeywordUseCase: AddRecentKeywordUseCase,
    override val addImageToRecentKeywordUseCase: AddImageToRecentKeywordUseCase,
    override val deleteRecentKeywordUseCase: DeleteRecentKeywordUseCase,
    override val clearRecentKeywordsUseCase: ClearRecentKeywordsUseCase,
    override val enableRecentKeywordUseCase: EnableRecentKeywordUseCase,
    override val disableRecentKeywordUseCase: DisableRecentKeywordUseCase,
    override val checkIfRecentKeywordListEnabledUseCase: CheckIfRecentKeywordListEnabledUseCase,
    override val checkIfExistsRecentKeywordsUseCase: CheckIfExistsRecentKeywordsUseCase,
    override val getRecentKeywordMenuUseCase: GetRecentKeywordMenuUseCase,
    override val toggleRecentKeywordCollapseStateUseCase: ToggleRecentKeywordCollapseStateUseCase,
) : RecentKeywordUseCaseProvider {
    /**
     * Returns the same injected instance on every call and creates nothing, so callers may call
     * this repeatedly or cache the result with identical effect.
     */
    override fun isRecentKeywordListCollapsedUseCase() = recentKeywordListCollapsedUseCase
}
