/*
 * Shows one capital letter at a time in a custom font on top of a gesture overlay, and speaks the
 * shown letter each time the user finishes drawing on it. onCreate starts a text-to-speech data
 * check, wraps the inflated layout in the overlay and shows "A". onActivityResult creates tts only
 * after that check passes. The static counter indexes letters and is moved by the previous and
 * next buttons in onClick. Speech reads back the TextView's text rather than the array.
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

public class LettersGesture extends Activity implements GestureOverlayView.OnGesturePerformedListener, TextToSpeech.OnInitListener, View.OnClickListener{
	
	// Publisher ID
	private final String pubid = "YOUR_ADMOB_PUBLISHER_ID";
	
	// Gesture
	private static GestureOverlayView gov;
	
	// TextView 
	private static TextView letterview;
	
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
	 * Reused for the data-check request and, on failure, for the install request.
	 */
	private static Intent intent;
	
	// String for alphabets
	private static String [] letters = {"A", "B", "C", "D", "E", 
                                        "F", "G", "H", "I", "J", 
                                        "K", "L", "M", "N", "O", 
                                        "P", "Q", "R", "S", "T", 
                                        "U", "V", "W", "X", "Y", "Z" };
	
	/*
	 * Speak the shown letter when a gesture is performed.
	 */
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		
		try{
			// Speaks whatever the TextView shows, for example "C" after two taps on next. Before
			// tts exists the exception is caught and the drawing is simply not spoken.
			tts.speak(letterview.getText().toString(), TextToSpeech.QUEUE_ADD, null);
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
		// Request code 0 matches the check in onActivityResult.
		startActivityForResult(intent,0);
		
		// Initialize gov
		gov = new GestureOverlayView(this);
		
		// Inflate the view from xml
		view = this.getLayoutInflater().inflate(R.layout.gesturelayout, null);
		
		// Initialize view
		letterview = (TextView)view.findViewById(R.id.textview);
		
		// Change the font of the letter
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/comicbd.ttf");
		// The font asset is loaded on every creation and applied before the first letter is set.
		letterview.setTypeface(tf);
		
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
		letterview.setText(letters[counter]);
		
		// Set GestureOverlayView to layout
		this.setContentView(gov);
		
		// Add ads
		adview = new AdView(this, AdSize.BANNER, pubid);
		// Looked up only after setContentView, because the activity searches its content view.
		ad_layout = (LinearLayout)findViewById(R.id.adlayout);
		ad_layout.addView(adview);
		adview.loadAd(new AdRequest());
		
		// Clicking the letter goes through onClick without changing counter, so it only sets the
		// same text again.
		letterview.setOnClickListener(this);
		nextbutton.setOnClickListener(this);
		previousbutton.setOnClickListener(this);
	}
	/*
	 * Move to the previous or next letter.
	 */
	public void onClick(View v){
		// Only previous and next move counter; other views leave it as it is.
		if(counter >=0 || counter <=25)
			if(v == previousbutton)
				counter--;
			else if(v == nextbutton)
				counter++;
		
		// Keeps counter within 0..25 without wrapping: previous on "A" yields -1 and is set back
		// to 0, and next on "Z" yields 26 and is set back to 25.
		if(counter < 0)
			counter = 0;
		else if(counter > 25)
			counter = 25;
		
		letterview.setText(letters[counter]);
	}
	/*
	 * Handle the tts data check: create tts or ask to install the data.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
           super.onActivityResult(requestCode, resultCode, data);
           if(requestCode == 0){
        	     // A pass builds the engine with this activity as its init listener. Otherwise the
        	     // installer opens and tts stays unassigned here, so gestures stay silent.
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
		
		// tts is null when the check failed or never returned. Stopping first ends current speech
		// before the engine is released.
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
