/*
 * Builds the measuring preview on top of Camera2PreviewFragment. After the base view setup it asks
 * the host ShotWorkActivity to show its bottom text, then restores the camera direction saved for
 * the current mode into the radio buttons. Any change is written back to preferences and to the
 * native library. In preparation mode it hides the work controls and shows the prepare panel with
 * the aiming hint instead.
 */
package com.cyveza.athleticsdiastimeter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyveza.common.Config;
import com.cyveza.common.MyNativeLib;
import com.cyveza.common.UserPreferences;

/**
 * Measuring screen: preview with aiming marks, the bottom text and the camera direction; in
 * preparation mode (Config.workingMode false) the aiming conditions instead of the controls.
 */
public class ShotWorkFragment extends Camera2PreviewFragment {

    public static ShotWorkFragment newInstance() {
        return new ShotWorkFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_shot_work, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ShotWorkActivity) getActivity()).showBottomText();

        //相机在场地右边(0)或左边(1)
        RadioGroup radioGroup = view.findViewById(R.id.radiogroup1);
        // Indexed by the current mode's ordinal. Any stored value other than 0 checks
        // radiobutton2.
        int direction = UserPreferences.directions[Config.appType.ordinal()];
        ((RadioButton) view.findViewById(direction == 0 ? R.id.radiobutton1 : R.id.radiobutton2)).setChecked(true);
        // The listener is added after the saved choice is checked, so restoring it doesn't trigger
        // a save and a native setup call.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than radiobutton1 counts as direction 1.
                int direction = checkedId == R.id.radiobutton1 ? 0 : 1;
                UserPreferences.directions[Config.appType.ordinal()] = direction;
                // Saves every preference at once, not only the direction.
                UserPreferences.save(getActivity());
                // Tells the native library the new direction for the current mode, so later frames
                // are measured with it.
                MyNativeLib.setupApp(Config.appType.ordinal(), direction);
            }
        });

        // Only preparation mode changes visibility; working mode keeps the layout's defaults.
        if (!Config.workingMode) {     //准备：显示对准条件
            view.findViewById(R.id.control_work).setVisibility(View.GONE);
            view.findViewById(R.id.control_prepare).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.hint_text)).setText(Camera2PreviewFragment0.getAimingConditions());
        }
    }
}
