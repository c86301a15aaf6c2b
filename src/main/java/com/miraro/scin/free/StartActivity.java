/*
 * Entry screen and holder of the shared state. It loads the font, picks a text size from the
 * screen height and initialises the ad SDK, keeping the font and size in static fields that the
 * other three screens read. Its two static helpers are used by every screen: AdjustViews styles
 * text views and sizes a button relative to the screen width, and ShowInter shows an interstitial
 * when one is ready and otherwise the bottom banner. The ad SDK is initialised only here, so the
 * other screens rely on this activity having been created first in the process.
 */
package com.miraro.scin.free;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import java.util.ArrayList;

public class StartActivity extends Activity {

    /**
     * Null until onCreate has loaded it from the assets.
     */
    public static Typeface font;
    /**
     * Passed to setTextSize as scaled pixels; being static, a value raised to 45 persists for
     * later screens and later starts in the same process.
     */
    public static int textSize = 25;
    /**
     * Written by every AdjustViews call as a fifth of the screen width in pixels and reused by the
     * other screens for side margins.
     */
    public static int oneFifthWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        font =  Typeface.createFromAsset(getAssets(),"Font/ERASDEMI.TTF");
        // Screen height in dp decides the text size
        final float density = getResources().getDisplayMetrics().density;
        // Dividing the pixel height by density gives dp, and adding 0.5 before truncating rounds
        // it; 1920 px at density 3.0 gives 640 dp.
        int dp = (int) ((getWindowManager().getDefaultDisplay().getHeight() / density) + 0.5);
        // Above 720 dp the size is 45 and from 401 to 720 it is 25; at 400 or less the current
        // value is left, which is 25 on first start.
        if(dp > 400)
        {
            if(dp > 720)
            {
                textSize = 45;
            }
            else
            {
                textSize = 25;
            }
        }

        ArrayList<TextView> txtsToAdjust = new ArrayList<TextView>();
        txtsToAdjust.add(findViewById(R.id.txt_start));
        // Runs after the font and size are set because AdjustViews applies both.
        AdjustViews(this, txtsToAdjust, findViewById(R.id.btn_next));

        Appodeal.disableNetwork(this, "cheetah");
        // Only interstitial and banner ad types are initialised, which are the two types the four
        // screens show.
        Appodeal.initialize(this, getResources().getString(R.string.appodeal_appkey), Appodeal.INTERSTITIAL | Appodeal.BANNER);
        Appodeal.show(this, Appodeal.BANNER_BOTTOM);

        Bundle b = getIntent().getExtras();
        // SuccessfulActivity's retry button sets the "ads" extra to true, so an interstitial is
        // attempted here only when the chain loops back, not on first launch.
        if(b != null && b.containsKey("ads") && b.getBoolean("ads", false))
        {
            ShowInter(this);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Each of the four screens passes itself to the SDK's onResume for the banner type when it
        // returns to the foreground.
        Appodeal.onResume(this, Appodeal.BANNER);
    }

    /**
     * Shows the interstitial only when it is loaded, hiding the bottom banner until it closes;
     * otherwise it just shows the banner. Each call replaces the callbacks with ones bound to
     * this activity.
     */
    public static void ShowInter(final Activity activity)
    {
        if(Appodeal.isLoaded(Appodeal.INTERSTITIAL))
        {
            // Only the close callback does anything: it brings back the banner that is hidden just
            // before the interstitial is shown.
            InterstitialCallbacks interCallbacks = new InterstitialCallbacks() {
                @Override
                public void onInterstitialLoaded(boolean isPrecache) {
                }

                @Override
                public void onInterstitialFailedToLoad() {
                }

                @Override
                public void onInterstitialShown() {
                }

                @Override
                public void onInterstitialClicked() {
                }

                @Override
                public void onInterstitialClosed() {
                    Appodeal.show(activity, Appodeal.BANNER_BOTTOM);
                }
            };
            Appodeal.setInterstitialCallbacks(interCallbacks);
            Appodeal.hide(activity, Appodeal.BANNER_BOTTOM);
            Appodeal.show(activity, Appodeal.INTERSTITIAL);
        }
        else
        {
            Appodeal.show(activity, Appodeal.BANNER_BOTTOM);
        }
    }

    /**
     * Finishing first keeps the start screen off the back stack.
     */
    public void ToNickNameActivity(View v)
    {
        Intent i = new Intent(StartActivity.this, NickNameActivity.class);
        finish();
        startActivity(i);
    }

    /**
     * Either argument may be null. Each text view gets the shared font and size and side margins
     * of half oneFifthWidth. The button gets oneFifthWidth side margins, 60% of the screen width
     * and a 4.25:1 width-to-height ratio.
     */
    public static void AdjustViews(Activity activity, ArrayList<TextView> txts, Button btn)
    {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        StartActivity.oneFifthWidth = (int)(displaymetrics.widthPixels * 0.2f);
        if(txts != null && txts.size() > 0)
        {
            for(int i = 0; i < txts.size(); i++)
            {
                TextView current = txts.get(i);
                current.setTypeface(StartActivity.font);
                current.setTextSize(StartActivity.textSize);
                RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) current.getLayoutParams();
                int top = params.topMargin;
                // Only the start-screen title is pushed down, to 30% of the screen height; other
                // texts keep the top margin from their layout.
                if(current.getId() == R.id.txt_start)
                {
                    top = (int)(displaymetrics.heightPixels * 0.3f);
                }
                int bottom = params.bottomMargin;
                // On a 1080-pixel-wide screen oneFifthWidth is 216, so each text gets 108 px
                // margins on both sides.
                params.setMargins((int)(oneFifthWidth * 0.5f), top, (int)(oneFifthWidth * 0.5f), bottom);
                current.setLayoutParams(params);
            }
        }
        if(btn != null)
        {
            RelativeLayout.LayoutParams btnParams =(RelativeLayout.LayoutParams) btn.getLayoutParams();
            int topB = btnParams.topMargin;
            int bottomB = btnParams.bottomMargin;
            btnParams.setMargins(oneFifthWidth, topB, oneFifthWidth, bottomB);
            btnParams.width = (int)(displaymetrics.widthPixels * 0.6f);
            // On that screen the button is 648 px wide and 152 px tall (648 / 4.25 = 152.47,
            // truncated).
            btnParams.height = (int)(btnParams.width / 4.25f);
            btn.setLayoutParams(btnParams);
        }
    }
}
