/*
 * Shared Serializable and VO base type for the model classes that extend it.
 */
package com.telvilia.mobile.domain.travel.common.model.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public abstract class Data implements Serializable, VO {
}
