/*
 * Enum with a single constant, CATEGORY_HOME, visible only inside this package.
 */
package com.telvilia.mobile.common.domainmodel.category;

enum CategorySection {
    CATEGORY_HOME
}
