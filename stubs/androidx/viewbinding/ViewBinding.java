/*
 * Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which no
 * registry reachable here serves: the interface that the databinding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
