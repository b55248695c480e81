/*
 * Restock popup data as public fields: a style, title and content text-attribute lists, a url and
 * a vendor item id, with no checks.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class RestockPopupVO implements VO {
  public String style;
  public List<TextAttributeVO> title;
  public List<TextAttributeVO> content;
  public String url;
  public String vendorItemId;
}
