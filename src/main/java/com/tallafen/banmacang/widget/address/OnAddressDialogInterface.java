/*
 * Receives the linked province, city and district lists for the picker.
 */
package com.tallafen.banmacang.widget.address;

import java.util.List;

public  interface OnAddressDialogInterface<T> {
    public  void  OnAddressDialog(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items );
}
