/*
 * Contract for an implementer that receives a non-null item group title string.
 */
package com.telvilia.mobile.commonui.rds.productunit;

import org.jetbrains.annotations.NotNull;

public interface HasGroupTitle {

    void setItemGroup(@NotNull String itemGroupTitle);
}
