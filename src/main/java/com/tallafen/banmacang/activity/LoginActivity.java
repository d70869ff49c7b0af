/*
 * Drives the sign-in screen. It offers a password mode, an SMS code mode and a WeChat sign-in, and
 * hands sign-in requests to LoginPresenter, which reports back through the LoginView callbacks.
 * initView restores the agreement flag and builds the protocol text, initData fills in the saved
 * account and phone and creates the presenter, and initListener adds text watchers that enable the
 * buttons. The SMS path is a chain: the get-code button asks for an image code, imageCodeSuccess
 * shows it in a dialog, the dialog's answer goes to getSmsCode with the stored uuid, and
 * smsCodeSuccess starts a countdown. isLoginStatus selects which fields the login button checks,
 * and the login and WeChat buttons do nothing but show a toast while isProtocolCheck is false.
 */
package com.tallafen.banmacang.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.base.BaseActivity;
import com.tallafen.banmacang.bean.EventBusModel;
import com.tallafen.banmacang.bean.ImageCodeModel;
import com.tallafen.banmacang.bean.UserDataModel;
import com.tallafen.banmacang.common.PackagingConfiguration;
import com.tallafen.banmacang.contract.LoginContract;
import com.tallafen.banmacang.help.APPSettingsHelper;
import com.tallafen.banmacang.presenter.LoginPresenter;
import com.tallafen.banmacang.utils.BitmapUtils;
import com.tallafen.banmacang.utils.ResourceUtil;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.utils.TimeCountUtil;
import com.tallafen.banmacang.utils.ToastUtils;
import com.tallafen.banmacang.webview.LinkWebActivity;
import com.tallafen.banmacang.widget.ClearEditText;
import com.tallafen.banmacang.widget.CustomImageCodeDialog;
import com.tallafen.banmacang.widget.PrivacyPolicyDialog;
import com.tallafen.share.ShareUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.Subscribe;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity<LoginContract.LoginPresenter> implements LoginContract.LoginView<LoginContract.LoginPresenter>, CustomImageCodeDialog.OnImageCodeFinish, CustomAdapt {
    @BindView(R.id.iv_loign_logo)
    ImageView ivLoginLogo;

    @BindView(R.id.tv_login_welcome)
    TextView tvLoginWelcome;
    @BindView(R.id.et_code_login)
    ClearEditText etCodeLogin;
    @BindView(2131362219)
    ClearEditText etCode;
    @BindView(R.id.tv_login_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_error_msg)
    TextView tvError;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_login_forgot_password)
    TextView tvForgotPassword;

    @BindView(R.id.et_login_password)
    ClearEditText etPassword;

    @BindView(R.id.iv_eye)
    ImageView ivEye;

    @BindView(R.id.tv_change_login)
    TextView tvChangeLogin; //切换登录方式

    @BindView(R.id.group_password)
    Group gpPassWord; //密码登录model

    @BindView(R.id.group_quickly)
    Group gpQuickly; //快捷登录model

    @BindView(R.id.et_login_password_mobile)
    ClearEditText etPasswordMobile;


    private int isLoginStatus = 1;// 1  密码登录, 0  快捷登录

    private boolean isPhone;
    private boolean isCode;
    private boolean isPassWord;
    private boolean isLook;
    private boolean isAccount;

    /**
     * Identifier returned with the latest image code. onImageCodeValidation sends it with the
     * typed answer, and a refresh replaces it.
     */
    private String uuid;
    /**
     * Countdown bound to the get-code button. It is started in smsCodeSuccess and cancelled in
     * onDestroy.
     */
    private TimeCountUtil timeCountUtil;
    private CustomImageCodeDialog customImageCodeDialog;
    /**
     * Bitmap decoded from the base64 image code and handed to the dialog.
     */
    private Bitmap pathImage;
    /**
     * Last account and phone typed into each mode, restored from preferences in initData.
     */
    private String defaultAccount = "";
    private String defalutPhone = "";

    private PrivacyPolicyDialog privacyPolicyDialog;
    /**
     * Gates both login paths. It starts from the AGREE_AGREEMENT preference, is flipped by the
     * check icon, and is forced true for the "DFH" app type.
     */
    private Boolean isProtocolCheck = false;

    @BindView(R.id.tv_login_protocol)
    TextView tvLoginProtocol;// 用户协议

    @BindView(R.id.iv_login_wexin_btn)
    ImageView ivLoginWexinBtn; //微信

    @BindView(R.id.login_wexin_btn)
    TextView tvLoginWexinTitle;//微信提示

    @BindView(R.id.iv_login_check)
    ImageView ivLoginCheck;//用户选择标志
    private String firstAgreement;

    @Override
    public boolean setEventBusRegister() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

        // The login button starts disabled. btnClick enables it once the code or password field
        // has non-blank text.
        tvLogin.setClickable(false);
        // The countdown runs for 60000 ms and ticks every 1000 ms, so it gives 60 one-second steps
        // on tvGetCode.
        timeCountUtil = new TimeCountUtil(60000, 1000, tvGetCode);
        // userLoginSuccess writes this preference as true, so after one successful login the box
        // starts checked.
        isProtocolCheck = SharePreferencesUtil.getBoolean(this, "AGREE_AGREEMENT");
        initProtocolCheckView();
        tvLoginWelcome.setText("欢迎来到" + getString(R.string.app_name));
        APPSettingsHelper.INSTANCE.setLoginSrc(ivLoginLogo);
        // 判断微信与协议模块是否隐藏
        List<View> viewList = new ArrayList<>();
        viewList.add(ivLoginWexinBtn);
        viewList.add(tvLoginProtocol);
        viewList.add(ivLoginCheck);
        viewList.add(tvLoginWexinTitle);
        // viewInVisibility uses the app type string "DFH" to decide whether the WeChat button, its
        // caption, the protocol text and the check icon are shown.
        APPSettingsHelper.INSTANCE.viewInVisibility(viewList, "DFH");
        // 判断忘记密码模块是否隐藏
        APPSettingsHelper.INSTANCE.viewInVisibility(tvForgotPassword, "SJ");


        // DFH版本 默认选择勾选协议
        if (APPSettingsHelper.INSTANCE.getAppType("DFH")) {
            // This flag is what the login and WeChat checks read. The icon was already drawn above
            // from the stored preference.
            isProtocolCheck = true;
        }


        //设置点击链接生效
        tvLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        //设置文本
        tvLoginProtocol.setText(getClickablePart());
        //设置HintTextColor为透明
        tvLoginProtocol.setHintTextColor(ContextCompat.getColor(mContext, R.color.transparent));


    }

    @Override
    public void initData() {
        // These keys are written by the login click handler just before each request, so they hold
        // the last attempted account and phone.
        defaultAccount = SharePreferencesUtil.getString(this, "DEFAULT_ACCOUNT_KEY");
        defalutPhone = SharePreferencesUtil.getString(this, "DEFAULT_PHONE_KEY");
        if (!StringUtil.isBlank(defaultAccount)) {
            etPasswordMobile.setText(defaultAccount);
        }
        if (!StringUtil.isBlank(defalutPhone)) {
            etCodeLogin.setText(defalutPhone);
            // Enables get-code directly for a prefilled phone, the same way the etCodeLogin
            // watcher does for non-blank text.
            tvGetCode.setTextColor(Color.parseColor("#4A90FF"));
            tvGetCode.setClickable(true);
        }
        // The presenter is created here, and every request path below calls through it.
        presenter = new LoginPresenter(this);
    }

    @OnClick({R.id.iv_eye, R.id.tv_login_get_code, R.id.tv_change_login, R.id.tv_join, R.id.tv_login, R.id.tv_login_forgot_password, R.id.iv_login_wexin_btn, R.id.view_login_check_btn, R.id.iv_login_check})
    public void click(View view) {
        switch (view.getId()) {
            //密码显示切换
            case R.id.iv_eye:
                // isLoggedIn-style flag isLook is true while the password is shown as plain text.
                // Each tap swaps the transformation method and the eye icon.
                if (isLook) {
                    isLook = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivEye.setImageResource(R.mipmap.login_close);
                } else {
                    isLook = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivEye.setImageResource(R.mipmap.login_open);
                }

                // Changing the transformation method moves the cursor, so this puts it back at the
                // trimmed length; for "abc" the cursor goes to 3.
                if (etPassword.getText().toString().trim().length() != 0) {
                    etPassword.setSelection(etPassword.getText().toString().trim().length());
                }

                break;
            case R.id.tv_login_get_code:

                // The blank check runs first, then the trimmed length must be exactly 11;
                // "12345678901" passes, while a 10-character entry shows please_valid_phone_str.
                if (StringUtil.isBlank(etCodeLogin.getText().toString())) {
                    ToastUtils.showCenter(this, getString(R.string.plz_input_phone));
                    return;
                }
                if (etCodeLogin.getText().toString().trim().length() != 11) {
                    ToastUtils.showCenter(this, getString(R.string.please_valid_phone_str));
                    return;
                }
                // This only asks for an image code. The SMS itself is requested later, from
                // onImageCodeValidation, once the dialog returns an answer.
                presenter.getImageCode();

                break;
            case R.id.tv_change_login:
                //切换登录方式
                isLoginStatus = isLoginStatus == 0 ? 1 : 0;
                //密码登录状态下显示忘记密码
                tvForgotPassword.setVisibility(isLoginStatus == 1 && !APPSettingsHelper.INSTANCE.getAppType("SJ") ? View.VISIBLE : View.INVISIBLE);
                // Clearing both inputs fires their watchers, which call btnClick(false), so the
                // login button is disabled again after a switch; the stale error text is dropped
                // too.
                etCode.setText("");
                etPassword.setText("");
                tvError.setText("");
                tvChangeLogin.setText(getString(isLoginStatus == 1 ? R.string.quickly_login : R.string.account_login));
                gpPassWord.setVisibility(isLoginStatus == 0 ? View.INVISIBLE : View.VISIBLE);
                gpQuickly.setVisibility(isLoginStatus == 0 ? View.VISIBLE : View.INVISIBLE);
                break;
            case R.id.tv_login_forgot_password:
                startActivity(ReSetWordActivity.class);
                break;
            case R.id.tv_join:
                // App type 0 or 4 opens JoinUsActivity and 1 opens JoinNowActivity. Any other type
                // hides the join button on the first tap.
                if (ResourceUtil.getAppType() == 0 || ResourceUtil.getAppType() == 4) {
                    startActivity(JoinUsActivity.class);
                } else if (ResourceUtil.getAppType() == 1) {
                    startActivity(JoinNowActivity.class);
                } else {
                    tvJoin.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_login:
                // 判断是否已经阅读用户协议与隐私条款
                if (!isProtocolCheck) {
                    ToastUtils.showCenter(mContext, "请阅读并勾选用户协议与隐私条款");
                    return;
                }
                //登录
                if (isLoginStatus == 0) {
                    if (StringUtil.isBlank(etCodeLogin.getText().toString())) {
                        ToastUtils.showCenter(this, getString(R.string.plz_input_phone));
                        return;
                    }
                    if (etCodeLogin.getText().toString().trim().length() != 11) {
                        ToastUtils.showCenter(this, getString(R.string.please_valid_phone_str));
                        return;
                    }
                    if (StringUtil.isBlank(etCode.getText().toString())) {
                        ToastUtils.showCenter(this, getString(R.string.plz_input_code));
                        return;
                    }
                    // The phone is saved untrimmed before the request, so it is remembered even if
                    // login fails. The presenter gets the trimmed values.
                    SharePreferencesUtil.putString(this, "DEFAULT_PHONE_KEY", etCodeLogin.getText().toString());
                    presenter.quickLogin(etCodeLogin.getText().toString().trim(), etCode.getText().toString().trim());
                } else if (isLoginStatus == 1) {
                    // Password mode only checks that the account and password are not blank; there
                    // is no length rule.
                    if (StringUtil.isBlank(etPasswordMobile.getText().toString())) {
                        ToastUtils.showCenter(this, getString(R.string.please_user_and_phone_Str));
                        return;
                    }
                    if (StringUtil.isBlank(etPassword.getText().toString())) {
                        ToastUtils.showCenter(this, getString(R.string.plz_input_password));
                        return;
                    }

                    SharePreferencesUtil.putString(this, "DEFAULT_ACCOUNT_KEY", etPasswordMobile.getText().toString());
                    presenter.userLogin(etPasswordMobile.getText().toString().trim(), etPassword.getText().toString().trim());
                }
                break;
            case R.id.iv_login_wexin_btn:
                this.WXLogin();
                break;
            case R.id.iv_login_check:
            case R.id.view_login_check_btn:
                // The icon and the larger view_login_check_btn area both toggle the same flag.
                isProtocolCheck = !isProtocolCheck;
                initProtocolCheckView();
                break;
        }
    }

    /**
     * Redraws the check icon from isProtocolCheck; it must be called after any change to the flag.
     */
    private void initProtocolCheckView() {
        if (isProtocolCheck) {
            ivLoginCheck.setImageResource(R.mipmap.free_quotation_check);
        } else {
            ivLoginCheck.setImageResource(R.mipmap.free_quotation_un_check);
        }
    }

    //微信第三方登录
    private void WXLogin() {
        // 判断是否已经阅读用户协议与隐私条款
        if (!isProtocolCheck) {
            ToastUtils.showCenter(mContext, "请阅读并勾选用户协议与隐私条款");
            return;
        }
        //判断是否安装微信APP
        if (ShareUtil.isWeixinAvilible(mContext)) {
            // Builds a SendAuth request with scope snsapi_userinfo and sends it through the WeChat
            // SDK. This method does not call the presenter itself.
            IWXAPI api;
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "15134342_bmc";
            api.sendReq(req);
        } else {
            Toast.makeText(mContext, "手机未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the WeChat authorization code posted on EventBus, which is enabled by
     * setEventBusRegister returning true, and passes it to presenter.wxLogin.
     */
    @Subscribe
    public void onEvent(EventBusModel.WXLoginCodeModel wxLoginCodeModel) {
        String wx_code = wxLoginCodeModel.getWx_code();
        presenter.wxLogin(wx_code);
    }


    @Override
    public void initListener() {
        etCodeLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables get-code for any non-blank phone. The 11-character rule is enforced only
                // on click.
                isPhone = !StringUtil.isBlank(etCodeLogin.getText().toString());
                if (isPhone) {
                    tvGetCode.setTextColor(Color.parseColor("#4A90FF"));
                    tvGetCode.setClickable(true);
                } else {
                    tvGetCode.setTextColor(Color.parseColor("#BCBCBC"));
                    tvGetCode.setClickable(false);
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The code and password watchers share btnClick, so the field edited last decides
                // whether the login button is enabled.
                isCode = !StringUtil.isBlank(etCode.getText().toString());
                btnClick(isCode);
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Besides updating the button, the watcher hides the eye toggle while the trimmed
                // password is empty.
                isPassWord = !StringUtil.isBlank(etPassword.getText().toString());
                btnClick(isPassWord);

                if (etPassword.getText().toString().trim().length() == 0) {
                    ivEye.setVisibility(View.GONE);
                } else {
                    ivEye.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * 按钮点击可切换样式
     *
     * @param isClick 能否点击
     */
    private void btnClick(boolean isClick) {
        // Sets clickability and background together so the button's look always matches whether it
        // responds.
        tvLogin.setClickable(isClick);
        tvLogin.setBackgroundResource(isClick ? R.mipmap.login_btn_selected : R.mipmap.login_btn_default);
    }

    @Override
    public void quickLoginSuccess(UserDataModel userDataModel) {

    }

    @Override
    public void smsCodeSuccess() {
        // The 60-second countdown starts only after the presenter confirms the SMS was sent, not
        // when get-code is tapped.
        ToastUtils.showCenter(this, getString(R.string.send_success_str));
        timeCountUtil.start();
    }

    @Override
    public void smsCodeError() {
    }


    @Override
    public void imageCodeSuccess(ImageCodeModel imageCodeModel) {
        // The dialog is created once and reused, so a refresh or a second get-code tap shows the
        // same instance.
        if (customImageCodeDialog == null) {
            customImageCodeDialog = new CustomImageCodeDialog(this);
            customImageCodeDialog.setOnImageCodeFinish(this);
        }
        customImageCodeDialog.show();
        // Decoding happens after show(); the dialog then receives the bitmap through
        // loadImageCode. The uuid is kept to pair with the answer.
        pathImage = BitmapUtils.base64ToBitmap(imageCodeModel.getData().getBase64image());
        uuid = imageCodeModel.getData().getUuid();
        customImageCodeDialog.loadImageCode(pathImage);
    }

    @Override
    public void wxLoginSuccess(UserDataModel userDataModel) {

    }

    @Override
    public void loginError(String msg) {
        // Errors are shown inline in tvError, which a mode switch clears.
        tvError.setText(msg);
    }

    @Override
    public void onImageCodeValidation(String imageCode) {
        // Sends the trimmed phone, the typed image code and the uuid from the latest
        // imageCodeSuccess. The result arrives in smsCodeSuccess or smsCodeError.
        presenter.getSmsCode(etCodeLogin.getText().toString().trim(), imageCode, uuid);
    }

    @Override
    public void onImageRefresh() {
        // Asks for a new image, which returns through imageCodeSuccess and replaces pathImage and
        // uuid.
        presenter.getImageCode();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the countdown stops updating tvGetCode once the
        // screen is gone.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();

    }

    @Override
    public void userLoginSuccess(UserDataModel userDataModel) {
        // The record is read from the preference key "LogoutActivity_KEY".
        String logoutRecord = SharePreferencesUtil.getString(mContext, LogoutActivity.class.getSimpleName() + "_KEY");
        // Compares against the account or phone of this sign-in. It is a substring match on the
        // logout record, and an empty value is skipped so it cannot match everything. On a match
        // the user stays on this screen and nothing is saved.
        String account = isLoginStatus == 1 ? etPasswordMobile.getText().toString() : "";
        String phone = isLoginStatus == 0 ? etCodeLogin.getText().toString() : "";
        if (((!account.isEmpty()) && logoutRecord.contains(account)) || ((!phone.isEmpty()) && logoutRecord.contains(phone))) {
            ToastUtils.showCenter(mContext, "账号不存在");
            return;
        }
        //记录用户已经阅读
        SharePreferencesUtil.putBoolean(this, "AGREE_AGREEMENT", true);
        // The user data is saved before MainActivity opens. finish() then removes this screen so
        // Back does not return to it.
        saveUserData(this, userDataModel);
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置协议的可点击部分
     */

    private SpannableStringBuilder getClickablePart() {

        // 获取spannableStringBuilder
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        //设置"用户协议"的点击响应事件
        ClickableSpan goUserAgreementSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // Opens the user agreement page in LinkWebActivity, titled 用户协议.
                LinkWebActivity.intentActivity(mContext, 0, PackagingConfiguration.getH5UserAgreement(), "用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both spans use the same color and drop the default link underline.
                ds.setColor(ContextCompat.getColor(mContext, R.color.cl_ff8533));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan goUserPrivateSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                //跳转
                LinkWebActivity.intentActivity(mContext, 0, PackagingConfiguration.getH5UserPrivate(), "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.cl_ff8533));
                ds.setUnderlineText(false);
            }
        };

        // 拼接字符串
        spannableStringBuilder.append("我已阅读并接受用户协议与隐私条款");
        // 给特定位置的文本添加点击事件
        spannableStringBuilder.setSpan(goUserAgreementSpan, 7, 11, 0);
        // In the 16-character text, indices 7 to 11 cover 用户协议 and 12 to 16 cover 隐私条款, so the 与
        // at index 11 stays plain.
        spannableStringBuilder.setSpan(goUserPrivateSpan, 12, 16, 0);

        return spannableStringBuilder;
    }


    @Override
    public float getSizeInDp() {
        // Returning 0 lets AutoSize fall back to its globally configured design size.
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes AutoSize scale this screen by height instead of width.
        return false;
    }
}
