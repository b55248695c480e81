/*
 * Singleton LabeledValue whose label is read once from
 * LazySingletonRegistry.defaultDescriptorLabel when the class initializes.
 */
package com.alvotia.internal;

public final class DefaultDescriptor extends LabeledValue {
    public static final DefaultDescriptor INSTANCE = new DefaultDescriptor();

    public DefaultDescriptor() {
        super((String) LazySingletonRegistry.defaultDescriptorLabel.getValue(), "");
    }
}
