/*
 * Integrated item DTO that pairs MessageBoxItemDTO with JsonIntegratedMessageBoxWidget.
 */
package com.telvilia.mobile.domain.sdp.dto;

public final class IntegratedMessageBoxWidgetDTO extends BaseIntegratedItemDTO<MessageBoxItemDTO,
        JsonIntegratedMessageBoxWidget> {
}
