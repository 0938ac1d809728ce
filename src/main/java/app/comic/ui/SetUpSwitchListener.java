package app.comic.ui;

import android.widget.CompoundButton;

import com.renrorel.cartoon.mvvm.view.activity.SetUpActivityOINWAS20240226;

import app.cartoon.callback.SingleStringCallback;

/**
 * Listener for a switch in [SetUpActivity]. While [SetUpActivity.callback] is set, the new state
 * is reported as "1" (checked) or "0" (unchecked).
 */
public final class SetUpSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SetUpActivityOINWAS20240226 setUpActivity;

    public SetUpSwitchListener(SetUpActivityOINWAS20240226 setUpActivity) {
        this.setUpActivity = setUpActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SetUpActivityOINWAS20240226 activity = setUpActivity;
        // Nothing is reported while callback is null. Otherwise the state goes to the
        // SingleStringCallback held in callbackLiveData, as "1" when checked and "0" when not.
        if (activity.callback != null) {
            ((SingleStringCallback) activity.callbackLiveData.getValue())
                    .onValue(isChecked ? "1" : "0");
        }
    }
}
