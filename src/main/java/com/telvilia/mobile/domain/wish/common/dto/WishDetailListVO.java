/*
 * One page of a wish list response: the page number, whether more pages follow, an entity count
 * and the entries, all starting empty or zero. getRdata returns the object itself, so the whole
 * response serves as its own data.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

public class WishDetailListVO extends JsonResponse implements DTO {
    public long pageNum = 0;
    public boolean hasNext = false;
    public int	entityCount = 0;
    public List<WishEntityBaseEntity> entityList = new ArrayList<WishEntityBaseEntity>();

    @Override
    public Object getRdata() {
        return this;
    }
}
