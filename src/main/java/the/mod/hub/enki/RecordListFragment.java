/*
 * Fragment that inflates its layout, finds a container and a ListView, and fills the list from
 * JSON records parsed with Gson into a list of string-keyed maps. onCreateView inflates first,
 * then binds the views, then loads, because loading reads the bound ListView. Layout and view ids
 * are built by XOR-ing fixed constants with ids resolved from keys. It also owns one Intent that
 * row click listeners fill and launch.
 */
package the.mod.hub.enki;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class RecordListFragment extends Fragment{

private LinearLayout layout;
private ListView s;

/**
 * Starts as an empty list and is replaced on each load.
 */
private ArrayList<HashMap<String,Object>> r = new ArrayList<>();
/**
 * Created once per fragment instance, so extras from an earlier click remain on it unless a later
 * click overwrites the same key.
 */
private Intent intent = new Intent();

	public static Intent intentOf(Object fragment) {
		Intent d = AdapterProxies.guardLevel() >= 0 ? ((RecordListFragment) fragment).intent : (Intent) null;
		return d;

	}

	private void loadRecords() {
		// The list is disabled before its adapter is replaced.
		CallProxies.setListEnabled(listOf(this), false);
		Gson gson = new Gson();
		// The TypeToken subclass keeps the generic list-of-maps type, which Gson needs to build
		// HashMaps; with Object values, Gson reads JSON numbers as Double.
		Type record_type = typeOf(new RecordListTypeToken(this));
		// If the parse guard fails, parseJson returns null and r becomes null.
		r = (ArrayList<HashMap<String, Object>>) parseJson(gson, AdapterProxies.loadJson(), record_type);
		AdapterProxies.setAdapter(listOf(this), new ResultListAdapter(this, recordsOf(this)));
		AdapterProxies.refresh((BaseAdapter) AdapterProxies.adapterOf(listOf(this)));
	}

	  // View ids are computed at runtime from the proxy keys
	  private void bindViews(Bundle savedInstanceState, View view) {
        // When idOf's guard fails it returns 0, and that term drops out of the XOR.
        layout = (LinearLayout) ViewProxies.findView(view, 0x7f12bdd7 ^ 0x111f ^ 0x1eda ^ idOf(AdapterProxies.containerIdKey()));
		s = (ListView) ViewProxies.findView(view, 0x7f080c45 ^ 0x240 ^ 0x2701 ^ 0x24e3 ^ idOf(ViewProxies.listIdKey()) ^ idOf(AdapterProxies.listIdMask()));
	  }

	    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned unattached for the fragment to attach.
        View view = ViewProxies.inflate(inflater, 0x7f0b149b ^ 0x160e ^ 0x139b ^ idOf(ViewProxies.layoutIdKey()) ^ idOf(CallProxies.layoutIdMask()), container, false);
        invokeBind(this, savedInstanceState, view);
        invokeLoad(this);
        
        return view;
    }

  // Static accessors; each returns a default when its guard check fails.
  public static Object parseJson(Object gson, Object json, Object type) {
   return (CallProxies.probeLevel() <= 0 ? ((Gson) gson).fromJson((String) json, (Type) type) : null);
  }
  public static Type typeOf(Object token) {
   return (GuardProxies.decodeLevel() > 0 ? ((RecordListTypeToken) token).getType() : null);
  }
  public static ArrayList recordsOf(Object fragment) {
   return (CallProxies.probeLevel() <= 0 ? ((RecordListFragment) fragment).r : null);
  }
  public static ListView listOf(Object fragment) {
   return (CallProxies.probeLevel() <= 0 ? ((RecordListFragment) fragment).s : null);
  }
  public static void invokeLoad(Object fragment) {
   if (TextProxies.checkLevel() >= 0) {
    ((RecordListFragment) fragment).loadRecords();
   }
  }
  public static int idOf(Object key) {
   return (TextProxies.checkLevel() >= 0 ? CallProxies.resolveId(key) : 0);
  }
  public static void invokeBind(Object fragment, Object savedInstanceState, Object view) {
   if (AdapterProxies.guardLevel() >= 0) {
    ((RecordListFragment) fragment).bindViews((Bundle) savedInstanceState, (View) view);
   }
  }

}
