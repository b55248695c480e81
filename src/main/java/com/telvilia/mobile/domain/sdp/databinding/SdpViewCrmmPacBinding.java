/*
 * Declares a ViewBinding implementation with no fields, views or methods.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.viewbinding.ViewBinding;

public final class SdpViewCrmmPacBinding implements ViewBinding {
}
