/*
 * Declares an empty class with no fields, methods or companion members.
 */
package com.tallafen.banmacang.bean

class `AllTraceDataX$$ExternalSyntheticBackport0` {
}
