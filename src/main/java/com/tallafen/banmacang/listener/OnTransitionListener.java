/*
 * Supplies a no-op body for all five transition callbacks. The class is concrete, so an instance
 * can also be passed as is to ignore every event.
 */
package com.tallafen.banmacang.listener;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * A Transition.TransitionListener with empty methods, so a caller overrides only what it needs.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class OnTransitionListener implements Transition.TransitionListener {

    /**
     * Each callback returns at once, so overriding one leaves the others silent.
     */
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
