/*
 * Gson deserializer that builds a ULegoPieceTemplateVO from a JSON object's content, id and source
 * members. The content becomes a LegoPieceVO, either directly when it is a JSON object or by
 * parsing its string value as JSON text. That piece is paired with a hash of the content's JSON
 * text. Any failure while reading the template returns null instead of throwing.
 */
package com.telvilia.mobile.commonui.rds.renderengine.gson;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO;
import com.telvilia.mobile.common.dto.uwidget.ULegoPieceTemplateVO;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

public final class UTemplateJsonDeserializer implements JsonDeserializer<UTemplateVO> {
    @NotNull
    public static final UTemplateJsonDeserializer INSTANCE = new UTemplateJsonDeserializer();

    private UTemplateJsonDeserializer() {
    }

    /**
     * Returns the hashCode of the element's JSON text as a decimal string, so identical content on
     * two templates gives the same value. A null element gives null.
     */
    private final String elementHash(JsonElement element) {
        if (element == null) {
            return null;
        }
        return String.valueOf(element.toString().hashCode());
    }

    private final LegoPieceVO deserializeLegoPiece(JsonElement content, JsonDeserializationContext context) {
        LegoPieceVO lego;
        if (content == null) {
            return null;
        }
        if (content.isJsonObject()) {
            try {
                // With a null context the piece is null rather than an error.
                lego = context != null ? (LegoPieceVO) context.deserialize(content, LegoPieceVO.class) : null;
            } catch (Exception e) {
                lego = deserializeLegoPieceString(content.getAsString(), context);
            }
        } else {
            // Content may arrive as a JSON string holding the serialized piece
            lego = deserializeLegoPieceString(content.getAsString(), context);
        }
        return lego;
    }

    private final LegoPieceVO deserializeLegoPieceString(String content, JsonDeserializationContext context) {
        if (content == null) {
            return null;
        }
        // Parses the string as JSON before delegating to the context. JsonParser throws on
        // malformed text, and deserialize catches that and returns null.
        return context != null ? (LegoPieceVO) context.deserialize(JsonParser.parseString(content), LegoPieceVO.class) : null;
    }

    @Override
    public UTemplateVO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null) {
            return null;
        }
        try {
            // json must be a JSON object, otherwise getAsJsonObject throws and the method returns
            // null. An absent content member gives null here, so both the piece and the hash are
            // null.
            JsonElement jsonElementContent = json.getAsJsonObject().get("content");

            UTemplateVO template = new ULegoPieceTemplateVO(deserializeLegoPiece(jsonElementContent, context), elementHash(jsonElementContent));

            JsonElement jsonElementId = json.getAsJsonObject().get("id");
            // A missing member leaves the field null. A non-primitive value makes getAsString
            // throw, so the whole template becomes null.
            template.setId(jsonElementId != null ? jsonElementId.getAsString() : null);
            JsonElement jsonElementSource = json.getAsJsonObject().get("source");
            template.setSource(jsonElementSource != null ? jsonElementSource.getAsString() : null);

            return template;
        } catch (Throwable th) {
            // Malformed templates yield null
        }
        return null;
    }
}
