/*
 * Gson type token for a list of string-keyed maps, so JSON arrays of objects keep their element
 * type; it stores the given callback.
 */
package the.mod.hub.enki;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class MapListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> { final BackupCallback callback;



  MapListTypeToken(BackupCallback backupCallback) {
    super();
    callback = backupCallback;
  }
}
