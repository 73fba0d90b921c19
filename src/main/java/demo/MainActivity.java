package demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Main screen opened by SplashActivity. It holds the container that SDK puts banners into.
 */
public class MainActivity extends Activity {
    public FrameLayout banner_container;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.mMainActivity = this;
        banner_container = new FrameLayout(this);
        setContentView(banner_container);
    }
}
