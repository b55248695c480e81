package com.telvilia.mobile.domain.intro.common.module;

/**
 * Class tokens used as keys for ModuleManager.get.
 */
public class IntroModule {
    public static final Class<IntroBehavior> INTRO_BEHAVIOR = IntroBehavior.class;
    public static final Class<IntroModelProvider> INTRO_MODEL_PROVIDER = IntroModelProvider.class;
}
