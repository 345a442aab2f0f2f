/*
 * Lets the user step through the lowercase letters "a" to "z" in a custom font, each shown over a
 * gesture overlay, and speaks the visible letter once a drawing is finished. onCreate fires the
 * text-to-speech data check, places the inflated layout inside the overlay and shows "a". The
 * reply arrives in onActivityResult, which creates tts or sends the user to install voice data.
 * onClick moves the static counter and refreshes the TextView, and the gesture handler reads that
 * TextView back for speech.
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

public class LowerLettersGesture extends Activity implements GestureOverlayView.OnGesturePerformedListener, TextToSpeech.OnInitListener, View.OnClickListener{
	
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
	 * Holds the data-check request first and, if the check fails, the install request.
	 */
	private static Intent intent;
	
	// String for alphabets
	private static String [] letters = { "a","b", "c", "d", "e", "f", "g", "h",
        "i","j", "k", "l", "m", "n", "o", "p",
        "q", "r", "s", "t", "u", "v", "w","x",
        "y", "z" };
	
	/*
	 * Speak the shown letter when a gesture is performed.
	 */
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		
		try{
			// The spoken text comes from the TextView, so it always matches the letter on screen,
			// for example "b" after one tap on next. An exception raised while tts is unset is
			// swallowed.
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
		// The reply carries request code 0, which onActivityResult tests for.
		startActivityForResult(intent,0);
		
		// Initialize gov
		gov = new GestureOverlayView(this);
		
		// Inflate the view from xml
		view = this.getLayoutInflater().inflate(R.layout.gesturelayout, null);
		
		// Initialize view
		letterview = (TextView)view.findViewById(R.id.textview);
		
		// Change the font of the letter
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/comicbd.ttf");
		// Applied once per creation; every later setText keeps this face.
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
		// Found only after setContentView, since the activity searches its own content view.
		ad_layout = (LinearLayout)findViewById(R.id.adlayout);
		ad_layout.addView(adview);
		adview.loadAd(new AdRequest());
		
		// A click on the letter reaches onClick but moves nothing, so the same letter is set
		// again.
		letterview.setOnClickListener(this);
		nextbutton.setOnClickListener(this);
		previousbutton.setOnClickListener(this);
	}
	/*
	 * Move to the previous or next letter.
	 */
	public void onClick(View v){
		// Only the previous and next buttons step counter.
		if(counter >=0 || counter <=25)
			if(v == previousbutton)
				counter--;
			else if(v == nextbutton)
				counter++;
		
		// Holds counter inside 0..25 with no wrap-around: next on "z" gives 26, which becomes 25,
		// and previous on "a" gives -1, which becomes 0.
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
        	     // A passing check creates the engine with this activity as listener. Any other
        	     // result opens the installer and leaves tts unset, so drawings go unspoken.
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
		
		// Skipped when tts was never created; stop precedes shutdown so speech ends before the
		// engine is freed.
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
