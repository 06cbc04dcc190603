/*
 * Stand-in for the view properties that the kotlin-android-extensions plugin generates for
 * layout/fragment_merchant_reg_m.xml (the plugin does not load into the Maven Kotlin compiler).
 */
package kotlinx.android.synthetic.main.fragment_merchant_reg_m

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.company.project.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Reads throw without a view; the plugin's cached lookup returns null instead.
 */
val Fragment.listView: ListView get() = requireView().findViewById(R.id.listView)
val Fragment.refreshLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
val Fragment.emptyDataView: View get() = requireView().findViewById(R.id.emptyDataView)
val Fragment.topView: View get() = requireView().findViewById(R.id.topView)
val Fragment.tvCount: TextView get() = requireView().findViewById(R.id.tvCount)
