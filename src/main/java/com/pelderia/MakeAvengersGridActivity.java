package com.pelderia;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * One randomly chosen picture is shown whole for five seconds, then its tiles are shuffled and the
 * player swaps tiles by drag and drop within 45 seconds to restore it.
 */
public class MakeAvengersGridActivity extends AppCompatActivity
{

    private ArrayList<Integer> listAvengers = new ArrayList<Integer>();
    private HashMap<Integer,String> mapAvengers = new HashMap<Integer,String>();

    /**
     * listChunks holds the tiles in solved order and listShuffle the order shown in the grid; the
     * game counts as won when the two lists are equal element by element.
     */
    private ArrayList<Bitmap> listChunks = new ArrayList<Bitmap>();
    private ArrayList<Bitmap> listShuffle = new ArrayList<Bitmap>();
    /**
     * Keyed by each tile's toString(); the drag clip carries this text, and the drop handler looks
     * the dragged tile up by it.
     */
    private HashMap<String, Bitmap> mapAvengersChunks= new HashMap<>();
    private ImageAdapterGridView mAdapter;
    private boolean isWonMessageShown = false;
    private ImageView ivPetProfilePic1, ivAskAvengerPic;
    private TextView tvAskAvenger, tvTimer;
    private GridView androidGridView;
    private Animation animationBounce;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_images2);
        // Ads get their own try block so a failure there does not skip the game setup below.
        try
        {

            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        try
        {
            tvAskAvenger = (TextView) findViewById(R.id.tvAskAvenger);
            tvTimer = (TextView) findViewById(R.id.tvTimer);
            ivAskAvengerPic = (ImageView) findViewById(R.id.ivAskAvengerPic);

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

            // Names are attached by list position, so this must run before the shuffle below;
            // afterwards lookups still work because the key is the drawable id.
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

            // From here on, index 0 is this round's picture, used for the prompt, the preview and
            // the tiles.
            Collections.shuffle(listAvengers);

            // This view is never added to the layout; it only turns the chosen drawable into a
            // bitmap that splitImage can read.
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(listAvengers.get(0));
            tvAskAvenger.setText("Watch all blocks: "+mapAvengers.get(listAvengers.get(0)));
            ivAskAvengerPic.setImageResource(listAvengers.get(0));
            animationBounce = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.bounce);

            // (int) sqrt(12) is 3, so the picture is cut into a 3 x 3 grid of 9 tiles, not 12.
            splitImage(imageView, 12);

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Requires the view's drawable to be a BitmapDrawable; otherwise the cast fails, the error is
     * only logged and the grid and timers never start.
     */
    private void splitImage(ImageView image, int chunkNumbers)
    {
        try
        {
            listChunks = new ArrayList<Bitmap>(chunkNumbers);
            BitmapDrawable drawable = (BitmapDrawable) image.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,bitmap.getWidth(),bitmap.getHeight(),true);
            int rows,cols;
            int chunkHeight,chunkWidth;

            // Rows and columns are equal and truncated: 12 gives about 3.46, so 3. Integer
            // division drops leftover pixels, so a 301-pixel-wide picture gives 100-pixel tiles
            // and its last pixel column is left out.
            rows = cols = (int) Math.sqrt(chunkNumbers);
            chunkHeight = bitmap.getHeight()/rows;
            chunkWidth = bitmap.getWidth()/cols;

            int yCoord = 0;
            // x counts rows and y counts columns; tiles are added left to right, top to bottom,
            // which is the order the grid lays them out.
            for (int x = 0; x < rows; x++)
            {
                int xCoord = 0;
                for (int y = 0; y < cols; y++)
                {
                    listChunks.add(Bitmap.createBitmap(scaledBitmap, xCoord, yCoord, chunkWidth, chunkHeight));
                    xCoord += chunkWidth;
                }
                yCoord += chunkHeight;
            }

            // listShuffle starts in solved order, so the first five seconds show the whole
            // picture.
            listShuffle.addAll(listChunks);

            for (int i = 0; i < listShuffle.size(); i++)
            {
                mapAvengersChunks.put(listShuffle.get(i).toString(), listShuffle.get(i));
            }


            mAdapter = new ImageAdapterGridView(this);
            androidGridView = (GridView) findViewById(R.id.grid_view);
            androidGridView.setAdapter(mAdapter);

            // Memorise phase: 5000 ms before the tiles are shuffled.
            timerOne(5000l);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    public void timerOne(Long millisInFuture)
    {
        try
        {
            // Ticks every second; millisUntilFinished / 1000 truncates, so 4999 ms shows 4.
            new CountDownTimer(millisInFuture, 1000)
            {
                public void onTick(long millisUntilFinished)
                {
                    tvTimer.setText("" + millisUntilFinished / 1000);
                }

                public void onFinish()
                {
                    // Tiles are shuffled only after the memorise phase; setting the adapter again
                    // makes the grid rebuild from the new order.
                    Collections.shuffle(listShuffle);
                    androidGridView.setAdapter(mAdapter);
                    tvAskAvenger.setTextColor(getResources().getColor(R.color.com_facebook_blue));
                    tvAskAvenger.setText("(Long Press) Drag-Drop & make: " + mapAvengers.get(listAvengers.get(0)));
                    tvTimer.setVisibility(View.VISIBLE);

                    timerTwo(45000l);
                }
            }.start();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void timerTwo(Long millisInFuture)
    {
        try
        {
            new CountDownTimer(millisInFuture, 1000)
            {
                public void onTick(long millisUntilFinished)
                {
                    // Once the drop handler has written the win message, ticks stop overwriting
                    // it.
                    if (!isWonMessageShown)
                    {
                        tvTimer.setText("Seconds Remaining: " + millisUntilFinished / 1000);
                    }
                }

                public void onFinish()
                {
                    tvTimer.startAnimation(animationBounce);
                    // Any order other than the solved one when time runs out is a loss.
                    if (listShuffle.equals(listChunks))
                    {
                        if (isWonMessageShown)
                        {
                            tvTimer.setText("Game End!, Congrats You have won the Game, ENJOY AGAIN.");
                            tvTimer.setTextColor(getResources().getColor(R.color.green));
                        }
                    }
                    else
                    {
                        tvTimer.setText("Game End!, You have lost the Game, TRY AGAIN.");
                        tvTimer.setTextColor(getResources().getColor(R.color.red));
                    }
                }
            }.start();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Adapter over listShuffle; every cell is both a drag source and a drop target.
     */
    private class ImageAdapterGridView extends BaseAdapter implements View.OnLongClickListener, View.OnDragListener
    {
        private final Context mContext;
        private LayoutInflater inflater = null;

        public ImageAdapterGridView(Context context)
        {
            mContext = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount()
        {
            return listShuffle.size();
        }

        @Override
        public Object getItem(int position)
        {
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            // A fresh cell is inflated on every call, with no convertView reuse, so each adapter
            // reset builds new views.
            View rowView = inflater.inflate(R.layout.adapter_images2, null);
            try
            {
                ivPetProfilePic1 = (ImageView) rowView.findViewById(R.id.ivPetProfilePic1);


                // The view id is the grid position and the tag is the tile bitmap, which the drop
                // handler reads back.
                ivPetProfilePic1.setId(position);
                ivPetProfilePic1.setTag(listShuffle.get(position));
                ivPetProfilePic1.setOnLongClickListener(this);
                ivPetProfilePic1.setOnDragListener(this);
                ivPetProfilePic1.setImageBitmap(listShuffle.get(position));

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

            // Returns the image view itself, which is also kept in the field used for the drag
            // shadow.
            return ivPetProfilePic1;
        }

        // Long click listener called by a View
        @Override
        public boolean onLongClick(View v)
        {
            try
            {
                // Create a new ClipData.
                // This is done in two steps to provide clarity. The convenience method
                // ClipData.newPlainText() can create a plain text ClipData in one step.

                String tag = v.getTag().toString();

                // Create a new ClipData.Item from the ImageView object's tag
                ClipData.Item item = new ClipData.Item(tag);

                // Create a new ClipData using the tag as a label, the plain text MIME type, and
                // the already-created item. This will create a new ClipDescription object within the
                // ClipData, and set its MIME type entry to "text/plain"
                String[] clipDescription = {ClipDescription.MIMETYPE_TEXT_PLAIN};


                // The tag's string form matches a key of mapAvengersChunks; the drop handler reads
                // it back from the item text.
                ClipData dragData = new ClipData(tag, clipDescription, item);


                // Instantiates the drag shadow builder.
                View.DragShadowBuilder myShadow = new MyDragShadowBuilder(ivPetProfilePic1);

                // Starts the drag

                v.startDrag(dragData,  // the data to be dragged
                        myShadow,  // the drag shadow builder
                        null,      // no need to use local data
                        0          // flags (not currently used, set to 0)
                );
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            return false;
        }

        @Override
        public boolean onDrag(View v, DragEvent event)
        {
            try
            {
                int action = event.getAction();
                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Determines if this View can accept the dragged data
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            // Invalidate the view to force a redraw
                            v.invalidate();
                            // returns true to indicate that the View can accept the dragged data.
                            return true;
                        }
                        // Returns false. During the current drag and drop operation, this View will
                        // not receive events again until ACTION_DRAG_ENDED is sent.
                        return false;

                    case DragEvent.ACTION_DRAG_ENTERED:
                        // Invalidate the view to force a redraw
                        v.invalidate();
                        return true;

                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;

                    case DragEvent.ACTION_DROP:
                        try
                        {
                            // The view under the drop carries its own tile as the tag; the dragged
                            // tile comes from the clip text.
                            Bitmap dropLocationImageBitmap = (Bitmap) v.getTag();
                            // Gets the item containing the dragged data
                            ClipData.Item item = event.getClipData().getItemAt(0);
                            String textPickedLocationImage = (String) item.getText();

                            Bitmap pickedLocationImage = mapAvengersChunks.get(textPickedLocationImage);


                            // Both tiles must be found; clip text with no matching key gives null
                            // and the drop changes nothing.
                            boolean isContainDropedImage = listShuffle.contains(dropLocationImageBitmap);
                            boolean isContainPickedImage = listShuffle.contains(pickedLocationImage);
                            if (isContainDropedImage && isContainPickedImage)
                            {
                                int indexDropped = listShuffle.indexOf(dropLocationImageBitmap);
                                int indexPicked = listShuffle.indexOf(pickedLocationImage);
                                // Dropping a tile onto itself gives equal indexes and leaves the
                                // order unchanged.
                                Collections.swap(listShuffle, indexDropped, indexPicked);
                                // Resetting the adapter redraws every cell in the new order.
                                androidGridView.setAdapter(mAdapter);
                                if (listShuffle.equals(listChunks)) {
                                    tvTimer.startAnimation(animationBounce);
                                    tvTimer.setText("Game End!, Congrats You have won the Game, ENJOY AGAIN.");
                                    tvTimer.setTextColor(getResources().getColor(R.color.green));
                                    // This flag stops the countdown from overwriting the win
                                    // message.
                                    isWonMessageShown = true;
                                }
                            }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }

                        // Invalidates the view to force a redraw
                        v.invalidate();

                        // Returns true. DragEvent.getResult() will return true.
                        return true;

                    case DragEvent.ACTION_DRAG_ENDED:
                        // Invalidates the view to force a redraw
                        v.invalidate();

                        if (event.getResult())
                        {
                        }

                        // Returns true; the value is ignored.
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:
                        // Invalidates the view to force a redraw
                        v.invalidate();
                        return true;

                    // An unknown action type was received.
                    default:
                        Log.e("DragDrop Example", "Unknown action type received by OnDragListener.");
                        break;
                }

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            // Unknown actions fall through to here and report that the event was not handled.
            return false;
        }

    }

    @Override
    public void onBackPressed()
    {
        // The ad is shown only if it has finished loading; the activity finishes either way.
        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        finish();
    }

    /**
     * Draws a plain blue rectangle half the size of the source view, held at its centre: a 200 x
     * 120 view gives a 100 x 60 shadow touched at (50, 30). The drawable is static, so all
     * builders share it and each new one replaces it.
     */
    private static class MyDragShadowBuilder extends View.DragShadowBuilder
    {

        // The drag shadow image, defined as a drawable object
        private static Drawable shadow;

        // Defines the constructor for myDragShadowBuilder
        public MyDragShadowBuilder(View v) {

            // Stores the View parameter passed to myDragShadowBuilder.
            super(v);

            // Creates a draggable image that will fill the Canvas provided by the system.
            shadow = new ColorDrawable(Color.BLUE);
        }

        // Defines a callback that sends the drag shadow dimensions and touch point back to the
        // system.
        @Override
        public void onProvideShadowMetrics (Point size, Point touch)
        {
            // Defines local variables
            int width, height;

            // Sets the width of the shadow to half the width of the original View
            width = getView().getWidth() / 2;

            // Sets the height of the shadow to half the height of the original View
            height = getView().getHeight() / 2;

            // The drag shadow is a ColorDrawable. This sets its dimensions to be the same as the
            // Canvas that the system will provide. As a result, the drag shadow will fill the
            // Canvas.
            shadow.setBounds(0, 0, width, height);

            // Sets the size parameter's width and height values. These get back to the system
            // through the size parameter.
            size.set(width, height);

            // Sets the touch point's position to be in the middle of the drag shadow
            touch.set(width / 2, height / 2);
        }

        // Defines a callback that draws the drag shadow in a Canvas that the system constructs
        // from the dimensions passed to onProvideShadowMetrics().
        @Override
        public void onDrawShadow(Canvas canvas) {

            // Draws the ColorDrawable in the Canvas passed in from the system.
            shadow.draw(canvas);
        }
    }
}
