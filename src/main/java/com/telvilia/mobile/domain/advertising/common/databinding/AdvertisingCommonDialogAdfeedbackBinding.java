/*
 * Declares a final ViewBinding type with no fields or methods of its own.
 */
package com.telvilia.mobile.domain.advertising.common.databinding;

import androidx.viewbinding.ViewBinding;

public final class AdvertisingCommonDialogAdfeedbackBinding implements ViewBinding {
}
