/*
 * Fixed configuration and IM retry timing: isEnabled and getConfigId return constants, isDebugMode
 * reads a static field, and the retry constants set the attempt count and waits.
 */
package com.telvilia.mobile.domain.livestream.player;

import org.jetbrains.annotations.NotNull;

public final class KeyConfig {

    private static final boolean enabled = false;
    private static boolean debugMode = true;
    @NotNull
    public static final KeyConfig INSTANCE = new KeyConfig();

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isDebugMode() {
        return debugMode;
    }

    public final int getConfigId() {
        return 30000034;
    }

    public static final long IM_RETRY_ROUND_DURATION = 10 * 1000L;     //最大重试轮数的间隔时间
    /**
     * Built as a long product, 3 * 1000L gives 3000, the wait value for a single retry.
     */
    public static final long IM_RETRY_DURATION = 3 * 1000L;
    public static final int IM_RETRY_TIME = 3;                             //重试次数

    private KeyConfig() {
    }
}
