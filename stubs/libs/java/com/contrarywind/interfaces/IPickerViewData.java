/*
 * Stand-in for contrarywind wheelview (Android-PickerView 4.x; not served by the registry): only
 * the members this app calls.
 */
package com.contrarywind.interfaces;

/**
 * An item that gives the picker its own text.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
