/*
 * Launches whatever activity the manifest marks as the launcher and checks that it sets one
 * content view and has started its sound. The test then advances the main looper to pin the switch
 * to exactly 6600 ms after the player was created. At that point the activity must have started
 * MyActivity with the push-up animations, released the player and be finishing.
 */
package ir.brimetra.SalavatShomarPro;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The launch job; the README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherShowsSplashWithSoundThenCounter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's part: what the sound holds, and a hold on the player that Splash creates.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.slv)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // One-element arrays let the create listener hand back the shadow and the creation time,
        // since the lambda can only capture effectively final locals.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        long[] created = new long[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> {
            player[0] = shadow;
            created[0] = SystemClock.uptimeMillis();
        });

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded from the launch intent's component name, so the test follows
        // whatever the manifest declares.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent()
                .getClassName()).asSubclass(Activity.class), launch).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());

        // Splash posts its switch as it creates the player; starting up moves the clock too.
        ShadowLooper.idleMainLooper(created[0] + 6599 - SystemClock.uptimeMillis(), MILLISECONDS);
        // The idle above stops at created + 6599 ms. For example, with creation at 120 and the
        // clock now at 300, it idles 6419 ms. Nothing may have started yet.
        assertNull(shadow.peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // One more millisecond reaches 6600 ms after creation, which must run the posted switch.
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(MyActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.push_up_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.push_up_out, shadow.getPendingTransitionExitAnimationResourceId());
        // END is the shadow's state after release, so the splash must free the player as it
        // leaves.
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
        assertTrue(splash.isFinishing());
    }
}
