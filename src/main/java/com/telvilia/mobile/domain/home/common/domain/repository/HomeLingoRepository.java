/*
 * Declares stored language popup state: a non-null variant, a display count, nullable segments and
 * two force language change flags. Only the V2 flag has a setter here.
 */
package com.telvilia.mobile.domain.home.common.domain.repository;

import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeLingoRepository extends Repository {
    @NotNull
    String getLingoPopupVariant();

    void setLingoPopupVariant(@NotNull String variant);

    int getLingoPopupCount();

    void setLingoPopupCount(int count);

    boolean isForceLanguageChanged();

    @Nullable
    String getLingoPopupSegments();

    void setLingoPopupSegments(@Nullable String segments);

    boolean isForceLanguageChangedV2();

    void setForceLanguageChangedV2(boolean forceLanguageChanged);
}
