/*
 * Stand-in for the view properties that the kotlin-android-extensions plugin generates for
 * layout/activity_my_profit_estimate_item_detail.xml (the plugin does not load into the Maven
 * Kotlin compiler).
 */
package kotlinx.android.synthetic.main.activity_my_profit_estimate_item_detail

import android.app.Activity
import android.widget.TextView
import com.company.project.R

/**
 * Every read searches again; the plugin's properties cache the view found.
 */
val Activity.tvBankName: TextView get() = findViewById(R.id.tvBankName)
val Activity.tvBankNo: TextView get() = findViewById(R.id.tvBankNo)
val Activity.tvServiceMoney: TextView get() = findViewById(R.id.tvServiceMoney)
val Activity.tvStatus: TextView get() = findViewById(R.id.tvStatus)
val Activity.tvTime: TextView get() = findViewById(R.id.tvTime)
val Activity.tvWithdrawalMoney: TextView get() = findViewById(R.id.tvWithdrawalMoney)
