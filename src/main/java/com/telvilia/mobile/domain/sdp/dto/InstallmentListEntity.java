/*
 * Entity tagged "TYPE_INSTALLMENT_LIST" whose item type is InstallmentListItemDTO, adding no
 * members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_INSTALLMENT_LIST")
public final class InstallmentListEntity extends BaseEntity<InstallmentListItemDTO> {
}
