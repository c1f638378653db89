/*
 * Sets the splashscreen layout as the activity's whole content when it is created, with no other
 * setup or state.
 */
package air.com.goatheadsoftware.dm5e;

import android.app.Activity;
import android.os.Bundle;

/** The launcher activity: the app starts on its splash screen. */
public class SplashScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
    }
}
