/*
 * Final screen of the chain. It styles its text and retry button through the shared helper, gives
 * a second text the shared font and size directly, and sizes a square icon to a tenth of the
 * screen width. It then shows the banner and, if loaded, an interstitial. Retrying finishes this
 * screen and reopens the start screen with an "ads" flag so that screen tries an interstitial too.
 */
package com.miraro.scin.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;

import java.util.ArrayList;

public class SuccessfulActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_successful);

        ArrayList<TextView> txts = new ArrayList<TextView>();
        txts.add(findViewById(R.id.txt_please_wait));
        StartActivity.AdjustViews(this, txts, findViewById(R.id.btn_try_again));

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        TextView txtSuccess = findViewById(R.id.txt_upd_successful);
        txtSuccess.setTypeface(StartActivity.font);
        txtSuccess.setTextSize(StartActivity.textSize);
        ImageView img_ready = findViewById(R.id.img_ready);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)img_ready.getLayoutParams();
        params.width = (int)(displaymetrics.widthPixels * 0.1f);
        // Width and height are equal, so on a 1080-pixel-wide screen the icon is 108 by 108 px.
        params.height = params.width;
        Appodeal.show(this, Appodeal.BANNER_BOTTOM);
        StartActivity.ShowInter(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        Appodeal.onResume(this, Appodeal.BANNER);
    }

    /**
     * The true "ads" extra makes StartActivity call ShowInter when it is created, and finishing
     * first means back will not return here.
     */
    public void TryAgain(View v)
    {
        Intent i = new Intent(SuccessfulActivity.this, StartActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBoolean("ads", true);
        i.putExtras(bundle);

        finish();
        startActivity(i);
    }
}
