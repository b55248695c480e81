/*
 * Lets a caller switch focus clearing on outside taps and on keyboard hide.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

public interface KeyboardFocusController {

  void shouldClearFocusOnClickOutside(boolean shouldClearFocus);

  void shouldClearFocusOnKeyboardHide(boolean shouldClearFocus);
}
