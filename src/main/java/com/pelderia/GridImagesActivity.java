/*
 * Runs a memory game: twelve character pictures are shuffled into a grid and shown for about 21
 * seconds, then every cell is covered and the player must tap the cell hiding each named character
 * in turn. listHidden keeps the shuffled layout the player memorised, while listFinal is what the
 * adapter draws, so covering and revealing cells means editing listFinal and setting the adapter
 * again. The countdown from timer starts the asking phase and sets boolStartClicking, which gates
 * every tap. Each tap on a not-yet-found cell scores or not, then moves to the next prompt until
 * the twelfth, where the result is shown. An interstitial ad is loaded at creation and shown on
 * back press.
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

public class GridImagesActivity extends AppCompatActivity {

    private TextView tvFind, tvScoreMax, tvTimer, tvAskAvenger, tvScore;
    private CountDownTimer findAvengerCountDownTimer;
    private ImageView ivAskAvengerPic;
    private InterstitialAd mInterstitialAd;
    private GridView androidGridView;
    private ImageAdapterGridView mAdapter;

    /**
     * findAvenger holds the drawable id currently asked for; findAvengerCounter is its index in
     * listAvengers, from 0 to 11.
     */
    private int findAvenger = 0;
    private int findAvengerCounter = 0;
    /**
     * Keyed by drawable id rather than list position, so the later shuffle of listAvengers keeps
     * each name paired with its picture.
     */
    private HashMap<Integer, String> mapAvengers = new HashMap<Integer, String>();
    /**
     * Stays false while the player memorises; onClick ignores taps until the delayed runnable in
     * onFinish sets it.
     */
    private boolean boolStartClicking = false;
    private List<Integer> listAvengers = new ArrayList<>();
    /**
     * What the grid shows at each position: the shuffled pictures first, then launcher icons, with
     * correctly found cells swapped back to their picture.
     */
    private List<Integer> listFinal = new ArrayList<>();
    /**
     * Fixed copy of the shuffled layout; onClick reads the true picture at a tapped position from
     * here even while the cell is covered.
     */
    private List<Integer> listHidden = new ArrayList<>();
    /**
     * Drawable ids already found correctly, so the same cell can never score twice.
     */
    private List<Integer> listAlreadyClicked = new ArrayList<>();
    private Animation animationBounce;

    /**
     * Count of correct picks, from 0 to 12.
     */
    int intScore = 0;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_images);

        try {
            // A failed ad load is only logged so the game still starts; onBackPressed then finds
            // the ad not loaded.
            try {
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvFind = (TextView) findViewById(R.id.tvFind);
            tvScoreMax = (TextView) findViewById(R.id.tvScoreMax);
            tvTimer = (TextView) findViewById(R.id.tvTimer);
            tvAskAvenger = (TextView) findViewById(R.id.tvAskAvenger);
            ivAskAvengerPic = (ImageView) findViewById(R.id.ivAskAvengerPic);
            tvScore = (TextView) findViewById(R.id.tvScore);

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

            // The shuffle works on a copy, so listAvengers keeps this order until onFinish
            // shuffles it separately; listHidden is copied after the shuffle, so it starts
            // identical to listFinal.
            listFinal.addAll(listAvengers);
            Collections.shuffle(listFinal);
            listHidden.addAll(listFinal);

            // The adapter reads the activity's listFinal and listHidden directly rather than
            // holding its own data.
            mAdapter = new ImageAdapterGridView(this);
            androidGridView = (GridView) findViewById(R.id.grid_view);
            androidGridView.setAdapter(mAdapter);
            animationBounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);


            timer(21000L);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Ticks every 1000 ms until millisInFuture runs out, then covers the cards and, one second
     * later, shows the first prompt.
     */
    public void timer(Long millisInFuture) {
        try {
            new CountDownTimer(millisInFuture, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 20500 ms remaining shows 20.
                    tvTimer.setText("Seconds Remaining: " + millisUntilFinished / 1000);

                }

                public void onFinish() {
                    tvTimer.setText("Done!, Now find Avengers.");

                    // Cover every card with the launcher icon
                    listFinal.clear();
                    // Twelve entries, one per cell, keep getCount at 12 so grid positions still
                    // index listHidden.
                    listFinal.add(R.drawable.ic_launcher);
                    listFinal.add(R.drawable.ic_launcher);
                    listFinal.add(R.drawable.ic_launcher);
                    listFinal.add(R.drawable.ic_launcher);
                    listFinal.add(R.drawable.ic_launcher);
                    listFinal.add(R.drawable.ic_launcher);
                    listFinal.add(R.drawable.ic_launcher);
                    listFinal.add(R.drawable.ic_launcher);
                    listFinal.add(R.drawable.ic_launcher);
                    listFinal.add(R.drawable.ic_launcher);
                    listFinal.add(R.drawable.ic_launcher);
                    listFinal.add(R.drawable.ic_launcher);

                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Setting the adapter again makes the grid rebuild every cell from the
                            // now covered listFinal.
                            androidGridView.setAdapter(mAdapter);

                            // Shuffles the prompt order independently of the grid layout;
                            // findAvengerCounter is still 0, so the first shuffled entry is asked
                            // first.
                            Collections.shuffle(listAvengers);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is shown only once its load has completed; finish runs either way.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

        finish();
    }

    /**
     * Builds grid cells from listFinal and acts as their click listener, telling cells apart by
     * the view id that getView sets to the position.
     */
    private class ImageAdapterGridView extends BaseAdapter implements View.OnClickListener {
        private final Context mContext;
        private ImageView ivPetProfilePic1;
        private LayoutInflater inflater = null;

        public ImageAdapterGridView(Context context) {
            mContext = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return listFinal.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = inflater.inflate(R.layout.adapter_images, null);
            try {

                ivPetProfilePic1 = itemView.findViewById(R.id.ivPetProfilePic1);
                ivPetProfilePic1.setOnClickListener(this);
                // Overwriting the id with the position lets onClick map a tap back to listHidden;
                // tapping the third cell gives id 2 and reads listHidden.get(2).
                ivPetProfilePic1.setId(position);
                ivPetProfilePic1.setImageResource(listFinal.get(position));

            } catch (Exception e) {
                e.printStackTrace();
            }

            return ivPetProfilePic1;
        }

        @Override
        public void onClick(View v) {
            try {
                if (boolStartClicking) {
                    int idAdapter = v.getId();
                    int findAvengerHidden = listHidden.get(idAdapter);

                    // Tapping an already found picture only shows a toast: no score change and no
                    // move to the next prompt.
                    if (!listAlreadyClicked.contains(findAvengerHidden)) {
                        if (findAvenger == findAvengerHidden) {
                            intScore = intScore + 1;
                            tvScore.setText(intScore + "/");

                            tvTimer.setText("Right!");
                            tvTimer.setTextColor(getResources().getColor(R.color.green));

                            // Removing and re-adding at the same index swaps the launcher icon for
                            // the real picture while keeping the list at 12 entries aligned with
                            // listHidden.
                            listFinal.remove(idAdapter);
                            listFinal.add(idAdapter, listHidden.get(idAdapter));
                            androidGridView.setAdapter(mAdapter);

                            // Recorded only on a correct pick, so a cell tapped wrongly can still
                            // be tapped on later prompts.
                            listAlreadyClicked.add(findAvengerHidden);
                        } else {
                            tvTimer.setText("Wrong!");
                            tvTimer.setTextColor(getResources().getColor(R.color.red));

                        }

                        tvTimer.startAnimation(animationBounce);

                        if (findAvengerCounter < 12) {
                            // A counter of 11 means the twelfth prompt has just been answered,
                            // right or wrong; the counter is not advanced, so a later tap on an
                            // unfound cell runs this end branch again.
                            if (findAvengerCounter == 11) {
                                Toast.makeText(getApplicationContext(), "Game End!", Toast.LENGTH_SHORT).show();
                                tvScoreMax.setTextColor(Color.RED);
                                tvAskAvenger.setVisibility(View.INVISIBLE);
                                ivAskAvengerPic.setVisibility(View.INVISIBLE);
                                tvFind.setVisibility(View.INVISIBLE);

                                if (intScore == 12) {
                                    tvTimer.setText("Game End!, Congrats You have won the Game, ENJOY AGAIN.");
                                    tvTimer.setTextColor(getResources().getColor(R.color.green));
                                } else {
                                    // For example a score of 9 reports a loss by 3 points.
                                    int pendingAvengerCount = 12 - intScore;
                                    tvTimer.setText("Game End!, You have lost the Game by " + pendingAvengerCount + " points, TRY AGAIN.");
                                    tvTimer.setTextColor(getResources().getColor(R.color.red));
                                }
                            } else {
                                // The prompt advances after both right and wrong answers, so each
                                // of the twelve characters is asked exactly once.
                                findAvengerCounter = findAvengerCounter + 1;
                                findAvenger = listAvengers.get(findAvengerCounter);
                                ivAskAvengerPic.setImageResource(findAvenger);
                                String avengerName = mapAvengers.get(findAvenger);
                                tvAskAvenger.setText(avengerName);
                            }
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Already Found!", Toast.LENGTH_SHORT).show();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
