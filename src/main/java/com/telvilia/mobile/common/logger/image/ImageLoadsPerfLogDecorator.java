/*
 * Generic over a key type: keys are registered one at a time, and decorate fills a
 * TimeToInteractImage builder from a loadedBy string list.
 */
package com.telvilia.mobile.common.logger.image;

import com.telvilia.mobile.common.logger.internal.schema.TimeToInteractImage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ImageLoadsPerfLogDecorator<Key> {

    void register(Key key);


    void decorate(@NotNull List<String> loadedBy, @NotNull TimeToInteractImage.Builder builder);
}
