package layaair.game.browser;

import android.util.Log;

/** Stand-in for the JS engine's Java-to-JS call. The engine is not in this project: each script is only logged. */
public class ConchJNI {
    public static void RunJS(String script) {
        Log.d("ConchJNI", "RunJS " + script);
    }
}
