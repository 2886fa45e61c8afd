package the.mod.hub.enki;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.View;

/**
 * Splash screen: asks for the app's config, which BackupCallback stores before it opens
 * HomeActivity. An uncaught exception is shown in DebugActivity.
 */
public class Home1Activity extends Activity {
    RequestListener requestListener;
    SharedPreferences preferences;
    Intent intent = new Intent();
    SettingsStore settingsStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so an uncaught exception on any thread opens DebugActivity with its stack
        // trace. NEW_TASK is needed because it starts from the application context.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            startActivity(new Intent(getApplicationContext(), DebugActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(StringDecoder.decodeChars(DebugActivity.getShortTable(), 257, 5, 2928), Log.getStackTraceString(error)));
            // Ends the process after the crash screen is started, so the failed state does not go
            // on running.
            Process.killProcess(Process.myPid());
        });
        View splash = new View(this);
        // The splash is one plain view in opaque dark blue, 0xFF1A237E as ARGB.
        splash.setBackground(new ShapeStyler(this).styleShape(0, 0, 0, 0xFF1A237E));
        setContentView(splash);
        preferences = getSharedPreferences(StringDecoder.decodeChars(HomeActivity._keyTable(), 0, 1, 2335), MODE_PRIVATE);
        settingsStore = new SettingsStore(this);
        requestListener = new BackupCallback(this);
        // The config request is the one BackupCallback sends.
        requestListener.onErrorResponse(null, null);
    }
}
