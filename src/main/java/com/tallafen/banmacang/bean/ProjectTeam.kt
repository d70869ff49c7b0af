/*
 * Holds a project's team head counts, split into inner and outer members.
 */
package com.tallafen.banmacang.bean

data class ProjectTeam(
    val inner_num: Int,//内部人数
    val out_num: Int//外部人数
)
