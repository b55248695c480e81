/*
 * Public-field data object for one media entry: its type, video and thumbnail URLs, duration,
 * width, height and a logging payload.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.DTO;

public class Media implements DTO {
    public String type;
    public String videoUrl;
    public int duration;
    public LoggingVO logging;
    public String videoThumbnailUrl;
    public int width;
    public int height;
}
