/*
 * Registration screen that validates the phone number and two password entries, then requires the
 * privacy switch to be on before it sends anything. If both checks pass, the phone and first
 * password are posted as JSON to driver/do_reg.jsp on a new thread. The worker passes a numeric
 * code to the fragment's Handler, which shows the outcome toast. Every toggle of the switch is
 * written to SettingSPUtils. The QR helpers start a scanner or an image picker, and their results
 * come back through onActivityResult or onFragmentResult, matched by the request-code constants.
 */
package com.xuexiang.xuidemo.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.xuexiang.xaop.annotation.IOThread;
import com.xuexiang.xaop.annotation.Permission;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.enums.ThreadType;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xuidemo.HttpHelper;
import com.xuexiang.xuidemo.R;
import com.xuexiang.xuidemo.base.BaseFragment;
import com.xuexiang.xuidemo.fragment.expands.qrcode.CustomCaptureActivity;
import com.xuexiang.xuidemo.fragment.expands.qrcode.CustomCaptureFragment;
import com.xuexiang.xuidemo.utils.SettingSPUtils;
import com.xuexiang.xuidemo.utils.XToastUtils;
import com.xuexiang.xutil.app.IntentUtils;
import com.xuexiang.xutil.app.PathUtils;

/**
 * Opened through the page framework with no transition animation; RegActivity opens it by class.
 */
@Page(anim = CoreAnim.none)
public class RegFragment extends BaseFragment {

    @BindView(R.id.et_phone_number)
    MaterialEditText etPhoneNumber;
    /**
     * Bound to the et_driver_name view; it holds the first password entry, and its text is what
     * gets sent.
     */
    @BindView(R.id.et_driver_name)
    MaterialEditText etPassword;
    /**
     * Confirmation entry; its trimmed text must equal the trimmed first entry before register
     * runs.
     */
    @BindView(R.id.et_driver_name2)
    MaterialEditText etPassword2;

    /**
     * Result code for the activity-based scanners (DEFAULT, DEFAULT_Custom and REMOTE), handled in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 111;
    /**
     * Result code for the image picker, whose chosen Uri is decoded as a QR code.
     */
    public static final int REQUEST_IMAGE = 112;
    /**
     * Result code for CustomCaptureFragment, which is opened as a page, so its result arrives in
     * onFragmentResult.
     */
    public static final int REQUEST_CUSTOM_SCAN = 113;

    /**
     * Privacy agreement switch; register refuses to send while it is unchecked.
     */
    @BindView(R.id.sb_ios)
    SwitchButton sb;
    /**
     * Set from the phone field on the calling thread just before the worker starts, and read by
     * that worker to build the body.
     */
    public static String tel;

    private CountDownButtonHelper mCountDownHelper;

    int yewu_mode_index = -1;
    int liuzhuan_mode_index = -1;

    public static double x1,y1 ;
    public static double x2,y2 ;

    public static double r1,r2 ;

    public static String weilanId;

