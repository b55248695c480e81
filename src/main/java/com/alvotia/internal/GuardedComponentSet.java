/*
 * Component factory that is always enabled. It pairs a FileContentProvider data source built from
 * the given EmptyMarker with an IdentityConverter descriptor.
 */
package com.alvotia.internal;

public final class GuardedComponentSet implements ComponentFactory2 {
    public final IdentityConverter secondaryComponent;

    public final FileContentProvider provider;

    public GuardedComponentSet(EmptyMarker emptyMarker) {
        this.provider = new FileContentProvider(emptyMarker);
        this.secondaryComponent = new IdentityConverter();
    }

    @Override
    public final NotEqualPredicate createSink() {
        return new NotEqualPredicate();
    }

    @Override
    public final JsonConverter getDescriptor() {
        return this.secondaryComponent;
    }

    @Override
    public final DataSource2 getCore() {
        return this.provider;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
