/*
 * Checks the generated R classes against the app's resources under Robolectric. The first test
 * walks every int field of both R classes, the main and the lite package. Each plain id must
 * resolve to a resource whose type and entry name match the field. Each styleable index must point
 * at the matching attr id. The second test inflates every layout, requires each id to appear in at
 * least one of them, and loads every drawable. The tests share only the application context.
 */
package air.com.goatheadsoftware.dm5e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bothRClassesNameTheIdsOfTheResourcePackage() throws Exception {
        Resources res = context.getResources();
        for (Class<?> r : new Class<?>[] {R.class, air.com.goatheadsoftware.lite.dm5e.R.class}) {
            Class<?> attrClass = Class.forName(r.getName() + "$attr");
            for (Class<?> type : r.getClasses()) {
                for (Field f : type.getFields()) {
                    // Skips non-int fields, such as the styleable int[] arrays, which are checked
                    // through their index fields instead.
                    if (f.getType() != int.class) continue;
                    String where = r.getName() + "." + type.getSimpleName() + "." + f.getName();
                    if (type.getSimpleName().equals("styleable")) {
                        // Index fields are named Array_attr. The text before the first underscore
                        // names the array and the rest names the attr, so "Foo_bar" gives array
                        // Foo and attr bar.
                        String array = f.getName().substring(0, f.getName().indexOf('_'));
                        int[] attrs = (int[]) type.getField(array).get(null);
                        String attr = f.getName().substring(array.length() + 1);
                        // The array slot at this field's index must hold the id of the same-named
                        // attr from this R class.
                        assertEquals(where, attrClass.getField(attr).getInt(null), attrs[f.getInt(null)]);
                        continue;
                    }
                    int id = f.getInt(null);
                    assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                    // Dots in entry names become underscores in field names, so entry "a.b" must
                    // match field a_b.
                    assertEquals(where, f.getName(), res.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }

    @Test
    public void everyLayoutInflatesAndHoldsTheViewsThatRNames() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        List<View> roots = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) {
            // Inflates with a null parent, so any layout that fails to inflate throws and fails
            // the test.
            roots.add(inflater.inflate(f.getInt(null), null));
        }
        for (Field f : R.id.class.getFields()) {
            // These two ids are exempt from having to appear in any layout.
            if (f.getName().equals("MvvmCrossTagId") || f.getName().equals("MvxBindingTagUnique")) continue;
            View found = null;
            for (View root : roots) {
                // Stops at the first root that holds the id, so an id only needs to exist in one
                // layout.
                found = root.findViewById(f.getInt(null));
                if (found != null) break;
            }
            assertNotNull(f.getName(), found);
        }
        for (Field f : R.drawable.class.getFields()) {
            assertNotNull(f.getName(), context.getDrawable(f.getInt(null)));
        }
    }
}
