/*
 * Drives the app from its home screen under Robolectric, reading the intent that each button
 * starts and building the target screen from that same intent. Helpers chain together: click picks
 * up the started intent, open checks its target class and brings the screen up, answerVoiceCheck
 * feeds back the screen's text-to-speech data check, and draw feeds a touch stroke into the
 * gesture overlay. Tests answer the voice check before they expect any speech, then read what was
 * spoken from the last text-to-speech instance created.
 */
package MivoDex.WritingABC123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Starts each screen from the home screen, as a user does, with Robolectric's text-to-speech
 * shadow playing the speech engine.
 */
@RunWith(RobolectricTestRunner.class)
public class WritingABC123Test {

    /**
     * JUnit makes a new test object for each test method, so each test starts from a freshly set
     * up home screen.
     */
    private final WritingABC123 home = Robolectric.setupActivity(WritingABC123.class);

    /** Clicks a home screen button and returns the intent of the screen that it starts. */
    private Intent click(int buttonId) {
        home.findViewById(buttonId).performClick();
        // Taking the next started intent removes it from the queue, so each click is read once; a
        // button that starts nothing gives null and the caller fails on getComponent.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens the screen that a home screen button starts, with the button's intent. */
    private <T extends Activity> ActivityController<T> open(int buttonId, Class<T> screen) {
        Intent intent = click(buttonId);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs the screen through create, start and resume with the intent, so its onCreate
        // sees the extras and starts its voice check.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Answers the voice-data check that the screen started in onCreate. */
    private static void answerVoiceCheck(Activity screen, int result) {
        // The check is expected as an activity started for a result, so the matching request gets
        // the answer through onActivityResult.
        Intent check = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        shadowOf(screen).receiveResult(check, result, null);
    }

    /**
     * Clicks the same view the given number of times; zero clicks does nothing.
     */
    private static void click(Activity screen, int viewId, int times) {
        for (int i = 0; i < times; i++) {
            screen.findViewById(viewId).performClick();
        }
    }

    /** Draws a horizontal stroke of 200 px on the overlay and waits for the gesture to end. */
    private static void draw(Activity screen) {
        // The overlay is taken as the first child of the content view, that is, the root of the
        // screen's layout; any other root makes this cast fail.
        GestureOverlayView overlay = (GestureOverlayView)
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        long down = SystemClock.uptimeMillis();
        // The stroke starts at x 50, then ten moves run from x 70 to 250 in steps of 20, each
        // timed x ms after the down event, and it ends at x 250 after 300 ms, so event times keep
        // rising and the stroke is 200 px long.
        overlay.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, 200, 0));
        for (int x = 70; x <= 250; x += 20) {
            overlay.dispatchTouchEvent(
                    MotionEvent.obtain(down, down + x, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        overlay.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, 250, 200, 0));
        // Runs main-looper work posted with delays up to one second, so anything the overlay
        // schedules after the stroke has run before speech is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static ShadowTextToSpeech speech() {
        // Only the newest engine is read, so the screen under test must be the last thing to
        // create one.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    private static String text(Activity screen) {
        return ((TextView) screen.findViewById(R.id.textview)).getText().toString();
    }

    private static int card(Activity screen) {
        ImageView image = (ImageView) screen.findViewById(R.id.imageview);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static int drawable(Activity screen, String name) {
        // Gives 0 when no drawable has that name.
        return screen.getResources().getIdentifier(name, "drawable", screen.getPackageName());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        assertEquals(LettersGesture.class.getName(), click(R.id.lettersbutton).getComponent().getClassName());
        assertEquals(LowerLettersGesture.class.getName(),
                click(R.id.lowerlettersbutton).getComponent().getClassName());
        assertEquals(NumbersGesture.class.getName(), click(R.id.numbersbutton).getComponent().getClassName());
        int[] cards = {R.id.lettercardsbutton1, R.id.lettercardsbutton2, R.id.lettercardsbutton3,
                R.id.lettercardsbutton4};
        for (int i = 0; i < cards.length; i++) {
            Intent intent = click(cards[i]);
            assertEquals(LetterCardsGesture.class.getName(), intent.getComponent().getClassName());
            // The card buttons pass the set number as a string extra, "1" to "4" in button order.
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("LetterCardsNumber"));
        }
    }

    @Test
    public void helpItemOpensHelp() {
        // clickMenuItem is true only when the home screen handled the item.
        assertTrue(shadowOf(home).clickMenuItem(R.id.helpitem));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Help.class.getName(), intent.getComponent().getClassName());
        Help help = Robolectric.buildActivity(Help.class, intent).setup().get();
        assertEquals(help.getString(R.string.help1),
                ((TextView) help.findViewById(R.id.help1)).getText().toString());
        assertEquals(help.getString(R.string.credit),
                ((TextView) help.findViewById(R.id.credit)).getText().toString());
    }

