package ir.brimetra.SalavatShomarPro;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;

public class Splash extends Activity {

    private final int SPLASH_DISPLAY_LENGTH = 6600;

    @Override
    public void onCreate(Bundle brimetra) {
        super.onCreate(brimetra);
        setContentView(R.layout.splsh);

        final MediaPlayer mediaPlayer = MediaPlayer.create(Splash.this, R.raw.slv);
        // play the Salavat sound during the splash
        mediaPlayer.start();


        // After 6600 ms, open MyActivity, stop and release the sound and finish, so Back from
        // MyActivity does not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(Splash.this, MyActivity.class);
                Splash.this.startActivity(mainIntent);
                // Called right after startActivity so the push-up animation applies to this
                // switch.
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                mediaPlayer.stop();
                mediaPlayer.release();
                Splash.this.finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }
}
