/*
 * Converts a dynamic product unit widget entity into a ProductVitaminEntity. It builds a mutable
 * data map from the unit's meta data plus its logging value, with null entries dropped. If the
 * unit's group map holds a square image view under "productImage" with a non-blank URL, it adds
 * that URL as "thumbnailSquare". The entity's logging object, async request info and view type are
 * also carried over, and a null entity yields null.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO;
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO;
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO;
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitDataVO;
import com.telvilia.mobile.common.dto.product.ItemResourceVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.RdsProductUnitMetaDataVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class RdsProductUnitWidgetEntityConverterKt {
  // Meta data plus the "logging" entry, without null values
  private static final Map<String, Object> toLoggingMap(ProductUnitDataVO vo) {
    Map<String, Object> metaData = vo.getMetaData();
    // With null meta data the map can still get a "logging" entry, provided that value is
    // non-null.
    if (metaData == null) metaData = MapsKt.emptyMap(); 
    // If the meta data already has a "logging" key, Kotlin's plus lets the value from
    // vo.getLogging() replace it.
    Map<String, Object> withLogging = MapsKt.plus(
        metaData, 
        TuplesKt.to("logging", vo.getLogging()));
    Collection<Pair<String, Object>> pairs = new ArrayList<>();
    for (Map.Entry<String, Object> entry : withLogging.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();
      // Null values are skipped: meta data {"a": 1, "b": null} with logging L gives {"a": 1,
      // "logging": L}, and a null logging leaves no "logging" key at all.
      Pair<String, Object> pair = (value != null) ? TuplesKt.to(key, value) : null;
      if (pair != null)
        pairs.add(pair); 
    } 
    // A mutable copy is returned because toVitaminEntity may put "thumbnailSquare" into it
    // afterwards.
    return MapsKt.toMutableMap(MapsKt.toMap(pairs));
  }
  
  private static final Map<String, Object> toDataMap(DynamicProductUnitWidgetEntity entity) {
    ProductUnitDataVO productUnitDataVO = (ProductUnitDataVO)entity.getData();
    // Without unit data the map is null, and the thumbnail step further down is then skipped.
    return (productUnitDataVO != null) ? toLoggingMap(productUnitDataVO) : null;
  }
  
  private static final ItemResourceVO toItemResource(DynamicProductUnitWidgetEntity entity) {
    ItemResourceVO itemResource = new ItemResourceVO();
    itemResource.setLogging(entity.getLoggingVO());
    RdsProductUnitMetaDataVO metaDataVO = entity.getMetaDataVO();
    // Missing meta data leaves the async request info null instead of throwing.
    itemResource.setAsyncRequestInfo((metaDataVO != null) ? metaDataVO.getAsyncRequestInfo() : null);
    return itemResource;
  }
  
  public static final ProductVitaminEntity toVitaminEntity(DynamicProductUnitWidgetEntity entity) {
    String productImageUrl = null;
    if (entity == null)
      return null; 
    Map<String, Object> dataMap = toDataMap(entity);
    ProductUnitDataVO productUnitDataVO = (ProductUnitDataVO)entity.getData();
    Map groupMap;
    DynamicComponentItemVO productImage;
    if (productUnitDataVO != null && (groupMap = productUnitDataVO.getGroupMap()) != null) {
      productImage = (DynamicComponentItemVO)groupMap.get("productImage");
    } else {
      productImage = null;
    } 
    // Only a SquareImageViewDynamicViewItemVO can supply the URL; any other item type under
    // "productImage" leaves productImageUrl null.
    DynamicViewItemVO squareImageItem = (productImage instanceof SquareImageViewDynamicViewItemVO) ? (SquareImageViewDynamicViewItemVO)productImage : null;
    if (squareImageItem != null) {
      SquareImageViewVO squareImageViewVO = (SquareImageViewVO)squareImageItem.getData();
      if (squareImageViewVO != null) {
        ImageVO imageVO = squareImageViewVO.getImage();
        if (imageVO != null)
          productImageUrl = imageVO.getUrl(); 
      } 
    } 
    // A blank URL such as "  " is ignored, and so is a URL when there is no data map to put it
    // into.
    if (productImageUrl != null && !StringsKt.isBlank(productImageUrl) && dataMap != null)
      dataMap.put("thumbnailSquare", productImageUrl); 
    String viewType = entity.getCommonViewType().value();
    ItemResourceVO itemResource = toItemResource(entity);
    // Only the item resource, data map and view type come from the entity; every other argument is
    // a fixed value.
    return new ProductVitaminEntity(null, null, itemResource, dataMap, null, null, null, null, 0, false, viewType, null, null, null, false, null, null, null, null, null, 1047539, null);
  }
}
