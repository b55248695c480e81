/*
 * Scoped navigator for two link clicks: a category link with its position, where the link may be
 * null, and a keyword ranking link, which is required.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LinkNavigator extends ScopedModule.Navigator  {
    void clickCategoryLink(@Nullable LinkVO linkVO, int position);

    void clickKeywordRankingLink(@NotNull LinkVO linkVO);

}
