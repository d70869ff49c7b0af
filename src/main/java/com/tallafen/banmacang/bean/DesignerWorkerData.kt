/*
 * Serializable record of a designer worker's id, name and logo strings.
 */
package com.tallafen.banmacang.bean

import java.io.Serializable

data class DesignerWorkerData (
  val designer_worker_logo: List<String>,
  val designer_worker_name: String,
  val designer_worker_id: String
): Serializable
