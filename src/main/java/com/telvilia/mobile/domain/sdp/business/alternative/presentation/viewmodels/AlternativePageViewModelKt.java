/*
 * Declares no members, so it has no behavior to call or keep.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.viewmodels;

public final class AlternativePageViewModelKt {
}
