// Stand-in for Android-PickerView's wheelview (com.contrarywind), written from this app's callers.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
