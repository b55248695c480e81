/*
 * Maps a category type string to the pin colours and drawables used to style search map markers
 * and filters. Each public lookup first turns the type into a category id through the list given
 * to setCategoryTypes, then compares that id with the MapCategoryType ids. An unknown type, an
 * unmatched id or a missing list falls back to the brown resources. The list must therefore be set
 * before any lookup, and colours are read from the context's resources on each call.
 */
package com.telvilia.mobile.domain.search.map;

import android.content.Context;

import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.common.dto.search.enums.map.MapCategoryType;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class TypeResourceManager {
    /**
     * Definitions that link type strings to ids and names; null until setCategoryTypes is called,
     * and kept as the very list passed in.
     */
    private List<MapCategoryTypeVO> categoryTypes;
    private Context context;

    public TypeResourceManager(Context context) {
		this.context = context;
    }

    /**
     * Starts from brown and replaces it only on an exact id match; comparing from the enum side
     * means a null id simply keeps brown.
     */
    private int getPinColorById(String id) {
        int color = context.getResources().getColor(R.color.brown_pin);

        if (MapCategoryType.RED.getId().equals(id)) {
            color = context.getResources().getColor(R.color.red_pin);
        } else if (MapCategoryType.BLUE.getId().equals(id)) {
            color = context.getResources().getColor(R.color.blue_pin);
        } else if (MapCategoryType.ORANGE.getId().equals(id)) {
            color = context.getResources().getColor(R.color.orange_pin);
        } else if (MapCategoryType.GREEN.getId().equals(id)) {
            color = context.getResources().getColor(R.color.green_pin);
        } else if (MapCategoryType.BROWN.getId().equals(id)) {
            color = context.getResources().getColor(R.color.brown_pin);
        }

        return color;
    }

    /**
     * Same brown-default pattern, choosing the drawable for a selected unit marker.
     */
    private int getSelectedDrawableById(String id) {
        int resId = R.drawable.srp_mv_unit_selected_brown;

        if (MapCategoryType.RED.getId().equals(id)) {
            resId = R.drawable.srp_mv_unit_selected_red;
        } else if (MapCategoryType.BLUE.getId().equals(id)) {
            resId = R.drawable.srp_mv_unit_selected_blue;
        } else if (MapCategoryType.ORANGE.getId().equals(id)) {
            resId = R.drawable.srp_mv_unit_selected_orange;
        } else if (MapCategoryType.GREEN.getId().equals(id)) {
            resId = R.drawable.srp_mv_unit_selected_green;
        } else if (MapCategoryType.BROWN.getId().equals(id)) {
            resId = R.drawable.srp_mv_unit_selected_brown;
        }

        return resId;
    }

    /**
     * Same pattern for the pin border colour, with the brown border as the fallback.
     */
    private int getPinBorderColorById(String id) {
        int color = context.getResources().getColor(R.color.brown_pin_border);

        if (MapCategoryType.RED.getId().equals(id)) {
            color = context.getResources().getColor(R.color.red_pin_border);
        } else if (MapCategoryType.BLUE.getId().equals(id)) {
            color = context.getResources().getColor(R.color.blue_pin_border);
        } else if (MapCategoryType.ORANGE.getId().equals(id)) {
            color = context.getResources().getColor(R.color.orange_pin_border);
        } else if (MapCategoryType.GREEN.getId().equals(id)) {
            color = context.getResources().getColor(R.color.green_pin_border);
        } else if (MapCategoryType.BROWN.getId().equals(id)) {
            color = context.getResources().getColor(R.color.brown_pin_border);
        }

        return color;
    }

    /**
     * Same pattern for the filter background drawable.
     */
    private int getFilterBackgroundById(String id) {
        int resId = R.drawable.selector_filter_bg_brown;

        if (MapCategoryType.RED.getId().equals(id)) {
            resId = R.drawable.selector_filter_bg_red;
        } else if (MapCategoryType.BLUE.getId().equals(id)) {
            resId = R.drawable.selector_filter_bg_blue;
        } else if (MapCategoryType.ORANGE.getId().equals(id)) {
            resId = R.drawable.selector_filter_bg_orange;
        } else if (MapCategoryType.GREEN.getId().equals(id)) {
            resId = R.drawable.selector_filter_bg_green;
        } else if (MapCategoryType.BROWN.getId().equals(id)) {
            resId = R.drawable.selector_filter_bg_brown;
        }

        return resId;
    }

    /**
     * Scans the whole list without stopping, so when several entries share a type the last one's
     * id wins. For example, entries (a, 1) and (a, 2) give "2" for type a. Returns null when
     * nothing matches or the list is empty.
     */
    private String getCategoryId(String type) {
        String id = null;

        if(CollectionUtil.isNotEmpty(categoryTypes)) {
            for(MapCategoryTypeVO categoryTypeVO : categoryTypes) {
                if(categoryTypeVO.getType().equals(type)) {
                    id = categoryTypeVO.getId();
                }
            }
        }

        return id;
    }

    /**
     * Same pattern for the unit mark drawable.
     */
    private int getMarkUnitDrawableById(String id) {
        int resId = R.drawable.srp_mv_mark_unit_brown;

        if (MapCategoryType.RED.getId().equals(id)) {
            resId = R.drawable.srp_mv_mark_unit_red;
        } else if (MapCategoryType.BLUE.getId().equals(id)) {
            resId = R.drawable.srp_mv_mark_unit_blue;
        } else if (MapCategoryType.ORANGE.getId().equals(id)) {
            resId = R.drawable.srp_mv_mark_unit_orange;
        } else if (MapCategoryType.GREEN.getId().equals(id)) {
            resId = R.drawable.srp_mv_mark_unit_green;
        } else if (MapCategoryType.BROWN.getId().equals(id)) {
            resId = R.drawable.srp_mv_mark_unit_brown;
        }

        return resId;
    }

    /**
     * Same pattern for the regular mark drawable; the red entry comes from another module's
     * resource class.
     */
    private int getMarkRegDrawableById(String id) {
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
     * Same pattern for the selected mark drawable; the red entry comes from another module's
     * resource class.
     */
    private int getMarkSelectedDrawableById(String id) {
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
     * Same brown-default pattern for the pin fill colour.
     */
    private int getPinFillColorById(String id) {
        int color = context.getResources().getColor(R.color.brown_pin);

        if (MapCategoryType.RED.getId().equals(id)) {
            color = context.getResources().getColor(R.color.red_pin);
        } else if (MapCategoryType.BLUE.getId().equals(id)) {
            color = context.getResources().getColor(R.color.blue_pin);
        } else if (MapCategoryType.ORANGE.getId().equals(id)) {
            color = context.getResources().getColor(R.color.orange_pin);
        } else if (MapCategoryType.GREEN.getId().equals(id)) {
            color = context.getResources().getColor(R.color.green_pin_border);
        } else if (MapCategoryType.BROWN.getId().equals(id)) {
            color = context.getResources().getColor(R.color.brown_pin);
        }

        return color;
    }

    /**
     * Same pattern for the colour of the pin's triangle, with the brown triangle colour as the
     * fallback.
     */
    private int getPinTriangleColorById(String id) {
        int color = context.getResources().getColor(R.color.brown_pin_triangle);

        if (MapCategoryType.RED.getId().equals(id)) {
            color = context.getResources().getColor(R.color.red_pin_triangle);
        } else if (MapCategoryType.BLUE.getId().equals(id)) {
            color = context.getResources().getColor(R.color.blue_pin_triangle);
        } else if (MapCategoryType.ORANGE.getId().equals(id)) {
            color = context.getResources().getColor(R.color.orange_pin_triangle);
        } else if (MapCategoryType.GREEN.getId().equals(id)) {
            color = context.getResources().getColor(R.color.green_pin_triangle);
        } else if (MapCategoryType.BROWN.getId().equals(id)) {
            color = context.getResources().getColor(R.color.brown_pin_triangle);
        }

        return color;
    }

    /**
     * Returns matching definitions in the order of typeList, once per match, so repeats in either
     * list repeat in the result. For example, typeList [b, a, b] with definitions [a, b] gives [b,
     * a, b]. Returns null rather than an empty list when CollectionUtil reports either list empty.
     * When nothing matches, the result is an empty list.
     */
    public List<MapCategoryTypeVO> filterCategoryTypes(List<String> typeList) {
        List<MapCategoryTypeVO> resultList = null;

        if(!CollectionUtil.isAnyEmpty(categoryTypes, typeList)) {
            resultList = new ArrayList<>();

            for(int i = 0; i < typeList.size(); i++) {
                for(int j = 0; j < categoryTypes.size(); j++) {
                    if(typeList.get(i).equals(categoryTypes.get(j).getType())) {
                        resultList.add(categoryTypes.get(j));
                    }
                }
            }
        }

        return resultList;
    }

    /**
     * Each public getter chains getCategoryId into the matching id-based lookup, so a type missing
     * from the list gets the brown variant.
     */
    public int getPinColor(String type) {
        return getPinColorById(getCategoryId(type));
    }

    public int getSelectedDrawable(String type) {
        return getSelectedDrawableById(getCategoryId(type));
    }

    public int getPinBorderColor(String type) {
        return getPinBorderColorById(getCategoryId(type));
    }

    public int getFilterBackground(String type) {
        return getFilterBackgroundById(getCategoryId(type));
    }

    public int getMarkUnitDrawable(String type) {
        return getMarkUnitDrawableById(getCategoryId(type));
    }

    public int getMarkRegDrawable(String type) {
        return getMarkRegDrawableById(getCategoryId(type));
    }

    public int getMarkSelectedDrawable(String type) {
        return getMarkSelectedDrawableById(getCategoryId(type));
    }

    public int getPinFillColor(String type) {
        return getPinFillColorById(getCategoryId(type));
    }

    public int getPinTriangleColor(String type) {
        return getPinTriangleColorById(getCategoryId(type));
    }

    /**
     * Same last-match scan as getCategoryId, but returns the entry's name, or null when the type
     * is unknown or no list is set.
     */
    public String getCategoryName(String type) {
        String id = null;

        if(CollectionUtil.isNotEmpty(categoryTypes)) {
            for(MapCategoryTypeVO categoryTypeVO : categoryTypes) {
                if(categoryTypeVO.getType().equals(type)) {
                    id = categoryTypeVO.getName();
                }
            }
        }

        return id;
    }

    /**
     * Every later lookup uses the new list, but markers built earlier keep the category type they
     * chose at construction.
     */
    public void setCategoryTypes(List<MapCategoryTypeVO> categoryTypes) {
        this.categoryTypes = categoryTypes;
    }
}
