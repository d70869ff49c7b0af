/*
 * Serializable store detail record: name, address, coordinates, scores, phone, services, cases,
 * coupons, servers and favourite state.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

/**
 * store_score is the only nullable field; coordinates and distance are held as strings, not
 * numbers.
 */
data class Details (
  val business_service: List<String>,
  val case_list: List<Case>,
  val collect: Boolean,
  val collection_id: String,
  val coupon_list: List<ShopDetalisCoupon>,
  val distince: String,

  val server_list: List<Server>,
  val store_address: String,
  val store_delivery_score: String,
  val store_first_photo: String,
  val store_logo: String,
  val store_name: String,
  val store_product_score: String,
  val store_id: String,
  val store_score: String?,
  val store_service_score: String,
  val theme_phone: String,
  val store_latitude: String,
  val store_longitude: String
): Serializable
