/*
 * Mutable set of public fields; eventData starts as an empty map, while every other field starts
 * null.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.HashMap;

public class LandingPostData implements VO {
    public String[] bundleItems;
    public String event;
    public HashMap<String, Object> eventData = new HashMap<>();
    public String[] items;
    public HashMap<String, Object> param;
    public String[] relationKey;
}
