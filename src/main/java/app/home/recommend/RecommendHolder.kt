/*
 * Binds a recommendation block made of a header, styled by mode and laid out by titleType, and a
 * ViewPager whose pages are horizontal grids of at most four banners each. init restyles the card
 * and places the pager under either the title or the subtitle. It wires the header tap to a list
 * activity that receives the title and id. It then numbers every banner by its index and splits
 * the list into pages, each built by createBannerGrid; tapping a banner hands it to
 * AdNavigator.instance.openBanner. createBinding collects the child views into a BannerBinding,
 * which init relies on.
 */
package app.home.recommend

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ads.ui.AdNavigator
import app.tools.core.util.ActivityHolder
import app.ui.adapter.RankListAdapter
import app.ui.base.BaseItem
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.ViewPagerAdapter
import app.ui.binding.BannerBinding
import app.ui.binding.TaggedCardBinding
import android.content.res.Resources
import android.util.TypedValue
import coil.load
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.BannerInfo
import com.renrorel.cartoon.mvvm.model.bean.Recommend
import com.renrorel.cartoon.mvvm.view.activity.RecommendListActivityOINWAS20240226

/**
 * mode is read both by init for the header colors and by each RankListAdapter it creates, so one
 * holder uses one mode for the header and the grids; only 0 and 1 change the header styling.
 */
class RecommendHolder(recommend: Recommend?, val mode: Int = 0) :
    BaseItem<Recommend, BannerBinding>(recommend) {
    @JvmField
    var layoutId = R.layout.item_home_recommend_rank

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Builds one pager page: with HORIZONTAL orientation the span count of 4 counts rows, so up to
     * four banners stack in a single column. Nested scrolling is turned off for the grid.
     */
    fun createBannerGrid(list: List<BannerInfo>): RecyclerView {
        val recyclerView = RecyclerView(context)
        val adapter: RankListAdapter = RankListAdapter(context, mode)

        val horizontal = GridLayoutManager(context, 4)
        horizontal.orientation = RecyclerView.HORIZONTAL
        recyclerView.setLayoutManager(horizontal)

        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setAdapter(adapter)
        // Items are set after the adapter is attached; the list passed in is a subList of
        // recommend.list.
        adapter.items = list

        adapter.itemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<TaggedCardBinding, BannerInfo> {
            override fun onItemClick(view: View?, binding: TaggedCardBinding, data: BannerInfo, position: Int) {
                AdNavigator.instance.openBanner(data)
            }
        }

        return recyclerView
    }

    override fun init() {
        // Clearing the listener first means a holder whose data is null ends up with no click
        // action instead of one left from an earlier bind.
        binding.overlay.setOnClickListener(null)

        val recommend = data ?: return

        // Modes other than 0 and 1 skip both branches, leaving alpha, title color and background
        // as they were.
        if (mode == 0) {
            binding.overlay.alpha = 1f
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.mine_no_update))
            binding.cardView.setBackgroundResource(R.drawable.bg_recommend_card) // 2131165640: its type byte means dimen here
        } else if (mode == 1) {
            binding.overlay.alpha = .1f
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.cardView.setBackgroundResource(R.drawable.bg_recommend_card_dark) // 2131165626: its type byte means dimen here
        }

        if (recommend.titleType == 0) {
            binding.subtitleText.visibility = View.GONE
            binding.coverImage.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE

            // titleType 0 shows only the plain title and hangs the pager 17dp below it; unit 1 is
            // TypedValue.COMPLEX_UNIT_DIP with system display metrics, so at density 3.0 this is
            // 51px, truncated by toInt.
            val params = binding.bannerPager.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = TypedValue.applyDimension(1, 17.0f, Resources.getSystem().displayMetrics).toInt()
            params.topToBottom = binding.titleText.id
        } else if (recommend.titleType == 1) {
            binding.titleText.visibility = View.GONE
            binding.coverImage.visibility = View.VISIBLE
            binding.coverImage.load(recommend.titleImg)
            binding.subtitleText.text = recommend.title
            binding.subtitleText.visibility = View.VISIBLE

            val params = binding.bannerPager.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = TypedValue.applyDimension(1, 2.0f, Resources.getSystem().displayMetrics).toInt()
            params.topToBottom = binding.subtitleText.id
        }

        // Set for every titleType, including 1, where titleText is hidden.
        binding.titleText.text = recommend.title

        binding.overlay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val arg = Bundle()
                // The listener captures the non-null local recommend from this bind, so the extras
                // are its title and id.
                arg.putString("title", recommend.title)
                arg.putString("id", recommend.id)

                ActivityHolder.startActivity(RecommendListActivityOINWAS20240226::class.java, arg)
            }
        })

        val list = recommend.list
        // A null or empty list returns before the pager adapter is set, so the pager keeps any
        // adapter from a previous bind.
        if (list.isNullOrEmpty()) {
            return
        }

        val size = list.size
        for (i in 0 until size) {
            // position is the index in the full list, not within a page, so the first banner on
            // the second page gets 4.
            val bannerInfo = list[i]
            bannerInfo.position = i
        }

        val gridListNumber = 4
        val mList: MutableList<View> = ArrayList()
        // Full pages only: 10 banners give 10 / 4 = 2 pages, covering indexes 0-3 and 4-7.
        for (i in 0 until (list.size / gridListNumber)) {
            val start = i * gridListNumber
            val segs = list.subList(start, start + gridListNumber)

            mList.add(createBannerGrid(segs))
        }

        // Remainder page: for 10 banners start is 8, so banners 8 and 9 form a third page; for 8
        // banners start equals the size and no extra page is added.
        val start = (list.size / gridListNumber) * gridListNumber
        if (start < list.size) {
            mList.add(createBannerGrid(list.subList(start, list.size)))
        }

        binding.bannerPager.setAdapter(ViewPagerAdapter(mList))
        binding.bannerPager.setNestedScrollingEnabled(false)
    }

    // Looks up every child view the layout requires; the id of the first missing one is reported.
    override fun createBinding(item: View): BannerBinding {
        // id always names the lookup in progress, so the exception reports the first missing view.
        // The root cast sits after four lookups, so a non-ConstraintLayout root throws
        // ClassCastException only once those four views are found.
        var id = R.id.back
        run {
            val firstImage = item.findViewById<ImageView>(id) ?: return@run
            id = R.id.bar_title
            val firstText = item.findViewById<TextView>(id) ?: return@run
            id = R.id.cv_rank
            val card = item.findViewById<CardView>(id) ?: return@run
            id = R.id.iv_tit_img
            val secondImage = item.findViewById<ImageView>(id) ?: return@run
            val root = item as ConstraintLayout
            id = R.id.ll_more
            val middleView = item.findViewById<View>(id) ?: return@run
            id = R.id.title
            val secondText = item.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_service_title
            val thirdText = item.findViewById<TextView>(id) ?: return@run
            id = R.id.vp_rank
            val pager = item.findViewById<ViewPager>(id) ?: return@run
            // Arguments are positional, with root passed twice, so their order must match the
            // BannerBinding constructor.
            return BannerBinding(root, firstImage, firstText, card, secondImage, root,
                middleView, secondText, thirdText, pager)
        }
        throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(id))
    }
}
