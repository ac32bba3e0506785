// Stand-in: the Android host's part under Robolectric, run as the start command.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenreren.gym247fitness.MainActivity;
import com.fenreren.gym247fitness.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part, as Android would do it under Robolectric: creates Picasso's provider, signs
 * in through the sign-in stand-in against the stand-in server and launches MainActivity.
 * Run as the start command (README): it prints the texts that the screen shows once the
 * profile has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static MainActivity launch(String memberCode, String remember, String url) {
        SignIn.signIn(RuntimeEnvironment.getApplication(), memberCode, remember, url);
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Runs the main looper and the clock until the condition holds, for at most ten seconds. */
    public static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Under Robolectric, work posted to the main looper runs only when the test idles it
            // here, unlike Android, where the main looper runs it on its own; the real 20 ms sleep
            // gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The non-empty texts that the view and its visible children show, one a line. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void start() throws Exception {
        GymServer server = new GymServer(0, new File(System.getProperty("data", "stubs/data")));
        try {
            MainActivity activity = launch(System.getProperty("member", "1001"), "true", server.url());
            View profile = activity.findViewById(R.id.linearhide);
            await(() -> profile.getVisibility() == View.VISIBLE || ShadowToast.getLatestToast() != null);
            System.out.print(texts(activity.getWindow().getDecorView()));
            // ShadowToast records each toast instead of drawing it on screen as Android does, so
            // its text is read here and printed.
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
        } finally {
            server.stop();
        }
    }
}
