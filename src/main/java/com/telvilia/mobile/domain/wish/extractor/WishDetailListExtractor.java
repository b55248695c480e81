/*
 * Streams a wish-list detail JSON response into a WishDetailListVO, reading top-level fields by
 * name and skipping any others. The entityList array is walked one object at a time. Each object's
 * "type" value picks a DDP or SDP parser, and that parser reads the rest of the object, with Gson
 * decoding the nested resource and product values. An element that fails with an IOException is
 * logged and dropped, so one bad element does not abort the whole response.
 */
package com.telvilia.mobile.domain.wish.extractor;

import com.telvilia.mobile.common.network.json.JsonExtractor;
import com.telvilia.mobile.domain.wish.common.dto.DDPProduct;
import com.telvilia.mobile.domain.wish.common.dto.DDPResource;
import com.telvilia.mobile.domain.wish.common.dto.SDPProduct;
import com.telvilia.mobile.domain.wish.common.dto.SDPResource;
import com.telvilia.mobile.domain.wish.common.dto.WishDDPEntity;
import com.telvilia.mobile.domain.wish.common.dto.WishDetailListVO;
import com.telvilia.mobile.domain.wish.common.dto.WishEntityBaseEntity;
import com.telvilia.mobile.domain.wish.common.dto.WishProductType;
import com.telvilia.mobile.domain.wish.common.dto.WishSDPEntity;
import com.telvilia.mobile.foundation.util.L;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class WishDetailListExtractor extends JsonExtractor<WishDetailListVO> {

    /**
     * Called with the reader just past an entity's "type" value. Consumes the remaining fields of
     * that object but not its closing brace, which the caller ends. Unknown fields are skipped.
     */
    private WishEntityBaseEntity parseDdpEntity(JsonReader reader) throws IOException {
        Gson gson = new GsonBuilder().create();

        WishDDPEntity wishDDPEntity = new WishDDPEntity();

        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "wishItemId":
                    wishDDPEntity.wishItemId = reader.nextLong();
                    break;
                case "resource":
                    wishDDPEntity.resource = gson.fromJson(reader, DDPResource.class);
                    break;
                case "product":
                    wishDDPEntity.product = gson.fromJson(reader, DDPProduct.class);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }

        return wishDDPEntity;
    }

    /**
     * Each array element becomes at most one entity. Fields before "type" are skipped, so only
     * fields that come after "type" reach the entity parser.
     */
    private List<WishEntityBaseEntity> parseEntityList(JsonReader reader) throws IOException {
        Gson gson = new GsonBuilder().create();
        List<WishEntityBaseEntity> wishEntityBaseEntityList = new ArrayList<>();

        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginObject();
            try {
                while (reader.hasNext()) {
                    if ("type".equals(reader.nextName())) {
                        // The type-specific parser reads to the end of the object, so the inner
                        // loop ends right after this call.
                        wishEntityBaseEntityList.add(parseEntity(gson.fromJson(reader, WishProductType.class), reader));
                    } else {
                        reader.skipValue();
                    }
                }
            } catch (IOException e) {
                L.d(getClass().getSimpleName(), e.getMessage());
                while (reader.hasNext()) {
                    reader.skipValue();
                }
            } finally {
                reader.endObject();
            }
        }
        reader.endArray();

        return wishEntityBaseEntityList;
    }

    /**
     * Mirrors the DDP parser but fills a WishSDPEntity with the SDP resource and product types. It
     * has the same precondition: the reader sits inside the object, just past "type".
     */
    private WishEntityBaseEntity parseSdpEntity(JsonReader reader) throws IOException {
        Gson gson = new GsonBuilder().create();

        WishSDPEntity wishSDPEntity = new WishSDPEntity();


        while (reader.hasNext()) {
            String name = reader.nextName();

            switch (name) {
                case "wishItemId":
                    wishSDPEntity.wishItemId = reader.nextLong();
                    break;
                case "resource":
                    wishSDPEntity.resource = gson.fromJson(reader, SDPResource.class);
                    break;
                case "product":
                    wishSDPEntity.product = gson.fromJson(reader, SDPProduct.class);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }

        return wishSDPEntity;
    }

    private WishEntityBaseEntity parseEntity(WishProductType wishProductType, JsonReader reader) throws IOException {
        switch (wishProductType) {
            case DDP:
                return parseDdpEntity(reader);
            case SDP:
                return parseSdpEntity(reader);
            default:
                // Any type other than DDP or SDP becomes an IOException, which the list parser
                // catches to drop that element.
                throw new IOException("wishEntity parse failed");
        }
    }

    /**
     * Builds the result field by field from one top-level object. Keys missing from the JSON leave
     * the VO's own defaults. For example, {"entityCount":2,"hasNext":false,"pageNum":1} sets those
     * three fields and leaves entityList untouched.
     */
    @Override
    public WishDetailListVO extract(Class<WishDetailListVO> clazz, Reader json) throws IOException {
        WishDetailListVO vo = new WishDetailListVO();
        JsonReader reader = new JsonReader(json);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "entityCount":
                    vo.entityCount = reader.nextInt();
                    break;
                case "hasNext":
                    vo.hasNext = reader.nextBoolean();
                    break;
                case "entityList":
                    vo.entityList = parseEntityList(reader);
                    break;
                case "pageNum":
                    vo.pageNum = reader.nextLong();
                    break;
                case "rMessage":
                    vo.setrMessage(reader.nextString());
                    break;
                case "rCode":
                    vo.setrCode(reader.nextString());
                    break;
                default:
                    reader.skipValue();
            }
        }
        // Requires the top-level object to close here. Anything after it in the stream is not
        // read.
        reader.endObject();
        return vo;
    }
}
