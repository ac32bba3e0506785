// Stand-in: the gym's sign-in, which is not rebuilt.
package stubs;

import android.content.Context;

/**
 * Stand-in for the gym's sign-in, which is not rebuilt: it leaves in MyPrefs what a member's
 * sign-in leaves there, with the server address that the app is to use.
 */
public class SignIn {

    public static void signIn(Context context, String memberCode, String remember, String url) {
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("ccode", "1")
                .putString("mcode", memberCode)
                .putString("cpath", "gym247")
                .putString("checkbox", remember)
                .putString("url", url)
                .commit();
    }
}
