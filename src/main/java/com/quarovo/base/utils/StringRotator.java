/*
 * Returns the text set through setText, rotated left by three chars.
 */
package com.quarovo.base.utils;

public class StringRotator {
    private String text;

    public static StringRotator create() {
        return new StringRotator();
    }

    public String rotate() {
        char[] newStr = new char[text.length()];
        for (int i = 0; i < text.length(); i++) {
            // For example, "abcdef" gives "defabc"; an empty text skips the loop and gives "".
            newStr[i] = text.charAt((i+3) % text.length());
        }
        return new String(newStr);
    }


    public StringRotator setText(String text) {
        this.text = text;
        return this;
    }

}
