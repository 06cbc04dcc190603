/*
 * Stand-in for the view properties that the kotlin-android-extensions plugin generates for
 * layout/activity_mall.xml (the plugin does not load into the Maven Kotlin compiler).
 */
package kotlinx.android.synthetic.main.activity_mall

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.company.project.R
import com.google.android.material.tabs.TabLayout

/**
 * Each read calls findViewById; the plugin caches views.
 */
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
