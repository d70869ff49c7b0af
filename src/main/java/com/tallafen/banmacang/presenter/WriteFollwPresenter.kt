/*
 * Drives the follow-up screen: loads stage and process data for a project, submits a follow-up
 * entry, loads customer types and posts a customer follow-up record. Each method makes one
 * MainService call whose listener, built on the view cast to Viewable, forwards success to a
 * matching view callback. The calls are independent, and no state is shared except the lazily
 * created service.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AddCusFllowRecordPostBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.CusTypeListBean
import com.tallafen.banmacang.bean.CusTypePostBean
import com.tallafen.banmacang.bean.FllowProcessBean
import com.tallafen.banmacang.bean.FllowProcessStageBean
import com.tallafen.banmacang.bean.WriteFllowPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WriteFollwContract
import com.tallafen.banmacang.netService.ComResultListener

class WriteFollwPresenter(val mView: WriteFollwContract.WriteFollwView<*>) : WriteFollwContract.WriteFollwPresenter {


    override fun fllowProcessStage(project_id: String?, project_stage_id: String?) {
        // Differs from fllowProcess only in the literal second argument (0 here, 1 there) and the
        // bean type it expects back.
        mainService.fllowProcessStage(project_id, 0, project_stage_id, object : ComResultListener<FllowProcessStageBean>(mView as Viewable) {
            override fun success(result: FllowProcessStageBean?) {
                mView?.run {
                    sucessStageData(result)
                }
            }
        })}

    override fun fllowProcess(project_id: String?, project_stage_id: String?) {
        mainService.fllowProcess(project_id, 1, project_stage_id, object : ComResultListener<FllowProcessBean>(mView as Viewable) {
            override fun success(result: FllowProcessBean?) {
                mView?.run {
                    sucessProcessData(result)
                }
            }
        })
    }

    override fun engineWriteFllow(writeFllowPostBean: WriteFllowPostBean) {
        mainService.writeFllow(writeFllowPostBean, object : ComResultListener<BaseBean>(mView as Viewable) {
            override fun success(result: BaseBean?) {
               // The response body is ignored, and any success callback just notifies the view.
               mView.sucessWriteFllow()
            }

        }
        )

    }

    override fun getCusTypeList(cusTypePostBean: CusTypePostBean) {
        // Requests through addCusTypeList and forwards the list unchanged, possibly null.
        mainService.addCusTypeList(cusTypePostBean, object : ComResultListener<CusTypeListBean>(mView as Viewable) {
            override fun success(result: CusTypeListBean?) {
                mView.sucessTypeList(result)
            }
        })
    }

    override fun postFllowRecord(addCusFllowRecordPostBean: AddCusFllowRecordPostBean?) {
        // The bean may be null and is passed to the service as it is.
        mainService.addFollowRecord(addCusFllowRecordPostBean, object : ComResultListener<BaseBean>(mView as Viewable) {
            override fun success(result: BaseBean?) {
                mView.addSucess()
            }
        })
    }

    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    /**
     * Nothing is set up here, so the other methods may be called straight after construction.
     */
    override fun start() {
    }

}
