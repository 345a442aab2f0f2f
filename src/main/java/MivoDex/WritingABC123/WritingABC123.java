/*
 * Acts as a menu screen that opens other practice activities: after the main layout is set, each
 * button click builds an Intent for a target activity and starts it. The four card buttons open
 * the same card activity and differ only in a string extra, "1" to "4". An options menu with a
 * help entry opens the help screen. Every launch path writes its Intent into one shared static
 * field before starting it.
 */
package MivoDex.WritingABC123;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class WritingABC123 extends Activity {

    /**
     * Static, so it is shared by every instance of this activity; each click or the help item
     * overwrites it, leaving it holding only the most recently launched Intent.
     */
    private static Intent intent;
    private static Button lettersbutton;
    private static Button lowerlettersbutton;
    private static Button numbersbutton;
    private static Button lettercardsbutton1;
    private static Button lettercardsbutton2;
    private static Button lettercardsbutton3;
    private static Button lettercardsbutton4;
    /**
     * Set in onCreate and read in onCreateOptionsMenu, so the menu relies on onCreate having run
     * first.
     */
    private static MenuInflater menuinflater;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Initialize menu inflater.
        menuinflater = getMenuInflater();
        
        // These lookups must follow setContentView, because findViewById finds nothing before a
        // layout is set and the casts and listener calls below would then fail.
        lettersbutton = (Button) findViewById(R.id.lettersbutton);
    	lowerlettersbutton = (Button) findViewById(R.id.lowerlettersbutton);
    	numbersbutton = (Button) findViewById(R.id.numbersbutton);
    	
        // Letter card buttons.
    	lettercardsbutton1 = (Button) findViewById(R.id.lettercardsbutton1);
    	lettercardsbutton2 = (Button) findViewById(R.id.lettercardsbutton2);
    	lettercardsbutton3 = (Button) findViewById(R.id.lettercardsbutton3);
    	lettercardsbutton4 = (Button) findViewById(R.id.lettercardsbutton4); 
    	
    	lettersbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				intent = new Intent(WritingABC123.this, LettersGesture.class);
    	    	
				startActivity(intent);
			}
    	});
    	
    	lowerlettersbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				intent = new Intent(WritingABC123.this, LowerLettersGesture.class);
    	    	
				startActivity(intent);
			}
    	});
    	
    	numbersbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				intent = new Intent(WritingABC123.this, NumbersGesture.class);
    	    	
				startActivity(intent);
			}
    	});
    	
    	// All four card buttons target the same class; the extra under key "LetterCardsNumber" is
    	// passed as a String, not an int, so the receiver must read it as a String.
    	lettercardsbutton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				intent = new Intent(WritingABC123.this, LetterCardsGesture.class);

				// Set extra for LetterCardsGesture.class.
				intent.putExtra("LetterCardsNumber", "1");
    	    	
				startActivity(intent);
			}
    	});
    	
    	lettercardsbutton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				intent = new Intent(WritingABC123.this, LetterCardsGesture.class);

				// Set extra for LetterCardsGesture.class.
				intent.putExtra("LetterCardsNumber", "2");
    	    	
				startActivity(intent);
			}
    	});
    	
    	lettercardsbutton3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				intent = new Intent(WritingABC123.this, LetterCardsGesture.class);

				// Set extra for LetterCardsGesture.class.
				intent.putExtra("LetterCardsNumber", "3");
    	    	
				startActivity(intent);
			}
    	});
    	
    	lettercardsbutton4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				intent = new Intent(WritingABC123.this, LetterCardsGesture.class);

				// Set extra for LetterCardsGesture.class.
				intent.putExtra("LetterCardsNumber", "4");
    	    	
				startActivity(intent);
			}
    	});
    }
    
    /**
     * Provides a opportunity in this method to add items to the menu.
     */
    @Override
	public boolean onCreateOptionsMenu(Menu menu)
    {
		// Returning true makes the inflated menu, including the help item, visible.
		menuinflater.inflate(R.menu.main_menu, menu);
		return true;
    }
    
    public void getHelp()
    {
    	// Uses the same shared field as the button listeners, so opening help replaces whatever
    	// Intent was stored there.
    	intent = new Intent(this, Help.class);
    	startActivity(intent);
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item)
    {
    	// Only the help item is handled here, and it returns true to consume the event; any other
    	// id falls through to the default handling below.
    	switch (item.getItemId())
    	{
    		case R.id.helpitem:
    			getHelp();
    			return true;
    	}
    	return super.onOptionsItemSelected(item);
    }
    
}
