/*
 * Base for services that make API calls through the shared BaseApi and report results to a
 * Viewable. Its inner observer ties an Rx stream to that view. On start it registers for disposal,
 * cancels when there is no network, and can show a progress indicator. Each item is turned into
 * JSON and routed by its code field to the listener or the view. On error or completion it hides
 * progress and, on error, ends any pull-to-refresh.
 */
package com.tallafen.banmacang.netService;

import com.tallafen.banmacang.base.BaseApi;
import com.tallafen.banmacang.base.Viewable;
import com.tallafen.banmacang.utils.NetWorkUtil;
import com.google.gson.Gson;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseService {
    public Viewable viewable;
    public BaseApi baseApi;
    private static final String CODE = "code";
    private static final String MSG = "error_msg";
    public BaseService(Viewable viewable){
        this.viewable = viewable;
        this.baseApi = BuilderNetService.getInstnce().baseApi;
    }
    /**
     * 判断当前viewable是否支持下拉刷新
     */
    private boolean isPullRefresh(){
        // Pull-to-refresh handling applies only when the view also implements IPullRefreshable;
        // refreshHandle casts without a check, so its callers test this first.
        return viewable instanceof IPullRefreshable ;
    }
    private void refreshHandle(boolean b ,boolean ifSuccess){
        ((IPullRefreshable)viewable).refreshEnd(b,ifSuccess);
    }
    /**
     * Non-static inner observer: isPullRefresh and refreshHandle read the outer service's
     * viewable, while every other call uses the observer's own viewable field.
     */
    public class DefultDisposableObserver<T> extends DisposableObserver<T>{
        private ResultListener<T> resultLisener;
        private Viewable viewable;
        public DefultDisposableObserver(Viewable viewable, ResultListener<T> result){
            this.viewable = viewable;
            this.resultLisener = result;
        }

        @Override
        protected void onStart() {
            super.onStart();
            // The observer registers with the view before the network check, so the view can
            // dispose it in either case.
            viewable.addDisposable(this);
            if (!NetWorkUtil.isNetWorkEnable(viewable.getTargetActivity())){
                viewable.showToast("请连接网络");
                if (isPullRefresh()){ //如果网络不通了并且当前viewable是可下拉的。结束下拉刷新，并传做错误标志
                    refreshHandle(true,false);
                }
                // Disposing here stops delivery before any request work, so no progress indicator
                // is shown.
                this.dispose();
                return;
            }
            if (resultLisener instanceof ShowToastLoadingRes<?> && ((ShowToastLoadingRes<?>)resultLisener).isLoading()){
                viewable.showProgress("");
            }
        }

        @Override
        public void onNext(T o) {
            // A raw OkHttp response is read to its end, and then success receives the same
            // Response object. Code values are not checked for it.
            if (o instanceof Response) {
                try {
                    Response response= (Response) o;
                    response.body().string();
                    resultLisener.success(o);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }

            // Any other item is serialized with Gson and checked as JSON; an item without a code
            // field is dropped silently.
            String result = new Gson().toJson(o);
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has(CODE)){
                    int anInt = jsonObject.getInt(CODE);
                    // Code 0 counts as success only while the view still has an activity.
                    // Otherwise it falls through to the last branch, which calls error(0, msg).
                    if (anInt == 0 && viewable.getTargetActivity() != null){
                        if (isPullRefresh()){
                            refreshHandle(true,true);
                        }
                        resultLisener.success(o);
                    }else if (anInt == -3) { // 接口返回的code为-3时交给singleLogin处理
                        viewable.singleLogin();
                    }else if (101 == anInt){
                        // code为101时不做处理
                    }else {
                        String msg = null;
                        if ( jsonObject.has(MSG)){
                            msg = jsonObject.getString(MSG);
                        }

                        resultLisener.error(anInt, msg);
                        if (resultLisener instanceof ShowToastLoadingRes<?> && ((ShowToastLoadingRes<?>)resultLisener).isToast()){
                            // Only the text after the first colon is shown; for example "E1:Token
                            // expired" becomes "Token expired".
                            if (msg != null && msg.contains(":")){
                                int startIndex = msg.indexOf(":");
                                msg = msg.substring(startIndex+1,msg.length());
                            }
                            viewable.showToast(msg);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            // The observer first removes itself from the view's disposables, then notifies the
            // listener and clears the UI.
            viewable.dispose(this);
            try {
                resultLisener.errorHandle(e);
                if (resultLisener instanceof ShowToastLoadingRes<?> && ((ShowToastLoadingRes<?>)resultLisener).isLoading()){
                    viewable.hideProgress();
                }
                if (isPullRefresh()){
                    refreshHandle(true,false);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public void onComplete() {
            // Success ends the refresh in onNext, so completion only hides progress.
            if (resultLisener instanceof ShowToastLoadingRes<?> && ((ShowToastLoadingRes<?>)resultLisener).isLoading()){
                viewable.hideProgress();
            }
        }
    }

}
