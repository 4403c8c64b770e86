/*
 * Walks the layout fields of each R class in PACKAGES, turns every layout name into its binding
 * class name, and inflates the layout through that binding's static inflate. Layouts listed in
 * WITHOUT_BINDING are inflated by resource id, and any other layout is skipped. Failures are
 * collected rather than thrown, so one run lists every broken layout. The test fails when nothing
 * was checked or anything failed.
 */
package com.fenraro.myseaapp.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.fenraro.myseaapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout whose ViewBinding class is in the build with that binding's own inflate(), so its
 * bind() finds each view it needs with the type it casts to, and the layouts that have no binding. The
 * inflater belongs to an activity (the map fragments of some layouts need one) and has the app theme.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    /** Packages of the R classes whose layouts have bindings, each with its binding package. */
    private static final String[][] PACKAGES = {
            {"com.fenraro.myseaapp", "com.fenraro.myseaapp.databinding"},
            {"com.brivabex.cardpayments.ui", "com.brivabex.cardpayments.ui.databinding"},
    };

    /** Layouts that have no binding: inflated as they are. */
    private static final List<String> WITHOUT_BINDING = List.of("activity_explore", "activity_voucher_not_converted");

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        List<String> failed = new ArrayList<>();
        int checked = 0;
        for (String[] pkg : PACKAGES) {
            // getFields lists the public static int fields of R$layout, one per layout id.
            for (Field layout : layouts(pkg[0])) {
                Class<?> binding = bindingClass(pkg[1], layout.getName());
                try {
                    if (binding != null) {
                        // Counted before inflating, so a failing layout still counts in the "N of
                        // M" message.
                        checked++;
                        // A new inflater for each layout, so a map fragment's id is never inflated
                        // twice into the same activity.
                        inflate(binding, inflater());
                    } else if (WITHOUT_BINDING.contains(layout.getName())) {
                        checked++;
                        inflater().inflate(layout.getInt(null), null);
                    }
                } catch (InvocationTargetException e) {
                    failed.add(layout.getName() + ": " + e.getCause());
                } catch (RuntimeException e) {
                    failed.add(layout.getName() + ": " + e);
                }
            }
        }
        // Guards against a pass with nothing checked, for example when neither R class is in the
        // build.
        assertTrue("no binding in the build", checked > 0);
        assertTrue(failed.size() + " of " + checked + " layouts fail:\n" + String.join("\n", failed),
                failed.isEmpty());
    }

    /** The layout fields of a package's R, none while that R is not in the build. */
    private static Field[] layouts(String pkg) {
        try {
            // The nested layout class is loaded by its binary name, with "$" joining it to R.
            return Class.forName(pkg + ".R$layout").getFields();
        } catch (ClassNotFoundException e) {
            return new Field[0];
        }
    }

    /** The binding class of a layout (activity_main -> ActivityMainBinding), or null if it is not in the build. */
    private static Class<?> bindingClass(String pkg, String layout) {
        // For example "item_berth_row" gives the package, a dot, then "ItemBerthRow" plus
        // "Binding"; empty parts from doubled underscores are skipped.
        StringBuilder name = new StringBuilder(pkg).append('.');
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        try {
            return Class.forName(name.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** An inflater of a fresh activity each time, as a map fragment's id may stand once in an activity. */
    private static LayoutInflater inflater() {
        // create() alone is enough for inflation; the activity is a FragmentActivity because
        // fragments in the layouts need a fragment manager.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        // The app theme is applied so that theme attributes referenced by the layouts resolve.
        return LayoutInflater.from(new ContextThemeWrapper(activity, R.style.Theme_MySearedesign_NoActionBar));
    }

    /** Calls inflate(LayoutInflater), or inflate(LayoutInflater, ViewGroup) for a layout merged into its parent. */
    private static void inflate(Class<?> binding, LayoutInflater inflater) throws Exception {
        // A binding whose layout has a merge root has only the two-argument inflate, which needs a
        // parent; a new ConstraintLayout serves as that parent.
        try {
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            inflate.invoke(null, inflater);
        } catch (NoSuchMethodException e) {
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            inflate.invoke(null, inflater, new ConstraintLayout(inflater.getContext()));
        }
    }
}
