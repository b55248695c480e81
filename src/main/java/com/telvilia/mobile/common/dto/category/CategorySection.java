/*
 * Names category sections; only the category home section exists.
 */
package com.telvilia.mobile.common.dto.category;

public enum CategorySection {
    CATEGORY_HOME
}
