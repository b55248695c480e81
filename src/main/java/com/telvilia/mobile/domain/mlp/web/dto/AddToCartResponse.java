/*
 * Empty value-object type for an add-to-cart payload, with no fields.
 */
package com.telvilia.mobile.domain.mlp.web.dto;

import com.telvilia.mobile.foundation.dto.VO;

public final class AddToCartResponse implements VO {
}
