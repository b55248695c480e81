package com.telvilia.mobile.common.dto.logging;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * The view part of a TrackingVO: what a logged screen reports about itself.
 */
public class ViewTrackingVO implements Serializable, VO {
}
