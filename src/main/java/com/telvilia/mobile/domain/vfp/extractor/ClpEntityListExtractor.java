/*
 * Parses the collection list response by streaming through the JSON. The envelope fields go into
 * JsonClpEntityList, and the rData fields go into a ClpEntityListVo. Nested objects are handed to
 * a Gson instance with a custom SubViewType deserializer. Entities arrive as array items that pair
 * an "entity" object with a "resource" object, and the parser joins the two into one VfpEntityVo.
 */
package com.telvilia.mobile.domain.vfp.extractor;

import com.telvilia.mobile.common.dto.product.ItemResourceVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.VfpEntityVo;
import com.telvilia.mobile.common.network.json.JsonExtractor;
import com.telvilia.mobile.domain.vfp.dto.ClpBaseInfoVo;
import com.telvilia.mobile.domain.vfp.dto.ClpEntityListVo;
import com.telvilia.mobile.domain.vfp.dto.JsonClpEntityList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("SpellCheckingInspection")
public class ClpEntityListExtractor extends JsonExtractor {

    /**
     * Shared by every nested conversion in this instance, so any SubViewType value inside the
     * entity, resource or base info objects is read by SubViewTypeDeserializer.
     */
    private Gson gson = new GsonBuilder()
            .registerTypeAdapter(SubViewType.class, new SubViewTypeDeserializer())
            .create();

    @SuppressWarnings("unchecked")
    @Override
    public JsonClpEntityList extract(Class clazz, Reader reader) throws IOException {
        // Delegates to parseEntityList and returns a JsonClpEntityList whatever class is passed
        // in.
        return parseEntityList(clazz, reader);
    }

    /**
     * Walks the top-level object key by key, so key order does not matter. If rData is missing,
     * the result still holds an empty ClpEntityListVo whose fields are all null.
     */
    public JsonClpEntityList parseEntityList(Class<JsonClpEntityList> resultType, Reader reader) throws IOException {
        JsonClpEntityList result = new JsonClpEntityList();
        ClpEntityListVo entityListVo = new ClpEntityListVo();
        JsonReader readerJ = new JsonReader(reader);
        // Lenient mode lets the reader accept some non-standard JSON, such as unquoted names,
        // instead of failing.
        readerJ.setLenient(true);

        readerJ.beginObject();

        while (readerJ.hasNext()) {
            String nextName = readerJ.nextName();
            // Unknown top-level keys are skipped whole, so extra server fields do not disturb
            // parsing.
            switch (nextName) {
                case "rCode":
                    result.setrCode(readerJ.nextString());
                    break;

                case "rMessage":
                    result.setrMessage(readerJ.nextString());
                    break;

                case "rData":
                    // rData is expected to be an object; its keys are matched in a nested loop
                    // that must end with endObject before the outer loop resumes.
                    readerJ.beginObject();
                    while (readerJ.hasNext()) {
                        String nextName2 = readerJ.nextName();
                        switch (nextName2) {
                            case "detailContentUrl":
                                // Letting Gson read the value means a JSON null yields a null
                                // field instead of the exception nextString would throw.
                                entityListVo.detailContentUrl = gson.fromJson(readerJ, String.class);
                                break;

                            case "nextPageUrl":
                                entityListVo.nextPageUrl = gson.fromJson(readerJ, String.class);
                                break;

                            case "entities":
                                entityListVo.entityVoList = parseEntityVoList(readerJ);
                                break;

                            case "baseInfo":
                                entityListVo.baseInfoVo = gson.fromJson(readerJ, ClpBaseInfoVo.class);
                                break;

                            default:
                                // Skips the whole value of any unrecognised key, including nested
                                // objects and arrays.
                                readerJ.skipValue();
                                break;
                        }
                    }
                    readerJ.endObject();
                    break;

                default:
                    readerJ.skipValue();
                    break;
            }
        }
        // Closes the root object; this only succeeds after every key has been consumed by a case
        // or skipped.
        readerJ.endObject();
        result.setRData(entityListVo);

        return result;
    }

    /**
     * Expects an array of objects, each holding an optional "entity" and an optional "resource" in
     * either order. For example, [{"resource":R,"entity":E},{"resource":R2}] yields a single
     * entity E whose resource is R, because the second item has no entity and is dropped.
     */
    private List<VfpEntityVo> parseEntityVoList(JsonReader reader) throws IOException {
        List<VfpEntityVo> entities = new ArrayList<>();
        reader.beginArray();
        while(reader.hasNext()) {
            String name;
            // Reset for each array item, so a resource never carries over to the next entity.
            ItemResourceVO resource = null;
            VfpEntityVo vfpEntityVo = null;

            reader.beginObject();
            while(reader.hasNext()) {
                name = reader.nextName();

                switch(name) {
                    case "entity":
                        // The value is parsed into a JsonElement tree first and then converted, so
                        // the SubViewType adapter applies inside it.
                        vfpEntityVo = gson.fromJson(new JsonParser().parse(reader), VfpEntityVo.class);
                        break;

                    case "resource":
                        resource = gson.fromJson(new JsonParser().parse(reader), ItemResourceVO.class);
                        break;

                    default:
                        reader.skipValue();
                        break;
                }
            }
            // The resource is attached only after the item's object is fully read, which is why
            // the order of the two keys does not matter.
            if (vfpEntityVo != null) {
                vfpEntityVo.resource = resource;
                entities.add(vfpEntityVo);
            }

            // Each item's endObject is required before the next hasNext in the array loop.
            reader.endObject();
        }
        reader.endArray();

        return entities;
    }

    /**
     * Turns a JSON string into a SubViewType through SubViewType.findSubViewType; what an
     * unmatched string maps to is decided there.
     */
    public static class SubViewTypeDeserializer implements JsonDeserializer<SubViewType> {

        @Override
        public SubViewType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseSubViewType(json, typeOfT, context);
        }

        public SubViewType parseSubViewType(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            return SubViewType.findSubViewType(json.getAsString());
        }

    }

}
