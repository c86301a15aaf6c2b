/*
 * Third screen of the chain. Only the button goes through the shared helper because there are no
 * text views to style, then a square image is sized to 80% of the screen width with side margins
 * taken from the shared one-fifth width. It shows the banner and, if loaded, an interstitial, and
 * its button finishes this screen before opening the success screen.
 */
package com.miraro.scin.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.appodeal.ads.Appodeal;

public class UnlockActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock);

        // A null list skips text styling but still sets oneFifthWidth, which the image margins
        // below use.
        StartActivity.AdjustViews(this, null, findViewById(R.id.btn_unlock));

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        ImageView img = findViewById(R.id.flashImg);
        RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) img.getLayoutParams();
        int top = params.topMargin;
        int bottom = params.bottomMargin;
        params.setMargins((int)(StartActivity.oneFifthWidth * 0.5f), top, (int)(StartActivity.oneFifthWidth * 0.5f), bottom);
        params.width = (int)(displaymetrics.widthPixels * 0.8f);
        // Width and height match, so on a 1080-pixel-wide screen the image is 864 by 864 px with
        // 108 px side margins.
        params.height = params.width;
        img.setLayoutParams(params);

        Appodeal.show(this, Appodeal.BANNER_BOTTOM);
        StartActivity.ShowInter(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        Appodeal.onResume(this, Appodeal.BANNER);
    }

    public void ToSuccessfulActivity(View v)
    {
        Intent i = new Intent(UnlockActivity.this, SuccessfulActivity.class);

        // Finishing before starting the success screen keeps this screen off the back stack.
        finish();
        startActivity(i);
    }
}
