/*
 * Maps one stored similar-deal record into a list entity for the shared list UI, choosing between
 * a vitamin-product entity and a plain product entity. Both branches share one tracking object
 * tagged with the HOME_RELATED_PRODUCT view content group, and both use the RELATED_BY_PDP content
 * type. They differ in the product VO type, in how the id is chosen, and in whether images are
 * wrapped in ImageVO.
 */
package com.telvilia.mobile.domain.recommendation.model;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.TrackingWithMabVO;
import com.telvilia.mobile.common.dto.logging.ViewTrackingVO;
import com.telvilia.mobile.common.dto.product.DealType;
import com.telvilia.mobile.common.dto.product.ItemResourceVO;
import com.telvilia.mobile.common.dto.product.ProductContentType;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminVO;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.util.RegExpUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ProductEntityConverter {

    /**
     * The private constructor keeps the class from being instantiated; convert is static.
     */
    private ProductEntityConverter() {
    }

    /**
     * 연관추천 데이터를 CommonUI가 소화할 수 있는 ProductEntity로 수동 변환 시킨다.
     */
    public static ListItemEntity convert(SimilarDealInfo info) {
        // Normalized URLs are tried first. When normalization yields an empty string, both
        // branches fall back to the raw image URL from the record.
        final String thumbnailSquare = RegExpUtil.normalizeUrl(info.getRecommendImage());
        final String thumbnailPanorama = RegExpUtil.normalizeUrl(info.getDetailImage());
        TrackingWithMabVO trackingVO = new TrackingWithMabVO();
        ViewTrackingVO viewTrackingVO = new ViewTrackingVO();
        viewTrackingVO.setContentGroup("HOME_RELATED_PRODUCT");
        trackingVO.setView(viewTrackingVO);

        // The vitamin branch needs both the vitamin flag and a non-empty item id. A vitamin record
        // with an empty item id falls through to the else branch, which still marks it
        // PRODUCT_VITAMIN and uses its product id.
        if (info.isVitaminProduct() && StringUtil.isNotEmpty(info.getItemId())) {
            ProductVitaminVO product = new ProductVitaminVO();
            product.setId(info.getProductId());
            product.setItemId(info.getItemId());
            product.setSalesPrice(info.getSalesPrice());
            product.setName(info.getProductTitle());

            ItemResourceVO resource = new ItemResourceVO();
            ImageVO thumbnailSquareImage = new ImageVO();
            thumbnailSquareImage.setUrl(StringUtil.isEmpty(thumbnailSquare) ? info.getRecommendImage() : thumbnailSquare);
            resource.setThumbnailSquare(thumbnailSquareImage);

            ImageVO thumbnailPanoramaImage = new ImageVO();
            thumbnailPanoramaImage.setUrl(StringUtil.isEmpty(thumbnailPanorama) ? info.getDetailImage() : thumbnailPanorama);
            resource.setThumbnailPanorama(thumbnailPanoramaImage);
            resource.setTracking(trackingVO);

            if (info.isSkuProduct()) {
                // SKU records get an empty ImageVO with no URL as the delivery badge; non-SKU
                // records get no badge.
                ImageVO deliveryBadgeImage = new ImageVO();
                resource.setDeliveryBadge(deliveryBadgeImage);
            }

            ProductVitaminEntity entity = new ProductVitaminEntity();
            entity.setProduct(product);
            entity.setResource(resource);
            entity.setContentType(ProductContentType.RELATED_BY_PDP.name());
            return entity;
        } else {
            ProductVO product = new ProductVO();
            // Example: a non-vitamin record with serial 12345 gets id "12345", while a vitamin
            // record reaching here uses its product id. String.valueOf turns a null id into the
            // text "null".
            product.setId(String.valueOf(info.isVitaminProduct() ? info.getProductId() : info.getCoupangSrl()));
            product.setSalesPrice(info.getSalesPrice());
            product.setTitle(info.getProductTitle());
            product.setDealType(info.isVitaminProduct() ? DealType.PRODUCT_VITAMIN : DealType.PRODUCT);

            ResourceVO resource = new ResourceVO();
            // Unlike the vitamin branch, ResourceVO takes the image URLs as plain strings, not
            // ImageVO objects.
            resource.setThumbnailSquare(StringUtil.isEmpty(thumbnailSquare) ? info.getRecommendImage() : thumbnailSquare);
            resource.setThumbnailPanorama(StringUtil.isEmpty(thumbnailPanorama) ? info.getDetailImage() : thumbnailPanorama);
            resource.setTracking(trackingVO);

            if (info.isSkuProduct()) {
                ImageVO deliveryBadgeImage = new ImageVO();
                resource.setDeliveryBadge(deliveryBadgeImage);
            }

            ProductEntity entity = new ProductEntity();
            entity.setProduct(product);
            entity.setResource(resource);
            entity.setContentType(ProductContentType.RELATED_BY_PDP.name());
            return entity;
        }
    }
}
