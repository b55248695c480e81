/*
 * Contract that creates a non-null UploadHelper from a non-null String argument.
 */
package com.telvilia.mobile.domain.review.util;

import com.telvilia.mobile.domain.review.data.file.UploadHelper;

import org.jetbrains.annotations.NotNull;

public interface UploadHelperFactory {
    @NotNull
    UploadHelper create(@NotNull String str);
}
