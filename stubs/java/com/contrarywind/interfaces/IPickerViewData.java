/* Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), which no registry serves: only the members this app calls. */
package com.contrarywind.interfaces;

/**
 * An item that tells a wheel which text to show for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
