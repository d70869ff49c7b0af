/*
 * Declares the view and presenter pair for writing follow-up records. The presenter has five
 * requests: posting a WriteFllowPostBean, loading follow processes and process stages by project
 * id and stage id, fetching a customer type list from a CusTypePostBean, and posting a follow
 * record. The view has five callbacks to match; the two post callbacks carry no data, while the
 * three load callbacks each take the nullable bean for their request.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AddCusFllowRecordPostBean
import com.tallafen.banmacang.bean.CusTypeListBean
import com.tallafen.banmacang.bean.CusTypePostBean
import com.tallafen.banmacang.bean.FllowProcessBean
import com.tallafen.banmacang.bean.FllowProcessStageBean
import com.tallafen.banmacang.bean.WriteFllowPostBean

interface WriteFollwContract {

    interface WriteFollwView<E : BasePresenter> : BaseView<E> {
        fun sucessWriteFllow()
        fun sucessProcessData(fllowProcessBean: FllowProcessBean?)
        fun sucessStageData(fllowProcessStageBean: FllowProcessStageBean?)
        fun sucessTypeList(cusTypeListBean: CusTypeListBean?)
        fun addSucess()
    }

    interface WriteFollwPresenter : BasePresenter {
        fun engineWriteFllow(writeFllowPostBean: WriteFllowPostBean)
        fun fllowProcess(project_id: String?, project_stage_id: String?)
        fun fllowProcessStage(project_id: String?, project_stage_id: String?)
        fun getCusTypeList(cusTypePostBean: CusTypePostBean)
        fun postFllowRecord(addCusFllowRecordPostBean: AddCusFllowRecordPostBean?)
    }
}
