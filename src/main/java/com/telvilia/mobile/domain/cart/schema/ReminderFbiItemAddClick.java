/*
 * Models an item-add click on the cart page, logged under schema id "4799", version "4".
 * getMandatory writes four fixed keys, an event name taken from the instance, and seven item
 * fields into mandatoryParams, then returns it. The numeric fields are boxed Longs, so they go
 * into the map as objects and keep null when unset.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReminderFbiItemAddClick implements SchemaModel {

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    /**
     * The event name is per instance rather than fixed, so one schema can carry more than one
     * event name on the cart page.
     */
    @NonNull
    private String eventName;

    @NonNull
    private String sourceType;

    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    @NonNull
    private Long price;

    /**
     * Boxed Boolean; the value is put into the map as it is, so an unset value appears as null,
     * not false.
     */
    @NonNull
    private Boolean isAdded;

    /**
     * The only nullable item field; when no quantity is known it is logged as null under
     * "quantity".
     */
    @Nullable
    private Long quantity;

    @Override
    public String getId() {
        return "4799";
    }

    @Override
    public String getVersion() {
        return "4";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "cart");
        mandatoryParams.put("eventName", eventName);

        mandatoryParams.put("sourceType", sourceType);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("price", price);
        mandatoryParams.put("isAdded", isAdded);
        mandatoryParams.put("quantity", quantity);

        return mandatoryParams;
    }


    /**
     * Holds only an empty extra map and provides no setters.
     */
    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
