/*
 * Declares one no-argument preload() step with no result, for implementations to supply.
 */
package com.telvilia.mobile.domain.sdp.interfaces.module;

public interface ProductDetailExtractorPreloader {
    void preload();
}
