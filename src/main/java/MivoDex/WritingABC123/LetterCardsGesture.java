/*
 * Shows one picture card per letter of a chosen card set and speaks phrases such as "a for
 * alligator" as the user steps through the cards. onCreate starts a text-to-speech data check,
 * reads the set number lcn from the launching intent, and wraps the inflated card layout in a
 * gesture overlay. onActivityResult then either creates tts or opens the data installer. The
 * static fields counter, lcn and tts are shared by onCreate and onClick: counter picks the letter
 * and the word, and lcn picks the word list and the drawable suffix. Gestures are received but
 * ignored, so only clicks move between cards and speak them; onInit speaks the first card.
 */
package MivoDex.WritingABC123;

import android.app.Activity;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class LetterCardsGesture extends Activity implements GestureOverlayView.OnGesturePerformedListener, TextToSpeech.OnInitListener, View.OnClickListener{
	
	// Publisher ID
	private final String pubid = "YOUR_ADMOB_PUBLISHER_ID";
	
	// Gesture
	private static GestureOverlayView gov;
	
	// ImageView 
	private static ImageView imageview;
	
	// adview and adlayout
	private static LinearLayout ad_layout;
	private AdView adview;
	
	// View for inflate the layout to GestureOverlayView
	private static View view;
	
	// Button for previous and next
	private static Button previousbutton, nextbutton;
	
	// An integer for counter
	private static int counter;
	
	// TextToSpeech 
	private static TextToSpeech tts;
	/**
	 * Reused for the data-check request and, when that check fails, for the install request.
	 */
	private static Intent intent;
	
	// String for alphabets
	private static String [] letters = { "a","b", "c", "d", "e", "f", "g", "h",
                                         "i","j", "k", "l", "m", "n", "o", "p",
	                                     "q", "r", "s", "t", "u", "v", "w","x",
	                                     "y", "z" };
	
	// Strings for speaking to tts
	private static String lcn;
	/**
	 * Index i holds the word for letters[i], so each of the four lists must keep 26 entries in
	 * alphabet order; lcn "1" to "4" selects which list is spoken.
	 */
	private  final String [] words1 = { "alligator", "bear", "can", "dice", "egg", "family", "game",
		 "horns", "inch", "jellyfish", "king", "lamb", "magnet", 
		 "nail", "octopus", "parrot", "queen", "rat", "sailboat", 
		 "television", "udder", "van", "wave", "fox", "yak", "zipper" };
	   
	   private  final String [] words2 = { "ant", "bird", "cat", "dime", "elbow", "fire", "gate",					
		 "hay", "igloo", "jam", "kilt", "lamp", "meat", 				
		 "nest", "ostrich", "pear", "question mark", "run", "saw", "tent",				
		 "umbrella", "vase", "watch", "fox", "yard", "zigzag" };    
	   
	   private  final String [] words3 = { "astronaut", "bag", "coat", "dinosaur", "elephant", "fish", 				
		 "goat", "hand", "ink", "jewelry", "key", "lime", "mix", 				
		 "nut", "otter", "pepper", "quicksand", "rollerblades", "sun",				
		 "tie", "uncle sam", "vet", "well", "fox", "yarn", "zack" };
	   
	   private  final String [] words4 = { "apple", "bed", "corn", "dog", "elf", "foot", "girl", 					
		 "horse", "itch", "jug", "kick", "lips", "mailbox", 				
		 "nine", "owl", "pen", "quilt", "rhinoceros", "star",				
		 "tiger", "under", "vine", "wing", "fox", "yawn", "zero" };
	
	/*
	 * Do nothing when a gesture is performed
	 */
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		
	}
	/*
	 * Set up the card view, gesture overlay, tts and ads
	 */
	protected void onCreate(Bundle savedInstanceState) {
		
		// Call super
		super.onCreate(savedInstanceState);
		
		// Initialize intent for tts
		intent = new Intent();
		intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		// Request code 0 is the value onActivityResult checks to recognise this reply.
		startActivityForResult(intent,0);
		
		// With no extras the NullPointerException is swallowed and lcn keeps whatever it held
		// before, which is null on a first launch.
		try{
			// Initialize lcn for String
			lcn = (String)this.getIntent().getExtras().getSerializable("LetterCardsNumber");
		}catch(NullPointerException exf){
			
		}
		// New GestureOverlayView
		gov = new GestureOverlayView(this);
		
		// Inflate the view from xml
		view = this.getLayoutInflater().inflate(R.layout.gesturelayout, null);
		
		// Initialize imageview
		imageview = (ImageView)view.findViewById(R.id.imageview);
		
		// Initialize buttons
		previousbutton = (Button)view.findViewById(R.id.previousbutton);
		// The buttons are found through the inflated view because the activity has no content view
		// yet.
		nextbutton = (Button)view.findViewById(R.id.nextbutton);
		
		// add inflated view to gov
		gov.addView(view);
		
		// gst stroke type for gov
		gov.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
		
		// Listener for gov
		gov.addOnGesturePerformedListener(this);
		
		// counter 0
		counter = 0;
		
		// Initialize id for drawable image
		int id = getResources().getIdentifier("drawable/a"+lcn, "drawable", getPackageName());
		
		// setImageResourse to imageview
		imageview.setImageResource(id);
		
		// Try to speech with tts
		try{
		// tts is assigned only in onActivityResult, so on a first launch it is still null here.
		// The catch lets onCreate continue, and onInit speaks the first card once the engine is
		// ready. A null lcn also ends up in this catch.
		if(lcn.equals("1"))
		  tts.speak(letters[counter]+" for "+words1[counter], TextToSpeech.QUEUE_ADD, null);
		else if(lcn.equals("2"))
			 tts.speak(letters[counter]+" for "+words2[counter], TextToSpeech.QUEUE_ADD, null);
		else if(lcn.equals("3"))
			 tts.speak(letters[counter]+" for "+words3[counter], TextToSpeech.QUEUE_ADD, null);
		else if(lcn.equals("4"))
			 tts.speak(letters[counter]+" for "+words4[counter], TextToSpeech.QUEUE_ADD, null);
		}catch(Exception exs){
			
		}
		
		// This must run before findViewById(R.id.adlayout) below, because the activity's lookup
		// searches only its content view.
		this.setContentView(gov);
		
		// Add ads
		adview = new AdView(this, AdSize.BANNER, pubid);
		ad_layout = (LinearLayout)findViewById(R.id.adlayout);
		ad_layout.addView(adview);
		// The banner is added to the layout's ad container and loaded once for each creation of
		// the activity.
		adview.loadAd(new AdRequest());
		
		// Listener for three views 
		imageview.setOnClickListener(this);
		// The image also routes through onClick, where it leaves counter unchanged and so replays
		// the current card.
		nextbutton.setOnClickListener(this);
		previousbutton.setOnClickListener(this);
	}
	/*
	 * Move to the previous or next card and speak it
	 */
	public void onClick(View v){
		// Only the two buttons change counter; any other clicked view, such as the image, keeps
		// the current index.
		if(counter >=0 || counter <=25)
			if(v == previousbutton)
				counter--;
			else if(v == nextbutton)
				counter++;
		
		// Clamps counter to 0..25 so the ends do not wrap: previous on "a" gives -1, which is
		// reset to 0, and next on "z" gives 26, which is reset to 25.
		if(counter < 0)
			counter = 0;
		else if(counter > 25)
			counter = 25;
		
		String ans = letters[counter]+lcn;
		// For example, counter 3 with lcn "1" builds "d1", which is looked up as drawable/d1;
		// getIdentifier returns 0 when no such drawable exists.
		int id = getResources().getIdentifier("drawable/"+ans, "drawable", getPackageName());
		
		// Set imageresource
		imageview.setImageResource(id);
			
		try{
			// QUEUE_ADD appends each phrase after any speech still playing, so quick taps are
			// spoken in order rather than cut off.
			if(lcn.equals("1"))
				tts.speak(letters[counter]+" for "+words1[counter], TextToSpeech.QUEUE_ADD, null);
			else if(lcn.equals("2"))
				tts.speak(letters[counter]+" for "+words2[counter], TextToSpeech.QUEUE_ADD, null);
			else if(lcn.equals("3"))
				tts.speak(letters[counter]+" for "+words3[counter], TextToSpeech.QUEUE_ADD, null);
			else if(lcn.equals("4"))
				tts.speak(letters[counter]+" for "+words4[counter], TextToSpeech.QUEUE_ADD, null);
			}catch(Exception exs){
				
			}
	}
	/*
	 * Handle the tts data check: create tts or ask to install the data.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 0){
			// On a pass the engine is built with this activity as its init listener.
			if(resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS)
				tts = new TextToSpeech(this,this);
			else{
				// When the voice data is missing, the installer is opened and this activity leaves
				// tts unassigned.
				intent = new Intent();
				intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(intent);
			}
		}
	}
	/*
	 * Stop and shut down tts
	 */
	protected void onDestroy(){
		super.onDestroy();
		
		// tts is null if the check failed or never returned. Stopping first cuts off speech before
		// the engine is released.
		if(tts != null){
			tts.stop();
			tts.shutdown();
		}
		
		// Release this screen's banner with the screen.
		adview.destroy();
	}
	/*
	 * Stop tts
	 */
	public void onFocusChange(){
		// Requires tts to have been created by onActivityResult.
		tts.stop();
	}
	/*
	 * Speak the card on screen once the engine is ready: a click on the image replays it.
	 */
	public void onInit(int status) {
		onClick(imageview);
	}

}
