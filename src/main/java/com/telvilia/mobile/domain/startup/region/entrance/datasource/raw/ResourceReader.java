/*
 * Contract for reading a resource's content as a non-null String.
 */
package com.telvilia.mobile.domain.startup.region.entrance.datasource.raw;

import org.jetbrains.annotations.NotNull;

public interface ResourceReader {
    @NotNull
    String readFromResource();
}
