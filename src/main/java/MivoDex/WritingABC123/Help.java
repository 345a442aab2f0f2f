package MivoDex.WritingABC123;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen, opened from the home screen's options menu: shows the help text and the credit.
 */
public class Help extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
    }
}
