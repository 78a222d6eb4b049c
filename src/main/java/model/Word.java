/*
 * An immutable holder for the text of one word.
 */
package model;

/**
 * One entry of the word list.
 */
public final class Word {
    public final String text;

    public Word(String text) {
        this.text = text;
    }
}
