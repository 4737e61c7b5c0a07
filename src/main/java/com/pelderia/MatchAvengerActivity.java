/*
 * Runs a memory match game in which six of twelve character images are picked at random, placed
 * twice each on a shuffled twelve-tile grid, and shown face up during a 21-second countdown. When
 * the countdown ends, the later copy of each pair is covered with the launcher icon. One second
 * after that, the player is asked for six characters in turn, each shown by picture and name.
 * Tapping a covered tile compares its hidden image with the current target, and each tap on a
 * not-yet-found covered tile, right or wrong, moves to the next target until the sixth ends the
 * game. listFinal is what the grid draws, listHidden keeps the uncovered layout, and
 * listDuplicatePosition marks which tiles respond to taps.
 */
package com.pelderia;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MatchAvengerActivity extends AppCompatActivity {
    private ImageAdapterGridView mAdapter;
    private TextView tvFind, tvScoreMax, tvTimer, tvAskAvenger, tvScore;
    /**
     * Number of correct matches, checked against the fixed maximum of 6 when the game ends.
     */
    int intScore = 0;
    private GridView androidGridView;
    private Animation animationBounce;
    /**
     * Drawable id the player must find now; it stays 0 until the delayed start sets the first
     * target.
     */
    private int findAvenger = 0;
    /**
     * Index into the shuffled listAvengers of the current target, from 0 to 5, so every target is
     * one of the six images placed on the board.
     */
    private int findAvengerCounter = 0;
    /**
     * Keyed by drawable id and filled before the shuffle, so each name stays with its image
     * whatever the later order.
     */
    private HashMap<Integer, String> mapAvengers = new HashMap<>();
    private ImageView ivAskAvengerPic;
    private CountDownTimer findAvengerCountDownTimer;
    /**
     * Keeps onClick inert until the covering step and the one-second delay have finished.
     */
    private boolean boolStartClicking = false;
    private List<Integer> listAvengers = new ArrayList<>();
    /**
     * Drawables the grid draws, indexed by tile position, which is also the view id set in
     * getView.
     */
    private List<Integer> listFinal = new ArrayList<>();
    private List<Integer> listHidden = new ArrayList<>();
    /**
     * Drawable ids already revealed, so a found image cannot be scored a second time.
     */
    private List<Integer> listAlreadyClicked = new ArrayList<>();
    private List<Integer> listDuplicate = new ArrayList<>();
    /**
     * Positions of the covered second copies; only taps on these positions are evaluated.
     */
    private List<Integer> listDuplicatePosition = new ArrayList<>();
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_images);
        try {
            // Ad loading starts at creation so the ad may be ready by the time back is pressed; a
            // failure here is printed and game setup still runs.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            tvFind = (TextView) findViewById(R.id.tvFind);
            tvScoreMax = (TextView) findViewById(R.id.tvScoreMax);
            tvTimer = (TextView) findViewById(R.id.tvTimer);
            tvAskAvenger = (TextView) findViewById(R.id.tvAskAvenger);
            ivAskAvengerPic = (ImageView) findViewById(R.id.ivAskAvengerPic);
            tvScore = (TextView) findViewById(R.id.tvScore);
            tvFind.setText("Match: ");
            // The maximum equals the number of pairs placed on the board.
            tvScoreMax.setText("6");
            tvAskAvenger.setText("Match duplicate Avenger");

            listAvengers.add(0, R.drawable.p1);
            listAvengers.add(1, R.drawable.p2);
            listAvengers.add(2, R.drawable.p3);
            listAvengers.add(3, R.drawable.p4);
            listAvengers.add(4, R.drawable.p5);
            listAvengers.add(5, R.drawable.p6);
            listAvengers.add(6, R.drawable.p7);
            listAvengers.add(7, R.drawable.p8);
            listAvengers.add(8, R.drawable.p9);
            listAvengers.add(9, R.drawable.p10);
            listAvengers.add(10, R.drawable.p11);
            listAvengers.add(11, R.drawable.p12);

            mapAvengers.put(listAvengers.get(0), "Spider Man");
            mapAvengers.put(listAvengers.get(1), "Ant Man");
            mapAvengers.put(listAvengers.get(2), "Thor");
            mapAvengers.put(listAvengers.get(3), "Thanos");
            mapAvengers.put(listAvengers.get(4), "Captain America");
            mapAvengers.put(listAvengers.get(5), "Doctor Strange");
            mapAvengers.put(listAvengers.get(6), "Black Panther");
            mapAvengers.put(listAvengers.get(7), "Black Widow");
            mapAvengers.put(listAvengers.get(8), "Hulk");
            mapAvengers.put(listAvengers.get(9), "Iron Man");
            mapAvengers.put(listAvengers.get(10), "Loki");
            mapAvengers.put(listAvengers.get(11), "Captain Marvel");

            // Shuffling picks a different six images and a different target order each game.
            Collections.shuffle(listAvengers);
            // Adding the first six shuffled images twice gives twelve tiles with exactly two of
            // each, and the second shuffle scatters the pairs.
            listFinal.add(listAvengers.get(0));
            listFinal.add(listAvengers.get(1));
            listFinal.add(listAvengers.get(2));
            listFinal.add(listAvengers.get(3));
            listFinal.add(listAvengers.get(4));
            listFinal.add(listAvengers.get(5));
            listFinal.add(listAvengers.get(0));
            listFinal.add(listAvengers.get(1));
            listFinal.add(listAvengers.get(2));
            listFinal.add(listAvengers.get(3));
            listFinal.add(listAvengers.get(4));
            listFinal.add(listAvengers.get(5));
            Collections.shuffle(listFinal);
            // The uncovered layout is copied now, because covering later overwrites listFinal
            // entries with the icon.
            listHidden.addAll(listFinal);

            mAdapter = new ImageAdapterGridView(this);
            androidGridView = (GridView) findViewById(R.id.grid_view);
            androidGridView.setAdapter(mAdapter);
            animationBounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            timer(21000L);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void timer(Long millisInFuture) {
        try {
            // Ticks once per second until the given time runs out, then covers the tiles and
            // starts play.
            new CountDownTimer(millisInFuture, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, e.g. 20999 ms left shows 20.
                    tvTimer.setText("Seconds Remaining: " + millisUntilFinished / 1000);
                }

                public void onFinish() {
                    tvTimer.setText("Done!, Now Match Avengers.");

                    // Cover the second copy of each avenger with the launcher icon
                    for (int counter = 0; counter < 12; counter++) {
                        // Positions already marked hold the icon and are skipped. For example,
                        // with one image at positions 3 and 8, counter 3 marks and covers 8, and
                        // counter 8 is then passed over. Because each image appears exactly twice,
                        // six positions end up covered, always the later copy of a pair.
                        if (!listDuplicatePosition.contains(counter)) {
                            int currentAvenger = listFinal.get(counter);
                            for (int counter1 = counter + 1; counter1 < 12; counter1++) {
                                // The Integer from the list is unboxed, so drawable ids are
                                // compared by value.
                                if (currentAvenger == listFinal.get(counter1)) {
                                    listDuplicatePosition.add(counter1);
                                    // Removing and then adding at the same index replaces one
                                    // entry, keeping the list at twelve and every other position
                                    // unchanged.
                                    listFinal.remove(counter1);
                                    listFinal.add(counter1, R.drawable.ic_launcher);
                                }
                            }
                        }
                    }
                    // Posting to the main looper with a one-second delay leaves a short pause
                    // before the prompt appears and clicks are accepted.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Setting the adapter again makes the grid redraw from listFinal, so
                            // the covered tiles now show the icon.
                            androidGridView.setAdapter(mAdapter);
                            // The first target is listAvengers[0], one of the six images on the
                            // board.
                            findAvenger = listAvengers.get(findAvengerCounter);
                            ivAskAvengerPic.setImageResource(findAvenger);
                            String avengerName = mapAvengers.get(findAvenger);
                            tvFind.setVisibility(View.VISIBLE);
                            tvAskAvenger.setText(avengerName);
                            tvAskAvenger.setTextColor(Color.BLUE);
                            boolStartClicking = true;
                        }
                    }, 1000);
                }
            }.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Draws listFinal into the grid and acts as the click listener for every tile.
     */
    private class ImageAdapterGridView extends BaseAdapter implements View.OnClickListener {
        private final Context mContext;
        private LayoutInflater inflater = null;
        private ImageView ivPetProfilePic1;

        public ImageAdapterGridView(Context c) {
            mContext = c;
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return listFinal.size();
        }

        public Object getItem(int position) {
            // The position itself serves as the item; onClick recovers the position from the view
            // id instead.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = inflater.inflate(R.layout.adapter_images, null);
            try {
                ivPetProfilePic1 = (ImageView) vi.findViewById(R.id.ivPetProfilePic1);
                ivPetProfilePic1.setOnClickListener(this);
                // Setting the view id to the position lets onClick map a tapped tile back to its
                // index in listFinal and listHidden.
                ivPetProfilePic1.setId(position);
                // Covered tiles show the launcher icon here until a correct tap restores their
                // image.
                ivPetProfilePic1.setImageResource(listFinal.get(position));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return ivPetProfilePic1;
        }

        public void onClick(View v) {
            try {
                if (boolStartClicking) {
                    int pos = v.getId();
                    // The true image is read from listHidden, because listFinal holds the icon at
                    // covered positions.
                    int selectedAvengerPicID = listHidden.get(pos);
                    // Taps on uncovered first copies are ignored and use up no round.
                    if (listDuplicatePosition.contains(pos)) {
                        // Tapping an image already found only shows a toast and does not advance
                        // the target.
                        if (!listAlreadyClicked.contains(selectedAvengerPicID)) {
                            if (findAvenger == selectedAvengerPicID) {
                                intScore++;
                                tvScore.setText(intScore + "/");
                                tvTimer.setText("Right!");
                                tvTimer.setTextColor(getResources().getColor(R.color.green));
                                // Reveals the tile by putting its real image back into listFinal;
                                // resetting the adapter redraws the grid.
                                listFinal.remove(pos);
                                listFinal.add(pos, listHidden.get(pos));
                                androidGridView.setAdapter(mAdapter);
                                listAlreadyClicked.add(selectedAvengerPicID);
                            } else {
                                tvTimer.setText("Wrong!");
                                tvTimer.setTextColor(getResources().getColor(R.color.red));
                            }
                            // Bounces the Right or Wrong message on every evaluated tap.
                            tvTimer.startAnimation(animationBounce);
                            // findAvengerCounter is only raised below 5, so this check passes on
                            // each evaluated tap. At 5 the sixth target has just been answered and
                            // the game ends.
                            if (findAvengerCounter < 6) {
                                if (findAvengerCounter == 5) {
                                    Toast.makeText(getApplicationContext(), "Game End!", Toast.LENGTH_SHORT).show();
                                    tvScoreMax.setTextColor(Color.RED);
                                    tvAskAvenger.setVisibility(View.INVISIBLE);
                                    ivAskAvengerPic.setVisibility(View.INVISIBLE);
                                    tvFind.setVisibility(View.INVISIBLE);

                                    if (intScore == 6) {
                                        tvTimer.setText("Game End!, Congrats You have won the Game, ENJOY AGAIN.");
                                        tvTimer.setTextColor(getResources().getColor(R.color.green));
                                    } else {
                                        // For example, a score of 4 reports a loss by 2 points.
                                        int intScoreLost = 6 - intScore;
                                        tvTimer.setText("Game End!, You have lost the Game by " + intScoreLost + " points, TRY AGAIN.");
                                        tvTimer.setTextColor(getResources().getColor(R.color.red));
                                    }
                                } else {
                                    // Moves on whether the tap was right or wrong, so a missed
                                    // image stays covered and is no longer asked for.
                                    findAvengerCounter++;
                                    findAvenger = listAvengers.get(findAvengerCounter);
                                    ivAskAvengerPic.setImageResource(findAvenger);
                                    String avengerName = mapAvengers.get(findAvenger);
                                    tvAskAvenger.setText(avengerName);
                                }
                            }
                        } else
                            Toast.makeText(getApplicationContext(), "Already Found!", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial only if it finished loading; the activity closes either way.
        if (mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        finish();
    }

}
