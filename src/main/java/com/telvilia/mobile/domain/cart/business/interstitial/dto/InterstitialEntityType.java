/*
 * Abstract base type with no members that marks an interstitial entity as a common list entry, a
 * serializable value and a VO at once.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public abstract class InterstitialEntityType implements CommonListEntity, Serializable, VO {
}
