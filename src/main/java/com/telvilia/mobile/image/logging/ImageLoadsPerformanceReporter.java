/*
 * Exposes one no-argument submit action for image-load performance reporting.
 */
package com.telvilia.mobile.image.logging;

public interface ImageLoadsPerformanceReporter {
    void submit();
}
