/*
 * Declares the read and write contract for lingo popup state: a count, an optional segment, a
 * variant that is never null, and two force-language-changed flags. Only the V2 flag has a setter.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeLingoDataSource extends DataSource {
    int getLingoPopupCount();

    @Nullable
    String getLingoPopupSegment();

    @NotNull
    String getLingoPopupVariant();

    boolean isForceLanguageChanged();

    boolean isForceLanguageChangedV2();

    void setForceLanguageChangedV2(boolean isChanged);

    void setLingoPopupCount(int count);

    void setLingoPopupSegments(@Nullable String segment);

    void setLingoPopupVariant(@NotNull String variant);
}
