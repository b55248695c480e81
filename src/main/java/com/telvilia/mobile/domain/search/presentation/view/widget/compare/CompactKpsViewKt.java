/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.compare;

public final class CompactKpsViewKt {
}
