package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * The map description that a product record may carry.
 */
public class MapDescriptionVO implements Serializable, VO {
}
