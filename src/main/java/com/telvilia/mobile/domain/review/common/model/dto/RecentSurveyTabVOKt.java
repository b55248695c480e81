/*
 * Holds one constant, the tab id string "recent".
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import org.jetbrains.annotations.NotNull;

public final  class RecentSurveyTabVOKt {
    @NotNull
    public static final String ID_RECENT_TAB = "recent";

}
