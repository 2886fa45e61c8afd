/*
 * Handles the result of a network request on behalf of Home1Activity. On success the JSON response
 * is read as a list of maps, and seven values from its first map are written into the activity's
 * SharedPreferences under the same decoded keys. Whether or not that works, the activity's intent
 * is then pointed at HomeActivity and started, and the activity finishes. On error it sends
 * another request through the activity's SettingsStore. Fields and the string table are reached
 * only through static accessors that return the value when a checkState() test passes and null
 * otherwise.
 */
package the.mod.hub.enki;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class BackupCallback implements RequestListener {
  /**
   * Activity whose store, preferences, intent and listener both callbacks use; assigned once in
   * the constructor.
   */
  final Home1Activity activity;
  BackupCallback(Home1Activity home1Activity) {
    activity = home1Activity;
  }

  @Override
  public void onErrorResponse(String tag, String error) {
    final SettingsStore settingsStore = getSettingsStore(getActivity(this));
    final String prefs = StringDecryptor.concat(StringDecryptor.decodeString(getEncodedData(), 0, 8, 1766), AppUtils.decodeString(getEncodedData(), 8, 208, 1192));
    final String file = StringDecryptor.concat(ResourceHelper.decodeString(getEncodedData(), 216, 4, 3131), prefs);
    final String name = StringDecryptor.concat(UiBridge.decodeString(getEncodedData(), 220, 9, 1000), file);
    final String data = StringDecryptor.concat(AppUtils.decodeString(getEncodedData(), 229, 40, 574), name);
    // The reply to this request goes to the activity's requestListener, not necessarily to this
    // object.
    AppUtils.sendRequest(settingsStore, StringDecryptor.decodeString(getEncodedData(), 269, 3, 3154), data, UiBridge.requestTag(), getRequestListener(getActivity(this)));
  }

  @Override
  public void onResponse(String tag, String response, HashMap<String, Object> headers) {
    // Each decoded string here serves both as the key read from the response map and as the
    // preference key it is stored under; the slices run back to back from 272 to 315.
    final String settings=StringDecryptor.decodeString(getEncodedData(),272,4, 2850);
    final String home=ResourceHelper.decodeString(getEncodedData(),276,7,425);
    final String apps=StringDecryptor.decodeString(getEncodedData(),283,7,2613);
    final String history=UiBridge.decodeString(getEncodedData(),290,7,1838);
    final String tab=StringDecryptor.decodeString(getEncodedData(),297,7,701);
    final String downloadPath=AppUtils.decodeString(getEncodedData(),304,3,3164);
    final String startPage=AppUtils.decodeString(getEncodedData(),307,7,433);
    try {
      // MapListTypeToken supplies the generic type, so Gson yields an ArrayList of HashMap<String,
      // Object>.
      final ArrayList list = (ArrayList) fromJson(new Gson(), response, getType(new MapListTypeToken(this)));
      // Only the first element of the parsed list is used; it is copied into a new HashMap before
      // reading.
      final HashMap map = new HashMap((Map) StringDecryptor.listGet(list, 0));
      // Each value is turned to a string and written with its own edit and apply call. If one step
      // throws, the writes already made stay and the rest are skipped.
      AppUtils.applyEdits(ResourceHelper.putString(UiBridge.edit(getPrefs(getActivity(this))), startPage, AppUtils.stringOf(AppUtils.mapGet(map, startPage))));
      AppUtils.applyEdits(ResourceHelper.putString(UiBridge.edit(getPrefs(getActivity(this))), downloadPath, AppUtils.stringOf(AppUtils.mapGet(map, downloadPath))));
      AppUtils.applyEdits(ResourceHelper.putString(UiBridge.edit(getPrefs(getActivity(this))), tab, AppUtils.stringOf(AppUtils.mapGet(map, tab))));
      AppUtils.applyEdits(ResourceHelper.putString(UiBridge.edit(getPrefs(getActivity(this))), history, AppUtils.stringOf(AppUtils.mapGet(map, history))));
      AppUtils.applyEdits(ResourceHelper.putString(UiBridge.edit(getPrefs(getActivity(this))), apps, AppUtils.stringOf(AppUtils.mapGet(map, apps))));
      AppUtils.applyEdits(ResourceHelper.putString(UiBridge.edit(getPrefs(getActivity(this))), home, AppUtils.stringOf(AppUtils.mapGet(map, home))));
      AppUtils.applyEdits(ResourceHelper.putString(UiBridge.edit(getPrefs(getActivity(this))), settings, AppUtils.stringOf(AppUtils.mapGet(map, settings))));
    } catch (Exception ignored) {

    }
    // This runs after the try, so navigation happens even when parsing failed or the response was
    // empty.
    final Intent intent = getIntent(getActivity(this));
    final String extra = UiBridge.decodeString(getEncodedData(),314,1,389);
    // The same decoded one-character string is used as both the extra's name and its value.
    ResourceHelper.putExtra(intent, extra, extra);
    AppUtils.setClass(getIntent(getActivity(this)),ResourceHelper.getContext(getActivity(this)),HomeActivity.class);
    final Home1Activity activity2=getActivity(this);
    // getIntent returns the activity's intent field, so the intent started here is the one given
    // the extra and class above.
    StringDecryptor.startActivity(activity2, getIntent(activity2));
    final Home1Activity activity3=getActivity(this);
    // Finishing after the start takes the calling activity off the back stack.
    StringDecryptor.finishActivity(activity3);
  }


  /**
   * Returns Gson's parse of the string to the given type when AppUtils.checkState() is zero or
   * more, and null otherwise.
   */
  public static Object fromJson(Object g, Object s, Object t) {
    return (AppUtils.checkState() >= 0) ?  ((Gson)g).fromJson((String)s, (Type)t) : null;
  }

  public static Type getType(Object m) {
    return (UiBridge.checkState() <= 0) ?  ((MapListTypeToken)m).getType() : null;
  }

  public static RequestListener getRequestListener(Object v) {
    // The listener comes back only for a strictly positive check; zero yields null here, unlike
    // the >= 0 accessors.
    return (StringDecryptor.checkState() > 0) ?  ((Home1Activity)v).requestListener : null;
  }

  public static SharedPreferences getPrefs(Object v) {
    return (StringDecryptor.checkState() >= 0) ?  ((Home1Activity)v).preferences : null;
  }

  public static Intent getIntent(Object v) {
    return (AppUtils.checkState() >= 0) ?  ((Home1Activity)v).intent : null;
  }

  public static SettingsStore getSettingsStore(Object v) {
    return (AppUtils.checkState() > 0) ?  ((Home1Activity)v).settingsStore : null;
  }

  public static short[] getEncodedData() {
    return (StringDecryptor.checkState() >= 0) ?  ENCODED_DATA : null;
  }

  /**
   * The other accessors are fed this activity, so every field read in the callbacks goes through
   * this check as well.
   */
  public static Home1Activity getActivity(Object v) {
    return (AppUtils.checkState() > 0) ?  ((BackupCallback)v).activity : null;
  }
  // Encoded string table, read through the decodeString helpers
  private static final short[] ENCODED_DATA = {1753, 1671, 1686, 1679, 1677, 1667, 1695, 1755, 1229, 1233, 1250, 1216, 1226, 1263, 1227, 1217, 1255, 1217, 1250, 1249, 1277, 1234, 1249, 1177, 1254, 1217, 1249, 1243, 1249, 1222, 1274, 1181, 1227, 1259, 1249, 1182, 1249, 1219, 1240, 1264, 1278, 1259, 1250, 1169, 1158, 1229, 1233, 1250, 1240, 1227, 1179, 1253, 1217, 1255, 1217, 1250, 1234, 1228, 1264, 1258, 1216, 1265, 1221, 1262, 1234, 1266, 1275, 1249, 1243, 1249, 1222, 1250, 1220, 1266, 1217, 1249, 1182, 1249, 1222, 1262, 1217, 1266, 1222, 1258, 1178, 1226, 1263, 1266, 1180, 1229, 1263, 1220, 1216, 1226, 1248, 1274, 1246, 1225, 1248, 1262, 1176, 1226, 1178, 1177, 1221, 1249, 1217, 1247, 1217, 1227, 1221, 1169, 1243, 1266, 1275, 1249, 1182, 1249, 1221, 1262, 1245, 1226, 1178, 1180, 1217, 1252, 1259, 1250, 1240, 1265, 1264, 1273, 1217, 1255, 1218, 1261, 1179, 1254, 1276, 1257, 1179, 1253, 1260, 1253, 1234, 1254, 1260, 1249, 1243, 1249, 1221, 1278, 1180, 1227, 1259, 1249, 1182, 1253, 1218, 1257, 1178, 1254, 1218, 1249, 1179, 1255, 1276, 1253, 1176, 1253, 1222, 1176, 1158, 1255, 1228, 1264, 1182, 1222, 1249, 1278, 1219, 1251, 1157, 1222, 1263, 1232, 1244, 1182, 1218, 1217, 1272, 1274, 1230, 1273, 1262, 1278, 1259, 1272, 1258, 1257, 1266, 1265, 1157, 1179, 1275, 1262, 1253, 1220, 1251, 1234, 1221, 1240, 1279, 1258, 1274, 1168, 3198, 3157, 3152, 3154, 967, 922, 909, 923, 924, 967, 926, 985, 967, 598, 586, 586, 590, 589, 516, 529, 529, 591, 604, 600, 590, 584, 594, 600, 582, 582, 599, 607, 594, 586, 593, 598, 591, 586, 593, 595, 600, 528, 589, 587, 590, 607, 604, 607, 589, 603, 528, 605, 593, 3093, 3095, 3078, 2894, 2891, 2892, 2889, 452, 460, 474, 474, 456, 462, 460, 2627, 2640, 2631, 2630, 2652, 2650, 2651, 1869, 1862, 1871, 1856, 1856, 1867, 1858, 734, 722, 723, 713, 728, 723, 713, 3133, 3134, 3112, 466, 478, 479, 453, 464, 466, 453, 487, };
}
