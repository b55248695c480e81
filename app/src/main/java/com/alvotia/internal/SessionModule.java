package com.alvotia.internal;

public final class SessionModule implements SessionFactory {
	public final ShellKeyCollector sessionManager;
	public final Pipeline pipeline;

	@Override
	public final DataSource2 getRouter() {
		return sessionManager;
	}

	/**
	 * Returns a new NotEqualPredicate on every call rather than a shared one.
	 */
	@Override
	public final Matcher2 createSession() {
		return new NotEqualPredicate();
	}

	@Override
	public final JsonConverter getOutput() {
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
		pipeline = new Pipeline(ModelConvertAction.INSTANCE, JsonToRecordParser.INSTANCE);
	}
}
