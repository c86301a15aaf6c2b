/*
 * Second screen of the chain. It styles its text and next button through the shared sizing helper,
 * then sizes the input field from the screen width and shows the bottom banner, plus an
 * interstitial if one is loaded. The font, text size and one-fifth width it reads are static
 * fields of StartActivity, so they hold values only after that screen or the helper has run. The
 * next button finishes this activity before it starts the unlock screen, so back does not return
 * here.
 */
package com.miraro.scin.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;

import java.util.ArrayList;

public class NickNameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);

        ArrayList<TextView> txtsToAdjust = new ArrayList<TextView>();
        txtsToAdjust.add(findViewById(R.id.txt_nickname));
        // AdjustViews also recomputes StartActivity.oneFifthWidth, and the field margins below
        // depend on that value.
        StartActivity.AdjustViews(this, txtsToAdjust, findViewById(R.id.btn_next_nickname));

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        final EditText login = findViewById(R.id.textField_login);
        login.setTypeface(StartActivity.font);
        login.setTextSize(StartActivity.textSize);
        // The hint is blanked while the field has focus and set back to "Login" when it loses
        // focus.
        login.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focused) {
                if(focused)
                {
                    login.setHint("");
                }
                else
                {
                    login.setHint("Login");
                }
            }
        });
        RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) login.getLayoutParams();
        int top = params.topMargin;
        int bottom = params.bottomMargin;
        params.setMargins(StartActivity.oneFifthWidth, top, StartActivity.oneFifthWidth, bottom);
        // On a 1080-pixel-wide screen the field becomes 864 px wide and 183 px tall (864 / 4.70 =
        // 183.8, truncated), with 216 px side margins.
        params.width = (int)(displaymetrics.widthPixels * 0.8f);
        params.height = (int)(params.width / 4.70f);
        login.setLayoutParams(params);

        Appodeal.show(this, Appodeal.BANNER_BOTTOM);
        StartActivity.ShowInter(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        Appodeal.onResume(this, Appodeal.BANNER);
    }

    /**
     * Requests an interstitial without first checking whether it is loaded, then finishes this
     * screen before starting the next one so it stays off the back stack.
     */
    public void ToUnlockActivity(View v)
    {
        Appodeal.show(this, Appodeal.INTERSTITIAL);
        Intent i = new Intent(NickNameActivity.this, UnlockActivity.class);
        finish();
        startActivity(i);
    }

    /**
     * Clears only text that contains "Login" and keeps anything else; the view passed in must be
     * an EditText or the cast throws.
     */
    public void ClearText(View v)
    {
        EditText txt = (EditText)v;
        if(txt.getText().toString().contains("Login"))
        {
            txt.getText().clear();
        }
    }
}
