/*
 * Holds a view and a MainService but sends no requests, and start does nothing.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.SearchImportCusContract

class SearchImportCusPresenter(private val mView: SearchImportCusContract.SearchImportCusView<*> ) : SearchImportCusContract.SearchImportCusPresenter {
    /**
     * Unlike the other presenters, it builds this MainService as soon as the presenter is
     * constructed.
     */
    private val mainService = MainService(mView)

    override fun start() {
    }
}
