/*
 * Empty final ViewBinding implementation with no members of its own declared here.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.viewbinding.ViewBinding;

public final class RentalcarBookingBridgeMainImageBinding implements ViewBinding {
}
