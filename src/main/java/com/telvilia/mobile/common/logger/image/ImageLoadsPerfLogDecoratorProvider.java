/*
 * Looks up the image-load decorator for a given class, which may be null, and lists every
 * decorator.
 */
package com.telvilia.mobile.common.logger.image;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageLoadsPerfLogDecoratorProvider {
    @Nullable
    <Target> ImageLoadsPerfLogDecorator<Target> get(@NotNull Class<Target> clazz);

    @NotNull
    List<ImageLoadsPerfLogDecorator<?>> getAll();
}
