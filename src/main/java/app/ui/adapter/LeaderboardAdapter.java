/*
 * Binds leaderboard tabs. Each row's messageText shows the bean's title: white text on the badge
 * background when the bean is checked, tv_main text on white otherwise. A click on innerLayout
 * goes to a LeaderboardClickListener built with this adapter, the binding, the bean and its
 * position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.LeaderboardBean;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.MessageOverlayBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardAdapter extends BaseRecyclerAdapter {
    public LeaderboardAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public void onBindItem(ViewBinding binding, Object data, int i) {
        MessageOverlayBinding messageOverlayBinding2 = (MessageOverlayBinding) binding;
        LeaderboardBean leaderboardBean2 = (LeaderboardBean) data;
        Intrinsics.checkNotNullParameter(messageOverlayBinding2, "binding");
        Intrinsics.checkNotNullParameter(leaderboardBean2, "data");
        TextView textView = messageOverlayBinding2.messageText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        textView.setText(leaderboardBean2.getTitle());
        // Text color and background both follow isCheck and are set on every bind, so a recycled
        // row shows only the current bean's state. A checked row gets a drawable background, an
        // unchecked one a plain color.
        messageOverlayBinding2.messageText.setTextColor(ContextCompat.getColor(getContext(), leaderboardBean2.isCheck() ? R.color.white : R.color.tv_main));
        if (leaderboardBean2.isCheck()) {
            // 2131492963 (the selected tab's background) is a mipmap number whose type byte is interpolator here
            messageOverlayBinding2.messageText.setBackgroundResource(R.drawable.bg_home_badge);
        } else {
            messageOverlayBinding2.messageText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        // The position passed on is the one this row was bound with.
        messageOverlayBinding2.innerLayout.setOnClickListener(new LeaderboardClickListener(this, messageOverlayBinding2, leaderboardBean2, i));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated unattached; the view is added to the parent by hand only when z asks for
        // attachment.
        View inflate = layoutInflater.inflate(R.layout.item_leaderboard, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        MessageOverlayBinding bind = MessageOverlayBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemLeaderboardBinding.i…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        MessageOverlayBinding bind = MessageOverlayBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemLeaderboardBinding.bind(view)");
        return bind;
    }
}
