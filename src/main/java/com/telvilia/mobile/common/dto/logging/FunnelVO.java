/*
 * Declares an empty serializable value object with no fields or behaviour.
 */
package com.telvilia.mobile.common.dto.logging;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class FunnelVO implements VO,Serializable {
}
