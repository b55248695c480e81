/*
 * Contract for a fluent builder of an activity intent that can carry login parameters. The setter
 * returns the builder's own type, so calls can be chained before the intent is built.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.navigation.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EasyLoginRemoteIntentBuilder extends ActivityIntentBuilderInterface<EasyLoginRemoteIntentBuilder> {
    /**
     * The argument may be null, and the builder is never null.
     */
    @NotNull
    EasyLoginRemoteIntentBuilder loginParam(@Nullable LoginParam loginParam);
}
