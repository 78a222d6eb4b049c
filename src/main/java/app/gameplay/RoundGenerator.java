/*
 * Builds one word-search round and saves it. Words from the view model's source are shuffled, and
 * up to 100 that fit the grid's shorter side become candidates. Each candidate is placed by
 * scanning cells and directions from random starting points. Unplaced words are dropped, empty
 * cells get random letters, and some words become mystery words in HIDDEN_LETTERS games. The round
 * and its words are then inserted into SQLite, and the round, now holding its id, is emitted.
 */
package app.gameplay;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.game.Game;
import app.game.GameType;

import board.Grid;

import co.africanwolf.hiddenwords.gameplay.GamePlayViewModel;

import data.GameDataSource;

import enums.EnumUtil;

import checks.Checks;

import model.GameData;
import model.UsedWord;
import model.Word;

import placement.Direction;

import io.reactivex.rxjava3.core.ObservableEmitter;

import util.RandomUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RoundGenerator {
    public final GamePlayViewModel viewModel;
    public final int rowCount;
    public final int colCount;
    public final Game game;

    public RoundGenerator(GamePlayViewModel gamePlayViewModel, int rowCount, int colCount, Game game) {
        this.viewModel = gamePlayViewModel;
        this.rowCount = rowCount;
        this.colCount = colCount;
        this.game = game;
    }

    /**
     * Runs on the caller's thread and emits at most one round, then completes.
     */
    public final void generate(ObservableEmitter emitter) {
        GamePlayViewModel gamePlayViewModel = this.viewModel;
        int rows = this.rowCount;
        int cols = this.colCount;
        Game currentGame = this.game;
        List<Word> words = gamePlayViewModel.wordSource.getWords();
        Checks factory = gamePlayViewModel.roundFactory;
        GameType gameType = currentGame.type;
        // Throws NullPointerException if the view model has no round factory.
        Objects.requireNonNull(factory);
        GameData round = new GameData();
        // Shuffling first makes the first-fit selection below pick a random subset.
        RandomUtil.shuffle(words);
        Grid grid = new Grid(rows, cols);
        // Caps word length at the shorter side; on an 8x12 grid, words of up to 8 letters are kept
        // even though 12 would fit across.
        int maxWordLength = Math.min(rows, cols);
        // With 40 words the cap is 40; with 300 it is 100.
        int maxWordCount = Math.min(100, words.size());
        ArrayList candidates = new ArrayList<>();
        // Stops at the end of the list or once the cap is reached, so too-long words can leave
        // fewer candidates than the cap.
        for (int i = 0; i < words.size() && candidates.size() < maxWordCount; i++) {
            String text = words.get(i).text;
            if (text.length() <= maxWordLength) {
                candidates.add(text);
            }
        }
        char[][] cells = grid.cells;
        ArrayList placedWords = new ArrayList<>();
        // Runs exactly once; each candidate gets a single placement pass on a freshly cleared
        // grid.
        for (int attempt = 0; attempt < 1; attempt++) {
            placedWords.clear();
            for (int row = 0; row < cells.length; row++) {
                for (int col = 0; col < cells[row].length; col++) {
                    // '\0' marks an empty cell for both the fit check and the final random fill.
                    cells[row][col] = '\0';
                }
            }
            int placedCount = 0;
            wordLoop: for (String word : (ArrayList<String>) candidates) {
                int startDirection;
                // Draws again until the direction is not the one with value 1, so that direction
                // is never used.
                do {
                    startDirection = Direction.values()[RandomUtil.nextInt() % Direction.values().length];
                } while (startDirection == 1);
                int direction = startDirection;
                // Scan every cell from a random start, then try the next direction until all are used up
                directionLoop: while (true) {
                    int row;
                    // The row scan wraps round from this random start and stops when it comes back
                    // to it.
                    int startRow = row = RandomUtil.nextInt() % cells.length;
                    while (true) {
                        int col;
                        // Each new row gets a fresh random start column, and the column scan ends
                        // when it wraps back to it.
                        int startCol = col = RandomUtil.nextInt() % cells[0].length;
                        while (true) {
                            int length = word.length();
                            int fits;
                            fitCheck: {
                                noFit: {
                                    // The word's end must stay inside the grid for the chosen
                                    // direction. For example, with direction 2 and 10 columns, a
                                    // 4-letter word needs col + 4 <= 10, so col is at most 6.
                                    if ((direction != 2 || col + length <= cells[0].length) && ((direction != 3 || col - length + 1 >= 0)
                                            && (direction != 4 || row - length + 1 >= 0) && (direction != 5 || row + length <= cells.length))
                                            && ((direction != 6 || col + length <= cells[0].length && row + length <= cells.length) && ((direction
                                            != 7 || col - length + 1 >= 0 && row - length + 1 >= 0)
                                            && (direction != 8 || col - length + 1 >= 0 && row + length <= cells.length)
                                            && (direction != 9 || col + length <= cells[0].length && row - length + 1 >= 0)))) {
                                        int checkRow = row;
                                        int checkCol = col;
                                        // A cell blocks the word only if it holds a different
                                        // letter, so words can cross where their letters match.
                                        for (int k = 0; k < length; k++) {
                                            if (cells[checkRow][checkCol] != '\0' && cells[checkRow][checkCol] != word.charAt(k)) {
                                                break noFit;
                                            }
                                            checkCol += Direction.xOffset(direction);
                                            checkRow += Direction.yOffset(direction);
                                        }
                                        fits = 1;
                                        break fitCheck;
                                    }
                                }
                                fits = 0;
                            }
                            int placed;
                            if (fits != 0) {
                                // Writes the letters along the direction's offsets; afterwards row
                                // and col point one step past the word, but they are not read
                                // again.
                                for (int k = 0; k < word.length(); k++) {
                                    cells[row][col] = word.charAt(k);
                                    col = Direction.xOffset(direction) + col;
                                    row = Direction.yOffset(direction) + row;
                                }
                                placed = 1;
                            } else {
                                // Advances the column with wraparound: with 10 columns and
                                // startCol 7 the order is 8, 9, 0 and on to 6, and reaching 7
                                // again ends the row.
                                col++;
                                int nextCol = col % cells[0].length;
                                if (nextCol != startCol) {
                                    col = nextCol;
                                    continue;
                                }
                                // Same wraparound for rows; the break leaves the column loop so
                                // the next row draws a new start column.
                                row++;
                                int nextRow = row % cells.length;
                                if (nextRow != startRow) {
                                    row = nextRow;
                                    break;
                                }
                                // Once every cell has failed, tries the next direction in values()
                                // order, skipping value 1; arriving back at startDirection means
                                // the word fits nowhere.
                                int nextIndex = (EnumUtil.ordinal(direction) + 1) % Direction.values().length;
                                if (Direction.values()[nextIndex] == 1) {
                                    nextIndex++;
                                }
                                direction = Direction.values()[nextIndex];
                                if (direction != startDirection) {
                                    continue directionLoop;
                                }
                                // The word is dropped and does not appear in placedWords.
                                placed = 0;
                            }
                            if (placed != 0) {
                                placedCount++;
                                placedWords.add(word);
                            }
                            continue wordLoop;
                        }
                    }
                }
            }
            // Stops early only when every candidate was placed.
            if (placedCount >= candidates.size()) {
                break;
            }
        }
        // Fill the remaining empty cells with random letters A-Z
        for (int row = 0; row < cells.length; row++) {
            for (int col = 0; col < cells[row].length; col++) {
                if (cells[row][col] == '\0') {
                    cells[row][col] = (char) RandomUtil.nextIntInRange(65, 90);
                }
            }
        }
        int mysteryCount;
        if (gameType == GameType.HIDDEN_LETTERS) {
            // Between half (rounded down) and all placed words become mystery words; with 7
            // placed, the range starts at 3 and ends at 7.
            mysteryCount = RandomUtil.nextIntInRange(placedWords.size() / 2, placedWords.size());
        } else {
            mysteryCount = 0;
        }
        ArrayList usedWords = new ArrayList<>();
        // The first mysteryCount words in placement order are marked, and the shuffle below mixes
        // them among the rest.
        for (int i = 0; i < placedWords.size(); i++) {
            String word = (String) placedWords.get(i);
            UsedWord usedWord = new UsedWord();
            usedWord.word = word;
            usedWord.found = false;
            if (mysteryCount > 0) {
                usedWord.mystery = true;
                // Draws a reveal count from 0 to the word's length minus one.
                usedWord.revealCount = RandomUtil.nextIntInRange(0, word.length() - 1);
                mysteryCount--;
            }
            usedWords.add(usedWord);
        }
        RandomUtil.shuffle(usedWords);
        round.usedWords.addAll(usedWords);
        round.grid = grid;
        GameDataSource dataSource = gamePlayViewModel.dataSource;
        long duration = round.duration;
        char[][] gridCells = grid.cells;
        int gridRowCount = gridCells.length;
        int gridColCount = gridCells[0].length;
        // The grid is stored as its toString form, together with its row and column counts.
        String gridData = grid.toString();
        List<UsedWord> roundWords = round.usedWords;
        SQLiteDatabase writableDatabase = dataSource.helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", "Play me");
        values.put("duration", duration);
        values.put("grid_row_count", gridRowCount);
        values.put("grid_col_count", gridColCount);
        values.put("grid_data", gridData);
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
        long insert = writableDatabase.insert("game_round", "null", values);
        int roundId = (int) insert;
        for (UsedWord usedWord : roundWords) {
            // Clearing first stops the round's columns from being written into used_words.
            values.clear();
            values.put("game_round_id", insert);
            // word_id holds the word's text.
            values.put("word_id", usedWord.word);
            // The mystery flag is stored as the text "true" or "false".
            values.put("mystery", usedWord.mystery ? "true" : "false");
            values.put("reveal_count", usedWord.revealCount);
            UsedWord.AnswerLine answerLine = usedWord.answerLine;
            // The answer-line columns are written only when the word has an answer line.
            if (answerLine != null) {
                values.put("answer_line_data", answerLine.toString());
                values.put("line_color", usedWord.answerLine.color);
            }
            // Each UsedWord keeps the row id of its own used_words row.
            usedWord.id = (int) writableDatabase.insert("used_words", "null", values);
        }
        // Set after saving, so the emitted round carries its database id.
        round.id = roundId;
        // Disposal is checked before each call, so a disposed subscriber gets nothing. The emitter
        // disposes itself on onComplete.
        if (!emitter.isDisposed()) {
            emitter.onNext(round);
        }
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
