/*
 * Binds the activity_shot_try layout, whose root FrameLayout is the only view exposed. inflate
 * builds the tree and passes the root to bind, which does no child lookups and stores the same
 * object in both fields.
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

public final class ActivityShotTryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout maincontainer;

    private ActivityShotTryBinding(@NonNull FrameLayout rootView,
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
    public static ActivityShotTryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShotTryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_shot_try, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShotTryBinding bind(@NonNull View rootView) {
        // The cast below would accept null, so this check is what keeps a null root from yielding
        // a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the main container.
        FrameLayout maincontainer = (FrameLayout) rootView;

        // rootView and maincontainer are the same object; a root that is not a FrameLayout fails
        // with ClassCastException at the cast above.
        return new ActivityShotTryBinding((FrameLayout) rootView, maincontainer);
    }
}
