/*
 * Drives the app's screens in order under Robolectric: start, nickname, unlock, success, then back
 * to start. For each screen it checks the font, the text size and the layout box, and it checks
 * the ad calls. The open and launch helpers start the app from its launcher intent. The click
 * helper moves from screen to screen by clicking a view and building the activity whose intent
 * that click started. The adLog helper reads the Appodeal log lines and then clears the log. Ad
 * state and StartActivity's font and textSize are static, so earlier steps in a test shape the
 * later ones.
 */
package com.miraro.scin.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Each job on Robolectric's default screen, 320 x 470 px at mdpi. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Starts the app as the launcher does. */
    private static StartActivity open() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.miraro.scin.free");
        // Resolving through the package manager proves the manifest makes StartActivity the
        // launcher entry. A null intent here would end the test with a NullPointerException.
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    /** Starts the app, then forgets what the ad service saw so far. */
    private static StartActivity launch() {
        StartActivity start = open();
        adLog();
        return start;
    }

    /** Clicks the view and opens the screen that the click started, checking the old one finished. */
    private static <T extends Activity> T click(Activity from, int viewId, Class<T> next) {
        // performClick returns true only when the view has a click listener, so a button with no
        // handler fails here.
        assertTrue(from.findViewById(viewId).performClick());
        assertTrue(from.isFinishing());
        // Pops the oldest intent the shadow recorded, so each click must be followed by exactly
        // one read before the next click.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(next, started).setup().get();
    }

    /** What the ad stand-in logged since the last call. */
    private static List<String> adLog() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Appodeal")) {
            calls.add(item.msg);
        }
        // Clears every tag, not just Appodeal, so each call returns only what was logged after the
        // previous call.
        ShadowLog.reset();
        return calls;
    }

    private static void assertAppFont(TextView view) {
        // assertSame requires the one shared Typeface instance, not just an equal one. getTextSize
        // is in px, and at mdpi one sp is one px, so 25 matches 25.0 exactly.
        assertSame(StartActivity.font, view.getTypeface());
        assertEquals(StartActivity.textSize, view.getTextSize(), 0f);
    }

    private static void assertBox(View view, int width, int height, int sideMargin) {
        // The cast throws ClassCastException if the view's parent is not a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        assertEquals(width, params.width);
        assertEquals(height, params.height);
        assertEquals(sideMargin, params.leftMargin);
        assertEquals(sideMargin, params.rightMargin);
    }

    @Test
    public void startScreenOpensFromLauncherWithFontSizesAndBanner() {
        StartActivity start = open();
        TextView txt = start.findViewById(R.id.txt_start);
        assertNotNull(StartActivity.font);
        assertEquals(25, StartActivity.textSize);
        assertAppFont(txt);
        assertEquals(141, ((RelativeLayout.LayoutParams) txt.getLayoutParams()).topMargin);
        assertBox(txt, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, 32);
        // The 192 px button plus two 64 px margins fills the 320 px width.
        assertBox(start.findViewById(R.id.btn_next), 192, 45, 64);
        // Initializing with mask 5 is INTERSTITIAL (1) plus BANNER (4), which marks both as
        // loaded. The bottom banner (8) always reports shown.
        assertEquals(Arrays.asList("disableNetwork cheetah",
                "initialize " + start.getString(R.string.appodeal_appkey) + " 5",
                "show 8 true", "onResume 4"), adLog());
    }

    @Test
    public void textSizeFollowsScreenHeightInDp() {
        RuntimeEnvironment.setQualifiers("w320dp-h800dp");
        launch();
        assertEquals(45, StartActivity.textSize);

        // Setting the value by hand shows that a 400dp-high screen leaves textSize untouched: 30
        // survives the launch at h400dp, while h401dp gives 25 and h800dp gives 45.
        StartActivity.textSize = 30;
        RuntimeEnvironment.setQualifiers("w320dp-h400dp");
        launch();
        assertEquals(30, StartActivity.textSize);

        RuntimeEnvironment.setQualifiers("w320dp-h401dp");
        launch();
        assertEquals(25, StartActivity.textSize);
    }

    @Test
    public void nextOnStartOpensNickname() {
        click(launch(), R.id.btn_next, NickNameActivity.class);
    }

    @Test
    public void nicknameFieldHintAndClearing() {
        NickNameActivity nickname = click(launch(), R.id.btn_next, NickNameActivity.class);
        EditText login = nickname.findViewById(R.id.textField_login);
        assertAppFont(login);
        assertAppFont(nickname.findViewById(R.id.txt_nickname));
        assertBox(login, 256, 54, 64);

        // While the field has focus its hint is empty. Once focus moves to the button, the hint
        // reads "Login" again.
        assertTrue(login.requestFocus());
        assertEquals("", login.getHint().toString());
        assertTrue(nickname.findViewById(R.id.btn_next_nickname).requestFocus());
        assertEquals("Login", login.getHint().toString());

        login.setText("Bob");
        // A click clears the field only when it holds "my Login". Other text such as "Bob" is
        // kept.
        login.performClick();
        assertEquals("Bob", login.getText().toString());
        login.setText("my Login");
        login.performClick();
        assertEquals("", login.getText().toString());
    }

    @Test
    public void nextOnNicknameShowsInterstitialAndOpensUnlock() {
        NickNameActivity nickname = click(launch(), R.id.btn_next, NickNameActivity.class);
        // Drops the log lines from opening the nickname screen, so entry 0 is the first ad call
        // made by the click.
        adLog();
        click(nickname, R.id.btn_next_nickname, UnlockActivity.class);
        // The interstitial loaded at start was used up when the nickname screen showed it, and
        // show clears bit 1. So this show finds none and logs false.
        assertEquals("show 1 false", adLog().get(0));
    }

    @Test
    public void unlockSizesFlashAndOpensSuccess() {
        NickNameActivity nickname = click(launch(), R.id.btn_next, NickNameActivity.class);
        UnlockActivity unlock = click(nickname, R.id.btn_next_nickname, UnlockActivity.class);
        // 256 plus two 32 px margins fills the 320 px width.
        assertBox(unlock.findViewById(R.id.flashImg), 256, 256, 32);
        click(unlock, R.id.btn_unlock, SuccessfulActivity.class);
    }

    @Test
    public void tryAgainRestartsWithInterstitial() {
        NickNameActivity nickname = click(launch(), R.id.btn_next, NickNameActivity.class);
        UnlockActivity unlock = click(nickname, R.id.btn_next_nickname, UnlockActivity.class);
        SuccessfulActivity success = click(unlock, R.id.btn_unlock, SuccessfulActivity.class);
        assertAppFont(success.findViewById(R.id.txt_upd_successful));
        assertAppFont(success.findViewById(R.id.txt_please_wait));
        assertBox(success.findViewById(R.id.img_ready), 32, 32, 0);
        // Clears the log so that only calls made after Try again are checked.
        adLog();

        StartActivity again = click(success, R.id.btn_try_again, StartActivity.class);
        assertTrue(again.getIntent().getBooleanExtra("ads", false));
        // Only initialize sets loaded bits, so this true needs the new start screen to initialize
        // again and reload the interstitial.
        assertTrue(adLog().contains("show 1 true"));
    }

    @Test
    public void everyScreenShowsBannerAndInterstitialOnlyWhenLoaded() {
        NickNameActivity nickname = click(launch(), R.id.btn_next, NickNameActivity.class);
        // Here the interstitial is loaded, so show 1 runs the callbacks before the banner is shown
        // again. After this it is used up, and the later screens log isLoaded 1 false.
        assertEquals(Arrays.asList("show 8 true", "isLoaded 1 true", "setInterstitialCallbacks",
                "hide 8", "show 1 true", "show 8 true", "onResume 4"), adLog());

        UnlockActivity unlock = click(nickname, R.id.btn_next_nickname, UnlockActivity.class);
        assertEquals(Arrays.asList("show 1 false", "show 8 true", "isLoaded 1 false", "show 8 true",
                "onResume 4"), adLog());

        click(unlock, R.id.btn_unlock, SuccessfulActivity.class);
        assertEquals(Arrays.asList("show 8 true", "isLoaded 1 false", "show 8 true", "onResume 4"),
                adLog());
    }
}
