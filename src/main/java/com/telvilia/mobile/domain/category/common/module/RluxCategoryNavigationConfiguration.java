/*
 * Lets a screen decide whether its back button is hidden in category navigation.
 */
package com.telvilia.mobile.domain.category.common.module;

public interface RluxCategoryNavigationConfiguration {
    boolean hideBackButton();
}
