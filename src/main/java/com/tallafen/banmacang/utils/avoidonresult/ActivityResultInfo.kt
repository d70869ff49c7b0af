package com.tallafen.banmacang.utils.avoidonresult

import android.content.Intent

/**
 * One activity result. data is never null: a result that came back without an Intent carries an
 * empty one, so callers can read extras straight away.
 */
data class ActivityResultInfo(val resultCode: Int, val data: Intent)
