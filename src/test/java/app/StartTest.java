/*
 * Launches MainMenuActivity under Robolectric and walks its content view depth-first, collecting
 * the texts of visible TextViews in layout order. It prints them and compares them with the
 * expected list, so both the labels and their order are fixed.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.africanwolf.hiddenwords.mainmenu.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app from its launcher activity and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void mainMenuShowsGameTypesHistoryAndSettings() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(activity.findViewById(android.R.id.content), texts);
        System.out.println("Main menu shows: " + texts);
        assertEquals(List.of("Word Search", "Classic Game", "Time Trial", "Hidden Letters", "Blind Fold",
                "Game history", "Settings"), texts);
    }

    /**
     * Visibility is checked only on the TextView itself, so a visible TextView inside a hidden
     * ViewGroup is still collected. Buttons count too, being TextViews.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
