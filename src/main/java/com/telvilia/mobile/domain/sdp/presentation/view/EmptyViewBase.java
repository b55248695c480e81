/*
 * An abstract class with no fields or methods, so it has no state or behavior.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

public abstract class EmptyViewBase {
}
