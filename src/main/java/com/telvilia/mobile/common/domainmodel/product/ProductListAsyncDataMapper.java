/*
 * Copies asynchronously fetched attributes onto the product entities of one loaded page.
 * applyAttributes records the response's key type and then walks the entity list, including
 * products nested one level inside mixed product groups. For each product it looks up that
 * product's own attribute map by a key resolved from the key type. Each attribute entry is
 * dispatched by its data type: delivery-date text attributes go to the product and, as field maps,
 * into the display item, while a badge image goes to the resource and its icon URL into the
 * display item. Entities are changed in place.
 */
package com.telvilia.mobile.common.domainmodel.product;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.AsyncAttributeVO;
import com.telvilia.mobile.common.dto.product.ItemResourceVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.product.enums.AsyncDataType;
import com.telvilia.mobile.common.dto.product.enums.AsyncMappingKeyType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListAsyncDataMapper {
    private List<CommonListEntity> entities;
    /**
     * Set by applyAttributes before any lookup and read by resolveMappingKey for every entity.
     */
    private String keyType;

    public ProductListAsyncDataMapper(final List<CommonListEntity> entities) {
        this.entities = entities;
    }

    /**
     * Returns the empty string when the key type is not recognised. Only VENDOR_ITEM_ID produces a
     * key: an item whose vendor item id is "123" is matched against the attribute map entry "123".
     * Any other type also leaves the key empty.
     */
    private String resolveMappingKey(final DisplayItemData data) {
        final AsyncMappingKeyType keyType = AsyncMappingKeyType.findType(this.keyType);
        if(null == keyType) {
            return "";
        }

        String key = "";
        switch (keyType) {
            case VENDOR_ITEM_ID:
                key = data.getVendorItemId();
                break;
        }
        return key;
    }

    private void setKeyType(final String keyType) {
        this.keyType = keyType;
    }

    private void applyToVitamin(final ProductVitaminEntity entity, final Map<String, Map<String, Object>> attributeMap) {
        final DisplayItemData data = new DisplayItemData(entity);
        final ProductVitaminVO vitaminVO = entity.getProduct();
        final ItemResourceVO resourceVO = entity.getResource();
        final HashMap<String, Object> displayItem = entity.getDisplayItem();

        // An entity whose key is absent from the attribute map is left untouched.
        if (!CollectionUtil.isEmpty(entities) && attributeMap.containsKey(resolveMappingKey(data))) {
            final Map<String, Object> valueMap = attributeMap.get(resolveMappingKey(data));

            for (Map.Entry<String, Object> dataEntity : valueMap.entrySet()) {
                final AsyncDataType dataType = AsyncDataType.findType(dataEntity.getKey());
                switch (dataType) {
                    // The value is cast to a list of text attributes. It is set on the product
                    // only when a product exists, but it is copied into the display item
                    // independently of that.
                    case PDD:
                        final List<TextAttributeVO> textAttributeVOList = (List<TextAttributeVO>) dataEntity.getValue();

                        if (vitaminVO != null) {
                            vitaminVO.setPromiseDeliveryDate(textAttributeVOList);
                        }

                        putPromiseDates(displayItem, textAttributeVOList);
                        break;
                    case ROCKET_BADGE:
                        final ImageVO imageVO = (ImageVO) dataEntity.getValue();
                        resourceVO.setDeliveryBadge(imageVO);

                        // Keeps the display item's badge icon URL in step with the badge just set
                        // on the resource.
                        if (displayItem != null && imageVO != null) {
                            displayItem.put("deliveryBadgeIconUrl", imageVO.getIconUrl());
                        }
                        break;
                }
            }
        }
    }

    /**
     * Stores one map per text attribute, keyed by the declared field names of TextAttributeVO. For
     * example, two attributes become a list of two maps, each holding every field name with that
     * attribute's value. This replaces any earlier promise date entry in the display item.
     */
    private void putPromiseDates(final HashMap<String , Object> displayItem, final List<TextAttributeVO> textAttributeVOList) {
        if(displayItem == null) {
            return;
        }

        final List<Map<String, Object>> promiseList = new ArrayList<>();
        // Declared fields only, so inherited fields are not copied, while static fields declared
        // here are.
        final Field[] fields = TextAttributeVO.class.getDeclaredFields();

        // Each attribute is copied into a field-name to value map via reflection
        for (TextAttributeVO textAttributeVO : textAttributeVOList) {
            final Map<String, Object> map = new HashMap<>();
            for (Field field : fields) {
                try {
                    // setAccessible allows private fields to be read. A field that still cannot be
                    // read is logged and left out of that map, and the loop continues with the
                    // next field.
                    field.setAccessible(true);
                    map.put(field.getName(), field.get(textAttributeVO));
                } catch (IllegalAccessException e) {
                    L.d(getClass().getSimpleName(), e);
                }
            }
            promiseList.add(map);
        }

        displayItem.put("promiseDeliveryDate", promiseList);
    }

    public void applyAttributes(final AsyncAttributeVO attributeVO) {
        setKeyType(attributeVO.getKeyType());
        final Map<String, Map<String, Object>> attributes = attributeVO.getAttributeMap();

        // Only top-level products and products directly inside a mixed group are updated; all
        // other entity types are skipped.
        for (CommonListEntity entity : entities) {
            if(entity instanceof ProductVitaminEntity) {
                applyToVitamin ((ProductVitaminEntity) entity, attributes);
            } else if(entity instanceof MixedProductGroupEntity) {
                final MixedProductGroupEntity mixedProductGroupEntity = (MixedProductGroupEntity) entity;
                if(CollectionUtil.isNotEmpty(mixedProductGroupEntity.getProductEntities())) {
                    for (CommonListEntity commonListEntity : mixedProductGroupEntity.getProductEntities()) {
                        if(commonListEntity instanceof ProductVitaminEntity) {
                            applyToVitamin ((ProductVitaminEntity) commonListEntity, attributes);
                        }
                    }
                }
            }
        }
    }
}
