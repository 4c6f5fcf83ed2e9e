package com.apps.adrcotfas.goodtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import runtime.Node;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    @Config(qualifiers = "night")
    public void startsAndShowsTheMainScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // Until the settings are read, the theme follows the state seeded from night mode.
        Node root = controller.get().getContentRoot();
        assertEquals("dark", first(root, "Theme").text);
        assertEquals("MainDest", first(root, "Screen").text);
        MainActivity activity = controller.start().postCreate(null).resume().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertNotNull(activity.getContentRoot());
        System.out.print(activity.getContentRoot());
    }

    @Test
    public void eachNavigationNodeShowsItsDestination() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> names = new ArrayList<>();
        for (Node button : first(activity.getContentRoot(), "Navigation").children) names.add(button.text);
        assertEquals("MainDest", names.get(0));
        Collections.rotate(names, -1);
        for (String name : names) {
            for (Node button : first(activity.getContentRoot(), "Navigation").children) {
                if (button.text.equals(name)) button.click();
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(name, first(activity.getContentRoot(), "Screen").text);
        }
    }

    private static Node first(Node node, String kind) {
        if (kind.equals(node.kind)) return node;
        for (Node child : node.children) {
            Node found = first(child, kind);
            if (found != null) return found;
        }
        return null;
    }
}
