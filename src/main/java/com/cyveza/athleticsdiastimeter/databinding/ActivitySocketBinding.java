/*
 * Binds the activity_socket layout. inflate creates the tree, and bind fetches the two required
 * children, a Button and a TextView, from its RelativeLayout root. The private constructor only
 * receives views that were all found, so both public fields are non-null. A missing view stops
 * binding with an exception that names its id.
 */
package com.cyveza.athleticsdiastimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyveza.athleticsdiastimeter.R;

public final class ActivitySocketBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button idok;

    @NonNull
    public final TextView tvMessage;

    private ActivitySocketBinding(@NonNull RelativeLayout rootView, @NonNull Button idok,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.idok = idok;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySocketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySocketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the RelativeLayout root rather than parent;
        // with attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_socket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySocketBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.idok;
            // idok is checked first, so if both views are missing only idok is reported; a view
            // with this id that is not a Button throws ClassCastException.
            Button idok = (Button) rootView.findViewById(id);
            if (idok == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = (TextView) rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new ActivitySocketBinding((RelativeLayout) rootView, idok, tvMessage);
        }
        // id is the one whose lookup failed, turned into a package:type/entry resource name, e.g.
        // something:id/tv_message when only the TextView is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
