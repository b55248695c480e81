/*
 * Empty final class with no fields or methods, so it holds no state or behavior.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similarbutton;

public final class SimilarButtonViewKt {}
