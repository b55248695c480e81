/*
 * Maps entity types to the actions that open their screens, and hands one back for a given
 * ActionVO. A single instance is created on the first getInstance call, and its constructor fills
 * a static map with two entries; getAction then looks up the VO's deal type in that map.
 */
package com.telvilia.mobile.commonui.widget.list.action;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ActionVO;
import com.telvilia.mobile.common.dto.product.EntityType;

import java.util.HashMap;
import java.util.Map;

public class ActionFactory {
    public static final String ACTIVITY_REQUEST_CODE = "ACTIVITY_REQUEST_CODE";
    private static ActionFactory INSTANCE;
    /**
     * Static and shared, keyed by EntityType; each type holds one action object, which every
     * lookup hands back.
     */
    private static Map<EntityType, ActionVO.IAction> actionMap = new HashMap<>();

    private ActionFactory() {
        registerActions();
    }

    /**
     * The first call builds the instance and with it the map; later calls return that same
     * instance.
     */
    public static ActionFactory getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ActionFactory();
        }
        return INSTANCE;
    }

    private void registerActions() {
        actionMap.put(EntityType.PRODUCT_VITAMIN, new ProductAction());
        actionMap.put(EntityType.PRODUCT, new DealAction());
    }

    @Nullable
    public ActionVO.IAction getAction(@Nullable final ActionVO actionVO) {
        if (actionVO == null) {
            return null;
        }
        // Gives null both for a null VO and for a deal type with no registered action.
        return actionMap.get(actionVO.getDealType());
    }
}
