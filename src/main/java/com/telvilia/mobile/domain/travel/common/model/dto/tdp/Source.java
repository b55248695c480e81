/*
 * Empty abstract base that is both Serializable and VO, with no members of its own.
 */
package com.telvilia.mobile.domain.travel.common.model.dto.tdp;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public abstract class Source implements Serializable, VO {
}
