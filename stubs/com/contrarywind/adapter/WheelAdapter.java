// Stand-in for Android-PickerView's wheelview (com.contrarywind), written from this app's callers.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
