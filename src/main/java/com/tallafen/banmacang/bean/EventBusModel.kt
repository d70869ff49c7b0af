package com.tallafen.banmacang.bean

/**
 * EventBus event types.
 */
class EventBusModel {

    /**
     * WeChat auth code, posted when WeChat login returns to the app.
     */
    class WXLoginCodeModel(val wx_code: String?)

    /**
     * A customer picked for an order. customer_address is province + city + district,
     * address_details the street address.
     */
    class CusInfoModel(
        val name: String?,
        val phone: String?,
        val provice: String?,
        val city: String?,
        val district: String?,
        val customer_id: String?,
        val address_details: String?,
        val customer_address: String?
    )

    /**
     * The user's avatar changed.
     */
    class MyInfoModel(val headImageUrl: String?)

    /**
     * A work project was used; code is the project code.
     */
    class WorkProjUseModel(val code: String?)

    /**
     * A process group of a project was edited; position is its index.
     */
    class EidtProModel(val position: Int)

    /**
     * A clue was changed.
     */
    class ClueDetailsModel

    /**
     * A dispatch was confirmed.
     */
    class DisPatchConfirmModel

    /**
     * An assist task was handled.
     */
    class AssistCustomerModel

    /**
     * Order data changed.
     */
    class CommMsgModel
}
