/*
 * Holds no members, so it defines nothing that can be called.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

public final class NewMediaGalleryViewModelKt {
}
