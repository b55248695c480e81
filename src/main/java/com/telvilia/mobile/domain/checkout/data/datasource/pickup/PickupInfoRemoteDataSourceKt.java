/*
 * Holds endpoint paths for validating pickup info, validating it in the reset flow and updating
 * it. Each path starts with a slash and carries no host.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.pickup;

import org.jetbrains.annotations.NotNull;

public final class PickupInfoRemoteDataSourceKt {
   @NotNull
   public static final String CVS_PICKUP_INFO_VALIDATE = "/modular/v1/endpoints/12682/address/cvs-pickup-validate-info";
   @NotNull
   public static final String CVS_PICKUP_INFO_VALIDATE_RESET_FLOW = "/modular/v1/endpoints/12743/api/app/v1/address/user-pickup-validate-info";
   @NotNull
   public static final String CVS_PICKUP_INFO_UPDATE = "/modular/v1/endpoints/12683/address/update-cvs-pickup";
}
