/*
 * Stand-in for the view properties that the kotlin-android-extensions plugin generates for
 * layout/activity_delete_big_pos.xml (the plugin does not load into the Maven Kotlin compiler).
 */
package kotlinx.android.synthetic.main.activity_delete_big_pos

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.company.project.R

/**
 * Looked up on each read; the plugin caches each view after its first lookup.
 */
val Activity.tvName: TextView get() = findViewById(R.id.tvName)
val Activity.tvPhone: TextView get() = findViewById(R.id.tvPhone)
val Activity.tvSN: TextView get() = findViewById(R.id.tvSN)
val Activity.tvBusinessId: TextView get() = findViewById(R.id.tvBusinessId)
val Activity.tvVerifyPhone: TextView get() = findViewById(R.id.tvVerifyPhone)
val Activity.tvVerifyCode: EditText get() = findViewById(R.id.tvVerifyCode)
val Activity.getPhoneCodeBtn: Button get() = findViewById(R.id.getPhoneCodeBtn)
val Activity.btSubmit: Button get() = findViewById(R.id.btSubmit)
