/*
 * Declares a final class with no fields or methods.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view;

public final class ThumbnailToggleButtonViewKt {
}
