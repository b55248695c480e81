/*
 * Declares a final class implementing ViewBinding, with an empty body.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.viewbinding.ViewBinding;

public final class SdpViewTopBannerBinding implements ViewBinding {
}
