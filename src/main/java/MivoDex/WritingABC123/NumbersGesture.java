/*
 * Steps through the digits 0 to 9 in a custom font over a gesture overlay and speaks the shown
 * digit after each finished drawing. onCreate launches the text-to-speech data check, puts the
 * inflated layout inside the overlay and shows "0". onActivityResult answers that check by
 * creating tts or opening the installer. onClick moves the static counter within the ten entries
 * and updates the TextView, which the gesture handler reads back to speak.
 */
package MivoDex.WritingABC123;

import android.app.Activity;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class NumbersGesture extends Activity implements GestureOverlayView.OnGesturePerformedListener, TextToSpeech.OnInitListener, View.OnClickListener{
	
	// Publisher ID
	private final String pubid = "YOUR_ADMOB_PUBLISHER_ID";
	
	// Gesture
	private static GestureOverlayView gov;
	
	// TextView 
	private static TextView numberview;
	
	// adview and adlayout
	private static LinearLayout ad_layout;
	private AdView adview;
	
	// View for inflate the layout into GestureOverlayView
	private static View view;
	
	// Buttons for previous and next
	private static Button previousbutton, nextbutton;
	
	// An integer for counter
	private static int counter;
	
	// TextToSpeech
	private static TextToSpeech tts;
	/**
	 * Used for the data-check request and, on failure, replaced by the install request.
	 */
	private static Intent intent;
	
	// Strings for numbers
	private static String [] numbers = {"0","1","2","3","4","5","6","7","8","9"  };
	
	/*
	 * Speak the shown number when a gesture is performed.
	 */
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		
		try{
			// Speaks the text currently displayed, for example "4" after four taps on next. If tts
			// is not yet created, the exception is caught and nothing is said.
			tts.speak(numberview.getText().toString(), TextToSpeech.QUEUE_ADD, null);
		}catch(Exception ex){
			
		}
	}
	/*
	 * Set the layout and gesture to GestureOverlayView
	 */
	protected void onCreate(Bundle savedInstanceState) {
		
		// Call super
		super.onCreate(savedInstanceState);
		
		// Initialize intent for tts
		intent = new Intent();
		intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		// Request code 0 is what onActivityResult tests for.
		startActivityForResult(intent,0);
		
		// Initialize gov
		gov = new GestureOverlayView(this);
		
		// Inflate the view from xml
		view = this.getLayoutInflater().inflate(R.layout.gesturelayout, null);
		
		// Initialize view
		numberview = (TextView)view.findViewById(R.id.textview);
		
		// Change the font of the number
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/comicbd.ttf");
		// Applied before the first digit is shown and kept for every later setText.
		numberview.setTypeface(tf);
		
		// Initialize buttons
		previousbutton = (Button)view.findViewById(R.id.previousbutton);
		nextbutton = (Button)view.findViewById(R.id.nextbutton);
		
		// add inflated view to gov
		gov.addView(view);
		
		// gst stroke type for gov
		gov.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
		
		// Listener for gov
		gov.addOnGesturePerformedListener(this);
		
		// counter 0
		counter = 0;
		
		// Set text to TextView
		numberview.setText(numbers[counter]);
		
		// Set GestureOverlayView to layout
		this.setContentView(gov);
		
		// Add ads
		adview = new AdView(this, AdSize.BANNER, pubid);
		// Must follow setContentView, since the activity searches only its content view.
		ad_layout = (LinearLayout)findViewById(R.id.adlayout);
		ad_layout.addView(adview);
		adview.loadAd(new AdRequest());
		
		// Tapping the digit runs onClick without moving counter, so it only sets the same text
		// again.
		numberview.setOnClickListener(this);
		nextbutton.setOnClickListener(this);
		previousbutton.setOnClickListener(this);
	}
	/*
	 * Move to the previous or next number.
	 */
	public void onClick(View v){
		// Only the previous and next buttons change counter.
		if(counter >=0 || counter <=9)
			if(v == previousbutton)
				counter--;
			else if(v == nextbutton)
				counter++;
		
		// Limits counter to 0..9, the indices of numbers, without wrapping: next on "9" gives 10,
		// which is set back to 9, and previous on "0" gives -1, which is set back to 0.
		if(counter < 0)
			counter = 0;
		else if(counter > 9)
			counter = 9;
		
		numberview.setText(numbers[counter]);
	}
	/*
	 * Handle the tts data check: create tts or ask to install the data.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
           super.onActivityResult(requestCode, resultCode, data);
           if(requestCode == 0){
        	     // On a pass the engine is built with this activity as listener. Otherwise the
        	     // installer opens and tts stays unset, so drawings are not spoken.
        	     if(resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS)
        	    	     tts = new TextToSpeech(this,this);
        	     else{
        	    	      intent = new Intent();
        	    	      intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
        	    	      startActivity(intent);
        	     }
           }
	}
	/*
	 * This method will be invoked when the activity is destroyed
	 */
	protected void onDestroy(){
		super.onDestroy();
		
		// tts is null if the check failed or never replied; stopping before shutdown ends speech
		// before release.
		if(tts != null){
			tts.stop();
			tts.shutdown();
		}
		
		// Release this screen's banner with the screen.
		adview.destroy();
	}
	/*
	 * Stop the tts.
	 */
	public void onFocusChange(){
		// Requires tts to have been created by onActivityResult.
		tts.stop();
	}
	/*
	 * I did not need to do perform any action on OnInit.
	 */
	public void onInit(int status) {
		
	}

}
