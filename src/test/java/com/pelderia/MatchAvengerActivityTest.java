/*
 * Drives the pair-matching game. Twelve cards hold six avengers twice each. After the 21-second
 * viewing phase and one more second, the later copy of each pair is covered and the first copy
 * stays face up. The faces recorded before covering drive all the helpers: coveredCopy takes an
 * avenger's last index, askedCopy applies it to the prompt picture, and otherCopy finds a covered
 * copy that is not the asked one. Tests tap covered copies to score, tap uncovered or wrong copies
 * to check the messages, and count right answers out of six.
 */
package com.pelderia;

import static com.pelderia.Player.picture;
import static com.pelderia.Player.pictures;
import static com.pelderia.Player.tap;
import static com.pelderia.Player.text;
import static com.pelderia.Player.waitMillis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatchAvengerActivityTest
{
    private MatchAvengerActivity activity;
    private GridView grid;
    private List<Integer> watched;

    @Before
    public void watchCardsUntilCovered()
    {
        activity = Robolectric.buildActivity(MatchAvengerActivity.class).setup().get();
        grid = activity.findViewById(R.id.grid_view);
        watched = pictures(grid);
        assertEquals("Match: ", text(activity, R.id.tvFind));
        assertEquals("6", text(activity, R.id.tvScoreMax));
        assertEquals("Match duplicate Avenger", text(activity, R.id.tvAskAvenger));
        waitMillis(21000);
        assertEquals("Done!, Now Match Avengers.", text(activity, R.id.tvTimer));
        waitMillis(1000);
    }

    private int coveredCopy(int avenger)
    {
        // The later of the two equal faces is the covered copy, as secondCopyOfEachPairIsCovered
        // checks. For example, faces at positions 3 and 9 give 9.
        return watched.lastIndexOf(avenger);
    }

    private int askedCopy()
    {
        return coveredCopy(picture(activity.findViewById(R.id.ivAskAvengerPic)));
    }

    private int otherCopy()
    {
        // A card counts as covered when it is the last index of its own face. The first covered
        // card that is not the asked copy is returned. With six pairs, five such cards remain, so
        // -1 is reached only if the deal breaks that rule.
        for (int card = 0; card < 12; card++)
        {
            if (card == coveredCopy(watched.get(card)) && card != askedCopy())
            {
                return card;
            }
        }
        return -1;
    }

    @Test
    public void matchesAllSixAndWins()
    {
        for (int question = 1; question <= 6; question++)
        {
            int card = askedCopy();
            tap(grid, card);
            assertEquals(question + "/", text(activity, R.id.tvScore));
            assertEquals(watched.get(card), pictures(grid).get(card));
        }
        assertEquals("Game End!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvAskAvenger).getVisibility());
        assertEquals("Game End!, Congrats You have won the Game, ENJOY AGAIN.", text(activity, R.id.tvTimer));
    }

    @Test
    public void secondCopyOfEachPairIsCovered()
    {
        List<Integer> covered = pictures(grid);
        for (int card = 0; card < 12; card++)
        {
            int avenger = watched.get(card);
            // avenger is an int, so == unboxes each Integer and compares values, not object
            // identity. The count must be exactly 2 for every face.
            assertEquals(2, watched.stream().filter(other -> other == avenger).count());
            assertEquals(card == coveredCopy(avenger) ? R.drawable.ic_launcher : avenger, (int) covered.get(card));
        }
    }

    @Test
    public void uncoveredWrongAndRepeatedPicks()
    {
        String first = text(activity, R.id.tvAskAvenger);
        // indexOf finds the first copy, which stays face up. Tapping it is ignored, and the timer
        // text and prompt stay the same.
        tap(grid, watched.indexOf(picture(activity.findViewById(R.id.ivAskAvengerPic))));
        assertEquals("Done!, Now Match Avengers.", text(activity, R.id.tvTimer));
        assertEquals(first, text(activity, R.id.tvAskAvenger));

        // Picking a covered copy of a different avenger counts as wrong. The score stays at "0/",
        // yet the prompt still moves on.
        tap(grid, otherCopy());
        assertEquals("Wrong!", text(activity, R.id.tvTimer));
        assertEquals("0/", text(activity, R.id.tvScore));
        assertNotEquals(first, text(activity, R.id.tvAskAvenger));

        int card = askedCopy();
        tap(grid, card);
        assertEquals("Right!", text(activity, R.id.tvTimer));
        String next = text(activity, R.id.tvAskAvenger);
        // Tapping the now uncovered copy again raises a toast and leaves both the prompt and the
        // score alone.
        tap(grid, card);
        assertEquals("Already Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(next, text(activity, R.id.tvAskAvenger));
        assertEquals("1/", text(activity, R.id.tvScore));
    }

    @Test
    public void missedAvengerLosesTheGame()
    {
        // One wrong pick followed by five right ones gives 5 of 6, so the losing message reports 1
        // point short.
        tap(grid, otherCopy());
        for (int question = 2; question <= 6; question++)
        {
            tap(grid, askedCopy());
        }
        assertEquals("Game End!, You have lost the Game by 1 points, TRY AGAIN.", text(activity, R.id.tvTimer));
    }

    @Test
    public void backLeavesTheGame()
    {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
