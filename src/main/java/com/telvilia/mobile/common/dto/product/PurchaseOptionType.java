/*
 * Lists the four purchase option kinds and a Gson deserializer that turns a JSON string into the
 * matching constant. Keep stops code shrinking from removing or renaming the enum and the
 * deserializer, which are reached by name.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Keep;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

@Keep
public enum
PurchaseOptionType {
    TITLE,
    CALENDAR,
    PRICE,
    PERIOD;

    @Keep
    public static class PurchaseOptionTypeDeserializer implements JsonDeserializer<PurchaseOptionType> {

        @Override
        public PurchaseOptionType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Scans every constant and compares its name with the JSON text exactly, so "PRICE"
            // maps to PRICE while "price" or " PRICE" match nothing.
            PurchaseOptionType[] optionTypes = PurchaseOptionType.values();

            for (PurchaseOptionType optionType : optionTypes) {

                if (optionType.toString().equals(json.getAsString())) {
                    return optionType;
                }
            }

            // An unrecognised value gives null rather than a JsonParseException, so the field ends
            // up null and callers must handle that.
            return null;
        }
    }
}
