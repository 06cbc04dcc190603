/*
 * Shows the version label as the fixed prefix, then a capital V, then AppConstants.versionName,
 * with no space between them.
 */
package com.company.project.tabfour.view;

import android.os.Bundle;
import android.widget.TextView;

import com.company.project.R;
import com.company.project.common.base.MyBaseActivity;

import app.core.base.AppConstants;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends MyBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitleText("关于我们");
        ((TextView) findViewById(R.id.tvVersion)).setText("版本号：V" + AppConstants.versionName);
    }
}
