/*
 * Declares a final class that holds no fields or methods.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder;

public final class HorizontalScrollerFlexBoxVHFactoryKt {
}
