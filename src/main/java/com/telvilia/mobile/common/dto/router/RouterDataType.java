/*
 * Pairs each router type name with the concrete RouterVO subclass that carries its data. For every
 * constant the type name string equals the constant's own name, so name() and getTypeName() return
 * the same text. Both values are set once in the constructor and exposed through final getters.
 */
package com.telvilia.mobile.common.dto.router;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RouterDataType {
    MOVE_TO_SDP("MOVE_TO_SDP", MoveToSdpRouterVO.class),
    MOVE_TO_TDP("MOVE_TO_TDP", MoveToTravelRouterVO.class),
    MOVE_TO_CHECKOUT("MOVE_TO_CHECKOUT", MoveToCheckoutRouterVO.class),
    MOVE_TO_CHECKOUT_WEB_PAGE("MOVE_TO_CHECKOUT_WEB_PAGE", MoveToCheckoutWebPageRouterVO.class),
    MOVE_TO_CHECKOUT_REDIRECT("MOVE_TO_CHECKOUT_REDIRECT", MoveToCheckoutRedirectRouterVO.class),
    MOVE_TO_DIRECT_PURCHASE("MOVE_TO_DIRECT_PURCHASE", MoveToDirectPurchaseRouterVO.class),
    MOVE_TO_CHECKOUT_REDIRECT_WITH_RESULT("MOVE_TO_CHECKOUT_REDIRECT_WITH_RESULT", MoveToCheckoutRedirectWithResultRouterVO.class),
    MOVE_TO_DIRECT_PURCHASE_WITH_RESULT("MOVE_TO_DIRECT_PURCHASE_WITH_RESULT", MoveToDirectPurchaseWithResultRouterVO.class);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Concrete RouterVO subclass for this constant; for example MOVE_TO_TDP maps to
     * MoveToTravelRouterVO, so the class name need not match the type name.
     */
    @NotNull
    private final Class<? extends RouterVO<?>> dataModelClazz;
    /**
     * Always equal to name() for the constants declared above; a new constant must keep the two
     * strings in step if code relies on that.
     */
    @NotNull
    private final String typeName;

    /**
     * Argument order is type name first, then class; this order differs from the field declaration
     * order above.
     */
    RouterDataType(String typeName, Class<? extends RouterVO<?>> dataModelClass) {
        this.typeName = typeName;
        this.dataModelClazz = dataModelClass;
    }

    @NotNull
    public final Class<? extends RouterVO<?>> getDataModelClazz() {
        return this.dataModelClazz;
    }

    @NotNull
    public final String getTypeName() {
        return this.typeName;
    }

    @NotNull
    public static EnumEntries<RouterDataType> getEntries() {
        return $ENTRIES;
    }
}
