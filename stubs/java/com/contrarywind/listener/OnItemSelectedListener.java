/* Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), which no registry serves: only the members this app calls. */
package com.contrarywind.listener;

/**
 * Told the wheel's index after the user has scrolled or tapped it to another item.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
