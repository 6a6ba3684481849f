/*
 * Robolectric tests drive the counter activity through its views. They click by id, then check the
 * displayed text, the shadowed vibrator, the latest toast or dialog, and whether the activity is
 * finishing. setUp builds a fresh started activity before every test, so counts, the vibration
 * switch and back-press timing never carry over between tests.
 */
package ir.brimetra.SalavatShomarPro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/** The counter screen's jobs, as the manifest joins MyActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    private MyActivity activity;
    /**
     * Shadow of the activity's own vibrator service, read after taps to check whether it is
     * vibrating and for how many milliseconds it was asked to run.
     */
    private ShadowVibrator vibrator;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        // The cast is needed because getSystemService returns Object, and shadowOf picks its
        // shadow by the argument's type.
        vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
    }

    private void tap(int id, int times) {
        for (int i = 0; i < times; i++) {
            // performClick runs the view's click listener at once, so after tap returns the screen
            // already reflects every click.
            activity.findViewById(id).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTapCountsAndVibrates() {
        tap(R.id.btn, 2);
        assertEquals("2", text(R.id.txt));
        assertTrue(vibrator.isVibrating());
        assertEquals(100, vibrator.getMilliseconds());
    }

    @Test
    public void messageShowsFrom100Through110() {
        // Ninety-nine taps leave the count just below 100, so the result view stays empty. The
        // hundredth tap shows the message, taps 101 to 110 keep it, and tap 111 clears it.
        tap(R.id.btn, 99);
        assertEquals("", text(R.id.result));
        tap(R.id.btn, 1);
        assertTrue(text(R.id.result).contains("100"));
        assertEquals(Color.BLACK,
                ((TextView) activity.findViewById(R.id.result)).getCurrentTextColor());
        tap(R.id.btn, 10);
        assertTrue(text(R.id.result).contains("100"));
        tap(R.id.btn, 1);
        assertEquals("", text(R.id.result));
    }

    @Test
    public void resetStartsAgainFromZero() {
        tap(R.id.btn, 3);
        // After three taps, reset must bring both the display and the internal count back to zero;
        // the next tap proves this by showing 1 rather than 4.
        tap(R.id.reset, 1);
        assertEquals("0", text(R.id.txt));
        tap(R.id.btn, 1);
        assertEquals("1", text(R.id.txt));
    }

    @Test
    public void vibrationSwitchTurnsOffThenOn() {
        tap(R.id.vibon, 1);
        assertEquals(R.drawable.viboff,
                shadowOf(activity.findViewById(R.id.vibon).getBackground()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.viboof), ShadowToast.getTextOfLatestToast());
        tap(R.id.btn, 1);
        // With the switch off, a counting tap must not start the vibrator.
        assertFalse(vibrator.isVibrating());

        tap(R.id.vibon, 1);
        assertEquals(R.drawable.vibon,
                shadowOf(activity.findViewById(R.id.vibon).getBackground()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.viboon), ShadowToast.getTextOfLatestToast());
        tap(R.id.btn, 1);
        assertTrue(vibrator.isVibrating());
        assertEquals(100, vibrator.getMilliseconds());
    }

    @Test
    public void infoShowsAboutDialog() {
        tap(R.id.info, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.titab), shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Designer And Developer"));
    }

    @Test
    public void secondBackWithin2000msExits() throws InterruptedException {
        // The first press shows the exit toast. After 2100 ms, past the 2000 ms window, the second
        // press only shows the toast again, making two. The third press comes 1500 ms later, falls
        // inside the window and finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // MyActivity reads the wall clock
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        Thread.sleep(1500);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
