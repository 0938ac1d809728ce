/*
 * Holds the views of a large ConstraintLayout screen. It has top and bottom frames, left and right
 * panels, two cards, three icons, five text views, two RecyclerViews, a SpringScrollView and a
 * SpringLayout. Instances come only from the constructor, which takes every view already resolved
 * by the caller. The binding adds no behaviour: getRoot returns rootLayout, and the rest are plain
 * final references for callers to use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

public final class SpringLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final FrameLayout bottomFrame;

    /**
     * Field order here does not follow constructor order. textOne is the sixth field but the
     * eighteenth constructor argument.
     */
    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ConstraintLayout cardOne;

    @NonNull
    public final ConstraintLayout cardTwo;

    @NonNull
    public final SpringScrollView scrollView;

    @NonNull
    public final RecyclerView listOne;

    @NonNull
    public final RecyclerView listTwo;

    @NonNull
    public final SpringLayout springLayout;

    /**
     * Takes twenty-four views by position. The nine TextViews sit together at the end, ordered
     * textOne, leftHeader, textTwo, textThree, textFour, textFive, rightHeader. Swapping any two
     * of them still compiles but wires the wrong text, so argument positions must be checked
     * against this list, not the field listing. The same care applies to the four
     * ConstraintLayouts and to the ImageViews from topBackground to iconThree.
     */
    public SpringLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout topFrame,
            @NonNull ConstraintLayout leftPanel,
            @NonNull ConstraintLayout rightPanel,
            @NonNull FrameLayout bottomFrame,
            @NonNull ImageView topBackground,
            @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo,
            @NonNull ImageView iconThree,
            @NonNull ConstraintLayout cardOne,
            @NonNull ConstraintLayout cardTwo,
            @NonNull SpringScrollView scrollView,
            @NonNull RecyclerView listOne,
            @NonNull RecyclerView listTwo,
            @NonNull SpringLayout springLayout,
            @NonNull RelativeLayout leftBackground,
            @NonNull RelativeLayout rightBackground,
            @NonNull TextView textOne,
            @NonNull TextView leftHeader,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull TextView textFour,
            @NonNull TextView textFive,
            @NonNull TextView rightHeader
    ) {
        this.rootLayout = rootLayout;
        this.topFrame = topFrame;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomFrame = bottomFrame;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.scrollView = scrollView;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.springLayout = springLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
