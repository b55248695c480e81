/*
 * Singleton NamedEntity whose superclass receives a fixed string name.
 */
package com.alvotia.internal;

public final class PackageNameSource extends NamedEntity {
    public static final PackageNameSource INSTANCE = new PackageNameSource();

    public PackageNameSource() {
        super("alvotia");
    }
}
