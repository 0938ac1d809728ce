/*
 * Collects the views of a settings-style layout: two AppCompatEditText inputs, a FrameLayout
 * container, a SpringLayout and several labels under a ConstraintLayout root. Only the constructor
 * creates it, and it keeps ten of its arguments in final fields that callers read directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.shulin.tools.widget.nestedscrolling.SpringScrollView;

public final class SettingsBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatEditText inputOne;

    @NonNull
    public final AppCompatEditText inputTwo;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Filled from the fifteenth argument, which sits between the SpringScrollView and summaryText
     * parameters.
     */
    @NonNull
    public final SpringLayout scrollLayout;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    /**
     * Of the twenty-two parameters, the fields labelOne through labelFour take the seventeenth to
     * twentieth (labelOne2 to labelFour2), not the earlier labelOne, labelTwo and labelThree. A
     * caller that wants views in the label fields must pass them in those later positions.
     */
    public SettingsBinding2(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView labelOne,
            @NonNull TextView valueOne, @NonNull TextView labelTwo, @NonNull TextView valueTwo,
            @NonNull TextView labelThree, @NonNull AppCompatEditText inputOne,
            @NonNull AppCompatEditText inputTwo, @NonNull FrameLayout frameContainer, @NonNull TextView toggleOne,
            @NonNull ImageView toggleTwo, @NonNull TextView toggleThree, @NonNull SpringScrollView toggleFour,
            @NonNull SpringLayout scrollLayout, @NonNull TextView summaryText, @NonNull TextView labelOne2,
            @NonNull TextView labelTwo2, @NonNull TextView labelThree2, @NonNull TextView labelFour2,
            @NonNull View spinnerThree, @NonNull View spinnerFour) {
        this.root = root;
        this.titleText = titleText;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.frameContainer = frameContainer;
        this.scrollLayout = scrollLayout;
        this.labelOne = labelOne2;
        this.labelTwo = labelTwo2;
        this.labelThree = labelThree2;
        this.labelFour = labelFour2;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
