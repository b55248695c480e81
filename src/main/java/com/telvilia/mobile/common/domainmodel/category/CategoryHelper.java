/*
 * Static helpers for category data. They build a CategoryVO from a LinkVO, query a loaded
 * Categories tree by link code or predicate, classify categories by type, group and section flags,
 * and fetch a category over the network. Every public request method ends in fetchCategory or
 * fetchCategoryWithTarget with page 1. Those build the category-list URI, send a GET for a
 * JsonDealList and, on success, pass only the first returned category to the callback. Each
 * failure path (null body, empty list, missing callback or network error) shows a short Toast and
 * never calls the callback.
 */
package com.telvilia.mobile.common.domainmodel.category;

import android.content.Context;
import android.widget.Toast;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.category.CategoryGroupType;
import com.telvilia.mobile.common.dto.category.CategoryType;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.logging.ViewTrackingVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.Predicate;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import dagger.hilt.android.EntryPointAccessors;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CategoryHelper {
	/**
	 * Copies the link's fields into a new SectionVO and a new CategoryVO. The link's tracking code
	 * becomes the section's view tracking code, and id, name and category type are set on both
	 * objects so that section and category agree.
	 */
	public static CategoryVO convertLinkToCategory(LinkVO link) {
		ViewTrackingVO viewTrackingVO = new ViewTrackingVO();
		viewTrackingVO.setCode(link.getTrackingCode());

		TrackingVO tracking = new TrackingVO();
		tracking.setView(viewTrackingVO);

		SectionVO section = new SectionVO();
		section.setTracking(tracking);
		section.setTitle(link.getName());
		section.setRequestUri(link.getRequestUri());
		section.setId(link.getId());
		section.setType(link.getCategoryType());
		// Extra request URIs and keepPage come only from the link's own section; when the link has
		// none, they keep whatever SectionVO starts with.
		if( link.getSection() != null ) {
			section.setExtraRequestUris(link.getSection().getExtraRequestUris());
			section.setKeepPage(link.getSection().isKeepPage());
		}

		CategoryVO category = new CategoryVO();
		category.setHeader(link.getHeader());
		category.setSection(section);
		category.setId(link.getId());
		category.setGroup(link.getGroup());
		category.setName(link.getName());
		category.setType(link.getCategoryType());
		category.setCampaignId(link.getCampaignId());
		category.setSearchOption(link.getSearchOption());

		return category;
	}

	public static void requestCategory(final Context context, final String categoryId,
		final CategoryPool.ListCategoryCallback callback) {
		// Looks up by category id at page 1, with no campaign, source type or sub source type.
		requestCategoryInternal(context, CategoryPool.CategoryKeyType.CATEGORY, categoryId, 1, callback, null, null);
	}

	public static void requestCategoryWithCampaign(final Context context, final String categoryId,
		String campaignId, final CategoryPool.ListCategoryCallback callback) {
		// A campaign id is sent only when it passes StringUtil.isNotEmpty; otherwise this behaves
		// exactly like requestCategory.
		if( StringUtil.isNotEmpty(campaignId) ) {
			fetchCategory(context, CategoryPool.CategoryKeyType.CATEGORY, categoryId, 1, campaignId, callback, null, null);
		} else {
			requestCategoryInternal(context, CategoryPool.CategoryKeyType.CATEGORY, categoryId, 1, callback, null, null);
		}
	}

	public static CategoryVO findCategoryByLinkCode(final Categories categories, final String linkCode) {
		// Returns null for a null Categories or an empty link code. Otherwise the lookup relies on
		// setCategoryList having built the link-code map, and an unknown code also gives null.
		if (categories == null || StringUtil.isEmpty(linkCode)) {
			return null;
		}

		return (CategoryVO) categories.getLinkCodeMap().get(linkCode);
	}

	public static void requestCategoryByLinkCode(final Context context, final String linkCode,
		final CategoryPool.ListCategoryCallback callback, final String sourceType, final String subSourceType) {
		// Keyed by link code instead of id; sourceType and subSourceType are appended only when
		// non-empty.
		requestCategoryInternal(context, CategoryPool.CategoryKeyType.LINK_CODE, linkCode, 1, callback, sourceType, subSourceType);
	}

	public static void requestCategoryByLinkCodeWithTarget(final Context context, final String linkCode,
		String targetCampaignId, String targetComponentId, final String subSourceType, final CategoryPool.ListCategoryCallback callback) {
		// Goes through the target variant, which sends targetCampaignId and targetComponentId in
		// place of campaign and sourceType.
		fetchCategoryWithTarget(context, CategoryPool.CategoryKeyType.LINK_CODE, linkCode, 1, targetCampaignId,
			targetComponentId, subSourceType, callback);
	}

	public static CategoryVO findCategory(final Categories categories, final Predicate predicate) {
		if (categories == null) {
			return null;
		}

		if (predicate == null) {
			return null;
		}

		// Walks the id index in its depth-first insertion order and returns the first match, so a
		// matching ancestor wins over any matching descendant. Returns null when nothing matches.
		Iterator<?> iterator = categories.getIdMap().entrySet().iterator();

		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			CategoryVO result = (CategoryVO) entry.getValue();
			if (predicate.apply(result)) {
				return result;
			}
		}

		return null;
	}

	public static boolean isInternalSection(final CategoryVO category) {
		// A category counts as internal only when its node type is exactly "INTERNAL" and it has a
		// section with a non-null request URI; any missing piece yields false.
		return category != null && "INTERNAL".equals(category.getNodeType()) && category.getSection() != null
			&& category.getSection().getRequestUri() != null;
	}

	public static boolean isSearchable(final CategoryVO category) {
		if (category == null) {
			return false;
		}

		// A search option that disables category search overrides every group or type check below.
		if (category.getSearchOption() != null && category.getSearchOption().isDisableCategorySearch()) {
			return false;
		}

		// Searchable when the group is SHOPPING, SERVICE or CATEGORY, or when the type is
		// CAMPAIGN. SERVICE is matched through getName(), the others through the enum name().
		return CategoryGroupType.SHOPPING.name().equals(category.getGroup()) || //
			CategoryGroupType.SERVICE.getName().equals(category.getGroup()) || //
			CategoryGroupType.CATEGORY.name().equals(category.getGroup()) || //
			CategoryType.CAMPAIGN.name().equals(category.getType());
	}

	public static boolean isGeneralCategory(CategoryVO category) {
		if (category == null) {
			return false;
		}

		// A category with a null type counts as general, because isGeneralType rejects only four
		// named types.
		return isGeneralType(category.getType());
	}

	public static boolean isCultureCategory(CategoryVO category) {
		return category != null && CategoryType.CULTURE.name().equals(category.getType());
	}

	public static boolean isHideAllArea(CategoryVO category) {
		// Returns false unless the category has both a section and a non-empty id; only then is
		// the section's hide flag read.
		if (category == null || category.getSection() == null || StringUtil.isEmpty(category.getId())) {
			return false;
		}

		return category.getSection().isHideCategoryAllArea();
	}

	/**
	 * True for every type except SUBSCRIPTION_DELIVERY, TRAVEL, LOCAL and CULTURE, including null
	 * or any other string. For example "TRAVEL" gives false and any unlisted string gives true.
	 */
	private static boolean isGeneralType(String type) {
		return !CategoryType.SUBSCRIPTION_DELIVERY.name().equals(type) && !CategoryType.TRAVEL.name().equals(type) &&
			!CategoryType.LOCAL.name().equals(type) && !CategoryType.CULTURE.name().equals(type);
	}

	public static boolean isTravelLocalOrCulture(String type) {
		// Covers three of the four types that isGeneralType excludes; SUBSCRIPTION_DELIVERY is
		// checked on its own by isSubscriptionDelivery.
		return CategoryType.TRAVEL.name().equals(type) || CategoryType.LOCAL.name().equals(type) ||
			CategoryType.CULTURE.name().equals(type);
	}


	/**
	 * 정기 배송 페이지 확인
	 */
	public static boolean isSubscriptionDelivery(CategoryVO category) {
		return CategoryType.SUBSCRIPTION_DELIVERY.name().equals(category.getType());
	}

	/**
	 * 여행 카테고리 확인
	 */
	public static boolean isTravel(CategoryVO category) {
		// A null category yields false instead of reaching the type comparison.
		return category != null && CategoryType.TRAVEL.name().equals(category.getType());
	}

	private static void requestCategoryInternal(final Context context, final CategoryPool.CategoryKeyType categoryKeyType,
		final String key, final int page, final CategoryPool.ListCategoryCallback callback, final String sourceType, final String subSourceType) {
		// Shared path for the non-campaign requests, which passes a null campaign so no campaign
		// parameter is added.
		fetchCategory(context, categoryKeyType, key, page, null, callback, sourceType, subSourceType);
	}

	private static void fetchCategory(final Context context, final CategoryPool.CategoryKeyType categoryKeyType,
		final String key, final int page, String campaignId, final CategoryPool.ListCategoryCallback callback, final String sourceType, final String subSourceType) {
		// The category-list URI template is filled with the key type's name, the key and the page
		// number. Optional parameters are then appended in the fixed order campaign, sourceType,
		// subSourceType. For example, campaignId "55", a null sourceType and subSourceType
		// "banner" append "&campaign=55&subSourceType=banner".
		String fullRequestUri = RequestUrisVO.formatUri(NetworkSharedPref.getRequestUris().getCategoryList(), categoryKeyType.getName(),
			key, String.valueOf(page));

		if(StringUtil.isNotEmpty(campaignId)) {
			fullRequestUri = fullRequestUri + "&campaign=" + campaignId;
		}

		if(StringUtil.isNotEmpty(sourceType)) {
			fullRequestUri = fullRequestUri + ("&sourceType=" + sourceType);
		}

		if(StringUtil.isNotEmpty(subSourceType)) {
			fullRequestUri = fullRequestUri + ("&subSourceType=" + subSourceType);
		}

		// The network client comes from the application-level Hilt entry point reached through
		// this context.
		CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(
				context, CommonModuleEntryPoint.class);

		commonModuleEntryPoint.getNetwork().get(fullRequestUri, JsonDealList.class).build()
				.execute(new HttpResponseCallback<JsonDealList>() {
					@Override
					public void onResponse(JsonDealList response) {
						// A null body or null rdata shows the generic category-failure message on
						// the application context and returns without calling back.
						if (response == null || response.getRdata() == null) {
							Toast.makeText((Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT),
									((ResourceWrapper) ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER)).getMessageForCategoryRequestFailed(),
									Toast.LENGTH_SHORT).show();
							return;
						}
						List<CategoryVO> categories = response.getRdata().getCategoryList();
						// A null callback or an empty category list ends here with the same
						// message, so a call made without a callback still shows a Toast.
						if (callback == null || CollectionUtil.size(categories) <= 0) {
							Toast.makeText((Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT),
									((ResourceWrapper) ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER)).getMessageForCategoryRequestFailed(),
									Toast.LENGTH_SHORT).show();
							return;
						}
						// Only the first category of the response is delivered, and any others are
						// dropped.
						CategoryVO category = categories.get(0);

						// When the A/B test flag is on, the response's fashion navigation data is
						// attached to that category before the callback sees it.
						if (CommonABTestMap.isTcForRLUX2026W11()) {
							category.setFashionCategoryNavigation(response.getRdata().getFashionCategoryNavigation());
						}

						callback.onLoadedCategory(category);
					}

					@Override
					public void onError(HttpNetworkError httpNetworkError) {
						// Network errors show a different message, a string resource resolved
						// through the entry point and shown on the caller's context instead of the
						// application context; the callback is not invoked.
						CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class);
						ResourceWrapper resourceWrapper = commonModuleEntryPoint.getResourceWrapper();
						Toast.makeText(context, resourceWrapper.getString(R.string.webview_msg_data_request), Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Follows the same flow as fetchCategory, but the URI carries targetCampaignId and
	 * targetComponentId and never a sourceType; response handling is identical.
	 */
	private static void fetchCategoryWithTarget(final Context context, final CategoryPool.CategoryKeyType categoryKeyType,
		final String key, final int page, String targetCampaignId, String targetComponentId, final String subSourceType,
		final CategoryPool.ListCategoryCallback callback) {
		String fullRequestUri = RequestUrisVO.formatUri(NetworkSharedPref.getRequestUris().getCategoryList(), categoryKeyType.getName(),
			key, String.valueOf(page));

		// Parameters are appended in the order targetCampaignId, targetComponentId, subSourceType,
		// each only when non-empty.
		if(StringUtil.isNotEmpty(targetCampaignId)) {
			fullRequestUri = fullRequestUri + "&targetCampaignId=" + targetCampaignId;
		}

		if(StringUtil.isNotEmpty(targetComponentId)) {
			fullRequestUri = fullRequestUri + "&targetComponentId=" + targetComponentId;
		}

		if(StringUtil.isNotEmpty(subSourceType)) {
			fullRequestUri = fullRequestUri + ("&subSourceType=" + subSourceType);
		}

		CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(
				context, CommonModuleEntryPoint.class);

		commonModuleEntryPoint.getNetwork().get(fullRequestUri, JsonDealList.class).build()
				.execute(new HttpResponseCallback<JsonDealList>() {
					@Override
					public void onResponse(JsonDealList response) {
						if (response == null || response.getRdata() == null) {
							Toast.makeText((Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT),
									((ResourceWrapper) ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER)).getMessageForCategoryRequestFailed(),
									Toast.LENGTH_SHORT).show();
							return;
						}
						List<CategoryVO> categories = response.getRdata().getCategoryList();
						if (callback == null || CollectionUtil.size(categories) <= 0) {
							Toast.makeText((Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT),
									((ResourceWrapper) ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER)).getMessageForCategoryRequestFailed(),
									Toast.LENGTH_SHORT).show();
							return;
						}
						// As in fetchCategory, only the first category reaches the callback, with
						// fashion navigation attached when the A/B flag is on.
						CategoryVO category = categories.get(0);

						if (CommonABTestMap.isTcForRLUX2026W11()) {
							category.setFashionCategoryNavigation(response.getRdata().getFashionCategoryNavigation());
						}

						callback.onLoadedCategory(category);
					}

					@Override
					public void onError(HttpNetworkError httpNetworkError) {
						CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class);
						ResourceWrapper resourceWrapper = commonModuleEntryPoint.getResourceWrapper();
						Toast.makeText(context, resourceWrapper.getString(R.string.webview_msg_data_request), Toast.LENGTH_SHORT).show();
					}
				});
	}
}
