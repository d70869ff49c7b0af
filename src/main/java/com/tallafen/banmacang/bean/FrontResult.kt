/*
 * Groups capitalized fields: strings such as Name, IDNumber and Address, plus CardArea and
 * FaceRectVertice lists and one FaceRectangle.
 */
package com.tallafen.banmacang.bean

data class FrontResult(
    val Address: String,
    val BirthDate: String,
    val CardAreas: List<CardArea>,
    val FaceRectVertices: List<FaceRectVertice>,
    val FaceRectangle: FaceRectangle,
    val Gender: String,
    val IDNumber: String,
    val Name: String,
    val Nationality: String
)
