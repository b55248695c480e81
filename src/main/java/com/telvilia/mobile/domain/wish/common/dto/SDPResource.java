/*
 * Display resources for an SDP wish item, with the same fields and defaults as the DDP resource:
 * badges, thumbnails, properties and title-group ordering.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class SDPResource implements DTO {
   public List<ImageVO> badges;
   public ImageVO deliveryBadge;
   public List<String> properties;
   public int productOrder = 0;
   public ImageVO subscriptionBadge;
   public String thumbnailPanorama = "";
   public String thumbnailSquare = "";
   public int titleGroupOrder = 0;
   public int titleGroupTotalCount = 0;
   public String viewType = "";
}
