/*
 * Declares an empty final class with no members here.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.specs;

public final class SpecHighlightViewKt {
}
