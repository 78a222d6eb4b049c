/*
 * Keeps rounds and their placed words in the SQLite file games.db, in two tables linked by
 * used_words.game_round_id. getRound rebuilds one round with its words, markWordFound saves where
 * a word was found, getGames sums up every round for the history list, and deleteGame removes a
 * round with its words. A word counts as found exactly when its answer_line_data is not null.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import board.Grid;

import model.GameData;
import model.GameHistoryItem;
import model.UsedWord;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored rounds (game_round) and their words (used_words).
 */
public final class GameDataSource {
    public final SQLiteOpenHelper helper;

    public GameDataSource(Context context) {
        // Schema version 1. onCreate runs only when the database file is first created.
        helper = new SQLiteOpenHelper(context, "games.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE game_round (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, duration INTEGER,"
                        + " grid_row_count INTEGER, grid_col_count INTEGER, grid_data TEXT)");
                db.execSQL("CREATE TABLE used_words (_id INTEGER PRIMARY KEY AUTOINCREMENT, game_round_id INTEGER,"
                        + " word_id TEXT, mystery TEXT, reveal_count INTEGER, answer_line_data TEXT, line_color INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The round with its words, or null when there is no such round.
     */
    public GameData getRound(int id) {
        SQLiteDatabase db = helper.getReadableDatabase();
        String[] args = {String.valueOf(id)};
        GameData round = null;
        // The column indexes below follow this projection: 0 duration, 1 row count, 2 column
        // count, 3 grid text.
        try (Cursor cursor = db.query("game_round", new String[]{"duration", "grid_row_count", "grid_col_count", "grid_data"},
                "_id=?", args, null, null, null)) {
            if (cursor.moveToFirst()) {
                round = new GameData();
                round.id = id;
                round.duration = cursor.getLong(0);
                // Grid.parse gets the stored grid text together with the row and column counts it
                // was saved with.
                round.grid = Grid.parse(cursor.getString(3), cursor.getInt(1), cursor.getInt(2));
            }
        }
        if (round == null) {
            return null;
        }
        try (Cursor cursor = db.query("used_words", new String[]{"_id", "word_id", "mystery", "reveal_count", "answer_line_data", "line_color"},
                "game_round_id=?", args, null, null, "_id")) {
            while (cursor.moveToNext()) {
                UsedWord usedWord = new UsedWord();
                usedWord.id = cursor.getInt(0);
                usedWord.word = cursor.getString(1);
                // mystery is stored as text. Only the exact string "true" reads as true, so null
                // or any other value gives false.
                usedWord.mystery = "true".equals(cursor.getString(2));
                usedWord.revealCount = cursor.getInt(3);
                // A null answer line means the word isn't found yet, so found stays false and
                // answerLine stays null.
                if (!cursor.isNull(4)) {
                    usedWord.found = true;
                    // The colour sits in its own column, so it is passed to parse alongside the
                    // four coordinates.
                    usedWord.answerLine = UsedWord.AnswerLine.parse(cursor.getString(4), cursor.getInt(5));
                }
                round.usedWords.add(usedWord);
            }
        }
        return round;
    }

    /**
     * Stores where a found word lies.
     */
    public void markWordFound(UsedWord usedWord) {
        // Needs usedWord.answerLine to be set and usedWord.id to be the stored row's _id. Writing
        // the answer line is what makes getRound report the word as found.
        ContentValues values = new ContentValues();
        values.put("answer_line_data", usedWord.answerLine.toString());
        values.put("line_color", usedWord.answerLine.color);
        helper.getWritableDatabase().update("used_words", values, "_id=?", new String[]{String.valueOf(usedWord.id)});
    }

    /**
     * The stored rounds, newest first.
     */
    public List<GameHistoryItem> getGames() {
        List<GameHistoryItem> games = new ArrayList<>();
        // COUNT(w._id) counts all of a round's words, and COUNT(w.answer_line_data) counts only
        // the non-null ones, which are the found words. The LEFT JOIN keeps a round that has no
        // words, giving 0 and 0.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT g._id, g.duration, g.grid_row_count, g.grid_col_count,"
                + " COUNT(w._id), COUNT(w.answer_line_data) FROM game_round g LEFT JOIN used_words w ON w.game_round_id = g._id"
                + " GROUP BY g._id ORDER BY g._id DESC", null)) {
            while (cursor.moveToNext()) {
                games.add(new GameHistoryItem(cursor.getInt(0), cursor.getLong(1),
                        cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5)));
            }
        }
        return games;
    }

    public void deleteGame(int id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] args = {String.valueOf(id)};
        db.delete("used_words", "game_round_id=?", args);
        db.delete("game_round", "_id=?", args);
    }
}
