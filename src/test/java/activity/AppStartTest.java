/*
 * Robolectric tests that the main activity starts on its main screen and that each navigation
 * button switches the shown screen. Both tests search the activity's node tree with first, which
 * returns the first node of a kind or null.
 */
package activity;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.apps.adrcotfas.goodtime.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import runtime.Node;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    @Config(qualifiers = "night")
    public void startsAndShowsTheMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // Night mode seeds the shared state; with no theme stored it stays dark.
        Node root = activity.getContentRoot();
        assertEquals("dark", first(root, "Theme").text);
        assertEquals("MainDest", first(root, "Screen").text);
        // Printing the tree only helps when reading test output; it asserts nothing.
        System.out.print(root);
    }

    @Test
    public void eachNavigationNodeShowsItsDestination() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> names = new ArrayList<>();
        for (Node button : first(activity.getContentRoot(), "Navigation").children) names.add(button.text);
        assertEquals("MainDest", names.get(0));
        // Rotating by -1 moves MainDest, the starting screen, to the end. Each other destination
        // is then clicked first, and the last click returns to the main screen: for names A, B, C
        // the clicks go B, C, A.
        Collections.rotate(names, -1);
        for (String name : names) {
            for (Node button : first(activity.getContentRoot(), "Navigation").children) {
                if (button.text.equals(name)) button.click();
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(name, first(activity.getContentRoot(), "Screen").text);
        }
    }

    /**
     * Depth-first search: a node is checked before its children, and children are searched left to
     * right, so the outermost, earliest match wins.
     */
    private static Node first(Node node, String kind) {
        if (kind.equals(node.kind)) return node;
        for (Node child : node.children) {
            Node found = first(child, kind);
            if (found != null) return found;
        }
        return null;
    }
}
