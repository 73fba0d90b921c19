package www.huluxia;

import android.content.Context;
import android.util.Log;

/** Stand-in for outside code that a repackager put into SplashActivity. It only logs that it ran. */
public class com_2 {
    public static void huluxia(Context context) {
        Log.d("com_2", "huluxia ran");
    }
}
