package com.telvilia.mobile.common.dto.search;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * One point on the map, such as a corner of a ViewportVO.
 */
public class MapLocationVO implements Serializable, VO {
}
