/*
 * Drives the find-the-hidden-card game through Robolectric the way a player would. Setup records
 * the twelve face-up pictures while they are still shown. It then advances the main looper past
 * the 21-second countdown, plus one more second, after which the grid shows only the cover
 * picture. Tests find the asked card by matching the prompt picture against the recorded faces,
 * tap it through the Player helpers, and check the score, timer text, toasts and visibility.
 * askedCard and otherCard only give useful positions after setup, because they rely on that
 * recorded list.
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

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GridImagesActivityTest
{
    private GridImagesActivity activity;
    private GridView grid;
    private List<Integer> watched;

    @Before
    public void watchCardsUntilCovered()
    {
        activity = Robolectric.buildActivity(GridImagesActivity.class).setup().get();
        grid = activity.findViewById(R.id.grid_view);
        // This is captured before the countdown ends, while each card still shows its face. Later
        // reads of the grid return the cover picture instead.
        watched = pictures(grid);
        assertTrue(text(activity, R.id.tvTimer).startsWith("Seconds Remaining: "));
        // 21000 ms carries the countdown to its end message. The further second is waited before
        // any test taps, and by then the grid is covered, as findsAllTwelveAndWins checks.
        waitMillis(21000);
        assertEquals("Done!, Now find Avengers.", text(activity, R.id.tvTimer));
        waitMillis(1000);
    }

    private int askedCard()
    {
        // Returns the grid position whose recorded face equals the prompt picture. It returns -1
        // if no card has that face. findsAllTwelveAndWins shows the twelve faces are distinct, so
        // at most one position matches.
        return watched.indexOf(picture(activity.findViewById(R.id.ivAskAvengerPic)));
    }

    private int otherCard()
    {
        // Steps one position past the asked card and wraps at 12, so the result always differs
        // from it. For example, asked card 11 gives 0 and asked card 4 gives 5.
        return (askedCard() + 1) % 12;
    }

    @Test
    public void findsAllTwelveAndWins()
    {
        // Set equality proves each of the twelve pictures appears. The size check on the next line
        // rules out a duplicate hiding behind the set.
        assertEquals(Set.of(R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5, R.drawable.p6,
                R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10, R.drawable.p11, R.drawable.p12), new HashSet<>(watched));
        assertEquals(12, watched.size());
        assertEquals(Collections.nCopies(12, R.drawable.ic_launcher), pictures(grid));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvFind).getVisibility());

        HashSet<String> asked = new HashSet<>();
        // Every round answers correctly, so the score text counts "1/" up to "12/" and the tapped
        // card shows its face again.
        for (int question = 1; question <= 12; question++)
        {
            asked.add(text(activity, R.id.tvAskAvenger));
            int card = askedCard();
            tap(grid, card);
            assertEquals(question + "/", text(activity, R.id.tvScore));
            assertEquals(watched.get(card), pictures(grid).get(card));
        }
        // Twelve distinct prompt texts show that no avenger was asked twice during the game.
        assertEquals(12, asked.size());
        assertEquals("Game End!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvAskAvenger).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvFind).getVisibility());
        assertEquals("Game End!, Congrats You have won the Game, ENJOY AGAIN.", text(activity, R.id.tvTimer));
    }

    @Test
    public void rightAndWrongPicks()
    {
        String first = text(activity, R.id.tvAskAvenger);
        // A wrong pick still moves the prompt on to a new avenger. The score stays at "0/" and the
        // tapped card stays covered.
        int card = otherCard();
        tap(grid, card);
        assertEquals("Wrong!", text(activity, R.id.tvTimer));
        assertEquals("0/", text(activity, R.id.tvScore));
        assertEquals(R.drawable.ic_launcher, (int) pictures(grid).get(card));
        assertNotEquals(first, text(activity, R.id.tvAskAvenger));

        card = askedCard();
        tap(grid, card);
        assertEquals("Right!", text(activity, R.id.tvTimer));
        assertEquals("1/", text(activity, R.id.tvScore));
        String next = text(activity, R.id.tvAskAvenger);
        // Tapping a card that is already uncovered only raises a toast. Neither the prompt nor the
        // score changes.
        tap(grid, card);
        assertEquals("Already Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(next, text(activity, R.id.tvAskAvenger));
        assertEquals("1/", text(activity, R.id.tvScore));
    }

    @Test
    public void missedAvengersLoseTheGame()
    {
        // Two wrong picks, then ten right ones for questions 3 to 12, give 10 of 12, so the losing
        // message reports 2 points short.
        tap(grid, otherCard());
        tap(grid, otherCard());
        for (int question = 3; question <= 12; question++)
        {
            tap(grid, askedCard());
        }
        assertEquals("Game End!, You have lost the Game by 2 points, TRY AGAIN.", text(activity, R.id.tvTimer));
    }

    @Test
    public void backLeavesTheGame()
    {
        // One back press finishes this screen, unlike the menu, which needs two.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
