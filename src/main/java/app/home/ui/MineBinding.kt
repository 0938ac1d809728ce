/*
 * inflateMine inflates the Mine layout and passes the root plus sixteen looked-up views to
 * SpringListBinding3, in its constructor's order. The extension properties below give the generic
 * binding fields the names of the views they hold.
 */
package app.home.ui

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SpringListBinding3
import com.renrorel.cartoon.R
import com.shulin.tools.widget.RoundImageView
import com.shulin.tools.widget.nestedscrolling.SpringLayout

/**
 * The Mine tab's binding: SpringListBinding3 (the twin of FragmentMyselfBinding, which no file
 * holds) built from R.layout.fragment_mine, and the names MineFragment reads its views by.
 */
fun inflateMine(inflater: LayoutInflater): SpringListBinding3 {
    // The cast requires the layout's root to be a SpringLayout and throws otherwise. Inflating
    // with no parent leaves the view unattached for the caller to add.
    val root = inflater.inflate(R.layout.fragment_mine, null, false) as SpringLayout
    // Arguments are positional, so their order must match SpringListBinding3's constructor. Each
    // requireViewById throws if its id is missing from the layout.
    return SpringListBinding3(
        root, root.requireViewById(R.id.v_mine_top), root.requireViewById(R.id.tv_mine_title),
        root.requireViewById(R.id.iv_avatar), root.requireViewById(R.id.iv_joint_member),
        root.requireViewById(R.id.round_image), root.requireViewById(R.id.iv_tips),
        root.requireViewById(R.id.iv_vip_symbol), root.requireViewById(R.id.rv),
        root.requireViewById(R.id.spring_container), root.requireViewById(R.id.tv_bind),
        root.requireViewById(R.id.tv_id_number), root.requireViewById(R.id.tv_introduction),
        root.requireViewById(R.id.tv_my_vip3), root.requireViewById(R.id.tv_nack_name),
        root.requireViewById(R.id.tv_sign), root.requireViewById(R.id.tv_tips),
    )
}

/**
 * Each alias only returns the field named on its right. It is correct only while inflateMine fills
 * that field with the matching view.
 */
val SpringListBinding3.ivAvatar: ImageView get() = topPlayButton
val SpringListBinding3.ivJointMember: ImageView get() = badgeImage
val SpringListBinding3.roundImage: RoundImageView get() = logoImage
val SpringListBinding3.ivTips: ImageView get() = thumbImage
val SpringListBinding3.ivVipSymbol: ImageView get() = coverImage
val SpringListBinding3.rv: RecyclerView get() = listView
val SpringListBinding3.springContainer: SpringLayout get() = extraContent
val SpringListBinding3.tvBind: TextView get() = content1
val SpringListBinding3.tvIdNumber: TextView get() = content2
val SpringListBinding3.tvIntroduction: TextView get() = content3
val SpringListBinding3.tvMyVip3: TextView get() = content4
val SpringListBinding3.tvNackName: TextView get() = content5
val SpringListBinding3.tvSign: TextView get() = content6
val SpringListBinding3.tvTips: TextView get() = content7
