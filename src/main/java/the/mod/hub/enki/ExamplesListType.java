/*
 * Gson TypeToken that captures the ArrayList of String-to-Object HashMaps type, the shape
 * ExamplesAdapter reads its rows in.
 */
package the.mod.hub.enki;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ExamplesListType extends TypeToken<ArrayList<HashMap<String, Object>>> {
   final ExamplesActivity activity;

   ExamplesListType(ExamplesActivity activity) {
      super();
      this.activity = activity;
   }
}
