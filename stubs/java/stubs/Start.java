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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    public static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        GymServer server = new GymServer(0, new File(System.getProperty("data", "stubs/data")));
        try {
            MainActivity activity = launch(System.getProperty("member", "1001"), "true", server.url());
            View profile = activity.findViewById(R.id.linearhide);
            await(() -> profile.getVisibility() == View.VISIBLE || ShadowToast.getLatestToast() != null);
            StringBuilder out = new StringBuilder();
            texts(activity.getWindow().getDecorView(), out);
            if (ShadowToast.getLatestToast() != null) {
                out.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            }
            System.out.print(out);
        } finally {
            server.stop();
        }
    }
}
