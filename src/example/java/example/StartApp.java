package example;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app here (the README's start command): starts the server
 * stand-in, lets Robolectric create the application from the manifest (App.onCreate runs), starts
 * the manifest's launcher activity and prints the screen that shows: its activity and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(Integer.getInteger("port", 8080)).start();
        System.setProperty("supervision.server", server.url());
        try {
            String app = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
            Activity screen = null;
            // The launcher routes to the next screen and finishes; follow it to the one that stays.
            while (intent != null) {
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                ShadowLooper.idleMainLooper();
                intent = screen.isFinishing() ? shadowOf(screen).getNextStartedActivity() : null;
            }
            StringBuilder shown = new StringBuilder("Screen: " + screen.getClass().getName() + "\n");
            texts(screen.getWindow().getDecorView(), shown);
            System.out.println(shown);
        } finally {
            server.stop();
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append("  ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
