/*
 * Binds the activity_shot_work layout to a binding that exposes its root FrameLayout twice, as the
 * root and as maincontainer. inflate creates the tree and calls bind, which only checks and casts
 * the root, with no child searches.
 */
package com.cyveza.athleticsdiastimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyveza.athleticsdiastimeter.R;

public final class ActivityShotWorkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout maincontainer;

    private ActivityShotWorkBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout maincontainer) {
        this.rootView = rootView;
        this.maincontainer = maincontainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShotWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShotWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_shot_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShotWorkBinding bind(@NonNull View rootView) {
        // A null root is rejected explicitly, because casting null succeeds and would otherwise
        // store null in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the main container.
        FrameLayout maincontainer = (FrameLayout) rootView;

        // No findViewById is needed since the container is the root itself. If the root is not a
        // FrameLayout, the cast above throws ClassCastException before construction.
        return new ActivityShotWorkBinding((FrameLayout) rootView, maincontainer);
    }
}
