package com.alvotia.internal;

import android.content.Context;

import java.util.List;

public final class DatabaseCleanupTask implements ConfigSource {
	static {
		String prefix = (String) LazyStrings.defaultPrefix.getValue();
	}

	@Override
	public final int getPriority() {
		return 1;
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}

	@Override
	public final void cleanupDatabases(Context context) {
		final ConstantList constantList = ConstantList.INSTANCE;

		final StoreReader firstContext = new StoreReader(context, ConstantList.PRIMARY_DB);
		final StoreReader secondContext = new StoreReader(context, ConstantList.SECONDARY_DB);
		final StoreReader thirdContext = new StoreReader(context, ConstantList.TERTIARY_DB);

		// All three stores are opened before any listed database is deleted.
		firstContext.open();
		secondContext.open();
		thirdContext.open();

		// Only databases whose file exists are deleted, so absent names are skipped. The cast
		// assumes databaseNames() yields strings.
		for (String db : (List<String>) constantList.databaseNames()) {
			if (context.getDatabasePath(db).exists()) {
				context.deleteDatabase(db);
			}
		}
	}
}
