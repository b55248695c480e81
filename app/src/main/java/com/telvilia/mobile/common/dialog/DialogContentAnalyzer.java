package com.telvilia.mobile.common.dialog;

import org.jetbrains.annotations.NotNull;

/**
 * 팝업 콘텐츠를 분석하는 분석기.
 */
public interface DialogContentAnalyzer {
    /**
     * Analyzes the content of the given dialog; dialogInfo must not be null.
     */
    void analyze(@NotNull DialogInfo dialogInfo);
}
