package com.telvilia.mobile.logger;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface MetadataProvider {
    /**
     * The session's common parameters, keyed as in the sent payload's common block.
     */
    @NotNull
    Map<String, Object> provide();
}
