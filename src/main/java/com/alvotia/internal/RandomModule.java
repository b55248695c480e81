package com.alvotia.internal;

import java.security.SecureRandom;

public final class RandomModule implements ComponentFactory2 {
    public final RandomLocationCheck processor;
    public final JsonCodec2 pipeline;

    public RandomModule(SecureRandom secureRandom,
                 LocationManagerWrapper locationTracker,
                 MockLocationDetector mockLocationDetector,
                 FeatureFlag2 featureFlag,
                 LocationParcelReader locationParcelReader) {
        processor = new RandomLocationCheck(secureRandom, locationTracker, mockLocationDetector, featureFlag, locationParcelReader);
        BooleanPairToJsonMapper requestModel = BooleanPairToJsonMapper.INSTANCE;
        BooleanFieldsParser responseModel = BooleanFieldsParser.INSTANCE;
        pipeline = new JsonCodec2(requestModel, responseModel);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final DataSource2 getCore() {
        return processor;
    }

    @Override
    public final JsonConverter getDescriptor() {
        return pipeline;
    }

    @Override
    public final Matcher2 createSink() {
        return new NotEqualPredicate();
    }
}
