/*
 * Declares a final ViewBinding type whose body holds no fields or methods.
 */
package com.telvilia.mobile.domain.sdp.common.databinding;

import androidx.viewbinding.ViewBinding;

public final class BrandSdpSubscriptionMessagePopupBinding implements ViewBinding {
}
