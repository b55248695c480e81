/*
 * Empty ViewModel with no state or methods, so it only provides a lifecycle-scoped instance.
 */
package com.telvilia.mobile.payment.internal.webview.presenter;

import androidx.lifecycle.ViewModel;

public final class NewWebViewModel extends ViewModel {
}
