/*
 * Offers only the constructor used for inflation from XML, so the view is declared in layouts
 * rather than built from a Context alone.
 */
package com.company.project.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the app's rule and agreement pages.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
