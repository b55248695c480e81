/*
 * Turns a map category type string into color values and drawable resource ids for pins, markers,
 * selected states, triangles and filter backgrounds. Each public getter first looks the type up in
 * the list given to setTypes to get that category's id. It then passes the id to a private
 * resolver, which compares it against the ids of MapCategoryType RED, BLUE, ORANGE, GREEN and
 * BROWN and falls back to the brown resource when none match. Until setTypes is called, or when a
 * type is not in the list, the id is null and the brown default applies. filterCategories and
 * findNameByType read the same list.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import android.content.Context;

import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.common.dto.search.enums.map.MapCategoryType;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class TypeResourceManager {

	/**
	 * Category list set from outside; it is stored as given, and lookups scan it in order.
	 */
	private List<MapCategoryTypeVO> types;
	/**
	 * Source of the Resources used to turn color resource ids into color ints.
	 */
	private Context context;

	public TypeResourceManager(Context context) {
		this.context = context;
	}

	/**
	 * Returns a resolved color int, not a resource id, read from Resources on every call. For
	 * example, an id equal to MapCategoryType.BLUE's id yields the blue_pin color.
	 */
	private int resolvePinColor(String id) {
		int pinColor = context.getResources().getColor(R.color.brown_pin);

		if(MapCategoryType.RED.getId().equals(id)) {
			pinColor = context.getResources().getColor(R.color.red_pin);
		} else if(MapCategoryType.BLUE.getId().equals(id)) {
			pinColor = context.getResources().getColor(R.color.blue_pin);
		} else if(MapCategoryType.ORANGE.getId().equals(id)) {
			pinColor = context.getResources().getColor(R.color.orange_pin);
		} else if(MapCategoryType.GREEN.getId().equals(id)) {
			pinColor = context.getResources().getColor(R.color.green_pin);
		} else if(MapCategoryType.BROWN.getId().equals(id)) {
			pinColor = context.getResources().getColor(R.color.brown_pin);
		}

		return pinColor;
	}

	/**
	 * Returns a drawable resource id, so the caller must load the drawable itself.
	 */
	private int resolveSelectedDrawable(String id) {
		int selectedResId = R.drawable.srp_mv_unit_selected_brown;

		if(MapCategoryType.RED.getId().equals(id)) {
			selectedResId = R.drawable.srp_mv_unit_selected_red;
		} else if(MapCategoryType.BLUE.getId().equals(id)) {
			selectedResId = R.drawable.srp_mv_unit_selected_blue;
		} else if(MapCategoryType.ORANGE.getId().equals(id)) {
			selectedResId = R.drawable.srp_mv_unit_selected_orange;
		} else if(MapCategoryType.GREEN.getId().equals(id)) {
			selectedResId = R.drawable.srp_mv_unit_selected_green;
		} else if(MapCategoryType.BROWN.getId().equals(id)) {
			selectedResId = R.drawable.srp_mv_unit_selected_brown;
		}

		return selectedResId;
	}

	/**
	 * Same id matching as resolvePinColor, but with the border color set.
	 */
	private int resolvePinBorderColor(String id) {
		int pinBorderColor = context.getResources().getColor(R.color.brown_pin_border);

		if(MapCategoryType.RED.getId().equals(id)) {
			pinBorderColor = context.getResources().getColor(R.color.red_pin_border);
		} else if(MapCategoryType.BLUE.getId().equals(id)) {
			pinBorderColor = context.getResources().getColor(R.color.blue_pin_border);
		} else if(MapCategoryType.ORANGE.getId().equals(id)) {
			pinBorderColor = context.getResources().getColor(R.color.orange_pin_border);
		} else if(MapCategoryType.GREEN.getId().equals(id)) {
			pinBorderColor = context.getResources().getColor(R.color.green_pin_border);
		} else if(MapCategoryType.BROWN.getId().equals(id)) {
			pinBorderColor = context.getResources().getColor(R.color.brown_pin_border);
		}

		return pinBorderColor;
	}

	/**
	 * Returns the resource id of a brown, red, blue, orange or green filter background drawable.
	 */
	private int resolveFilterBackground(String id) {
		int filterBackground = R.drawable.selector_filter_bg_brown;

		if(MapCategoryType.RED.getId().equals(id)) {
			filterBackground = R.drawable.selector_filter_bg_red;
		} else if(MapCategoryType.BLUE.getId().equals(id)) {
			filterBackground = R.drawable.selector_filter_bg_blue;
		} else if(MapCategoryType.ORANGE.getId().equals(id)) {
			filterBackground = R.drawable.selector_filter_bg_orange;
		} else if(MapCategoryType.GREEN.getId().equals(id)) {
			filterBackground = R.drawable.selector_filter_bg_green;
		} else if(MapCategoryType.BROWN.getId().equals(id)) {
			filterBackground = R.drawable.selector_filter_bg_brown;
		}

		return filterBackground;
	}

	/**
	 * The loop does not stop at the first hit, so if several entries share the same type, the id
	 * of the last one wins. For a type that is absent, or an unset or empty list, it returns null,
	 * which every resolver maps to brown.
	 */
	private String findIdByType(String type) {
		String name = null;

		if (CollectionUtil.isNotEmpty(types)) {
			for (MapCategoryTypeVO foundType : types) {
				if (foundType.getType().equals(type)) {
					name = foundType.getId();
				}
			}
		}

		return name;
	}

	/**
	 * Resource id of the unit marker drawable for the category color.
	 */
	private int resolveMarkUnitDrawable(String id) {
		int resId = R.drawable.srp_mv_mark_unit_brown;

		if(MapCategoryType.RED.getId().equals(id)) {
			resId = R.drawable.srp_mv_mark_unit_red;
		} else if (MapCategoryType.BLUE.getId().equals(id)) {
			resId = R.drawable.srp_mv_mark_unit_blue;
		} else if(MapCategoryType.ORANGE.getId().equals(id)) {
			resId = R.drawable.srp_mv_mark_unit_orange;
		} else if(MapCategoryType.GREEN.getId().equals(id)) {
			resId = R.drawable.srp_mv_mark_unit_green;
		} else if (MapCategoryType.BROWN.getId().equals(id)) {
			resId  = R.drawable.srp_mv_mark_unit_brown;
		}

		return resId;
	}

	/**
	 * The red case takes its drawable from the search common module's R, while the other colors
	 * use this module's R.
	 */
	private int resolveMarkRegDrawable(String id) {
		int resId = R.drawable.srp_mv_mark_reg_brown;

		if (MapCategoryType.RED.getId().equals(id)) {
			resId = com.telvilia.mobile.domain.search.common.R.drawable.srp_mv_mark_reg_red;
		} else if (MapCategoryType.BLUE.getId().equals(id)) {
			resId = R.drawable.srp_mv_mark_reg_blue;
		} else if (MapCategoryType.ORANGE.getId().equals(id)) {
			resId = R.drawable.srp_mv_mark_reg_orange;
		} else if (MapCategoryType.GREEN.getId().equals(id)) {
			resId = R.drawable.srp_mv_mark_reg_green;
		} else if (MapCategoryType.BROWN.getId().equals(id)) {
			resId = R.drawable.srp_mv_mark_reg_brown;
		}

		return resId;
	}

	/**
	 * The red case takes its drawable from the commonui module's R, while the other colors use
	 * this module's R.
	 */
	private int resolveMarkSelectedDrawable(String id) {
		int resId = R.drawable.srp_mv_mark_selected_brown;

		if (MapCategoryType.RED.getId().equals(id)) {
			resId = com.telvilia.mobile.commonui.R.drawable.search_header_mv_mark_selected_red;
		} else if (MapCategoryType.BLUE.getId().equals(id)) {
			resId = R.drawable.srp_mv_mark_selected_blue;
		} else if (MapCategoryType.ORANGE.getId().equals(id)) {
			resId = R.drawable.srp_mv_mark_selected_orange;
		} else if (MapCategoryType.GREEN.getId().equals(id)) {
			resId = R.drawable.srp_mv_mark_selected_green;
		} else if (MapCategoryType.BROWN.getId().equals(id)) {
			resId = R.drawable.srp_mv_mark_selected_brown;
		}

		return resId;
	}

	/**
	 * Like resolvePinColor, this returns a resolved color int rather than a resource id.
	 */
	private int resolveLegacyPinColor(String id) {
		int pinColor = context.getResources().getColor(R.color.brown_pin);

		if(MapCategoryType.RED.getId().equals(id)) {
			pinColor = context.getResources().getColor(R.color.red_pin);
		} else if(MapCategoryType.BLUE.getId().equals(id)) {
			pinColor = context.getResources().getColor(R.color.blue_pin);
		} else if(MapCategoryType.ORANGE.getId().equals(id)) {
			pinColor = context.getResources().getColor(R.color.orange_pin);
		} else if(MapCategoryType.GREEN.getId().equals(id)) {
			pinColor = context.getResources().getColor(R.color.green_pin_border);
		} else if(MapCategoryType.BROWN.getId().equals(id)) {
			pinColor = context.getResources().getColor(R.color.brown_pin);
		}

		return pinColor;
	}

	/**
	 * Despite the variable name resId, this holds a resolved color int that is meant for the
	 * triangle fill.
	 */
	private int resolveTriangleColor(String id) {
		int resId = context.getResources().getColor(R.color.brown_pin_triangle);

		if (MapCategoryType.RED.getId().equals(id)) {
			resId = context.getResources().getColor(R.color.red_pin_triangle);
		} else if (MapCategoryType.BLUE.getId().equals(id)) {
			resId = context.getResources().getColor(R.color.blue_pin_triangle);
		} else if (MapCategoryType.ORANGE.getId().equals(id)) {
			resId = context.getResources().getColor(R.color.orange_pin_triangle);
		} else if (MapCategoryType.GREEN.getId().equals(id)) {
			resId = context.getResources().getColor(R.color.green_pin_triangle);
		} else if (MapCategoryType.BROWN.getId().equals(id)) {
			resId = context.getResources().getColor(R.color.brown_pin_triangle);
		}

		return resId;
	}

	/**
	 * Returns null when anyEmpty reports either list empty, so callers must check for null. The
	 * result keeps the order of mvCategories and adds every type entry that matches each requested
	 * string. For example, mvCategories [B, A] with types [A, B] gives [B, A], and a string listed
	 * twice in mvCategories adds its entry twice.
	 */
	public List<MapCategoryTypeVO> filterCategories(List<String> mvCategories) {
		List<MapCategoryTypeVO> filteredList = null;

		if (CollectionUtil.anyEmpty(types, mvCategories) == false) {
			filteredList = new ArrayList<MapCategoryTypeVO>();

			for (int i = 0; i < mvCategories.size(); i++) {
				for (int j = 0; j < types.size(); j++) {
					if (mvCategories.get(i).equals(types.get(j).getType())) {
						filteredList.add(types.get(j));
					}
				}
			}
		}
		return filteredList;
	}

	/**
	 * Each getter does a linear lookup of type to id and then one resolver call. An unknown type
	 * never throws here; it yields the brown value.
	 */
	public int getPinColorByType(String type) {
		String id = findIdByType(type);
		return resolvePinColor(id);
	}

	public int getSelectedDrawableByType(String type) {
		String id = findIdByType(type);
		return resolveSelectedDrawable(id);
	}

	public int getPinBorderColorByType(String type) {
		String id = findIdByType(type);
		return resolvePinBorderColor(id);
	}

	public int getFilterBackgroundByType(String type) {
		String id = findIdByType(type);
		return resolveFilterBackground(id);
	}

	public int getMarkUnitDrawableByType(String type) {
		String id = findIdByType(type);
		return resolveMarkUnitDrawable(id);
	}

	public int getMarkRegDrawableByType(String type) {
		String id = findIdByType(type);
		return resolveMarkRegDrawable(id);
	}

	public int getMarkSelectedDrawableByType(String type) {
		String id = findIdByType(type);
		return resolveMarkSelectedDrawable(id);
	}

	public int getLegacyPinColorByType(String type) {
		String id = findIdByType(type);
		return resolveLegacyPinColor(id);
	}

	public int getTriangleColorByType(String type) {
		String id = findIdByType(type);
		return resolveTriangleColor(id);
	}

	/**
	 * Same last-match-wins scan as findIdByType, but it returns the entry's name. It returns null
	 * when the type is absent or the list is unset or empty.
	 */
	public String findNameByType(String type) {
		String name = null;

		if (CollectionUtil.isNotEmpty(types)) {
			for (MapCategoryTypeVO foundType : types) {
				if (foundType.getType().equals(type)) {
					name = foundType.getName();
				}
			}
		}

		return name;
	}

	/**
	 * Keeps the caller's list reference; call this before any getter, or every lookup falls back
	 * to brown and null.
	 */
	public void setTypes(List<MapCategoryTypeVO> typesData) {
		types = typesData;
	}
}
