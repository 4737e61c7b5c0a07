/*
 * Serves as the home screen: it loads the menu layout, starts the ads SDK and sends taps on five
 * cards through one shared click handler to three game screens, the app's store listing or a
 * plain-text share sheet. Leaving needs two back presses, counted in a field kept for the life of
 * this activity instance.
 */
package com.pelderia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity implements   View.OnClickListener
{
    private CardView cvStartGameFindHiddenAvenger, cvStartGameMatchAvenger, cvGameRules, cvStartGameMakeAvenger, cvShare;
    /**
     * Back presses seen by this instance; only ever incremented, never reset.
     */
    private int backCounter = 0;
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // If any card is absent from the layout, the first failing call throws, the trace is
        // printed and the listeners after it stay unset.
        try
        {
            setContentView(R.layout.activity_main);

            // The ads SDK is started once here, with the app id from string resources.
            MobileAds.initialize(this, getString(R.string.ADMOB_APP_ID));

            cvStartGameFindHiddenAvenger = (CardView) findViewById(R.id.cvStartGameFindHiddenAvenger);
            cvStartGameMatchAvenger = (CardView) findViewById(R.id.cvStartGameMatchAvenger);
            cvGameRules = (CardView) findViewById(R.id.cvGameRules);
            cvStartGameMakeAvenger = (CardView) findViewById(R.id.cvStartGameMakeAvenger);
            cvShare = (CardView) findViewById(R.id.cvShare);


            cvStartGameFindHiddenAvenger.setOnClickListener(this);
            cvStartGameMatchAvenger.setOnClickListener(this);
            cvGameRules.setOnClickListener(this);
            cvStartGameMakeAvenger.setOnClickListener(this);
            cvShare.setOnClickListener(this);

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // All five cards share this listener, so they are told apart by view id; an id
            // matching no case does nothing.
            switch (v.getId())
            {
                case R.id.cvStartGameMakeAvenger:
                    Intent intentStartGameMakeAvenger = new Intent(this, MakeAvengersGridActivity.class);
                    startActivity(intentStartGameMakeAvenger);
                    break;

                case R.id.cvStartGameFindHiddenAvenger:
                    Intent intentStartGameFindHiddenAvenger = new Intent(this, GridImagesActivity.class);
                    startActivity(intentStartGameFindHiddenAvenger);
                    break;

                case R.id.cvStartGameMatchAvenger:
                    Intent intentMatchAvenger = new Intent(this, MatchAvengerActivity.class);
                    startActivity(intentMatchAvenger);
                    break;

                case R.id.cvGameRules:
                    // The store page is built from the running package name.
                    Intent webIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName()));
                    startActivity(webIntent);
                    break;
                case R.id.cvShare:
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Test your brainpower and improve it. \n Find/Match Avengers: A tribute to our Heroes \n https://play.google.com/store/apps/details?id=com.pelderia\n " +
                            "Download the free app and enjoy Avengers Card Flip Game.");
                    sendIntent.setType("text/plain");
                    // The chooser asks for an app on every share instead of reusing a default.
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                    break;
            }
        }
        catch (Exception ex)
        {
            // A failure to start an activity, such as no app handling the intent, is only logged.
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed()
    {
        backCounter++;
            // The first press only shows a toast. Because the counter is never cleared, a second
            // press at any later time exits: press, wait a minute, press again, and the count goes
            // 1 then 2 and the activity finishes.
            if (backCounter == 2)
            {
                super.onBackPressed();
             finish();
            }
            else
            {
                Toast.makeText(this, getResources().getString(R.string.toast_back_press), Toast.LENGTH_SHORT).show();
            }

    }
}
