package com.alvotia.internal;

public final class SessionModule implements ComponentFactory2 {
	public final ShellKeyCollector sessionManager;
	public final JsonCodec2 pipeline;

	@Override
	public final DataSource2 getCore() {
		return sessionManager;
	}

	/**
	 * Returns a new NotEqualPredicate on every call rather than a shared one.
	 */
	@Override
	public final Matcher2 createSink() {
		return new NotEqualPredicate();
	}

	@Override
	public final JsonConverter getDescriptor() {
		return pipeline;
	}

	@Override
	public final boolean isEnabled() {
		return true;
	}

	/**
	 * The collector and pipeline are built once; getRouter() and getOutput() return those same
	 * instances.
	 */
	public SessionModule(JsonConfig uploadQueue, ProcessRunner client, StringKeys idProvider) {
		sessionManager
				= new ShellKeyCollector(uploadQueue, client, new StreamParser(), idProvider);
		pipeline = new JsonCodec2(ModelConvertAction.INSTANCE, JsonToRecordParser.INSTANCE);
	}
}
