/*
 * Holds string constants shared by the eats screens: identifiers for address, phrase and clickable
 * section headers, panorama and landing video items, whose values equal their own names; a
 * thumbnail image key; a relative path for the nearby store list endpoint; and, in the nested
 * class, names used with eats scheme links. The class has no state or behaviour.
 */
package com.telvilia.mobile.domain.eats.utils;

public class EatsConstants {
    public static final String EATS_ADDRESS_SECTION_HEADER = "EATS_ADDRESS_SECTION_HEADER";
    public static final String EATS_PHRASE_SECTION_HEADER = "EATS_PHRASE_SECTION_HEADER";
    public static final String EATS_CLICKABLE_SECTION_HEADER = "EATS_CLICKABLE_SECTION_HEADER";
    public static final String EATS_ADDRESS_SECTION_HEADER_V2 = "EATS_ADDRESS_SECTION_HEADER_V2";
    public static final String EATS_PANORAMA = "EATS_PANORAMA";
    public static final String EATS_LANDING_VIDEO = "EATS_LANDING_VIDEO";
    public static final String EATS_STORE_WIDGET_THUMBNAIL_TTI_KEY = "image_eatsStoreWidgetThumbnail";
    public static final String MODULAR_EATS_NEARBY_STORE_URL = "/modular/v1/endpoints/559/modular-eats/list";

    public static class EatsSchemeQueryKey {
        public static final String EATS_DESTINATION_LIST = "list";
        public static final String EATS_SCHEME_PARAMS_EATS_DIRECT_SCHEME = "eatsDirectScheme";
        public static final String EATS_SCHEME_PARAMS_DESTINATION = "destination";
    }
}
