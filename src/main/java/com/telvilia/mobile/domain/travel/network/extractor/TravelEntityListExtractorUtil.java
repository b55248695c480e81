/*
 * Streams travel list JSON into list-item wrappers using Gson's JsonReader, and the page
 * extractors in this package share it. parseEntityContainer and parseSearchWizardContainer each
 * read one object. Entity lists go through parseEntityList, which reads each {type, entity}
 * element and sends the entity to addSimpleItem, parseIlpGroupItem or, for composite types,
 * parseCompositeItems. The group and composite paths call parseEntityList again on their nested
 * lists, so lists can nest to any depth. All methods advance the same reader, so each must consume
 * exactly one whole value, and unknown keys are skipped to keep the reader aligned.
 */
package com.telvilia.mobile.domain.travel.network.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelCarouselListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpGroupListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardContainerVO;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardVO;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelEntityContainerVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelPaginationVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

class TravelEntityListExtractorUtil {

    /**
     * Expects the reader at the start of an object and consumes it through its closing brace. Keys
     * may come in any order, and a missing pagination or entityList leaves that field unset on the
     * returned VO. A fresh Gson is built from the provider's default builder on every call.
     */
    public static TravelEntityContainerVO parseEntityContainer(JsonReader reader, CommonGsonProvider gsonProvider) throws
            IOException {

        Gson gson = gsonProvider.getDefaultGsonBuilder().create();
        TravelEntityContainerVO vo = new TravelEntityContainerVO();

        reader.beginObject();
        while (reader.hasNext()) {
            String valueName = reader.nextName();

            if ("pagination".equals(valueName)) {
                vo.setPagination(gson.fromJson(reader, TravelPaginationVO.class));
            } else if ("entityList".equals(valueName)) {
                List<TravelListItemWrapper> listItems = parseEntityList(gson, reader);
                vo.setEntityList(listItems);
            } else {
                // Unknown keys must be consumed with skipValue, or the next nextName call would
                // land on a value and throw.
                reader.skipValue();
            }
        }
        reader.endObject();

        return vo;
    }

