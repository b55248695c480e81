/*
 * Shared string keys and values for category IDs, business types and unit names.
 */
package com.telvilia.mobile.common.util;

import org.jetbrains.annotations.NotNull;

public final class CommonConstants {
   @NotNull
   public static final String CATEGORY_IDS = "categoryIds";
   @NotNull
   public static final String CP_CATEGORY_IDS = "cpCategoryIds";
   @NotNull
   public static final String ALL = "ALL";
   @NotNull
   public static final String JIKGU = "JIKGU";
   @NotNull
   public static final String ROCKET = "ROCKET";
   @NotNull
   public static final String RETAIL = "RETAIL";
   @NotNull
   public static final String CP_BUSINESS = "cpBusiness";
   @NotNull
   public static final String UNIT_NAME = "unitName";
   @NotNull
   public static final String UNIT_NAME1 = "unitName1";
   @NotNull
   public static final String UNIT_NAME2 = "unitName2";
   /**
    * The private constructor leaves this as the only instance.
    */
   @NotNull
   public static final CommonConstants INSTANCE = new CommonConstants();

   private CommonConstants() {
   }
}
