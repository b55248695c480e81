package com.alvotia.internal;

public final class ProfileKey extends ConnectionState {
    public static final ProfileKey INSTANCE = new ProfileKey();

    public ProfileKey() {
        super((String) LazySingletonRegistry.profileName.getValue());
    }
}
