/*
 * Process-wide holder for app data: each kind of data lives in a field, and many setters also
 * persist it, either by Java serialization to a private app file on a new background thread or as
 * Gson JSON committed to the shared preference store. Reads are lazy where shown: recent keywords
 * load from JSON and guide info from its file on first access, then the field is returned. Some
 * fields (sections, theme, local notify info, search ads) are held only in memory and are lost
 * with the process.
 */
package com.telvilia.mobile.common.cache;

import android.content.Context;
import android.support.v4.util.LruCache;

import com.telvilia.mobile.common.application.preference.CoupangSharedPref;
import com.telvilia.mobile.common.dto.product.TravelRecentKeyword;
import com.telvilia.mobile.common.dto.push.LocalNotifyInfoVO;
import com.telvilia.mobile.common.dto.search.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.common.dto.search.SearchAdVO;
import com.telvilia.mobile.common.dto.widget.CouponInfoVO;
import com.telvilia.mobile.common.dto.widget.EventBannerInfoVO;
import com.telvilia.mobile.common.dto.widget.GuideInfoVO;
import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.TabVO;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CacheFileManager {
	private static final String TAG = CacheFileManager.class.getSimpleName();
    private LruCache<String, CachedDataVO> memoryCache;
    private CouponInfoVO couponInfo;
    private ThemeInfoVO themeInfo;
    private LocalNotifyInfoVO localNotifyInfo;
    private List<SectionVO> sectionList;
    private List<SectionVO> categorySectionList;
    private List<EventBannerInfoVO> eventBannerList;
    private List<PromotionEntity> promotionList;
    private List<TabVO> tabMenuList; //탭메뉴 정보
    private List<RecentKeywordWithCategoryVO> recentKeywords;
    private List<TravelRecentKeyword> travelRecentKeywords;
    private List<SearchAdVO> searchAdList;
    private List<String> rocketDeliveryCategories;

    private List<GuideInfoVO> guideInfoList;

	private Gson gson = new Gson();

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static CacheFileManager instance = new CacheFileManager();
    public static CacheFileManager getInstance() {
    	return instance;
    }

	CacheFileManager() {}

	public String getCacheId(Context context) {
		// A context that implements CacheContext supplies its own ID; any other context, including
		// null, maps to NONE_CACHE_ID.
		return (context instanceof CacheContext) ?  ((CacheContext)context).getCacheId() : CacheConstants.NONE_CACHE_ID;
	}

	public void setEventBannerList(List<EventBannerInfoVO> eventBannerList) {
		this.eventBannerList = eventBannerList;
		// The field is updated at once; the file write happens later on its own thread.
		saveObject("eventList_v3.dat", eventBannerList);
	}

	public synchronized List<SectionVO> getSectionList() {
		return sectionList;
	}

	public synchronized void setSectionList(List<SectionVO> sectionList) {
		this.sectionList = sectionList;
	}

	public synchronized void setCategorySectionList(List<SectionVO> categorySectionList) {
		this.categorySectionList = categorySectionList;
		saveObject("categorySectionList_v3.dat", categorySectionList);
	}

	public boolean hasSectionList() {
		return (CollectionUtil.isNotEmpty(sectionList));
	}

	public synchronized void setPromotionList(List<PromotionEntity> promotionList) {
		this.promotionList = promotionList;
		saveObject("promotionList_v3.dat", promotionList);
	}

	public LocalNotifyInfoVO getLocalNotifyInfo() {
		return localNotifyInfo;
	}

	public void setLocalNotifyInfo(LocalNotifyInfoVO localNotifyInfo) {
		this.localNotifyInfo = localNotifyInfo;
	}

	public ThemeInfoVO getThemeInfo() {
		return themeInfo;
	}

	public void setThemeInfo(ThemeInfoVO themeInfo) {
		this.themeInfo = themeInfo;
	}

	public synchronized void setCouponInfo(CouponInfoVO couponInfo) {
		this.couponInfo = couponInfo;
		saveObject("couponInfo_v3.dat", couponInfo);
	}

	/**
	 * 캐시를 클리어한다.
	 */
	public void clearCache() {
		// Only the LRU memory cache is emptied; the data fields and saved files stay as they are.
		if (memoryCache != null) memoryCache.evictAll();
	}

	public void saveObject(final String fileName, final Object object) {
		// Always hands the write to a background thread, so the call returns before the file
		// exists.
		this.dispatchSave(fileName, object, true);
	}

	private void dispatchSave(final String fileName, final Object object, final boolean multiThread) {
		if (multiThread)
			new Thread(new Runnable() {

				@Override
				public void run() {
					writeObjectToFile(fileName, object);
				}
			}) .start();
		else writeObjectToFile(fileName, object);
	}

	private void writeObjectToFile(String fileName, Object object) {
		Context context = ModuleManager.get(CommonModule.APPLICATION_CONTEXT);
		FileOutputStream outStream = null;
		ObjectOutputStream output = null;
		try {
			// MODE_PRIVATE keeps the file in app-private storage and replaces any earlier file of
			// that name.
			outStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			output = new ObjectOutputStream(outStream);
			// The object graph must be Serializable; otherwise this throws and the catch below
			// runs.
			output.writeObject(object);
		} catch (Exception e) {
			try {
				// Deletes the partly written file so a later readObjectFromFile finds no file
				// rather than a truncated one.
				context.deleteFile(fileName);
			} catch (Exception e1) {
				L.e(TAG, e);
			}
			L.e(TAG, e);
		} finally {
			try {
				if(output != null) {
					output.close();
				}
			} catch (Exception e) {
				// close failures are ignored
			}
		}
	}

	public <T> T readObjectFromFile(String fn) {
		FileInputStream streamIn = null;
		ObjectInputStream objectinputstream = null;
		try {
			Context context = ModuleManager.get(CommonModule.APPLICATION_CONTEXT);
			File f = context.getFileStreamPath(fn);
			// A missing file is an expected case and yields null without opening a stream.
			if (f == null || !f.exists()) {
				if (f != null) L.e(TAG, f.getAbsolutePath(), "not existed");
				return null;
			}
			streamIn = context.openFileInput(fn);
			objectinputstream = new ObjectInputStream(streamIn);
			// The cast is unchecked, so a type mismatch surfaces where the caller uses the result,
			// not here.
			@SuppressWarnings("unchecked") T data = (T)objectinputstream.readObject();
			return data;
		} catch (Exception e) {
			L.e(TAG, e);
			// Any read or deserialization failure also yields null, so callers cannot tell a
			// corrupt file from a missing one.
			return null;
		} finally {
			try {
				if (streamIn != null) {
					streamIn.close();
				}

				if (objectinputstream != null) {
					objectinputstream.close();
				}
			} catch (Exception e) {
				L.e(TAG, e);
			}
		}
	}

	private synchronized void setTabMenuList(List<TabVO> list) {
		tabMenuList = list;
		saveObject("tabMenuInfo_v4.dat", list);
	}

    public void setTabMenus(List<String> tabMenus) {
        // Null or empty input returns at once and leaves the stored tab menus unchanged.
        if (CollectionUtil.isEmpty(tabMenus)) {
            return;
        }

        final List<TabVO> list = new ArrayList<>(tabMenus.size());

        // Each name becomes one TabVO in order, e.g. ["A", "B"] gives two tabs saved to
        // tabMenuInfo_v4.dat.
        for (String name : tabMenus) {
            list.add(new TabVO(name));
        }

        setTabMenuList(list);
    }
	public synchronized List<RecentKeywordWithCategoryVO> getRecentKeywords() {
		if (recentKeywords == null) {
			// Arrays.asList and Collections.emptyList give lists that cannot grow, so the result
			// is copied into an ArrayList callers can change.
			recentKeywords = new ArrayList<>(loadList(RecentKeywordWithCategoryVO[].class, "recentKeyword"));
		}
		return recentKeywords;
	}

	public synchronized void setRecentKeywords(List<RecentKeywordWithCategoryVO> recentKeywords) {
		this.recentKeywords = recentKeywords;
		// Unlike the file-backed setters, this stores the list as JSON under the recentKeyword key
		// instead of a file.
		this.saveListToPref("recentKeyword", recentKeywords);
	}

    public synchronized List<TravelRecentKeyword> getTravelRecentKeywords() {
        if (travelRecentKeywords == null) {
            // Loaded once from JSON under the key travelRecentKeyword.dat, which is a preference
            // key here, not a file name.
            travelRecentKeywords = new ArrayList<TravelRecentKeyword>(loadList(TravelRecentKeyword[].class, "travelRecentKeyword.dat"));
        }
        return travelRecentKeywords;
    }

    public synchronized void setTravelRecentKeywords(List<TravelRecentKeyword> travelRecentKeywords) {
        this.travelRecentKeywords = travelRecentKeywords;
        this.saveListToPref("travelRecentKeyword.dat", travelRecentKeywords);
    }

	<T> void saveListToPref(String key, List<T> list) {
		// A null list serializes to the JSON text null, which loadList reads back as an empty
		// list.
		String json = gson.toJson(list);

		CoupangSharedPref.getInstance().commitString(key, json);
	}

	<T> List<T> loadList(Class<T[]> t, String key) {
		try {
			// A missing key gives null JSON, for which Gson returns null, so the result is an
			// empty list.
			String json = CoupangSharedPref.getInstance().getString(key, (String)null);
			final T[] ts = gson.fromJson(json, t);
			if (ts == null) {
				return Collections.emptyList();
			} else {
				return Arrays.asList(ts);
			}
		} catch (Exception e) {
			// Malformed JSON is caught here and also produces an empty list.
			L.e(TAG, e);
		}
		return Collections.emptyList();
	}

	public synchronized List<GuideInfoVO> getGuideInfoList() {
		if (guideInfoList == null) {
			// May still be null after the read if the file is missing or unreadable, in which case
			// the next call tries the file again.
			guideInfoList = readObjectFromFile("guideInfoList.dat");
		}
		return guideInfoList;
	}

	public synchronized void setGuideInfoList(List<GuideInfoVO> guideInfoList) {
		this.guideInfoList = guideInfoList;
		saveObject("guideInfoList.dat", this.guideInfoList);
	}

	public synchronized void setSearchAdList(List<SearchAdVO> searchAdList) {
		this.searchAdList = searchAdList;
	}
	public synchronized List<SearchAdVO> getSearchAdList() {
		return searchAdList;
	}

	public synchronized void setRocketDeliveryCategories(List<String> rocketDeliveryCategories) {
		this.rocketDeliveryCategories = rocketDeliveryCategories;
		saveObject("rocketDeliveryCategoryList.dat", this.rocketDeliveryCategories);
	}
}
