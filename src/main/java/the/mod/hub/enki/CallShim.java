/*
 * Casting wrappers for starting fragment transactions, stepping iterators and tinting or hiding
 * views, plus a decode forwarder.
 */
package the.mod.hub.enki;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Iterator;

class CallShim {
    public static FragmentTransaction beginTransaction(Object manager) { return ((FragmentManager) manager).beginTransaction(); }
    public static String decode(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    /**
     * SRC_IN keeps the image's alpha but replaces its colour, so the filter tints the icon in one
     * flat colour.
     */
    public static PorterDuff.Mode filterMode() { return PorterDuff.Mode.SRC_IN; }
    /**
     * Throws NoSuchElementException when nothing is left, so check hasNext first.
     */
    public static Object next(Object iterator) { return ((Iterator) iterator).next(); }
    public static void setColorFilter(Object view, int color, Object mode) { ((ImageView) view).setColorFilter(color, (PorterDuff.Mode) mode); }
    /**
     * Expects View.VISIBLE, INVISIBLE or GONE.
     */
    public static void setVisibility(Object view, int visibility) { ((View) view).setVisibility(visibility); }
}
