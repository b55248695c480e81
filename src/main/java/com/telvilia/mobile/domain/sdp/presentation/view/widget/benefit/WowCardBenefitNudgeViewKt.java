/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit;

public final class WowCardBenefitNudgeViewKt {
}
