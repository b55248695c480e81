/*
 * Empty final class implementing DTO; it declares no fields or methods.
 */
package com.telvilia.mobile.domain.checkout.dto.pickup;

import com.telvilia.mobile.foundation.dto.DTO;

public final class SavePickupInfoBizDTO implements DTO { }
