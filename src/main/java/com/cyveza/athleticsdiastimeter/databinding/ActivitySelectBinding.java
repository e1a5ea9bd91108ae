/*
 * Binds the activity_select layout: inflate creates the view tree from the layout, and bind
 * fetches ten required views from it and stores them, with the root cast to LinearLayout, in final
 * public fields. Instances come only from bind, which throws on the first missing id, so holders
 * of a binding never see a null field. The three Buttons, five CheckBoxes, one LinearLayout and
 * one TextView are all searched from the root, so any nesting among them in the XML does not
 * matter here.
 */
package com.cyveza.athleticsdiastimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyveza.athleticsdiastimeter.R;

public final class ActivitySelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final Button btnPrepare;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final CheckBox chkDegree;

    @NonNull
    public final CheckBox chkDistance;

    @NonNull
    public final CheckBox chkSendtoserver;

    @NonNull
    public final CheckBox chkVelocity;

    @NonNull
    public final CheckBox chkYh;

    @NonNull
    public final LinearLayout displayCheckers;

    @NonNull
    public final TextView tvReadme;

    private ActivitySelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
            @NonNull Button btnPrepare, @NonNull Button btnStart, @NonNull CheckBox chkDegree,
            @NonNull CheckBox chkDistance, @NonNull CheckBox chkSendtoserver,
            @NonNull CheckBox chkVelocity, @NonNull CheckBox chkYh,
            @NonNull LinearLayout displayCheckers, @NonNull TextView tvReadme) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnPrepare = btnPrepare;
        this.btnStart = btnStart;
        this.chkDegree = chkDegree;
        this.chkDistance = chkDistance;
        this.chkSendtoserver = chkSendtoserver;
        this.chkVelocity = chkVelocity;
        this.chkYh = chkYh;
        this.displayCheckers = displayCheckers;
        this.tvReadme = tvReadme;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns exactly the object bind received, typed as LinearLayout so no cast is needed by
        // callers.
        return rootView;
    }

    @NonNull
    public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which leaves the root without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value as the layout root; with true it would return
        // parent and bind would search the wrong view. addView is done separately and needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            // The order of these blocks decides which id the exception names when several are
            // missing, e.g. if both btn_start and tv_readme are absent, only btn_start is
            // reported.
            id = R.id.btn_exit;
            Button btnExit = (Button) rootView.findViewById(id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btn_prepare;
            Button btnPrepare = (Button) rootView.findViewById(id);
            if (btnPrepare == null) {
                break missingId;
            }

            id = R.id.btn_start;
            Button btnStart = (Button) rootView.findViewById(id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.chk_degree;
            CheckBox chkDegree = (CheckBox) rootView.findViewById(id);
            if (chkDegree == null) {
                break missingId;
            }

            id = R.id.chk_distance;
            CheckBox chkDistance = (CheckBox) rootView.findViewById(id);
            if (chkDistance == null) {
                break missingId;
            }

            id = R.id.chk_sendtoserver;
            CheckBox chkSendtoserver = (CheckBox) rootView.findViewById(id);
            if (chkSendtoserver == null) {
                break missingId;
            }

            id = R.id.chk_velocity;
            CheckBox chkVelocity = (CheckBox) rootView.findViewById(id);
            if (chkVelocity == null) {
                break missingId;
            }

            id = R.id.chk_yh;
            CheckBox chkYh = (CheckBox) rootView.findViewById(id);
            if (chkYh == null) {
                break missingId;
            }

            // displayCheckers is itself a LinearLayout; the CheckBoxes were fetched from rootView,
            // not from it, so they bind whether or not they sit inside it.
            id = R.id.display_checkers;
            LinearLayout displayCheckers = (LinearLayout) rootView.findViewById(id);
            if (displayCheckers == null) {
                break missingId;
            }

            id = R.id.tv_readme;
            TextView tvReadme = (TextView) rootView.findViewById(id);
            if (tvReadme == null) {
                break missingId;
            }

            // Arguments are positional, and several share a type, so a swapped Button or CheckBox
            // would still compile but bind the wrong view. The root cast throws ClassCastException
            // unless it is a LinearLayout.
            return new ActivitySelectBinding((LinearLayout) rootView, btnExit, btnPrepare, btnStart,
                    chkDegree, chkDistance, chkSendtoserver, chkVelocity, chkYh, displayCheckers,
                    tvReadme);
        }
        // id here is the last one tried, which is the one that came back null; the resource name
        // turns it into a readable package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
