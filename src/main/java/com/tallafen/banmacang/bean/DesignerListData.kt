/*
 * Holds one page of designer entries with paging and total counts.
 */
package com.tallafen.banmacang.bean

data class DesignerListData (
  val designer_data_list: List<DesignerList>,
  val has_next: Boolean,
  val max_page: Int,
  val page: Int,
  val pagesize: Int,
  val total_num: Int
)
