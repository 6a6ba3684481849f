/*
 * Runs a tap counter screen. Each tap on the layout area vibrates the device for vibr
 * milliseconds, adds one to counter and shows it. A reset button sets the count back to zero, an
 * icon switches vibration on and off, and an info icon opens a dialog. All listeners share the
 * counter, vibr and vibrationOff fields, and leaving needs two Back presses within two seconds.
 */
package ir.brimetra.SalavatShomarPro;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MyActivity extends Activity {

    /**
     * Tap count shared by the tap and reset listeners; it starts at 0 and is held only in this
     * activity instance.
     */
    public int counter;
    /**
     * Time in milliseconds of the last Back press that showed the exit toast; it is 0 until the
     * first press.
     */
    private long mBackPressed;
    private static final int TIME_INTERVAL = 2000;
    /**
     * True while vibration is switched off; the toggle listener keeps it in step with vibr.
     */
    public Boolean vibrationOff = false;
    /**
     * Vibration length in milliseconds passed to vibrate on every tap: 100 when on, 0 when off.
     */
    public int vibr = 100;

    @Override
    /**
     * Main Method That Contains Main Codes And Results
     */
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Loads the font from assets once, so the count and the result message share it.
        Typeface tf = Typeface.createFromAsset(getAssets(),
                "fonts/Traffic.ttf");
        final TextView textView = findViewById(R.id.txt);
        final TextView resultView = findViewById(R.id.result);
        textView.setTypeface(tf);
        resultView.setTypeface(tf);
        final LinearLayout layout = findViewById(R.id.btn);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(vibr);
                counter++;

                textView.setText(counter + ""); //count results
                // The message is set only when the count reaches exactly 100. It stays in place
                // for taps 101 to 110 and is cleared on every tap from 111 on.
                if (counter == 100) {
                    resultView
                            .setText("التماس دعا ، شما موفق شدید" + counter + " صلوات بفرستید ");
                    resultView.setTextColor(Color.parseColor("#000000"));
                }
                if (counter > 110) {
                    resultView.setText("");
                }
            }
        });

        /**
         * Developer information dialog
         */
        final ImageView info = findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog ali = new AlertDialog.Builder(MyActivity.this).create();
                ali.setTitle(R.string.titab);
                ali.setMessage("Designer And Developer : \nSample Developer\ndeveloper@mail.example");
                ali.show();
            }
        });

        /**
         * Reset Counts
         */
        Button resetButton = findViewById(R.id.reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the count and its text are reset; resultView keeps any message until the
                // count passes 110 again.
                counter = 0;
                textView.setText(counter + "");
            }
        });

        /**
         * toggle of Vibrate Icon ...
         */

        final ImageView vibrationIcon = findViewById(R.id.vibon);
        vibrationIcon.setBackgroundResource(R.drawable.vibon);
        vibrationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap updates the icon, toast and vibr before flipping vibrationOff, so the
                // first tap turns vibration off.
                if (vibrationOff) {
                    vibrationIcon.setBackgroundResource(R.drawable.vibon);
                    Toast.makeText(getApplicationContext(), R.string.viboon,
                            Toast.LENGTH_SHORT).show();
                    vibr = 100;
                } else {
                    vibrationIcon.setBackgroundResource(R.drawable.viboff);
                    Toast.makeText(getApplicationContext(), R.string.viboof,
                            Toast.LENGTH_SHORT).show();
                    vibr = 0;
                }
                vibrationOff = !vibrationOff;
            }
        });
    }


    @Override
    public void onBackPressed() {

        // For example, a press at 5000 ms shows the toast and stores 5000. A second press at 6500
        // passes the check, since 7000 > 6500, and leaves. A press at 7200 instead shows the toast
        // again and restarts the window.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), R.string.exit, Toast.LENGTH_SHORT).show();
            mBackPressed = System.currentTimeMillis();
        }
    }

}
