/*
 * Supplies a HostUrls object from which callers read host URLs and domains.
 */
package com.telvilia.mobile.common.network.dto;

import org.jetbrains.annotations.NotNull;

public interface HostUrlsProvider {
    @NotNull
    HostUrls getHostUrls();
}
