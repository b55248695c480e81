package com.alvotia.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class DeviceMatchTask implements DataSource2
{
	public static final String limitKey = (String) LazyStrings.limitKeyLazy.getValue();
	public final JsonConfig settings;
	public final InstalledPackageCache provider;
	public final Lazy mapperFilter$delegate;
	public final DeviceGrouper grouper;

	public DeviceMatchTask(JsonConfig settings, InstalledPackageCache provider)
	{
		this.settings = settings;
		this.provider = provider;
		this.mapperFilter$delegate = LazyKt.lazy(LazyStringValueTwo.INSTANCE);
		this.grouper = new DeviceGrouper();
	}

	@Override
	public final String getName()
	{
		return (String)mapperFilter$delegate.getValue();
	}

	@Override
	public final void collect(BatchSubscriber callback, ResultCollectorLambda holder)
	{
		Object outcome;
		try
		{
			Result.Companion expressions = Result.Companion;
			FlagCombination items = provider.getPackages(AndroidBuildGate.INSTANCE);
			List<PackageServiceInfo> it = items != null ? items.flags : null;

			CollectResult collectResults;

			if (it == null)
			{
				collectResults = new CollectResult((String)mapperFilter$delegate.getValue(), null);
			}
			else
			{
				int maxResults = Math.min(((JSONObject) settings.jsonRef.get()).optInt(limitKey, 20), 500);
				List<PackageServiceInfo> nameGroups = new ArrayList<>();

				for (Object __ : it)
				{
					if (!((PackageServiceInfo)__).enabled) nameGroups.add((PackageServiceInfo)__);
				}

				Map<Long, List<PackageServiceInfo>> map = new LinkedHashMap<>();

				for (PackageServiceInfo element : nameGroups)
				{
					Long sizeGroups = element.size;
					List<PackageServiceInfo> listEntry = map.get(sizeGroups);

					if (listEntry == null)
					{
						listEntry = new ArrayList<>();
						map.put(sizeGroups, listEntry);
					}
					listEntry.add(element);
				}

				Map<Long, List<PackageServiceInfo>> filtered = new LinkedHashMap<>();

				for (Map.Entry<Long, List<PackageServiceInfo>> entry : map.entrySet())
				{
					if ((entry.getValue()).size() == 1) filtered.put(entry.getKey(), entry.getValue());
				}

				Iterable grouped = CollectionsKt.take(CollectionsKt.sortedWith(CollectionsKt.flatten(filtered.values()), new SortKeyComparator()), maxResults);
				List groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(grouped, 10));

				for (PackageServiceInfo service : (Iterable<PackageServiceInfo>) grouped)
				{
					groups.add(grouper.summarize(service));
				}

				Integer totalPackages = it.size();
				List<PackageServiceInfo> disabledGroups = new ArrayList<>();
				for (Object o : it) { if (((PackageServiceInfo)o).enabled) disabledGroups.add((PackageServiceInfo)o); }
				Integer disabledPackages = disabledGroups.size();
				Boolean virtualized = items.isSatisfied(AndroidBuildGate.INSTANCE);
				SnapshotData data = new SnapshotData(groups, totalPackages, disabledPackages, virtualized);

				collectResults = new CollectResult((String)mapperFilter$delegate.getValue(), data);
			}

			outcome = collectResults;
		}
		catch (Throwable th)
		{
			Result.Companion expressions = Result.Companion;
			outcome = ResultKt.createFailure(th);
		}

		ResultDispatcher.dispatch(outcome, holder);
	}
}
