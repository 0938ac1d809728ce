/*
 * Hosts the bookshelf screen: a tab strip over a pager with three child lists, plus one shared
 * edit button that switches whichever list is showing in or out of edit mode. The pager index, the
 * titles array, the fragments list and the when branches all use the same order: 0 collection, 1
 * history, 2 download. Edit state lives only in editMode here and is pushed down to a child
 * through toggleEdit, which also refreshes the button. A separate teenager flag swaps the whole
 * content area for another panel.
 */
package app.home.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ads.AdActionListener
import app.ads.AdEventListener
import app.ads.ui.StringUtils
import com.bytedance.applog.AppLog as AnalyticsAgent
import app.core.event.ErrorEvent
import app.ads.ui.EventTracker
import app.home.ui.download.DownloadFragment
import app.state.AppGlobals
import app.ui.base.BaseFragment
import app.ui.base.ShelfPagerAdapter
import app.ui.binding.TabPagerBinding as FragmentShelfBinding
import com.google.android.material.tabs.TabLayout
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.view.fragment.ShelfCollectionFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class ShelfFragment : BaseFragment<FragmentShelfBinding>() {

    /**
     * Shared inflater lambda, returned on each read of bindingInflater.
     */
    private val inflater: (LayoutInflater) -> FragmentShelfBinding = ShelfBindingInflater

    /**
     * Index of the page last selected; onPageSelected reads it before overwriting it so edit mode
     * can be ended on the page being left.
     */
    var currentTab = 0

    private val titles = arrayOf("收藏", "历史", "下载")
    /**
     * Reads fragments on first access, so initViews must fill the list before the adapter is first
     * set on the pager.
     */
    private val pagerAdapter by lazy {
        ShelfPagerAdapter(childFragmentManager, titles, fragments)
    }

    lateinit var fragments: MutableList<Fragment>
    private val collectionFragment by lazy { ShelfCollectionFragment() }
    private val historyFragment by lazy { HistoryFragment() }

    private val downloadFragment by lazy { DownloadFragment() }

    override val bindingInflater: (LayoutInflater) -> FragmentShelfBinding
        get() = inflater

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {
        context?.let {
            val identifier = it.resources.getIdentifier("status_bar_height", "dimen", "android")
            // Uses the system status_bar_height dimension as top padding when the platform defines
            // it.
            binding.flTop.setPadding(0, if (identifier > 0) it.resources.getDimensionPixelSize(identifier) else -1, 0, 0)
            fragments = mutableListOf()
            fragments.add(collectionFragment)

            // Child callbacks recompute the button label and visibility for the tab now showing,
            // not for the fragment that fired them.
            collectionFragment.adEventListener = object : AdEventListener {
                override fun onActionStart() {
                    updateEditButton(currentTab)
                }

                override fun onActionEnd() {
                    updateEditButton(currentTab)
                }
            }

            fragments.add(historyFragment)
            historyFragment.adEventListener = object : AdEventListener {
                override fun onActionStart() {
                    updateEditButton(currentTab)
                }

                override fun onActionEnd() {
                    updateEditButton(currentTab)
                }
            }

            downloadFragment.adActionListener = object : AdActionListener {
                override fun onShowStart() {updateEditButton(currentTab)}
                override fun onShowEnd() {updateEditButton(currentTab)}
            }

            fragments.add(downloadFragment)
            // The selected tab grows to 1.4 times its size and rises 6 pixels, and a deselected
            // one animates back to normal, so only one tab is raised at a time.
            binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(p0: TabLayout.Tab) {

                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.view.run {
                        animate().scaleX(1.0f).scaleY(1.0f).translationY(0f).start()
                    }
                }
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.view.run {
                        animate().scaleX(1.4f).scaleY(1.4f).translationY(-6f).start()
                    }
                }
            })
            binding.vp.setAdapter(pagerAdapter)
            binding.tabs.setupWithViewPager(binding.vp)
            // When AppGlobals.token equals the empty string, the pager opens on index 1 instead of
            // 0.
            if(AppGlobals.token == ""){
                currentTab = 1
            }
            binding.vp.currentItem = currentTab
            val sharedPreferences = it.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE)
            // The stored flag defaults to false when absent, so content shows unless teenager mode
            // was saved as on.
            setTeenagerMode(sharedPreferences.getBoolean("teenagerStatus", false))
        }
    }

    override fun initListener() {
        binding.tvEdit.setOnClickListener(this)
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Runs before currentTab changes, so edit mode is turned off on the old page; the
                // new page then starts outside edit mode.
                if (editMode) {
                    toggleEdit(currentTab)
                }
                updateEditButton(position)
                currentTab = position
                // Index 2 is the download page; only showing it sends a PageShow event, with the
                // common parameters appended to the JSON first.
                if(position == 2) {
                    val map = linkedMapOf("page" to "comicDownTab", "type" to "bookshelf")
                    val jsonObject = JSONObject(map)
                    EventTracker.appendCommonParams(jsonObject)
                    AnalyticsAgent.onEventV3("PageShow", jsonObject)
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only a click whose view id is titleText toggles edit mode on the current tab; other
            // ids are ignored.
            R.id.titleText -> toggleEdit(currentTab)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any>) {
        when (event.code) {
            // 124 carries the teenager-mode flag
            124 -> setTeenagerMode(event.data as Boolean)
            // Code 100 leaves edit mode if it is on and does nothing otherwise.
            100 -> {
                if (editMode) {
                    toggleEdit(currentTab)
                }
            }
        }
    }

    var editMode = false
        private set

    fun updateEditButton(position: Int) {
        // The label follows editMode: the done text while editing, the edit text otherwise, each
        // passed through StringUtils.convert with "lf".
        binding.tvEdit.text = if (editMode) StringUtils.convert(getString(R.string.title_done), "lf") else StringUtils.convert(getString(R.string.title_edit), "lf")
        // Timestamp map is built but not sent anywhere
        activity
        val map = HashMap<String, String>()
        map["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
        // The button hides when the page's adapter is empty; a position outside 0 to 2 leaves its
        // visibility unchanged.
        when (position) {
            0 -> {
                binding.tvEdit.visibility = if (collectionFragment.adapter.itemCount == 0) View.GONE else View.VISIBLE
            }
            1 -> {
                binding.tvEdit.visibility = if (historyFragment.adapter.itemCount == 0) View.GONE else View.VISIBLE
            } 2 -> {
                binding.tvEdit.visibility = if (downloadFragment.adapter.itemCount == 0) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * The child receives the negated value before the field flips, so both end up agreeing.
     * Example: editMode false at position 1 sets history to true, then editMode becomes true and
     * the label shows the done text.
     */
    fun toggleEdit(position: Int) {
        when (position) {
            0 -> collectionFragment.setEditMode(!editMode)
            1 -> historyFragment.setEditMode(!editMode)
            2 -> downloadFragment.setEditMode(!editMode)
        }
        editMode = !editMode
        updateEditButton(position)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Timestamp map is built but not sent anywhere
            activity
            val map = HashMap<String, String>()
            map["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
            // Main hides and shows its tabs: the followed comics and the history are asked again.
            if (collectionFragment.isAdded) collectionFragment.load()
            if (historyFragment.isAdded) historyFragment.load()
        }
    }

    var teenagerMode = false
        private set

    fun setTeenagerMode(teenagerStatus: Boolean) {
        teenagerMode = teenagerStatus
        // Exactly one of the two panels is visible at any time.
        binding.llTeenager.visibility = if (teenagerMode) View.VISIBLE else View.GONE
        binding.llContent.visibility = if (teenagerMode) View.GONE else View.VISIBLE
    }
}
