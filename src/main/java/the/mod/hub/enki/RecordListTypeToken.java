package the.mod.hub.enki;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

// Captures the record list's generic type for Gson
class RecordListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {

 /**
  * Kept only as a reference. The captured type comes from the superclass, not from this field.
  */
 final RecordListFragment fragment;

	RecordListTypeToken(RecordListFragment fragment) {
		this.fragment = fragment;
	}
}
