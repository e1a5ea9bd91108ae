/*
 * Gives the activity_setting layout a typed binding whose root is a ScrollView. Either inflate
 * overload creates the tree and hands its root to bind. bind resolves thirty-four required views
 * one by one, EditTexts, LinearLayouts, RadioButtons, a RadioGroup and TextViews, and passes them
 * positionally to the private constructor. The first missing id ends the search with an exception
 * that names it. An instance therefore exists only when every field refers to a real view of the
 * declared class.
 */
package com.cyveza.athleticsdiastimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyveza.athleticsdiastimeter.R;

public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Declared as ScrollView because the layout root is cast to that type in bind; getRoot exposes
     * it with the same type.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The EditText fields come first, in the same order as their lookups in bind and their
     * constructor parameters; keeping these three orders aligned makes it easier to check that
     * each argument lands in the matching field.
     */
    @NonNull
    public final EditText etIp;

    @NonNull
    public final EditText etPort;

    @NonNull
    public final EditText etShotEdit;

    @NonNull
    public final EditText etSolidEdit;

    @NonNull
    public final EditText etStandingEdit;

    /**
     * The ll* fields are LinearLayouts found directly from the root, so the binding does not
     * depend on how they nest inside one another in the XML.
     */
    @NonNull
    public final LinearLayout llDataserver;

    @NonNull
    public final LinearLayout llDataserverEdittext;

    @NonNull
    public final LinearLayout llDataserverProtocolDesc;

    @NonNull
    public final LinearLayout llDataserverTextview;

    @NonNull
    public final LinearLayout llShotEdit;

    @NonNull
    public final LinearLayout llShotText;

    @NonNull
    public final LinearLayout llSolidEdit;

    @NonNull
    public final LinearLayout llSolidText;

    @NonNull
    public final LinearLayout llStandingEdit;

    @NonNull
    public final LinearLayout llStandingText;

    /**
     * radio0 and radio1 are found from rootView rather than from radioGroup1, so binding succeeds
     * whether or not they are the group's children in the layout.
     */
    @NonNull
    public final RadioButton radio0;

    @NonNull
    public final RadioButton radio1;

    @NonNull
    public final RadioGroup radioGroup1;

    /**
     * The TextView fields make up most of the binding; like the rest, they are only assigned in
     * the constructor and cannot be reassigned afterwards.
     */
    @NonNull
    public final TextView tvIp;

    @NonNull
    public final TextView tvPort;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvShotDesc;

    @NonNull
    public final TextView tvShotDesc1;

    @NonNull
    public final TextView tvShotModify;

    @NonNull
    public final TextView tvShotSubmit;

    @NonNull
    public final TextView tvSolidDesc;

    @NonNull
    public final TextView tvSolidDesc1;

    @NonNull
    public final TextView tvSolidModify;

    @NonNull
    public final TextView tvSolidSubmit;

    @NonNull
    public final TextView tvStandingDesc;

    @NonNull
    public final TextView tvStandingDesc1;

    @NonNull
    public final TextView tvStandingModify;

    @NonNull
    public final TextView tvStandingSubmit;

    /**
     * Private, so bind is the only way to build an instance; the many same-typed parameters mean a
     * misordered call still compiles and silently wires the wrong view into a field.
     */
    private ActivitySettingBinding(@NonNull ScrollView rootView, @NonNull EditText etIp,
            @NonNull EditText etPort, @NonNull EditText etShotEdit, @NonNull EditText etSolidEdit,
            @NonNull EditText etStandingEdit, @NonNull LinearLayout llDataserver,
            @NonNull LinearLayout llDataserverEdittext,
            @NonNull LinearLayout llDataserverProtocolDesc,
            @NonNull LinearLayout llDataserverTextview, @NonNull LinearLayout llShotEdit,
            @NonNull LinearLayout llShotText, @NonNull LinearLayout llSolidEdit,
            @NonNull LinearLayout llSolidText, @NonNull LinearLayout llStandingEdit,
            @NonNull LinearLayout llStandingText, @NonNull RadioButton radio0,
            @NonNull RadioButton radio1, @NonNull RadioGroup radioGroup1, @NonNull TextView tvIp,
            @NonNull TextView tvPort, @NonNull TextView tvProtocol, @NonNull TextView tvSetting,
            @NonNull TextView tvShotDesc, @NonNull TextView tvShotDesc1,
            @NonNull TextView tvShotModify, @NonNull TextView tvShotSubmit,
            @NonNull TextView tvSolidDesc, @NonNull TextView tvSolidDesc1,
            @NonNull TextView tvSolidModify, @NonNull TextView tvSolidSubmit,
            @NonNull TextView tvStandingDesc, @NonNull TextView tvStandingDesc1,
            @NonNull TextView tvStandingModify, @NonNull TextView tvStandingSubmit) {
        this.rootView = rootView;
        this.etIp = etIp;
        this.etPort = etPort;
        this.etShotEdit = etShotEdit;
        this.etSolidEdit = etSolidEdit;
        this.etStandingEdit = etStandingEdit;
        this.llDataserver = llDataserver;
        this.llDataserverEdittext = llDataserverEdittext;
        this.llDataserverProtocolDesc = llDataserverProtocolDesc;
        this.llDataserverTextview = llDataserverTextview;
        this.llShotEdit = llShotEdit;
        this.llShotText = llShotText;
        this.llSolidEdit = llSolidEdit;
        this.llSolidText = llSolidText;
        this.llStandingEdit = llStandingEdit;
        this.llStandingText = llStandingText;
        this.radio0 = radio0;
        this.radio1 = radio1;
        this.radioGroup1 = radioGroup1;
        this.tvIp = tvIp;
        this.tvPort = tvPort;
        this.tvProtocol = tvProtocol;
        this.tvSetting = tvSetting;
        this.tvShotDesc = tvShotDesc;
        this.tvShotDesc1 = tvShotDesc1;
        this.tvShotModify = tvShotModify;
        this.tvShotSubmit = tvShotSubmit;
        this.tvSolidDesc = tvSolidDesc;
        this.tvSolidDesc1 = tvSolidDesc1;
        this.tvSolidModify = tvSolidModify;
        this.tvSolidSubmit = tvSolidSubmit;
        this.tvStandingDesc = tvStandingDesc;
        this.tvStandingDesc1 = tvStandingDesc1;
        this.tvStandingModify = tvStandingModify;
        this.tvStandingSubmit = tvStandingSubmit;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the object bind received, typed as ScrollView so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so layout_ attributes on the root in the XML do not become layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own ScrollView rather than
        // parent; parent, when given, still shapes the layout params. Attaching happens afterwards
        // by addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups go top to bottom and stop at the first null. For example, if et_port and
            // tv_ip are both missing, the loop never reaches tv_ip and only et_port is named.
            id = R.id.et_ip;
            // findViewById searches the root and its descendants, and the cast throws
            // ClassCastException if a view with this id exists but is not an EditText.
            EditText etIp = (EditText) rootView.findViewById(id);
            if (etIp == null) {
                break missingId;
            }

            id = R.id.et_port;
            EditText etPort = (EditText) rootView.findViewById(id);
            if (etPort == null) {
                break missingId;
            }

            id = R.id.et_shot_edit;
            EditText etShotEdit = (EditText) rootView.findViewById(id);
            if (etShotEdit == null) {
                break missingId;
            }

            id = R.id.et_solid_edit;
            EditText etSolidEdit = (EditText) rootView.findViewById(id);
            if (etSolidEdit == null) {
                break missingId;
            }

            id = R.id.et_standing_edit;
            EditText etStandingEdit = (EditText) rootView.findViewById(id);
            if (etStandingEdit == null) {
                break missingId;
            }

            // Each cast must match the class the layout declares for that id; changing a view's
            // class in the XML means changing the field type, the constructor parameter and this
            // cast together.
            id = R.id.ll_dataserver;
            LinearLayout llDataserver = (LinearLayout) rootView.findViewById(id);
            if (llDataserver == null) {
                break missingId;
            }

            id = R.id.ll_dataserver_edittext;
            LinearLayout llDataserverEdittext = (LinearLayout) rootView.findViewById(id);
            if (llDataserverEdittext == null) {
                break missingId;
            }

            id = R.id.ll_dataserver_protocol_desc;
            LinearLayout llDataserverProtocolDesc = (LinearLayout) rootView.findViewById(id);
            if (llDataserverProtocolDesc == null) {
                break missingId;
            }

            id = R.id.ll_dataserver_textview;
            LinearLayout llDataserverTextview = (LinearLayout) rootView.findViewById(id);
            if (llDataserverTextview == null) {
                break missingId;
            }

            id = R.id.ll_shot_edit;
            LinearLayout llShotEdit = (LinearLayout) rootView.findViewById(id);
            if (llShotEdit == null) {
                break missingId;
            }

            id = R.id.ll_shot_text;
            LinearLayout llShotText = (LinearLayout) rootView.findViewById(id);
            if (llShotText == null) {
                break missingId;
            }

            id = R.id.ll_solid_edit;
            LinearLayout llSolidEdit = (LinearLayout) rootView.findViewById(id);
            if (llSolidEdit == null) {
                break missingId;
            }

            id = R.id.ll_solid_text;
            LinearLayout llSolidText = (LinearLayout) rootView.findViewById(id);
            if (llSolidText == null) {
                break missingId;
            }

            id = R.id.ll_standing_edit;
            LinearLayout llStandingEdit = (LinearLayout) rootView.findViewById(id);
            if (llStandingEdit == null) {
                break missingId;
            }

            id = R.id.ll_standing_text;
            LinearLayout llStandingText = (LinearLayout) rootView.findViewById(id);
            if (llStandingText == null) {
                break missingId;
            }

            // Adding a required view means a new block here, a new field, a new constructor
            // parameter and a new argument in the call below, all in matching positions.
            id = R.id.radio0;
            RadioButton radio0 = (RadioButton) rootView.findViewById(id);
            if (radio0 == null) {
                break missingId;
            }

            id = R.id.radio1;
            RadioButton radio1 = (RadioButton) rootView.findViewById(id);
            if (radio1 == null) {
                break missingId;
            }

            // The group is checked like any other view; nothing in bind ties the two RadioButtons
            // to it.
            id = R.id.radioGroup1;
            RadioGroup radioGroup1 = (RadioGroup) rootView.findViewById(id);
            if (radioGroup1 == null) {
                break missingId;
            }

            id = R.id.tv_ip;
            TextView tvIp = (TextView) rootView.findViewById(id);
            if (tvIp == null) {
                break missingId;
            }

            id = R.id.tv_port;
            TextView tvPort = (TextView) rootView.findViewById(id);
            if (tvPort == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            TextView tvProtocol = (TextView) rootView.findViewById(id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.tv_setting;
            TextView tvSetting = (TextView) rootView.findViewById(id);
            if (tvSetting == null) {
                break missingId;
            }

            id = R.id.tv_shot_desc;
            TextView tvShotDesc = (TextView) rootView.findViewById(id);
            if (tvShotDesc == null) {
                break missingId;
            }

            id = R.id.tv_shot_desc1;
            TextView tvShotDesc1 = (TextView) rootView.findViewById(id);
            if (tvShotDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_shot_modify;
            TextView tvShotModify = (TextView) rootView.findViewById(id);
            if (tvShotModify == null) {
                break missingId;
            }

            id = R.id.tv_shot_submit;
            TextView tvShotSubmit = (TextView) rootView.findViewById(id);
            if (tvShotSubmit == null) {
                break missingId;
            }

            id = R.id.tv_solid_desc;
            TextView tvSolidDesc = (TextView) rootView.findViewById(id);
            if (tvSolidDesc == null) {
                break missingId;
            }

            id = R.id.tv_solid_desc1;
            TextView tvSolidDesc1 = (TextView) rootView.findViewById(id);
            if (tvSolidDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_solid_modify;
            TextView tvSolidModify = (TextView) rootView.findViewById(id);
            if (tvSolidModify == null) {
                break missingId;
            }

            id = R.id.tv_solid_submit;
            TextView tvSolidSubmit = (TextView) rootView.findViewById(id);
            if (tvSolidSubmit == null) {
                break missingId;
            }

            id = R.id.tv_standing_desc;
            TextView tvStandingDesc = (TextView) rootView.findViewById(id);
            if (tvStandingDesc == null) {
                break missingId;
            }

            id = R.id.tv_standing_desc1;
            TextView tvStandingDesc1 = (TextView) rootView.findViewById(id);
            if (tvStandingDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_standing_modify;
            TextView tvStandingModify = (TextView) rootView.findViewById(id);
            if (tvStandingModify == null) {
                break missingId;
            }

            id = R.id.tv_standing_submit;
            TextView tvStandingSubmit = (TextView) rootView.findViewById(id);
            if (tvStandingSubmit == null) {
                break missingId;
            }

            // The root must be a ScrollView or this cast throws ClassCastException; only after all
            // thirty-four lookups succeed is the binding built.
            return new ActivitySettingBinding((ScrollView) rootView, etIp, etPort, etShotEdit,
                    etSolidEdit, etStandingEdit, llDataserver, llDataserverEdittext,
                    llDataserverProtocolDesc, llDataserverTextview, llShotEdit, llShotText,
                    llSolidEdit, llSolidText, llStandingEdit, llStandingText, radio0, radio1,
                    radioGroup1, tvIp, tvPort, tvProtocol, tvSetting, tvShotDesc, tvShotDesc1,
                    tvShotModify, tvShotSubmit, tvSolidDesc, tvSolidDesc1, tvSolidModify,
                    tvSolidSubmit, tvStandingDesc, tvStandingDesc1, tvStandingModify,
                    tvStandingSubmit);
        }
        // Reached only by a break, so id is the lookup that returned null. getResourceName gives
        // package:type/entry, e.g. a missing et_port appears as something:id/et_port, and the
        // failure surfaces as a NullPointerException rather than a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
