/*
 * Pairs a project_id with a scheme_id, both as mutable strings.
 */
package com.tallafen.banmacang.bean

data class MaterProjUsePostBean (
    var project_id:String,
    var scheme_id:String,
)
