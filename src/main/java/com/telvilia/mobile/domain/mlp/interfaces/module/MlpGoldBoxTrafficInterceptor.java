/*
 * Three intercept overloads take a Context together with a category, a url string or a Uri, and
 * each returns a boolean.
 */
package com.telvilia.mobile.domain.mlp.interfaces.module;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.dto.category.CategoryVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpGoldBoxTrafficInterceptor {
    boolean intercept(@NotNull Context context, @NotNull CategoryVO category);

    /**
     * The url and uri overloads accept null, while the category overload requires a value.
     */
    boolean intercept(@NotNull Context context, @Nullable String url);

    boolean intercept(@NotNull Context context, @Nullable Uri uri);
}
