package com.telvilia.mobile.common.network.url;

/**
 * Common base class for url params.
 * It serves as a marker interface to all url param types, hence no functions should be added.
 */
public interface UrlParams {
}
