/*
 * Keeps a fixed set of eight route names. The set is assigned once when the class loads, and
 * getAllowedRoutes hands back that same instance on every call.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class AutoEasyLoginMultiAccountsHandlerKt {
    private static final Set<String> allowedRoutes;

    public static final Set<String> getAllowedRoutes() {
        return allowedRoutes;
    }

    static {
        allowedRoutes = SetsKt.k(new String[]{"home", "search", "product", "mlgw", "mlsdp", "mlpRoute", "goldbox", "mlp"});
    }

}
