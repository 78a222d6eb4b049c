/*
 * A placed word with its found flag and, once it is found, the answer line that records where it
 * lies and its colour. AnswerLine converts to and from the text that is stored for it.
 */
package model;

/**
 * A word placed in a round: found once answered, and then drawn along its answer line.
 */
public final class UsedWord {
    public int id;
    public String word;
    public boolean found;
    public boolean mystery;
    public int revealCount;
    public AnswerLine answerLine;

    /**
     * The cells where the word was found, and the colour it was marked in.
     */
    public static final class AnswerLine {
        public int startRow;
        public int startCol;
        public int endRow;
        public int endCol;
        public int color;

        /**
         * Reads what toString wrote.
         */
        public static AnswerLine parse(String data, int color) {
            // Needs at least four comma-separated integers. Fewer throw
            // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
            String[] parts = data.split(",");
            AnswerLine line = new AnswerLine();
            line.startRow = Integer.parseInt(parts[0]);
            line.startCol = Integer.parseInt(parts[1]);
            line.endRow = Integer.parseInt(parts[2]);
            line.endCol = Integer.parseInt(parts[3]);
            line.color = color;
            return line;
        }

        @Override
        public String toString() {
            // A line from row 2, column 3 to row 2, column 7 gives "2,3,2,7". The colour is not
            // included.
            return startRow + "," + startCol + "," + endRow + "," + endCol;
        }
    }
}
