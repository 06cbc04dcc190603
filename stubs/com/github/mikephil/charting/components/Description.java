/*
 * Stand-in for MPAndroidChart's Description (the library is not served): a text drawn in the
 * chart's bottom right corner.
 * Written from the app's calls and the library's public API names, not from the library's source.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    /**
     * Empty by default; the library defaults to "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
