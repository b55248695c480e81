/*
 * Declares a view model that adds nothing to its AutoDisposeViewModel parent.
 */
package com.telvilia.mobile.domain.loyalty.webview.ui.viewmodel;

import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;

public final class LoyaltyWebViewModel extends AutoDisposeViewModel { }
