/*
 * Intent builder type for opening the category menu. It adds no methods beyond the shared
 * activity-builder interface.
 */
package com.telvilia.mobile.domain.category.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

public interface CategoryMenuRemoteIntentBuilder extends ActivityIntentBuilderInterface<CategoryMenuRemoteIntentBuilder> {

}
