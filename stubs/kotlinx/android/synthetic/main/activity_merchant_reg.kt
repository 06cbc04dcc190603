/*
 * Stand-in for the view properties that the kotlin-android-extensions plugin generates for
 * layout/activity_merchant_reg.xml (the plugin does not load into the Maven Kotlin compiler).
 */
package kotlinx.android.synthetic.main.activity_merchant_reg

import android.app.Activity
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewpager.widget.ViewPager
import com.company.project.R

/**
 * Found anew on every read, unlike the plugin, which caches each view.
 */
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
val Activity.radioGroup: RadioGroup get() = findViewById(R.id.radioGroup)
val Activity.rb1: RadioButton get() = findViewById(R.id.rb1)
val Activity.rb2: RadioButton get() = findViewById(R.id.rb2)
val Activity.ivSearch: ImageView get() = findViewById(R.id.ivSearch)
val Activity.ivAdd: ImageView get() = findViewById(R.id.ivAdd)
