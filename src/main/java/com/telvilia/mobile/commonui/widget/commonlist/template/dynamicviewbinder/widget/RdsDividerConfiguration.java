/*
 * A DynamicViewItemConfiguration whose protected constructor passes null for both superclass
 * arguments.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget;

import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration;

public final class RdsDividerConfiguration extends DynamicViewItemConfiguration {
    protected RdsDividerConfiguration() {
        super(null, null);
    }
}
