/*
 * Mutable holder with public fields. eventData and vendorItems start as empty collections. event,
 * param and the three arrays start null, and addressTypes starts at 0.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandingPostData implements VO {
	public int addressTypes;
	public String event;
	public String[] relationKey;
	public String[] bundleItems;
	public String[] items;
	public HashMap<String, Object> eventData = new HashMap<>();
	public HashMap<String, Object> param;
	public @NonNull List<Map<String, Object>> vendorItems = new ArrayList<>();
}
