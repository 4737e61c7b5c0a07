/*
 * Static helpers shared by the game tests, acting on the Robolectric main looper and on views.
 * waitMillis advances the paused main looper's clock so that delayed posted work, such as
 * countdown ticks, runs. tap uses it after each click. pictures reads every grid child's drawable
 * resource id, so cards are compared by resource rather than by bitmap.
 */
package com.pelderia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a player does and sees in the games: waits, reads, looks at pictures and taps cards. */
final class Player
{
    static void waitMillis(long millis)
    {
        // idleFor advances the clock and runs each task due within that span, so a 21000 ms wait
        // runs every countdown tick scheduled inside it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int picture(View view)
    {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static List<Integer> pictures(GridView grid)
    {
        List<Integer> pictures = new ArrayList<>();
        // Each child is cast to ImageView in picture. The list index is the child index, which the
        // tests use as the grid position.
        for (int i = 0; i < grid.getChildCount(); i++)
        {
            pictures.add(picture(grid.getChildAt(i)));
        }
        return pictures;
    }

    static void tap(GridView grid, int position)
    {
        grid.getChildAt(position).performClick();
        // The 100 ms wait lets any delayed reaction to the click run before the caller reads the
        // screen.
        waitMillis(100);
    }
}
