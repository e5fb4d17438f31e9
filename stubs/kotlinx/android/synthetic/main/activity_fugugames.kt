// Stand-in for the view accessors that the Kotlin Android Extensions plugin (gone from Kotlin 2) generated.
package kotlinx.android.synthetic.main.activity_fugugames

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.tellerel.core.R

/**
 * Found anew on each read; Kotlin Android Extensions caches each view per activity.
 */
val Activity.appbar: AppBarLayout get() = findViewById(R.id.appbar)
val Activity.topTab: TabLayout get() = findViewById(R.id.topTab)
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
val Activity.btnInvite: Button get() = findViewById(R.id.btnInvite)
val Activity.rankTitle: TextView get() = findViewById(R.id.rankTitle)
val Activity.rankContent: TextView get() = findViewById(R.id.rankContent)
