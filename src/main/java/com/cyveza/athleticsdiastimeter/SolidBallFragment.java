/*
 * Supplies the marker-capture layout to the shared Camera2PreviewFragment preview. newInstance
 * returns a plain instance with no arguments.
 */
package com.cyveza.athleticsdiastimeter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Preview for capturing the solid ball markers.
 */
public class SolidBallFragment extends Camera2PreviewFragment {

    public static SolidBallFragment newInstance() {
        return new SolidBallFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_solidball, container, false);
    }
}
