/*
 * Builds and starts SplashScreen through Robolectric, then checks four things. The package's
 * launch intent must target it, and its content must be one empty vertical LinearLayout. The
 * theme's window background must be the dmsplash drawable, and the title must be the
 * ApplicationName string.
 */
package air.com.goatheadsoftware.dm5e;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void launcherStartsOnTheSplashScreen() {
        SplashScreen activity = Robolectric.buildActivity(SplashScreen.class).setup().get();

        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame must hold exactly one child, the root of the inflated layout.
        assertEquals(1, content.getChildCount());
        LinearLayout splash = (LinearLayout) content.getChildAt(0);
        assertEquals(LinearLayout.VERTICAL, splash.getOrientation());
        assertEquals(0, splash.getChildCount());

        TypedArray theme = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
        assertEquals(R.drawable.dmsplash, theme.getResourceId(0, 0));
        // The styled-attributes array is recycled once its single value has been read.
        theme.recycle();
        assertEquals(activity.getString(R.string.ApplicationName), activity.getTitle().toString());
    }
}
