/*
 * Contract for one search input group entry: a payload of type DATA and a type tag.
 */
package com.telvilia.mobile.domain.travel.input.adapter;

import com.telvilia.mobile.common.dto.product.TravelSearchInputChildType;

import java.io.Serializable;

public interface TravelSearchInputChildAble<DATA> extends Serializable {
    DATA getData();
    TravelSearchInputChildType getType();
}
