/*
 * Carries a video URL, thumbnail URL, width, height, duration, type and logging data as public
 * mutable fields without accessors.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.DTO;

public class Media implements DTO {
    public int duration;
    public int height;
    public LoggingVO logging;
    public String type;
    public String videoThumbnailUrl;
    public String videoUrl;
    public int width;
}
