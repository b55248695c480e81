/*
 * Contract for checking e-commerce API responses and list entities for abnormal content and for
 * reporting what fails. A response goes to validateResponse together with a domain string and its
 * HttpRequestVO, and an entity goes to checkEntity with an error code. Failures carried as
 * AbnormalResponseException are reported through either logException overload. Rules and
 * validation entries are looked up by class. EntityRuleKey lets Dagger gather EcommerceEntityRule
 * bindings into a map keyed by entity class, and DefaultImpls supplies defaults for the last two
 * arguments of validateResponse.
 */
package com.telvilia.mobile.common.malfunction;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.network.HttpRequestVO;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every entity and domain constant below is repeated with the same value in Companion, so a change
 * to one must be copied to the other or the two references will give different strings.
 */
public interface EcommerceAbnormalApiValidator {
    /**
     * Points at the single Companion object, so both ways of reaching these constants share one
     * holder.
     */
    @NotNull
    Companion companion = Companion.instance;

    /** Entity Rule */
    @NotNull String ENTITY_LIVE_WIDGET_GROUP = "LIVE_WIDGET_GROUP";
    @NotNull String ENTITY_PRODUCT_GROUP = "PRODUCT_GROUP";
    @NotNull String ENTITY_BRAND_PRODUCT_AD = "BRAND_PRODUCT_AD";
    @NotNull String ENTITY_MODULAR_WIDGET = "MODULAR_WIDGET";
    @NotNull String ENTITY_DYNAMIC_TEMPLATE = "DYNAMIC_TEMPLATE";
    @NotNull String ENTITY_LINK_GROUP = "LINK_GROUP";
    @NotNull String ENTITY_PRODUCT_VITAMIN = "PRODUCT_VITAMIN";
    @NotNull String ENTITY_RDS_KEYWORD_LINK = "RDS_KEYWORD_LINK";
    @NotNull String ENTITY_RDS_BRAND_SHOP_BANNER = "RDS_BRAND_SHOP_BANNER";
    @NotNull String ENTITY_RDS_DYNAMIC_CAROUSEL = "RDS_DYNAMIC_CAROUSEL";

    /** Domain */
    @NotNull String DOMAIN_INTRO = "intro";
    @NotNull String DOMAIN_PLP = "plp";
    @NotNull String DOMAIN_SDP = "sdp";
    @NotNull String DOMAIN_SEARCH = "search";
    @NotNull String DOMAIN_WISH = "wish";
    @NotNull String DOMAIN_CART = "cart";
    @NotNull String DOMAIN_CHECKOUT = "checkout";
    @NotNull String DOMAIN_REVIEW = "review";
    @NotNull String DOMAIN_FBI = "fbi";
    @NotNull String DOMAIN_RVI = "rvi";
    @NotNull String DOMAIN_GW = "gw";


    <T> void validateResponse(@NotNull String domain, T response, @NotNull HttpRequestVO request, boolean active, @Nullable String errorCode);

    void checkEntity(@NotNull CommonListEntity entity, @NotNull String errorCode);

    void appendLazyCheckingEntity(@NotNull String domain, @Nullable String entityType, @Nullable String errorCode, @NotNull String urlPath);

    /**
     * One overload reports the exception with a free-form message and the other with an entity
     * type and an error code; each of these extra values may be null.
     */
    void logException(@NotNull String domain, @Nullable String msg, @NotNull AbnormalResponseException e);

    void logException(
            @NotNull String domain,
            @Nullable String entityType,
            @Nullable String errorCode,
            @NotNull AbnormalResponseException e);

    /**
     * Both lookups may return null, so callers must check the result before using it.
     */
    @Nullable EcommerceValidationEntry getValidationEntry(@NotNull Class<?> aClass);

    @Nullable EcommerceEntityRule getEntityRule(@NotNull Class<? extends CommonListEntity> clazz);

    final class DefaultImpls {
        public static void validateResponse(
                EcommerceAbnormalApiValidator ecommerceAbnormalApiValidator,
                String domain,
                Object response,
                HttpRequestVO httpRequestVO,
                boolean active,
                String errorCode,
                int mask,
                Object marker) {
            // A non-null marker always throws before anything is forwarded, so every caller of
            // this helper passes null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: validateResponse");
            } else {
                // Bit 8 forces active to true and bit 16 clears errorCode, while domain, response
                // and request always pass through. For example, mask 24 forwards active as true
                // and errorCode as null, and mask 16 keeps the caller's active value.
                if ((mask & 8) != 0) {
                    active = true;
                }
                if ((mask & 16) != 0) {
                    errorCode = null;
                }
                // The instance method receives the resolved values and never sees the mask.
                ecommerceAbnormalApiValidator.validateResponse(domain, response, httpRequestVO, active, errorCode);
            }
        }
    }

    /**
     * Map key that binds an {@link EcommerceEntityRule} to its {@link CommonListEntity} class.
     */
    @MapKey
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
    @kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER,
            AnnotationTarget.PROPERTY_SETTER})
    @interface EntityRuleKey {
        // The entity class named here becomes the key of the Map<Class<? extends
        // CommonListEntity>, EcommerceEntityRule> that Dagger assembles from methods carrying this
        // annotation.
        Class<? extends CommonListEntity> value();
    }

    /**
     * Its private constructor leaves instance as the only Companion object.
     */
    final class Companion {
        static final Companion instance = new Companion();

        /** Entity Rule */
        @NotNull public static final String ENTITY_LIVE_WIDGET_GROUP = "LIVE_WIDGET_GROUP";
        @NotNull public static final String ENTITY_PRODUCT_GROUP = "PRODUCT_GROUP";
        @NotNull public static final String ENTITY_BRAND_PRODUCT_AD = "BRAND_PRODUCT_AD";
        @NotNull public static final String ENTITY_MODULAR_WIDGET = "MODULAR_WIDGET";
        @NotNull public static final String ENTITY_DYNAMIC_TEMPLATE = "DYNAMIC_TEMPLATE";
        @NotNull public static final String ENTITY_LINK_GROUP = "LINK_GROUP";
        @NotNull public static final String ENTITY_PRODUCT_VITAMIN = "PRODUCT_VITAMIN";
        @NotNull public static final String ENTITY_RDS_KEYWORD_LINK = "RDS_KEYWORD_LINK";
        @NotNull public static final String ENTITY_RDS_BRAND_SHOP_BANNER = "RDS_BRAND_SHOP_BANNER";
        @NotNull public static final String ENTITY_RDS_DYNAMIC_CAROUSEL = "RDS_DYNAMIC_CAROUSEL";

        /** Domain */
        @NotNull public static final String DOMAIN_INTRO = "intro";
        @NotNull public static final String DOMAIN_PLP = "plp";
        @NotNull public static final String DOMAIN_SDP = "sdp";
        @NotNull public static final String DOMAIN_SEARCH = "search";
        @NotNull public static final String DOMAIN_WISH = "wish";
        @NotNull public static final String DOMAIN_CART = "cart";
        @NotNull public static final String DOMAIN_CHECKOUT = "checkout";
        @NotNull public static final String DOMAIN_REVIEW = "review";
        @NotNull public static final String DOMAIN_FBI = "fbi";
        @NotNull public static final String DOMAIN_RVI = "rvi";
        @NotNull public static final String DOMAIN_GW = "gw";

        private Companion() {
        }
    }
}
