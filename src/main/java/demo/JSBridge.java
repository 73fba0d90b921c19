package demo;

import android.os.Handler;
import android.os.Looper;

import layaair.game.browser.ConchJNI;

import org.json.JSONObject;

/**
 * Java side of the bridge to the game's JS. Each message becomes one call of the JS receiver
 * JSBridge.onMsg(name, data).
 */
public class JSBridge {
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static MainActivity mMainActivity;
    public static void send_msg(String name, JSONObject data)
    {
        ConchJNI.RunJS("JSBridge.onMsg(" + JSONObject.quote(name) + "," + data + ")");
    }
    public static void VideSuc()
    {
        send_msg("VideSuc", new JSONObject());
    }
}
