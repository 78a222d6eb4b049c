/*
 * Reads the bundled word list from a raw resource into Word objects, one for each non-blank line,
 * trimmed and upper-cased.
 */
package data;

import android.content.Context;

import co.africanwolf.hiddenwords.R;

import model.Word;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The word list that ships with the app (res/raw/words.txt, one word a line).
 */
public final class WordSource {
    /**
     * Kept only for its resources. The file is opened again on every getWords call.
     */
    private final Context context;

    public WordSource(Context context) {
        this.context = context;
    }

    /**
     * A new list on every call, which the caller may reorder.
     */
    public List<Word> getWords() {
        List<Word> words = new ArrayList<>();
        // The stream is read as UTF-8 and closed by try-with-resources, even if reading fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.words), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines holding only whitespace are skipped, and "  cat " becomes "CAT".
                if (!line.trim().isEmpty()) {
                    words.add(new Word(line.trim().toUpperCase()));
                }
            }
        } catch (IOException e) {
            // A read failure is rethrown unchecked, so callers don't have to declare IOException.
            throw new UncheckedIOException(e);
        }
        return words;
    }
}
