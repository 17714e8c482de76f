/*
 * Holds the share targets as a list that can be reordered by past use, and records each share in
 * LocalData. A share goes through recordShare: the full name is prepended to a capped history, the
 * history is counted, and the most frequent names are merged into a stored list of at most five
 * common apps. sort() reads that stored list back and moves matching entries to the front after an
 * alphabetical pass. Both stored values are JSON string arrays under the two key constants,
 * defaulting to an empty array when absent.
 */
package com.syranor.app.data.api.model;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.syranor.app.data.storage.LocalData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ShareActivityList extends ArrayList<ShareActivityInfo> {
  protected static final String KEY_COMMON_SHARE_APP_LIST = "key_common_share_app_list";
  protected static final String KEY_SHARE_HISTORY_WITH_DUPLICATES = "key_share_history_with_duplicates";
  /**
   * Caps both the frequency keys taken from history and the stored common list.
   */
  private static final int COMMON_SHARE_APP_LIMIT = 5;
  private static final int NOT_FOUND = -1;
  private static final int COMPARISON_LESS_THAN = -1;
  private static final int COMPARISON_GREATER_THAN = 1;
  protected static final String EMPTY_ARRAY_JSON = "[]";

  private final LocalData localData;

  public ShareActivityList(LocalData localData) {
    this.localData = localData;
  }

  // sort the list alphabetically with the most commonly used apps list at the start
  public void sort() {
    // sort alphabetically first
    sortAlphabetically();

    // sort with the most commonly used apps at the start
    sortByMostCommonlyUsed();
  }

  protected void sortAlphabetically() {
    Collections.sort(this, new Comparator<ShareActivityInfo>() {
      public int compare(ShareActivityInfo lhs, ShareActivityInfo rhs) {
        // sort alphabetically in an ascending order
        return lhs.getLabel().compareToIgnoreCase(rhs.getLabel());
      }
    });
  }

  protected void sortByMostCommonlyUsed() {
    ArrayList<String> lastRecentlyUsedNames = loadCommonlySharedAppsList();

    moveRecentlyUsedInfoToStart(lastRecentlyUsedNames);
  }

  /**
   * Walks the stored names in order, pulling out the first entry whose full name matches; names
   * with no match are skipped. The pulled entries are then reinserted at index 0 as one block, so
   * they keep the stored order and the remainder keeps its alphabetical order.
   */
  private void moveRecentlyUsedInfoToStart(ArrayList<String> lastRecentlyUsedNames) {
    ArrayList<ShareActivityInfo> infoList = new ArrayList<ShareActivityInfo>();
    for (String name : lastRecentlyUsedNames) {
      int position = searchOnFullName(name);
      if (position != NOT_FOUND) {
        ShareActivityInfo info = get(position);
        infoList.add(info);
        remove(position);
      }
    }

    addAll(0, infoList);
  }

  private int searchOnFullName(String key) {

    for (int i = 0; i < this.size(); i++) {
      ShareActivityInfo info = get(i);
      if (info.getFullName().equals(key)) {
        return i;
      }
    }

    return NOT_FOUND;
  }

  /**
   * The common list is loaded before the history is updated and saved, then rewritten from the new
   * history, so each call writes both keys.
   */
  public void recordShare(ShareActivityInfo info) {
    List<String> commonlySharedAppsList = loadCommonlySharedAppsList();

    ShareHistory shareHistory = new ShareHistory(loadShareHistoryWithDuplicates());
    shareHistory = updateShareHistory(shareHistory, info);

    updateCommonlySharedApps(shareHistory, commonlySharedAppsList);
  }

  private ArrayList<String> loadCommonlySharedAppsList() {
    String json = localData.getString(KEY_COMMON_SHARE_APP_LIST, EMPTY_ARRAY_JSON);
    return parseJson(json);
  }

  private ShareHistory updateShareHistory(ShareHistory shareHistory, ShareActivityInfo info) {
    shareHistory.add(info.getFullName());
    localData.put(KEY_SHARE_HISTORY_WITH_DUPLICATES, shareHistory.toJson());
    return shareHistory;
  }

  private void updateCommonlySharedApps(ShareHistory shareHistory, List<String> commonlySharedAppsList) {
    List<String> keys = getOrderedCommonlySharedAppKeys(shareHistory);
    List<String> uniqueList = updateCommonlySharedAppListWithLatestShareHistoryData(keys, commonlySharedAppsList);

    localData.put(KEY_COMMON_SHARE_APP_LIST, parseToString(uniqueList));
  }

  /**
   * Returns up to five names in ascending share count, ties falling in descending name order; for
   * example counts {a=3, b=1, c=3} sort to [b, c, a].
   */
  private List<String> getOrderedCommonlySharedAppKeys(ShareHistory shareHistory) {
    final HashMap<String, Integer> map = getShareFrequencyMap(shareHistory);

    List<String> keys = new ArrayList<String>(map.keySet());

    Collections.sort(keys, new Comparator<String>() {
      @Override
      public int compare(String lhs, String rhs) {
        if(map.get(lhs) < map.get(rhs)) {
          return COMPARISON_LESS_THAN;
        }

        if(map.get(lhs) > map.get(rhs)) {
          return COMPARISON_GREATER_THAN;
        }

        // equal counts are ordered by name, descending
        return rhs.compareTo(lhs);
      }
    });

    int length = keys.size();
    // Keeps the last five, which hold the highest counts.
    if (keys.size() > COMMON_SHARE_APP_LIMIT) {
      keys = keys.subList(length-COMMON_SHARE_APP_LIMIT, length);
    }

    return keys;
  }

  private HashMap<String, Integer> getShareFrequencyMap(ShareHistory shareHistory) {
    HashMap<String, Integer> map = new HashMap<String, Integer>();

    for (String key : shareHistory) {
      Integer counter = map.remove(key);
      counter = (counter == null) ? 1 : counter + 1;
      map.put(key, counter);
    }

    return map;
  }

  /**
   * Prepends each key in ascending-count order, so the highest count ends up first; with keys [b,
   * c, a] and a stored list [b, d], the result is [a, c, b, d]. Entries already present are
   * removed first so no name appears twice, and the list is cut to its first five.
   */
  private List updateCommonlySharedAppListWithLatestShareHistoryData(
      List<String> keys,
      List<String> commonlySharedAppsList
  ) {
    int min = COMMON_SHARE_APP_LIMIT;
    if (keys.size() < COMMON_SHARE_APP_LIMIT) {
      min = keys.size();
    }

    for (int i = 0; i < min; i++) {
      String info = keys.get(i);
      if (commonlySharedAppsList.contains(info)) {
        commonlySharedAppsList.remove(info);
      }

      commonlySharedAppsList.add(0, info);
    }

    if (commonlySharedAppsList.size() > COMMON_SHARE_APP_LIMIT) {
      commonlySharedAppsList = commonlySharedAppsList.subList(0, COMMON_SHARE_APP_LIMIT);
    }

    return commonlySharedAppsList;
  }

  private ArrayList<String> loadShareHistoryWithDuplicates() {
    String json = localData.getString(KEY_SHARE_HISTORY_WITH_DUPLICATES, EMPTY_ARRAY_JSON);
    return parseJson(json);
  }

  private String parseToString(Object object) {
    Gson gson = new Gson();
    return gson.toJson(object);
  }

  /**
   * An absent key yields the default "[]", which parses to an empty list.
   */
  private ArrayList<String> parseJson(String json) {
    Gson gson = new Gson();
    Type type = new TypeToken<ArrayList<String>>() {}.getType();
    return gson.fromJson(json, type);
  }

  /**
   * Builds one entry per resolved activity from its package, activity name and the label loaded
   * through the package manager; the list stays in resolve order until sort() is called.
   */
  public static ShareActivityList createFromResolveInfoList(
      LocalData localData,
      List<ResolveInfo> resInfoList,
      PackageManager packageManager
  ) {
    ShareActivityList list = new ShareActivityList(localData);

    List<ShareActivityInfo> infoList = new ArrayList<ShareActivityInfo>();

    for (ResolveInfo resolveInfo : resInfoList) {
      String packageName = resolveInfo.activityInfo.packageName;
      String activityName = resolveInfo.activityInfo.name;
      String label = resolveInfo.loadLabel(packageManager).toString();

      ShareActivityInfo shareInfo = new ShareActivityInfo(packageName, activityName, label);

      list.add(shareInfo);
    }

    return list;
  }
}
