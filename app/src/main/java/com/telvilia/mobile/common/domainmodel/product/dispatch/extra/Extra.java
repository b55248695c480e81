/*
 * Marks a data transfer object that Java serialization can also write out.
 */
package com.telvilia.mobile.common.domainmodel.product.dispatch.extra;

import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;

public interface Extra extends DTO, Serializable {
}
