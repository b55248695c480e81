/*
 * Holds no members; the class declares nothing to call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.wowcard;

public final class WowCardBannerFlexBoxViewKt {
}
