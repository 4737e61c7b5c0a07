/*
 * Checks the launcher menu screen. Setup resolves the package's launch intent, confirms it targets
 * MainActivity and starts the activity with it. The click helper clicks a card and returns the
 * next activity start that Robolectric recorded, so navigation tests inspect where a card leads
 * without running the target screen. Other tests check that all five cards are shown, that ads are
 * initialized with the configured app id, and that back must be pressed twice to leave.
 */
package com.pelderia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private MainActivity activity;

    @Before
    public void startFromLauncher()
    {
        // Taking the package manager's launch intent also proves the manifest declares
        // MainActivity as the launcher entry, not merely that the class can be built.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelderia");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private Intent click(int cardId)
    {
        activity.findViewById(cardId).performClick();
        // getNextStartedActivity removes the intent it returns, so each of the three clicks in
        // gameCardsStartTheirGames sees only its own start. A click that starts nothing yields
        // null, and the caller then fails on getComponent or getAction.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuShowsFiveCardsAndStartsAds()
    {
        int[] cards = {R.id.cvStartGameFindHiddenAvenger, R.id.cvStartGameMatchAvenger, R.id.cvStartGameMakeAvenger, R.id.cvGameRules, R.id.cvShare};
        for (int card : cards)
        {
            View view = activity.findViewById(card);
            assertTrue(view instanceof CardView);
            // isShown needs the view and every ancestor to be visible, so a card under a hidden
            // parent fails here.
            assertTrue(view.isShown());
        }
        // Only the first message logged under the "MobileAds" tag is read. Initialization must
        // therefore be the first such log, and it must carry the app id string resource.
        assertEquals("initialize: " + activity.getString(R.string.ADMOB_APP_ID), ShadowLog.getLogsForTag("MobileAds").get(0).msg);
    }

    @Test
    public void gameCardsStartTheirGames()
    {
        assertEquals(GridImagesActivity.class.getName(), click(R.id.cvStartGameFindHiddenAvenger).getComponent().getClassName());
        assertEquals(MatchAvengerActivity.class.getName(), click(R.id.cvStartGameMatchAvenger).getComponent().getClassName());
        assertEquals(MakeAvengersGridActivity.class.getName(), click(R.id.cvStartGameMakeAvenger).getComponent().getClassName());
    }

    @Test
    public void gameRulesOpensStorePage()
    {
        Intent intent = click(R.id.cvGameRules);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.pelderia", intent.getDataString());
    }

    @Test
    public void shareSendsChooserAroundText()
    {
        Intent chooser = click(R.id.cvShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent as its EXTRA_INTENT extra, and that inner
        // intent holds the plain-text message.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // A contains check lets the share message wording change, as long as the message keeps the
        // store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.pelderia"));
    }

    @Test
    public void backTwiceLeavesMenu()
    {
        // The first press only shows the confirmation toast and keeps the activity alive. The
        // second press finishes it.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.toast_back_press), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
