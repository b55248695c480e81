/*
 * Contract for the search presenter: showing and refreshing search home, handling a completed
 * adult verification with its non-null policy data, and loading a search or a redirection from
 * search info that may be null.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign;

import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO;
import com.telvilia.mobile.domain.search.dto.Search;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchRedesignPresenterContract {
    void showSearchHome();

    void handleAdultVerificationComplete(@NotNull StaticPolicyVO verificationCompleteData);

    void refreshSearchHome();

    void loadRedirection(@Nullable Search searchInfo);

    void loadSearch(@Nullable Search searchInfo);
}
