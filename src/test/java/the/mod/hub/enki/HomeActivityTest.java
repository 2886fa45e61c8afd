/*
 * Builds HomeActivity through the full Robolectric lifecycle and drains the main looper so posted
 * work runs. It then checks that the title text and panel icon were bound and that a
 * ProgressListFragment sits under the numeric fragment id.
 */
package the.mod.hub.enki;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void startsWithViewsBoundAndTheFirstTabShown() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(HomeActivity.getTextTitle(activity));
        assertNotNull(HomeActivity.getIconPanel(activity));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(2131230859) instanceof ProgressListFragment);
    }
}
