/*
 * Display resources for a DDP wish item: badges, thumbnails, property strings and ordering within
 * a title group; counters start at zero and strings start non-null.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class DDPResource implements DTO {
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
