package com.alvotia.internal;

public final class ApiEndpoint extends NamedBase {

    public static final ApiEndpoint INSTANCE = new ApiEndpoint();

    public ApiEndpoint() {
        super((String) LazySingletonRegistry.apiBaseUrl.getValue());
    }
}