    /**
     * Opens a character screen, passes the voice-data check, steps on with next and draws: the
     * shown character is spoken.
     */
    private <T extends Activity> ActivityController<T> drawAndSpeak(int buttonId, Class<T> screen,
            String first, int steps, String drawn) {
        ActivityController<T> controller = open(buttonId, screen);
        assertEquals(first, text(controller.get()));
        answerVoiceCheck(controller.get(), TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        click(controller.get(), R.id.nextbutton, steps);
        draw(controller.get());
        // Exactly one spoken entry means the next clicks said nothing and only the drawing spoke;
        // for capitals, two steps from A reach C.
        assertEquals(Arrays.asList(drawn), speech().getSpokenTextList());
        return controller;
    }

    @Test
    public void capitalLettersSpeakTheDrawnLetter() {
        ActivityController<LettersGesture> controller =
                drawAndSpeak(R.id.lettersbutton, LettersGesture.class, "A", 2, "C");
        TextView letter = (TextView) controller.get().findViewById(R.id.textview);
        assertEquals("fonts/comicbd.ttf", ((ShadowLegacyTypeface) shadowOf(letter.getTypeface()))
                .getFontDescription().getFamilyName());
        // Tearing the screen down through pause, stop and destroy must leave its speech engine
        // both stopped and shut down.
        controller.pause().stop().destroy();
        assertTrue(speech().isStopped());
        assertTrue(speech().isShutdown());
    }

    @Test
    public void lowercaseLettersSpeakTheDrawnLetter() {
        drawAndSpeak(R.id.lowerlettersbutton, LowerLettersGesture.class, "a", 1, "b");
    }

    @Test
    public void numbersSpeakTheDrawnNumber() {
        drawAndSpeak(R.id.numbersbutton, NumbersGesture.class, "0", 4, "4");
    }

    @Test
    public void letterCardsShowAndSpeakEachCardUnderTheBanner() {
        Activity screen = open(R.id.lettercardsbutton2, LetterCardsGesture.class).get();
        // Set 2 starts on its a card.
        assertEquals(drawable(screen, "a2"), card(screen));
        answerVoiceCheck(screen, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        click(screen, R.id.nextbutton, 1);
        assertEquals(drawable(screen, "b2"), card(screen));
        click(screen, R.id.imageview, 1);
        // Both moving to a card with next and clicking the image speak its phrase, giving two
        // entries.
        assertEquals(Arrays.asList("b for bird", "b for bird"), speech().getSpokenTextList());

        // Runs the pending main-looper work so the banner and gesture layout have been laid out
        // before their heights are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup banner = (ViewGroup) screen.findViewById(R.id.adlayout);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertTrue(banner.getChildAt(0).getHeight() > 0);
        // The drawing area must stay more than four times taller than the banner row.
        assertTrue(screen.findViewById(R.id.gesturelayout).getHeight() > 4 * banner.getHeight());
    }

    @Test
    public void screensStopAtBothEnds() {
        int[] buttons = {R.id.lettersbutton, R.id.lowerlettersbutton, R.id.numbersbutton};
        List<Class<? extends Activity>> screens =
                Arrays.asList(LettersGesture.class, LowerLettersGesture.class, NumbersGesture.class);
        String[][] ends = {{"A", "Z"}, {"a", "z"}, {"0", "9"}};
        for (int i = 0; i < buttons.length; i++) {
            Activity screen = open(buttons[i], screens.get(i)).get();
            // Previous on the first item changes nothing.
            click(screen, R.id.previousbutton, 1);
            assertEquals(ends[i][0], text(screen));
            // Thirty steps pass the 26 letters or 10 digits, so the screen must stop on the last
            // one.
            click(screen, R.id.nextbutton, 30);
            assertEquals(ends[i][1], text(screen));
        }

        Activity cards = open(R.id.lettercardsbutton4, LetterCardsGesture.class).get();
        answerVoiceCheck(cards, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        click(cards, R.id.previousbutton, 1);
        assertEquals(drawable(cards, "a4"), card(cards));
        click(cards, R.id.nextbutton, 30);
        assertEquals(drawable(cards, "z4"), card(cards));
        List<String> spoken = speech().getSpokenTextList();
        // Even the previous click on the first card speaks, so the first entry is the a phrase;
        // the last is from the final card.
        assertEquals("a for apple", spoken.get(0));
        assertEquals("z for zero", spoken.get(spoken.size() - 1));
    }

    @Test
    public void failedVoiceCheckOpensTheInstaller() {
        int[] buttons = {R.id.lettersbutton, R.id.lowerlettersbutton, R.id.numbersbutton,
                R.id.lettercardsbutton1};
        List<Class<? extends Activity>> screens = Arrays.asList(LettersGesture.class,
                LowerLettersGesture.class, NumbersGesture.class, LetterCardsGesture.class);
        for (int i = 0; i < buttons.length; i++) {
            Activity screen = open(buttons[i], screens.get(i)).get();
            answerVoiceCheck(screen, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
            // A failed check must start the activity that installs voice data.
            assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
                    shadowOf(screen).getNextStartedActivity().getAction());
        }
    }
}
