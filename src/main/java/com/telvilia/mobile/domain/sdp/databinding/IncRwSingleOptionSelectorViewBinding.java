/*
 * Declares a final view binding type with no fields or methods of its own.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.viewbinding.ViewBinding;

public final class IncRwSingleOptionSelectorViewBinding implements ViewBinding {
}
