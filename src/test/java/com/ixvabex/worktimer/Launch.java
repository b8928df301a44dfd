/*
 * Launches MainActivity under Robolectric, lets the main looper run and prints a text picture of
 * the screen. The picture shows the title of the selected bottom-navigation tab, then walks the
 * fragment container depth-first, printing toolbar titles and non-empty texts of visible views in
 * child order.
 */
package com.ixvabex.worktimer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (mvn -B test -Dtest=Launch): launches the app under Robolectric as the host
 * does and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the posted fragment transactions and list updates, so the dump shows the
        // screen after they settle.
        ShadowLooper.idleMainLooper();
        StringBuilder screen = new StringBuilder("=== Work Timer (under Robolectric) ===\n");
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        screen.append("Selected tab: ")
                .append(navigation.getMenu().findItem(navigation.getSelectedItemId()).getTitle()).append('\n');
        describe(activity.findViewById(R.id.fragment_container), screen);
        System.out.println(screen);
    }

    private static void describe(View view, StringBuilder screen) {
        // A view that isn't VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A Toolbar prints its title, while other TextViews print their text only when it isn't
        // empty; in both cases the children are still visited.
        if (view instanceof Toolbar && ((Toolbar) view).getTitle() != null) {
            screen.append("Toolbar: ").append(((Toolbar) view).getTitle()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append("Text: ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in child order, so nested texts print right after their
            // parent's.
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), screen);
            }
        }
    }
}