    public static JSONArray arr;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reg;
    }


    @Override
    protected void initViews() {
        // Persists the agreement on every checked change, including changes that are not made by a
        // click.
        sb.setOnCheckedChangeListener((buttonView, isChecked) -> SettingSPUtils.getInstance().setIsAgreePrivacy(isChecked));
    }

    @Override
    protected TitleBar initTitle() {
        // Immersive, transparent title bar with no text and a close icon on the left.
        TitleBar titleBar = super.initTitle()
                .setImmersive(true);
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        titleBar.setTitle("");
        titleBar.setLeftImageDrawable(ResUtils.getVectorDrawable(getContext(), R.drawable.ic_login_close));
        return titleBar;
    }

    @SingleClick
    @OnClick({R.id.sb_ios, R.id.btn_login, R.id.tv_privacy_protocol})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_login) {
            // The && chain stops at the first field that fails, and the confirmation entry is
            // validated first.
            if (etPassword2.validate() && etPassword.validate() && etPhoneNumber.validate()) {
                System.out.println(etPassword.getText());
                System.out.println(etPassword2.getText());
                // Both entries are trimmed before comparing, so extra spaces at either end alone
                // are not a mismatch. The body sends the untrimmed first entry.
                if (etPassword.getText().toString().trim().equals(etPassword2.getText().toString().trim())) {
                    register(etPhoneNumber.getEditValue(), "0000");
                } else {
                    XToastUtils.toast("两次密码输入不一致！", Toast.LENGTH_LONG);
                }
            }
        } else if (id == R.id.sb_ios) {
            // initViews stores each change too, so a click that the single-click guard drops
            // loses none.
            SettingSPUtils.getInstance().setIsAgreePrivacy(sb.isChecked());
        } else if (id == R.id.tv_privacy_protocol) {
            // Informational dialog with one submit button; closing it does not change the switch.
            new MaterialDialog.Builder(getContext())
                    .iconRes(R.drawable.icon_tip)
                    .title("隐私保护协议")
                    .content("1.本人开发的应用不会不经用户同意收集任何用户的个人隐私相关信息，也不会保存用户的隐私数据，也不会上传给第三方使用。\n\n2.本人开发的应用在使用用户的位置及其他隐私相关数据的时候都会向用户征得同意。")
                    .positiveText(R.string.lab_submit)
                    .show();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a successful result from the custom capture page is handled; any other request code
        // or result is ignored.
        if (requestCode == REQUEST_CUSTOM_SCAN && resultCode == Activity.RESULT_OK) {
            handleScanResult(data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            handleScanResult(data);
        } else if (requestCode == REQUEST_IMAGE && data != null) {
            getAnalyzeQRCodeResult(data.getData());
        }
    }

    /**
     * 选择系统图片并解析
     */
    @Permission(Manifest.permission_group.STORAGE)
    private void selectQRCode() {
        // @Permission asks for the storage group first; the chosen image comes back as
        // REQUEST_IMAGE.
        startActivityForResult(IntentUtils.getDocumentPickerIntent("image/*"), REQUEST_IMAGE);
    }

    private void getAnalyzeQRCodeResult(Uri uri) {
        // The content Uri is turned into a file path before decoding; each callback reports its
        // outcome with a toast.
        XQRCode.analyzeQRCode(PathUtils.getFilePathByUri(getContext(), uri), new QRCodeAnalyzeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                XToastUtils.toast("解析结果:" + result, Toast.LENGTH_LONG);
            }

            @Override
            public void onAnalyzeFailed() {
                XToastUtils.toast("解析二维码失败", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * 开始扫码
     *
     * @param scanType 扫码类型
     */
    @IOThread(ThreadType.Single)
    @Permission(Manifest.permission_group.CAMERA)
    private void startScan(ScanType scanType) {
        // @IOThread(Single) runs this on a single background thread. Each case opens a different
        // scanner UI: the library default, a themed activity, a page in a new activity, or an
        // activity found by intent action.
        switch (scanType) {
            case DEFAULT:
                XQRCode.startScan(this, REQUEST_CODE);
                break;
            case DEFAULT_Custom:
                CustomCaptureActivity.start(this, REQUEST_CODE, R.style.XQRCodeTheme_Custom);
                break;
            case CUSTOM:
                PageOption.to(CustomCaptureFragment.class)
                        .setRequestCode(REQUEST_CUSTOM_SCAN)
                        .setNewActivity(true)
                        .open(this);
                break;
            case REMOTE:
                startActivityForResult(new Intent("com.xuexiang.xqrcode.ui.captureactivity"), REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    private void handleScanResult(Intent data) {
        // Returns without a message when there is no Intent or no extras, so a scan that comes
        // back empty stays silent.
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        // Success and failure are told apart by the RESULT_TYPE int; any other value falls through
        // with no effect.
        if (bundle.getInt(XQRCode.RESULT_TYPE) == XQRCode.RESULT_SUCCESS) {
            bundle.getString(XQRCode.RESULT_DATA);
        } else if (bundle.getInt(XQRCode.RESULT_TYPE) == XQRCode.RESULT_FAILED) {
            XToastUtils.toast("解析二维码失败", Toast.LENGTH_LONG);
        }
    }

    /**
     * 初始化相机权限
     */
    @Permission(Manifest.permission_group.CAMERA)
    private void initPermission() {
        // Reached only after the camera permission group is granted through @Permission.
        XToastUtils.toast("相机权限已获取！");
        // 设置自动聚焦的间隔时间(毫秒)
        XQRCode.setAutoFocusInterval(800L);
    }


    MaterialDialog dd;

    /**
     * 提交注册信息
     */
    private void register(String phoneNumber, String verifyCode) {
        // When the switch is off, the user sees a toast and no request is made.
        if(!sb.isChecked()){
            XToastUtils.toast("请阅读并接受隐私保护协议", Toast.LENGTH_LONG);
        }else {
            tel = etPhoneNumber.getText().toString();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // JSON.toJSONString on a String returns a quoted, escaped literal, so quotes
                    // in the input stay inside the value. For example, tel 13800000000 gives
                    // {"tel":"13800000000","pwd":"..."}.
                    String json = "{\"tel\":"+JSON.toJSONString(tel)+",\"pwd\":"+JSON.toJSONString(etPassword.getText().toString())+"}";
                    // A blocking HTTP post, which is why it runs on its own thread rather than in
                    // the click handler.
                    String result = HttpHelper.sendJsonPost(json, "driver/do_reg.jsp");
                    System.out.println(result);
                    Log.d("RegDemo", result);
                    // Only the exact reply "false" is treated as failure (what 2); every other
                    // reply posts what 3.
                    if (!"false".equals(result)) {
                        // The outcome is posted to the handler so the toast is shown on the
                        // handler's thread, not on this worker.
                        Message message = new Message();
                        message.what = 3;
                        handler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                }
            }).start();
        }
    }

    @Override
    public void onDestroyView() {
        // The helper is recycled only when one was created.
        if (mCountDownHelper != null) {
            mCountDownHelper.recycle();
        }
        super.onDestroyView();
    }
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * the fragment.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Codes 3 and 2 match those sent by register; any other code is ignored.
            switch (msg.what) {
                case 3:
                    XToastUtils.info("注册成功！请等待管理员审核！");
                    break;
                case 2:
                    XToastUtils.info("注册失败！");
                    break;
            }
        }

    };
    /**
     * Plain JVM entry point that posts a fixed login body to a separate endpoint; the reply is not
     * used.
     */
    public static void main(String args[]) {
        //测试
        HttpHelper.sendJsonPost("{\"account\":\"233\",\"pwd\":\"123\"}", "driver/do_login.jsp");
    }

    /**
     * Chooses which branch of startScan opens the scanner.
     */
    public enum ScanType {
        DEFAULT,
        DEFAULT_Custom,
        REMOTE,
        CUSTOM
    }
}
