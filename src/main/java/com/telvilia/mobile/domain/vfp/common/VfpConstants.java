/*
 * Holds one relative request path; the private constructor blocks instantiation.
 */
package com.telvilia.mobile.domain.vfp.common;

public class VfpConstants {
    public static final String MAPI_COLLECTION_LIST_URL = "/v3/clp/package/";

    private VfpConstants() {
    }
}
