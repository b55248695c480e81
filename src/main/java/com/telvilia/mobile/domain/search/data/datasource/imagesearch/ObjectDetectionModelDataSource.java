/*
 * Contract for an object detection model: checking for it, clearing it, downloading it and reading
 * it as a memory-mapped buffer from cache or server. Each reading method yields a Triple of a
 * String, the MappedByteBuffer and a ModelSource that tags where the buffer came from.
 */
package com.telvilia.mobile.domain.search.data.datasource.imagesearch;

import java.nio.MappedByteBuffer;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ObjectDetectionModelDataSource {
    @Nullable
    Object clearCachedModel(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object downloadModelIfNotYet(boolean force, @NotNull Continuation<? super DownloadProgress> continuation);

    @Nullable
    Object getModelAsBuffer(boolean force, @NotNull Continuation<? super Triple<String, ? extends MappedByteBuffer, ? extends ModelSource>> continuation);

    @Nullable
    Object getModelFromCache(@NotNull Continuation<? super Triple<String, ? extends MappedByteBuffer, ? extends ModelSource>> continuation);

    @Nullable
    Object getModelFromServer(@NotNull Continuation<? super Triple<String, ? extends MappedByteBuffer, ? extends ModelSource>> continuation);

    @Nullable
    Object hasCachedModel(@NotNull Continuation<? super Boolean> continuation);

    /**
     * Unlike the other methods, this one does not suspend, and both the model name and the
     * four-argument callback may be null.
     */
    void maybeDownloadLatestModel(@Nullable String modelName, @Nullable Function4<? super Boolean, ? super String, ? super Long, ? super Throwable, Unit> callback);

    public static final class DefaultImpls {
    }

    enum ModelSource {
        REMOTE,
        LOCAL_FILE;

        /**
         * The entries list is built once from values() when the enum class initialises, and every
         * getEntries() call returns that same list.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<ModelSource> getEntries() {
            return $ENTRIES;
        }
    }
}
