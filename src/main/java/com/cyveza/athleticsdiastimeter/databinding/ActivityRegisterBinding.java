/*
 * Maps the activity_register layout onto typed view fields. Both inflate overloads build the tree
 * and pass its root to bind. bind resolves five required children by id and gives them, with the
 * root cast to LinearLayout, to the private constructor. Callers may also call bind on a tree
 * inflated elsewhere. Both routes throw instead of returning a partial binding, so every public
 * field is non-null once an instance exists.
 */
package com.cyveza.athleticsdiastimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyveza.athleticsdiastimeter.R;

public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final CheckBox cbAgreePrivacy;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final ImageView ivErase;

    @NonNull
    public final TextView tvLine;

    private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
            @NonNull CheckBox cbAgreePrivacy, @NonNull EditText etMobile, @NonNull ImageView ivErase,
            @NonNull TextView tvLine) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.cbAgreePrivacy = cbAgreePrivacy;
        this.etMobile = etMobile;
        this.ivErase = ivErase;
        this.tvLine = tvLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The declared return type is LinearLayout rather than View, so callers can use layout
        // methods without casting.
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root rather than
        // parent, which bind needs, while a non-null parent still supplies layout params. When
        // attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss, so only that id is reported
            // even if later ones are absent too. A view with this id but another class makes the
            // cast throw ClassCastException.
            id = R.id.btn_next;
            Button btnNext = (Button) rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.cb_agree_privacy;
            CheckBox cbAgreePrivacy = (CheckBox) rootView.findViewById(id);
            if (cbAgreePrivacy == null) {
                break missingId;
            }

            id = R.id.et_mobile;
            EditText etMobile = (EditText) rootView.findViewById(id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.iv_erase;
            ImageView ivErase = (ImageView) rootView.findViewById(id);
            if (ivErase == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = (TextView) rootView.findViewById(id);
            if (tvLine == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityRegisterBinding((LinearLayout) rootView, btnNext, cbAgreePrivacy,
                    etMobile, ivErase, tvLine);
        }
        // Only a break reaches here, so id still holds the failed lookup. getResourceName renders
        // it as package:type/entry, so a missing et_mobile shows up in the message as
        // something:id/et_mobile.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
