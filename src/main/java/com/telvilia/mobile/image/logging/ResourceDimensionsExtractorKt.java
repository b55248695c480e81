/*
 * Final class with no members or behaviour.
 */
package com.telvilia.mobile.image.logging;

public final class ResourceDimensionsExtractorKt {
}
