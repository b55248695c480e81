/*
 * Rebuilds a list of product-list entities for a chosen view type and supplies helpers that read
 * or convert product and vitamin entities. arrangeItems is the core: in DOUBLE_GRID mode it packs
 * consecutive products into two-cell MixedProductGroupEntity rows, and in other modes it flattens
 * existing DOUBLE_GRID groups back into single items. Each product's final view type comes from
 * applyViewType, which runs resolveViewType, then resolveCollectionViewType, and for vitamin items
 * optionally picks a server-driven price template. A listener can learn where one chosen item
 * landed in the rebuilt list. In DOUBLE_GRID mode the input list itself may be reordered, so
 * callers pass a copy when the original order matters.
 */
package com.telvilia.mobile.common.domainmodel.product;

import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO;
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.EntityState;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.dto.product.ItemResourceVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminVO;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListItemEntityUtil {

    /**
     * Receives the index in the arranged result list where the matched item was placed;
     * arrangeItems calls it at most once, for the first match only.
     */
    public interface OnFoundMatchedItemIndexListener {
        void onFindIndex(int index);
    }

    /**
     * Same as the full overload with doNotSwapProduct false, so a later product may be pulled
     * forward to fill an empty right-hand grid cell.
     */
    public static List arrangeItems(List products, CommonViewType viewType, CommonListEntity matchedItem,
                                    OnFoundMatchedItemIndexListener onFoundMatchedItemIndexListener,
                                    CommonViewType exceptType) {
        return arrangeItems(products, viewType, matchedItem, onFoundMatchedItemIndexListener, exceptType, false);
    }

    /**
     * Returns a new list, except when viewType is null: then the input list itself is returned, or
     * a new empty list if the input is null. Items that are not CommonListEntity would fail the
     * cast below.
     */
    public static List arrangeItems(List products, CommonViewType viewType, CommonListEntity matchedItem,
                                    OnFoundMatchedItemIndexListener onFoundMatchedItemIndexListener,
                                    CommonViewType exceptType, boolean doNotSwapProduct) {
        if (viewType == null) {
            return products == null ? new ArrayList() : products;
        }

        List result = new ArrayList();
        // idx: 오른쪽 칸을 채울 그룹의 위치, 없으면 -1
        int idx = -1;
        boolean isFind = false;

        // A null input is treated as empty, so the loop is skipped and an empty result is
        // returned.
        int listSize = products == null ? 0 : products.size();
        for (int itemIdx = 0; itemIdx < listSize; itemIdx++) {
            CommonListEntity item = (CommonListEntity) products.get(itemIdx);
            // In double-grid mode a product either opens a new two-cell group or fills the right
            // cell of the group that idx points to.
            if (viewType == CommonViewType.DOUBLE_GRID) {
                if (item instanceof ProductEntity || item instanceof ProductVitaminEntity) {
                    // In this branch the item's own current type is the target, so only exceptType
                    // or a collection or exhibition rule can change it.
                    CommonViewType itemType = CommonViewType.findCommonViewType(item.getCommonViewType().value());
                    applyViewType(item, itemType, exceptType);
                    // The rank is the 1-based position in the input list, not in the result. For
                    // example, the third input item gets rank 3.
                    if (item instanceof ProductVitaminEntity) {
                        ((ProductVitaminEntity) item).setRank(itemIdx + 1);
                    }
                    // The second product fills the open group's right cell, and the group is then
                    // closed.
                    if (idx != -1) {
                        ((MixedProductGroupEntity) result.get(idx)).getProductEntities().add(item);
                        idx = -1;
                    } else {
                        // The product starts a new group in the left cell. The group takes its
                        // style from this first product, and the product is tagged with the
                        // DOUBLE_GRID_POSITION state.
                        MixedProductGroupEntity mixedProductGroupEntity = new MixedProductGroupEntity();
                        List<CommonListEntity> productEntities = new ArrayList<>();

                        ((EntityState) item).addState(StateKey.DOUBLE_GRID_POSITION, true);

                        productEntities.add(item);
                        mixedProductGroupEntity.setProductEntities(productEntities);
                        mixedProductGroupEntity.setCommonViewType(viewType);
                        mixedProductGroupEntity.setStyle(getStyleVO(item));
                        result.add(mixedProductGroupEntity);
                        idx = result.size() - 1;
                    }
                } else if (CommonABTestMap.isBsrTabTc() && isBsrSeeMore(item)) {
                    if (idx != -1) {
                        ((MixedProductGroupEntity) result.get(idx)).getProductEntities().add(item);
                        idx = -1;
                    } else {
                        MixedProductGroupEntity mixedProductGroupEntity = new MixedProductGroupEntity();
                        List<CommonListEntity> productEntities = new ArrayList<>();

                        productEntities.add(item);
                        mixedProductGroupEntity.setProductEntities(productEntities);
                        mixedProductGroupEntity.setCommonViewType(viewType);
                        result.add(mixedProductGroupEntity);
                        idx = result.size() - 1;
                    }
                } else if (!doNotSwapProduct && idx != -1 && ((itemIdx + 1) < products.size())) {
                    CommonListEntity item2 = (CommonListEntity) products.get(itemIdx + 1);
                    if (item2 instanceof ProductEntity || item2 instanceof ProductVitaminEntity) {
                        CommonViewType item2Type = CommonViewType.findCommonViewType(item2.getCommonViewType().value());
                        applyViewType(item2, item2Type, exceptType);

                        // If shouldSwapSmallHit returns true, meaning the next product is a small
                        // hit and the left-cell item is not, that product is not pulled forward.
                        // The group stays with one cell, and the current item is added after it.
                        if (!shouldSwapSmallHit((ProductBaseEntity) item2, (CommonListEntity)
                                ((MixedProductGroupEntity) result.get(idx)).getProductEntities().get(0))) {
                            ((MixedProductGroupEntity) result.get(idx)).getProductEntities().add(item2);
                            // After the swap, input index itemIdx+1 holds the current non-product
                            // item. The next iteration therefore adds it after the filled group.
                            // The pulled product is never processed as the loop item, so it gets
                            // no rank or position state.
                            Collections.swap(products, itemIdx, itemIdx + 1);
                            idx = -1;
                        } else {
                            result.add(item);
                            idx = -1;
                        }
                    } else {
                        // Any other non-product item closes the open group, so that group keeps a
                        // single cell.
                        result.add(item);
                        idx = -1;
                    }
                } else {
                    result.add(item);
                    idx = -1;
                }

                // The index reported is the last result entry. When a product was pulled forward,
                // that entry is the group that took it.
                if (!isFind) {
                    isFind = notifyIfMatched(matchedItem, item, onFoundMatchedItemIndexListener, result.size() - 1);
                }
            } else if (item instanceof MixedProductGroupEntity &&
                    (item.getCommonViewType() == CommonViewType.DOUBLE_GRID)) {
                for (CommonListEntity entity : ((MixedProductGroupEntity) item).getProductEntities()) {
                    applyViewType(entity, viewType, exceptType);

                    result.add(entity);

                    if (!isFind) {
                        isFind = notifyIfMatched(matchedItem, entity, onFoundMatchedItemIndexListener, result.size() - 1);
                    }
                }
            } else if (item instanceof LegoProductEntity) {
                final LegoProductEntity product = (LegoProductEntity) item;
                ItemResourceVO resourceVO = product.getResource();
                if (resourceVO != null) {
                    product.setSubViewTypeValue(resourceVO.getViewType());
                }
                result.add(item);
            } else {
                // All other items are converted to the requested type by applyViewType, which
                // ignores items that are not product-like.
                applyViewType(item, viewType, exceptType);
                result.add(item);

                if (!isFind) {
                    isFind = notifyIfMatched(matchedItem, item, onFoundMatchedItemIndexListener, result.size() - 1);
                }
            }
        }
        return result;
    }

    /**
     * Null-safe check for the BSR see-more cell type.
     */
    private static boolean isBsrSeeMore(CommonListEntity item) {
        if (item == null) {
            return false;
        }
        return item.getCommonViewType() == CommonViewType.BSR_SEE_MORE;
    }

    /**
     * Matching uses equals, so an equal but separate instance also counts. Returns true only when
     * the listener was called, and callers use that to stop further checks.
     */
    private static boolean notifyIfMatched(CommonListEntity matchedItem, CommonListEntity item,
                                           OnFoundMatchedItemIndexListener listener, int index) {
        if (matchedItem != null && listener != null && matchedItem.equals(item)) {
            listener.onFindIndex(index);
            return true;
        }
        return false;
    }

    /**
     * Vitamin resources are converted into a new ResourceVO. Other entity types give null.
     */
    public static ResourceVO getResourceVO(CommonListEntity item) {
        if (item instanceof ProductEntity) {
            return ((ProductEntity) item).getResource();
        } else if (item instanceof ProductVitaminEntity) {
            // convertToResourceVO never returns null, so a vitamin item always yields a
            // ResourceVO, even one with no resource.
            return convertToResourceVO(((ProductVitaminEntity) item).getResource());
        }
        return null;
    }

    public static StyleVO getStyleVO(CommonListEntity item) {
        if (item instanceof ProductEntity) {
            return ((ProductEntity) item).getStyle();
        } else if (item instanceof ProductVitaminEntity) {
            return ((ProductVitaminEntity) item).getStyle();
        }
        return null;
    }

    /**
     * ProductEntity returns its own ProductVO. A vitamin entity gets a freshly built ProductVO, or
     * null if it has no product.
     */
    public static ProductVO getProductVO(CommonListEntity item) {
        if (item instanceof ProductEntity) {
            return ((ProductEntity) item).getProduct();
        } else if (item instanceof ProductVitaminEntity) {
            return convertVitaminToProductVO(((ProductVitaminEntity) item).getProduct());
        } else {
            return null;
        }
    }

    /**
     * These are the three entity types that applyViewType will change.
     */
    public static boolean isProductLike(CommonListEntity item) {
        return item instanceof ProductEntity ||
                item instanceof ProductVitaminEntity ||
                item instanceof MixedProductGroupEntity;
    }

    /**
     * Single products always count as double-grid items. A group counts only when its own type is
     * DOUBLE_GRID.
     */
    public static boolean isDoubleGridItem(CommonListEntity item) {
        if ((item instanceof ProductEntity) ||
                (item instanceof ProductVitaminEntity) ||
                (item instanceof MixedProductGroupEntity)) {
            if (item instanceof MixedProductGroupEntity) {
                return ((MixedProductGroupEntity) item).getCommonViewType() == CommonViewType.DOUBLE_GRID;
            }
            return true;
        }
        return false;
    }

    /**
     * This is a substring match on the type's value. Any product-like type whose value contains
     * the DOUBLE_GRID or LIST_DEFAULT value qualifies.
     */
    private static boolean isDoubleGridOrListType(CommonListEntity item) {
        if (isProductLike(item)) {
            CommonViewType viewType = item.getCommonViewType();
            return viewType.value().contains(CommonViewType.DOUBLE_GRID.value()) ||
                    viewType.value().contains(CommonViewType.LIST_DEFAULT.value());
        }
        return false;
    }

    /**
     * Only vitamin entities carry a division type. For all other types the result is false.
     */
    public static boolean hasDivisionType(CommonListEntity item) {
        if (item instanceof ProductVitaminEntity) {
            return StringUtil.isNotEmpty(((ProductVitaminEntity) item).getDivisionType());
        }
        return false;
    }

    /**
     * Builds a ProductVO so vitamin items can go through code written for ProductVO. Fields that
     * vitamin data lacks are set to fixed values: original price 0, discount rate 0.0, and empty
     * descriptions.
     */
    private static ProductVO convertVitaminToProductVO(ProductVitaminVO productVitaminVO) {
        if (productVitaminVO == null) {
            return null;
        }

        ProductVO productVO = new ProductVO();
        productVO.setId(productVitaminVO.getId());
        productVO.setTitle(productVitaminVO.getName());
        productVO.setDescription("");
        productVO.setSalesCount(productVitaminVO.getSoldCount());
        productVO.setSalesCountText(productVitaminVO.getSalesCountText());
        productVO.setOriginalPrice(0L);
        productVO.setSalesPriceWrapper(productVitaminVO.getSalesPriceWrapper());
        productVO.setDiscountRate(0.0);
        // An empty sales price prefix is replaced by a price label string taken from the resource
        // wrapper module.
        productVO.setDiscountName(StringUtil.isEmpty(productVitaminVO.getSalesPricePrefix())
                ? ((ResourceWrapper) ModuleManager.get(CommonModule.RESOURCE_WRAPPER)).getStringForCoupangPrice()
                : productVitaminVO.getSalesPricePrefix());
        productVO.setBundleDescription("");
        productVO.setBasePriceDescription(productVitaminVO.getDisplayAttributes());
        productVO.setSubscribable(productVitaminVO.isSubscribable());
        productVO.setSubscribeDiscountRate(productVitaminVO.getSubscribeDiscountRate());
        productVO.setSubscribeSalesName(productVitaminVO.getSubscribeSalesName());
        productVO.setShouldShowTildaForSubscribe(productVitaminVO.isShouldShowTildaForSubscribe());
        productVO.setRating(productVitaminVO.getRating());
        productVO.setSalesPricePrefix(productVitaminVO.getSalesPricePrefix());
        // The deal type marks the converted object as coming from a vitamin product.
        productVO.setDealType(EntityType.PRODUCT_VITAMIN);
        productVO.setProductCount(productVitaminVO.getProductCount());
        productVO.setRecommendationAvailable(productVitaminVO.isRecommendationAvailable());
        return productVO;
    }

    /**
     * A null input yields an empty ResourceVO, not null, so getResourceVO callers can use the
     * result directly.
     */
    private static ResourceVO convertToResourceVO(ItemResourceVO itemResourceVO) {
        ResourceVO resourceVO = new ResourceVO();
        if (itemResourceVO == null) {
            return resourceVO;
        }

        resourceVO.setBadges(itemResourceVO.getBadges());
        resourceVO.setDeliveryBadge(itemResourceVO.getDeliveryBadge());
        resourceVO.setRibbon(itemResourceVO.getRibbon());
        resourceVO.setDiscoveryImageUrl(itemResourceVO.getDiscoveryImageUrl());
        resourceVO.setGroupId("");
        resourceVO.setGroupName("");
        // If the panorama image URL is null, the square image URL is used instead, so the panorama
        // slot is filled whenever a square image exists.
        resourceVO.setThumbnailPanorama(itemResourceVO.getThumbnailPanoramaImageUrl() != null ? itemResourceVO.getThumbnailPanoramaImageUrl()
                : itemResourceVO.getThumbnailSquareImageUrl());
        resourceVO.setThumbnailSquare(itemResourceVO.getThumbnailSquareImageUrl());
        resourceVO.setTitleGroupId(itemResourceVO.getTitleGroupId());
        resourceVO.setTitleGroupOrder(itemResourceVO.getTitleGroupOrder());
        resourceVO.setTitleGroupTotalCount(itemResourceVO.getTitleGroupTotalCount());
        resourceVO.setProductOrder(itemResourceVO.getProductOrder());
        resourceVO.setAttributeImages(itemResourceVO.getAttributeImages());
        resourceVO.setFloatingTitle(itemResourceVO.getFloatingTitle());
        resourceVO.setViewType(itemResourceVO.getViewType());
        return resourceVO;
    }

    /**
     * Returns the position of the first product-like item whose type matches double-grid or
     * list-default, or defaultIndex for an empty or null list or when nothing matches.
     */
    public static int findFirstCollectionIndex(List productList, int defaultIndex) {
        if (CollectionUtil.isNotEmpty(productList)) {
            for (int i = 0, length = productList.size(); i < length; i++) {
                if (isDoubleGridOrListType((CommonListEntity) productList.get(i))) {
                    return i;
                }
            }
        }
        return defaultIndex;
    }

    /**
     * Sets the dirty flag and the resolved view type on product-like items. Groups only get the
     * dirty flag. Other items, or a null viewType, leave the item unchanged.
     */
    private static void applyViewType(CommonListEntity item, CommonViewType viewType, CommonViewType exceptType) {
        // A null exceptType is replaced by NONE, because resolveViewType switches on it and a
        // switch on a null enum throws.
        if (exceptType == null) {
            exceptType = CommonViewType.NONE;
        }
        if (isProductLike(item) && viewType != null) {
            item.setDirtyFlag(true);
            if (item instanceof ProductEntity) {
                ProductEntity productEntity = (ProductEntity) item;
                CommonViewType targetViewType = resolveViewType(productEntity.getCommonViewType(), viewType, exceptType);
                productEntity.setViewType(targetViewType);
            } else if (item instanceof ProductVitaminEntity) {
                ProductVitaminEntity vitaminEntity = (ProductVitaminEntity) item;
                CommonViewType targetViewType = resolveViewType(vitaminEntity.getCommonViewType(), viewType, exceptType);
                vitaminEntity.setViewType(targetViewType);
                // The server-driven price template is switched only for vitamin items, and only
                // when this flag is on.
                if (CommonABTest.isSduiPriceEnabled()) {
                    applySduiTemplate(vitaminEntity, targetViewType);
                }
            }
        }
    }

    /**
     * Keeps the widget's current template if the widget or its templates are missing, or if no key
     * fits the view type.
     */
    private static void applySduiTemplate(ProductVitaminEntity item, CommonViewType viewType) {
        UWidgetVO uWidgetVO = item.getSduiPrice();
        if (uWidgetVO == null) {
            return;
        }
        Map<String, UTemplateVO> templates = uWidgetVO.getTemplate();
        if (templates == null || templates.isEmpty()) {
            return;
        }
        String currentTemplate = resolveTemplateKey(viewType, templates.keySet());
        if (currentTemplate != null) {
            uWidgetVO.setCurrentTemplate(currentTemplate);
        }
    }

    /**
     * Grid view types choose the "GRID" template and default view types choose "LIST", but only
     * when that key exists. Otherwise the result is null.
     */
    private static String resolveTemplateKey(CommonViewType viewType, Set<String> templateKeys) {
        if (templateKeys.isEmpty()) {
            return null;
        }
        if (CommonViewType.isGridType(viewType) && templateKeys.contains("GRID")) {
            return "GRID";
        } else if (CommonViewType.isDefaultType(viewType) && templateKeys.contains("LIST")) {
            return "LIST";
        }
        return null;
    }

    /**
     * exceptViewType takes priority over targetViewType. Grid-like except types always win.
     * List-like except types win except over exhibition and lightning widget origins. Any other
     * except type, including NONE, goes to the collection rules.
     */
    private static CommonViewType resolveViewType(final CommonViewType originType, final CommonViewType targetViewType,
                                                  final CommonViewType exceptViewType) {
        switch (exceptViewType) {
            case DOUBLE_GRID:
            case DOUBLE_GRID_DEFAULT:
            case DOUBLE_GRID_WIDE:
            case DEFAULT_V4_1:
            case RDS_PRODUCT_UNIT_VERTICAL_LARGE:
                return exceptViewType;
            case DEFAULT_V2:
            case LIST_DEFAULT:
            case RDS_PRODUCT_UNIT_HORIZONTAL_LARGE:
            case RDS_PRODUCT_UNIT_HORIZONTAL_XLARGE:
            case RDS_PRODUCT_UNIT_HORIZONTAL_XXLARGE:
            case RDS_PRODUCT_UNIT_HORIZONTAL_LARGE_PINNABLE:
            case RDS_PRODUCT_UNIT_HORIZONTAL_XLARGE_PINNABLE:
            case RDS_PRODUCT_UNIT_HORIZONTAL_XXLARGE_PINNABLE:
                // Widget-origin items keep their own type even when a list-like type is forced.
                if (originType == CommonViewType.EXHIBITION_WIDGET_PRODUCT
                        || originType == CommonViewType.EXHIBITION_WIDGET_LINK_BANNER
                        || originType == CommonViewType.LIGHTNING_WIDGET_PRODUCT) {
                    return originType;
                }
                return exceptViewType;
            // For example, with exceptViewType NONE, an origin COLLECTION_x item and target
            // LIST_DEFAULT resolve to COLLECTION_DEFAULT.
            default:
                return resolveCollectionViewType(originType, targetViewType, exceptViewType);
        }
    }

    /**
     * Collection-origin items are mapped to the matching collection type. The target is checked
     * first and exceptViewType second. Exhibition widgets keep their origin, and everything else
     * takes targetViewType.
     */
    private static CommonViewType resolveCollectionViewType(final CommonViewType originType, final CommonViewType targetViewType,
                                                            final CommonViewType exceptViewType) {
        // origin type 이 COLLECTION 이 들어간 경우 COLLECTION 타입으로 리턴을 해주자.
        if (originType != null &&
            originType.value() != null &&
            originType.value().contains("COLLECTION")) {

            if (targetViewType == CommonViewType.LIST_PANORAMA) {
                return CommonViewType.COLLECTION_PANORAMA;
            } else if (targetViewType == CommonViewType.LIST_DEFAULT) {
                return CommonViewType.COLLECTION_DEFAULT;
            }

            if (exceptViewType == CommonViewType.LIST_DEFAULT) {
                return CommonViewType.COLLECTION_DEFAULT;
            } else if (exceptViewType == CommonViewType.LIST_PANORAMA) {
                return CommonViewType.COLLECTION_PANORAMA;
            }
        }

        // A collection origin whose target and except type are neither list type also ends up
        // here, and it gets targetViewType unless it is an exhibition widget.
        if (originType == CommonViewType.EXHIBITION_WIDGET_PRODUCT
                || originType == CommonViewType.EXHIBITION_WIDGET_LINK_BANNER) {
            return originType;
        }
        return targetViewType;
    }

    /**
     * Returns true only when the candidate is a small hit and the left-cell item, which may also
     * be a product banner, is not. Any left-cell item that is not a ProductBaseEntity gives false.
     */
    private static boolean shouldSwapSmallHit(ProductBaseEntity currProduct, CommonListEntity beforeProduct) {
        if (beforeProduct instanceof ProductBaseEntity) {
            ProductBaseEntity before = (ProductBaseEntity) beforeProduct;

            boolean currSmallHit = false;
            boolean beforeSmallHit = false;

            if (currProduct instanceof ProductEntity) {
                currSmallHit = ((ProductEntity) currProduct).isSmallHit();
            } else if (currProduct instanceof ProductVitaminEntity) {
                currSmallHit = ((ProductVitaminEntity) currProduct).isSmallHit();
            }

            if (before instanceof ProductEntity) {
                beforeSmallHit = ((ProductEntity) before).isSmallHit();
            } else if (before instanceof ProductVitaminEntity) {
                beforeSmallHit = ((ProductVitaminEntity) before).isSmallHit();
            } else if (before instanceof ProductBannerEntity) {
                beforeSmallHit = ((ProductBannerEntity) before).isSmallHit();
            }

            if (currSmallHit && !beforeSmallHit) {
                return true;
            }
        }
        return false;
    }

}
