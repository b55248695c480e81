/*
 * Declares an empty final ViewModel subclass with no state.
 */
package com.telvilia.mobile.payment.internal.view;

import androidx.lifecycle.ViewModel;

public final class PayBoxViewModel extends ViewModel {}
