/*
 * Empty final class with no fields or methods of its own, so it holds no state.
 */
package com.telvilia.mobile.common.dto.widget;

public final class TextTabMatchedHeaderEntityKt {
}
