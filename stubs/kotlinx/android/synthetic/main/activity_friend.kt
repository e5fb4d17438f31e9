// Stand-in for the view accessors that the Kotlin Android Extensions plugin (gone from Kotlin 2) generated.
package kotlinx.android.synthetic.main.activity_friend

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tellerel.core.R

val Activity.close: ImageView get() = findViewById(R.id.close)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
