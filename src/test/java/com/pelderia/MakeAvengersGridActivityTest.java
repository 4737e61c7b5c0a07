/*
 * Drives the game in which nine picture pieces must be dragged back into the order first shown.
 * Setup reads the avenger name from the prompt and records the nine 24x24 bitmap tags in their
 * shown order as the target arrangement. After a five-second wait, the prompt asks for drag and
 * drop and the timer reads 45 seconds. The drag helper long-presses a piece, checks that the clip
 * data carries that piece's tag text, then delivers a drop to the target child. Tests compare the
 * current tag order against the recorded one.
 */
package com.pelderia;

import static com.pelderia.Player.text;
import static com.pelderia.Player.waitMillis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

@RunWith(RobolectricTestRunner.class)
public class MakeAvengersGridActivityTest
{
    private MakeAvengersGridActivity activity;
    private GridView grid;
    private List<Object> inOrder;

    @Before
    public void watchPiecesUntilShuffled()
    {
        activity = Robolectric.buildActivity(MakeAvengersGridActivity.class).setup().get();
        grid = activity.findViewById(R.id.grid_view);
        // Stripping the watch-phase prefix leaves the name alone, so it can be checked inside the
        // drag-phase prompt after the wait.
        String name = text(activity, R.id.tvAskAvenger).substring("Watch all blocks: ".length());
        // This order is the solution. Pieces can move after the wait, so later code finds a piece
        // by its tag rather than by its position.
        inOrder = pieces();
        assertEquals(9, inOrder.size());
        for (Object piece : inOrder)
        {
            assertEquals(24, ((Bitmap) piece).getWidth());
            assertEquals(24, ((Bitmap) piece).getHeight());
        }
        waitMillis(5000);
        assertEquals("(Long Press) Drag-Drop & make: " + name, text(activity, R.id.tvAskAvenger));
        assertEquals("Seconds Remaining: 45", text(activity, R.id.tvTimer));
    }

    private List<Object> pieces()
    {
        // Collects the child tags in child order. Because a tag identifies a piece, this list
        // describes the current arrangement.
        List<Object> pieces = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++)
        {
            pieces.add(grid.getChildAt(i).getTag());
        }
        return pieces;
    }

    private void drag(int from, int to)
    {
        View piece = grid.getChildAt(from);
        piece.performLongClick();
        ClipData data = ShadowWindowManagerGlobal.getLastDragClipData();
        // The drag payload is the tag's text form, which lets the drop target tell from the clip
        // data alone which piece arrived.
        assertEquals(piece.getTag().toString(), data.getItemAt(0).getText());
        // A built ACTION_DROP carrying the same clip data is dispatched straight to the target
        // child. The 100 ms wait then lets posted updates run.
        grid.getChildAt(to).dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setClipData(data).build());
        waitMillis(100);
    }

    @Test
    public void dropsPiecesInOrderAndWins()
    {
        for (int place = 0; place < 9; place++)
        {
            // Each piece's position is looked up fresh, because earlier drops swap pieces around.
            // For example, if the piece for place 0 sits at 5, drag(5, 0) swaps the two. Once
            // place k is filled, positions 0 to k hold the right pieces.
            drag(pieces().indexOf(inOrder.get(place)), place);
        }
        assertEquals(inOrder, pieces());
        assertEquals("Game End!, Congrats You have won the Game, ENJOY AGAIN.", text(activity, R.id.tvTimer));
        // Waiting out the full 45 seconds after a win shows that the countdown ending leaves the
        // win message in place.
        waitMillis(45000);
        assertEquals("Game End!, Congrats You have won the Game, ENJOY AGAIN.", text(activity, R.id.tvTimer));
    }

    @Test
    public void dropSwapsTwoPiecesAndTimeUpLoses()
    {
        List<Object> expected = pieces();
        // Dropping piece 7 onto place 2 exchanges the two pieces. The expected list is therefore
        // the current one with entries 2 and 7 swapped.
        Collections.swap(expected, 2, 7);
        drag(7, 2);
        assertEquals(expected, pieces());
        // The pieces are still out of order when the 45 seconds pass, so the game reports a loss.
        waitMillis(45000);
        assertEquals("Game End!, You have lost the Game, TRY AGAIN.", text(activity, R.id.tvTimer));
    }

    @Test
    public void backLeavesTheGame()
    {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
