/*
 * Scoped navigator that lands from a keyword link, given the clicked view, the non-null entity and
 * its position.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import android.view.View;

import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface KeywordLinkNavigator extends ScopedModule.Navigator {
    void landing(@NotNull View view, @NotNull KeywordLinkEntity keywordLinkEntity, int position);
}
