package the.mod.hub.enki;

import androidx.fragment.app.Fragment;

/**
 * Tab 5: an empty page.
 */
public class NightFragment extends Fragment {
}
