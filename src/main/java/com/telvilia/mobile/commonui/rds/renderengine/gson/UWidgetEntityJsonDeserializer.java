/*
 * Gson deserializer that takes the widget member of a JSON object, deserializes it as UWidgetVO
 * and wraps it in a UWidgetEntity. Null input gives null, and a thrown error also gives null.
 */
package com.telvilia.mobile.commonui.rds.renderengine.gson;

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

public final class UWidgetEntityJsonDeserializer implements JsonDeserializer<UWidgetEntity> {

    @NotNull
    public static final UWidgetEntityJsonDeserializer INSTANCE = new UWidgetEntityJsonDeserializer();

    private UWidgetEntityJsonDeserializer() {
    }

    @Override
    public UWidgetEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null) {
            return null;
        }
        try {
            // Throws if json or its widget member is not a JSON object, and the catch then returns
            // null. An absent widget member gives null here without throwing.
            JsonObject asJsonObject = json.getAsJsonObject().getAsJsonObject("widget");
            // With no widget member or no context, the entity is still built, holding a null
            // widget.
            UWidgetVO uWidgetVO = asJsonObject != null && context != null ? (UWidgetVO) context.deserialize(asJsonObject, UWidgetVO.class) : null;
            return new UWidgetEntity(uWidgetVO);
        } catch (Throwable th) {
            // Malformed entities yield null
        }
        return null;
    }
}
