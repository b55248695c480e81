package com.telvilia.mobile.domain.livestream.playersdk.mediaresource;

import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IMediaResourceResolver<T> {
    /**
     * The resolved resource may be null, so callbacks must handle an empty result.
     */
    interface Callback<T>{
        /**
         * resolve result callback
         * @param resource resource
         */
        void mediaResourceResolved(@Nullable T resource);
    }


    /**
     * set resolve call back
     * @param mediaSourceContext context
     * @param callback callback
     */
    void resolve(@NotNull MediaSourceContext mediaSourceContext,
                 @NotNull Callback<T> callback);
}
