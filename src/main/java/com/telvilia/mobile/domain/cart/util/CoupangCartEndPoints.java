/*
 * Supplies a fixed set of numeric identifier strings by overriding the single-letter accessors of
 * EndPoints. Each override returns exactly one private final field and reads no other state, so an
 * accessor returns the same string on every call. Callers reach a value only through its accessor
 * letter, never through the fields, which are private.
 */
package com.telvilia.mobile.domain.cart.util;

import com.telvilia.mobile.domain.cart.common.EndPoints;

public final class CoupangCartEndPoints extends EndPoints {
    /**
     * Each field name embeds its own value, so changing a value also calls for renaming the field,
     * or the name and the value will disagree.
     */
    private final String endpointId12491 = "12491";
    private final String endpointId12447 = "12447";
    private final String endpointId12458 = "12458";
    private final String endpointId12484 = "12484";
    private final String endpointId12486 = "12486";
    private final String endpointId12487 = "12487";
    private final String endpointId12508 = "12508";
    private final String endpointId12459 = "12459";
    private final String endpointId12460 = "12460";
    private final String endpointId12479 = "12479";
    private final String endpointId12437 = "12437";
    private final String endpointId125720 = "125720";
    private final String endpointId12505 = "12505";
    private final String endpointId12507 = "12507";
    private final String endpointId12510 = "12510";
    private final String endpointId12464 = "12464";
    private final String endpointId12446 = "12446";
    private final String endpointId12490 = "12490";

    /**
     * The overrides do not run in the numeric order of their values, so find the value for an
     * accessor through the field it returns, not by its position in the class.
     */
    @Override
    public String b() {
        return endpointId12491;
    }

    @Override
    public String c() {
        return endpointId12447;
    }

    @Override
    public String d() {
        return endpointId12458;
    }

    @Override
    public String e() {
        return endpointId12484;
    }

    @Override
    public String f() {
        return endpointId12486;
    }

    @Override
    public String g() {
        return endpointId12487;
    }

    @Override
    public String i() {
        return endpointId12508;
    }

    @Override
    public String j() {
        return endpointId12459;
    }

    @Override
    public String k() {
        return endpointId12460;
    }

    @Override
    public String l() {
        return endpointId12479;
    }

    @Override
    public String m() {
        return endpointId12437;
    }

    @Override
    public String n() {
        return endpointId125720;
    }

    @Override
    public String o() {
        return endpointId12505;
    }

    @Override
    public String p() {
        return endpointId12507;
    }

    @Override
    public String q() {
        return endpointId12510;
    }

    @Override
    public String r() {
        return endpointId12464;
    }

    @Override
    public String s() {
        return endpointId12446;
    }

    @Override
    public String v() {
        return endpointId12490;
    }
}
