package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class SourceNameProvider implements DataSource2 {
  public final FeatureFlag2 featureFlag;
  public final Lazy nameLazy;

  public SourceNameProvider(FeatureFlag2 featureFlag) {
    this.featureFlag = featureFlag;
    this.nameLazy = LazyKt.lazy(FlagSourceNameSupplier.INSTANCE);
  }

  @Override
  public void collect(BatchSubscriber requestContext, ResultCollectorLambda callback) {
    Object obj;
    try {
      Boolean enabled = (Boolean) featureFlag.cachedValue.get();
      String name = (String) nameLazy.getValue();
      DeferredValue raw = new DeferredValue(name, enabled, new FunctionDelegateWrapper(new FlagSetter2(enabled)));
      obj = raw;
    } catch (Throwable throwable) {
      obj = ResultKt.createFailure(throwable);
    }

    callback.invoke(ResultBoxes.box(obj));
  }

  @Override
  public String getName() {
    return (String) this.nameLazy.getValue();
  }
}
