package com.telvilia.mobile.domain.home.presentation.view.handler;

import com.telvilia.mobile.commonui.gnb.titlebar.view.RdsSearchBar;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by callers that put a title into a search bar's hint text.
 */
public interface SearchHintUpdater {

    /***
     * Search UI 의 힌트를 변경 해준다.
     * @param title Search Hint 에 표시될 메세지
     * @param rdsSearchBar Search UI
     */
    void updateHint(@NotNull String title, @NotNull RdsSearchBar rdsSearchBar);
}
