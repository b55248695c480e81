/*
 * Keyed storage contract in which saveData returns a key for the stored object. That key is then
 * used to update, read or remove the entry, and reads and removals may return null.
 */
package com.telvilia.mobile.domain.mlp.common;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract interface LocalRepository {

    @NotNull
    abstract String saveData(@NotNull Object data);

    abstract void updateData(@NotNull String key, @NotNull Object data);

    @Nullable
    abstract Object getData(@NotNull String key);

    @Nullable
    abstract Object removeData(@NotNull String key);

    abstract void clear();
}
