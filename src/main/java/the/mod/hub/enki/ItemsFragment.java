/*
 * Fragment that shows a list filled by a request. onCreateView inflates the layout, then bindViews
 * finds the container, progress bar and list view, creates a SettingsStore for the host activity,
 * and sets an ItemClickListener and a JsonListParser callback. loadItems then passes two decoded
 * strings, a request tag and that callback to CoreUtils.request. bindViews must run first, because
 * loadItems reads the loader and callback it sets; both steps go through static invoke wrappers
 * whose guards can skip them.
 */
package the.mod.hub.enki;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

public class ItemsFragment extends Fragment {
   // encoded string table, decoded by offset, length and key
   private static final short[] encoded = new short[]{3291, 3289, 3272, 1298, 1294, 1294, 1290, 1289, 1344, 1365, 1365, 1294, 1307, 1298, 1303, 1299, 1300, 1307, 1302, 1302, 1364, 1305, 1301, 1303, 1365, 1295, 1305, 1288, 1311, 1294, 1289, 1299, 1280, 1364, 1296, 1289, 1301, 1300};
   private LinearLayout container;
   /**
    * Set to a JsonListParser in bindViews and passed to the request as its listener.
    */
   private RequestListener callback;
   private ArrayList<HashMap<String, Object>> items = new ArrayList();
   private ListView listView;
   /**
    * Created in bindViews for the host activity; loadItems issues its request through it.
    */
   private SettingsStore loader;
   private ProgressBar progressBar;

   public static RequestListener callbackOf(Object fragment) {
      return CoreUtils.seedCheck() > 0 ? ((ItemsFragment)fragment).callback : null;
   }

   public static short[] encodedStrings() {
      return FlagUtils.flagValue() > 0 ? encoded : null;
   }

   /**
    * Runs loadItems only when PrefsUtils.flagSeed() is negative, while invokeBindViews also
    * accepts 0; with a seed of exactly 0 the views are bound but nothing is requested.
    */
   public static void invokeLoadItems(Object fragment) {
      if (PrefsUtils.flagSeed() < 0) {
         ((ItemsFragment)fragment).loadItems();
      }
   }

   public static ListView listViewOf(Object fragment) {
      return PrefsUtils.flagSeed() <= 0 ? ((ItemsFragment)fragment).listView : null;
   }

   public static SettingsStore loaderOf(Object fragment) {
      return ResourceHelper.guard() >= 0 ? ((ItemsFragment)fragment).loader : null;
   }

   public static ProgressBar progressBarOf(Object fragment) {
      return CoreUtils.seedCheck() >= 0 ? ((ItemsFragment)fragment).progressBar : null;
   }

   public static void invokeBindViews(Object fragment, Object bundle, Object view) {
      if (PrefsUtils.flagSeed() <= 0) {
         ((ItemsFragment)fragment).bindViews((Bundle)bundle, (View)view);
      }
   }

   public static int resourceIdOf(Object seed) {
      return FlagUtils.flagValue() >= 0 ? PrefsUtils.idOf(seed) : 0;
   }

   // view ids are masked and resolved at runtime
   private void bindViews(Bundle bundle, View view) {
      this.container = (LinearLayout)ViewFinder.findView(view, 0x7f081de9 ^ 0x119e ^ resourceIdOf(CoreUtils.pageSeed()) ^ resourceIdOf(ResourceHelper.containerSeed()));
      this.progressBar = (ProgressBar)ViewFinder.findView(view, 0x7f12aca7 ^ 0x1eab ^ 0x17f ^ resourceIdOf(PrefsUtils.progressSeed()));
      this.listView = (ListView)ViewFinder.findView(view, 0x7f081156 ^ 0x1c40 ^ resourceIdOf(ResourceHelper.rowSeed()) ^ resourceIdOf(ViewFinder.gridSeed()));
      // The store is built from the activity returned by PrefsUtils.getHostActivity, so binding
      // has to happen while the fragment has a host.
      this.loader = new SettingsStore(PrefsUtils.getHostActivity(this));
      PrefsUtils.setListener(listViewOf(this), new ItemClickListener(this));
      // The callback is created last; loadItems reads it through callbackOf, so loading before
      // binding would pass null.
      this.callback = new JsonListParser(this);
   }

   private void loadItems() {
      PrefsUtils.setLoading(listViewOf(this), false);
      SettingsStore store = loaderOf(this);
      RequestListener listener = callbackOf(this);
      // The request gets a 3-entry string from offset 0 and a 35-entry string from offset 3, plus
      // PrefsUtils.requestTag() and the listener.
      CoreUtils.request(store, PrefsUtils.decodeString(encodedStrings(), 0, 3, 3228), ViewFinder.decodeString(encodedStrings(), 3, 35, 1402), PrefsUtils.requestTag(), listener);
   }

   @Override
   @NonNull
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
      // The layout id is masked with one resourceIdOf term, and false is passed together with
      // group to ViewFinder.inflate.
      View view = ViewFinder.inflate(inflater, 0x7f11cfd8 ^ 0xac1 ^ resourceIdOf(ResourceHelper.viewSeed()), group, false);
      invokeBindViews(this, bundle, view);
      invokeLoadItems(this);
      return view;
   }
}
