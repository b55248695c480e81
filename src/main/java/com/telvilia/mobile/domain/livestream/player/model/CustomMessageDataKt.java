/*
 * Constant strings for custom messages: a base command, three commands formed by appending a
 * suffix to it, and two key names.
 */
package com.telvilia.mobile.domain.livestream.player.model;

import org.jetbrains.annotations.NotNull;

public final class CustomMessageDataKt {

    @NotNull
    public static final String CMD_CUSTOM_MSG = "CustomCmdMsg";

    @NotNull
    public static final String CMD_PRODUCT_CART = "CustomCmdMsg_CART";

    @NotNull
    public static final String CMD_PRODUCT_BUYING = "CustomCmdMsg_BUYING";

    @NotNull
    public static final String CMD_FOLLOW = "CustomCmdMsg_FOLLOW";

    /**
     * These key names match the cmd and data field names of CommonJson.
     */
    @NotNull
    public static final String KEY_CMD = "cmd";

    @NotNull
    public static final String KEY_DATA = "data";
}
