// Stand-in for the view accessors that the Kotlin Android Extensions plugin (gone from Kotlin 2) generated.
package kotlinx.android.synthetic.main.activity_invite_record

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tellerel.core.R

val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
