/*
 * Carries one visit key and is Serializable, so it can be written with Java serialization.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;

public class SdpTrackMeta implements DTO, Serializable {
    public String sdpVisitKey;
}