    /**
     * Reads one group entity object and appends a TravelIlpGroupListItem that holds its nested
     * entityList. An IOException is logged and not rethrown, so the caller's loop goes on, and the
     * item is not appended if the failure came before the add.
     */
    private static void parseIlpGroupItem(Gson gson, JsonReader reader, List<TravelListItemWrapper> entityList) {

        TravelIlpGroupListItem item = new TravelIlpGroupListItem();
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String valueName = reader.nextName();

                if ("entityList".equals(valueName)) {
                    item.setEntityList(parseEntityList(gson, reader));
                } else {
                    reader.skipValue();
                }
            }
            // The item is appended once every key is read, before the closing brace is consumed.
            entityList.add(item);
            reader.endObject();
        } catch (IOException e) {
            new InternalLogImpl().log(TravelEntityListExtractorUtil.class, e);
        }
    }

    /**
     * The placeholder starts as an empty string and the wizard list as an empty list, so absent
     * keys still give the container usable arguments. A JSON null for either key would replace
     * them with null through Gson.
     */
    public static TravelSearchWizardContainerVO parseSearchWizardContainer(JsonReader reader, CommonGsonProvider gsonProvider) throws
            IOException {

        Gson gson = gsonProvider.getDefaultGsonBuilder().create();
        List<TravelSearchWizardVO> searchWizards = ListUtil.newArrayList();
        String placeholder = "";

        reader.beginObject();
        while (reader.hasNext()) {
            String valueName = reader.nextName();

            if ("placeholder".equals(valueName)) {
                placeholder = gson.fromJson(reader, String.class);
            } else if ("searchWizards".equals(valueName)) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // TravelSearchWizardVO elements rather than maps.
                searchWizards = gson.fromJson(reader, new TypeToken<ArrayList<TravelSearchWizardVO>>() {
                }.getType());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        return new TravelSearchWizardContainerVO(searchWizards, placeholder);
    }

    /**
     * Builds one composite item from an object with attributes, items and title keys, and appends
     * it to entityList. The item is created only when items is a non-empty list and newInstance
     * returns non-null. Attributes and title read before items are passed to newInstance. Ones
     * read after are applied only if the created item is a TravelCarouselListItem and are
     * otherwise dropped. Example: {"items":[...],"title":"A"} gives newInstance a null title, then
     * calls setTitle("A") on a carousel.
     */
    private static void parseCompositeItems(Gson gson, JsonReader reader, List<TravelListItemWrapper> entityList,
                                            TravelListItemType listItemType) throws IOException {

        reader.beginObject();

        List<String> itemAttributes = null;
        List<TravelListItemWrapper> items = null;
        TravelListItemWrapper createdItem = null;
        String title = null;

        while (reader.hasNext()) {
            String valueName = reader.nextName();

            if ("attributes".equals(valueName)) {
                itemAttributes = gson.fromJson(reader, new TypeToken<ArrayList<String>>() {
                }.getType());

                if (createdItem instanceof TravelCarouselListItem) {
                    ((TravelCarouselListItem) createdItem).setAttributes(itemAttributes);
                }

            } else if ("items".equals(valueName)) {
                items = parseEntityList(gson, reader);

                if (CollectionUtil.isNotEmpty(items)) {
                    createdItem = listItemType.newInstance(items, itemAttributes, title);
                    if (createdItem != null) {
                        entityList.add(createdItem);
                    }
                }
            } else if ("title".equals(valueName)) {
                // nextString needs a string or number token here, so a JSON null throws;
                // addSimpleItem catches and logs that.
                title = reader.nextString();
                if (createdItem instanceof TravelCarouselListItem) {
                    ((TravelCarouselListItem) createdItem).setTitle(title);
                }
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();
    }

    /**
     * Serializes an already parsed JsonElement back to text and streams it through
     * parseEntityList, so the element must be a JSON array. An IOException is logged and gives an
     * empty list instead of propagating.
     */
    static List<TravelListItemWrapper> parseEntityListFromElement(Gson gson, JsonElement jsonElement) {
        List<TravelListItemWrapper> entityList;
        try {
            entityList = parseEntityList(gson, new JsonReader(new StringReader(jsonElement
                    .toString())));
        } catch (IOException e) {
            new InternalLogImpl().log(TravelEntityListExtractorUtil.class, e);
            entityList = ListUtil.newArrayList();
        }
        return entityList;
    }

    /**
     * Reads an array of objects, each with a type key and an entity key, and the type must come
     * before the entity inside an element. If entity comes first, listItemType is still NONE when
     * it is dispatched. One element can add zero, one or several wrappers, since the composite and
     * group paths append their own items. An empty array returns an empty list.
     */
    static List<TravelListItemWrapper> parseEntityList(Gson gson, JsonReader reader) throws IOException {
        List<TravelListItemWrapper> entityList = ListUtil.newArrayList();

        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginObject();
            // Reset for each element so one element's type never carries over to the next.
            TravelListItemType listItemType = TravelListItemType.NONE;
            while (reader.hasNext()) {
                String valueName = reader.nextName();
                switch (valueName) {
                    case "type":
                        listItemType = TravelListItemType.findByValue(reader.nextString());
                        break;
                    case "entity":
                        // Compares by enum constant name, so only the constant named ILP_GROUP
                        // takes the group path.
                        if ("ILP_GROUP".equals(listItemType.name())) {
                            parseIlpGroupItem(gson, reader, entityList);
                        } else {
                            addSimpleItem(listItemType, gson, reader, entityList);
                        }
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
        }
        reader.endArray();

        return entityList;
    }

    /**
     * For valid types, composite ones go to parseCompositeItems, and others are deserialized by
     * Gson into the class the type maps to. For invalid types the entity is skipped. Any
     * exception, including Gson's runtime ones, is logged and swallowed, so one bad entity does
     * not abort the whole list.
     */
    private static void addSimpleItem(TravelListItemType listItemType, Gson gson, JsonReader reader,
                                      List<TravelListItemWrapper> entities) {
        try {
            if (TravelListItemType.isValid(listItemType)) {
                if (listItemType.isCompositeType()) {
                    parseCompositeItems(gson, reader, entities, listItemType);
                } else {
                    final TravelListItemWrapper itemWrapper = gson.fromJson(reader, listItemType.getClazz());
                    entities.add(itemWrapper);
                }
            } else {
                reader.skipValue();
            }
        } catch (Exception e) {
            new InternalLogImpl().log(TravelEntityListExtractorUtil.class, e);
        }
    }
}
