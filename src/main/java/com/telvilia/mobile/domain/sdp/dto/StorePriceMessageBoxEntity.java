/*
 * Tags the entity TYPE_STORE_PRICE_MESSAGE_BOX and uses StorePriceMessageBoxItemDTO, imported from
 * another package, as its BaseEntity type argument.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;
import com.telvilia.mobile.domain.sdp.business.sellerinfo.store.price.StorePriceMessageBoxItemDTO;

@SdpEntityType(type = "TYPE_STORE_PRICE_MESSAGE_BOX")
public final class StorePriceMessageBoxEntity extends BaseEntity<StorePriceMessageBoxItemDTO> {
}
