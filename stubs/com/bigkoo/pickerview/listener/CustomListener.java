// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from this app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the root inflated from setLayoutRes, before the wheels are added to it. */
public interface CustomListener {
    void customLayout(View v);
}
