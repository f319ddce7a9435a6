/*
 * Runs RegFragment inside RegActivity under Robolectric, against a DriverServer started once on a
 * free loopback port with HttpHelper pointed at it. Helpers start the activity, click a view and
 * then flush the main looper, or fill in the registration form, submit it and wait for a new
 * toast. The server's driver map is static and lasts for the whole run, so registrations made in
 * one test are seen by later ones; that is why each test uses its own phone number.
 */
package com.xuexiang.xuidemo.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xuidemo.HttpHelper;
import com.xuexiang.xuidemo.R;
import com.xuexiang.xuidemo.RegActivity;

import driverserver.DriverServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegFragmentTest {
    private ActivityController<RegActivity> controller;
    private RegFragment page;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's bound
        // address.
        HttpHelper.serverUrl = "http://127.0.0.1:" + DriverServer.start(0).getAddress().getPort() + "/";
    }

    private RegFragment start(Intent intent) {
        controller = Robolectric.buildActivity(RegActivity.class, intent).setup();
        // The page is looked up as the fragment placed in the content view; the field keeps it for
        // the tests and helpers.
        return page = (RegFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void click(View view) {
        view.performClick();
        // A click may post work to the main looper, and idling runs that work before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String register(String phone, String pwd, String pwd2, int toastsBefore) throws Exception {
        page.etPhoneNumber.setText(phone);
        page.etPassword.setText(pwd);
        page.etPassword2.setText(pwd2);
        click(page.getView().findViewById(R.id.btn_login));
        // The reply comes from a network call, so this polls up to 100 times, 50 ms apart (about 5
        // s), until the toast count passes toastsBefore. Idling on each pass lets posted callbacks
        // show the toast.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() <= toastsBefore; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If no new toast appeared, this is the latest earlier toast, or null when the test has
        // shown none.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startsWithExtrasAsArgumentsAndCloseIconFinishes() {
        // Without intent extras the page gets no arguments; with extras, they become its
        // arguments.
        assertNull(start(null).getArguments());
        assertEquals("v", start(new Intent().putExtra("k", "v")).getArguments().getString("k"));
        // The root's child 0 is the title bar and the bar's child 0 is its left icon, whose
        // listener finishes the activity.
        click(((ViewGroup) ((ViewGroup) page.getView()).getChildAt(0)).getChildAt(0));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void registersNewPhoneOnceAndRejectsItAgain() throws Exception {
        start(null);
        // The privacy switch is turned on first so registration is allowed.
        click(page.sb);
        // The page must treat " pw" and "pw " as the same password, so spaces at either end do not
        // count.
        assertEquals("注册成功！请等待管理员审核！", register("13800000001", " pw", "pw ", 0));
        // The server already holds this tel from the call above, so it answers false. toastsBefore
        // is 1 because the success toast was the first.
        assertEquals("注册失败！", register("13800000001", "pw", "pw", 1));
    }

    @Test
    public void rulesStopRegistration() throws Exception {
        start(null);
        click(page.sb);
        // An empty phone fails validation before any toast: none is shown and the field carries an
        // error.
        assertNull(register("", "pw", "pw", 0));
        assertNotNull(page.etPhoneNumber.getError());
        assertEquals("两次密码输入不一致！", register("13800000002", "pw", "pw2", 0));
        // This click turns the switch back off, so the next try fails on privacy. toastsBefore 1
        // counts the mismatch toast.
        click(page.sb);
        assertEquals("请阅读并接受隐私保护协议", register("13800000002", "pw", "pw", 1));
    }

    @Test
    public void privacySwitchIsStoredOnEachClick() {
        // Mode 0 is MODE_PRIVATE, and this is the same "settings" file that SettingSPUtils writes.
        SharedPreferences settings = start(null).getContext().getSharedPreferences("settings", 0);
        click(page.sb);
        assertTrue(settings.getBoolean("is_agree_privacy", false));
        click(page.sb);
        assertFalse(settings.getBoolean("is_agree_privacy", true));
        // Two more toggles, the first without idling the looper, leave the switch off, and the
        // stored flag must still match it.
        page.sb.performClick();
        click(page.sb);
        assertEquals(page.sb.isChecked(), settings.getBoolean("is_agree_privacy", false));
    }

    @Test
    public void privacyProtocolShowsDialog() {
        click(start(null).getView().findViewById(R.id.tv_privacy_protocol));
        // The dialog is built through MaterialDialog's builder, which here is AlertDialog's, so
        // Robolectric's AlertDialog shadow records it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("隐私保护协议", shadowOf(dialog).getTitle());
        assertEquals(page.getString(R.string.lab_submit), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        ImageView icon = dialog.findViewById(android.R.id.icon);
        // The icon is checked by the resource it was created from, not by its pixels.
        assertEquals(R.drawable.icon_tip, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void failedScanResultsToast() {
        Intent data = new Intent().putExtra(XQRCode.RESULT_TYPE, XQRCode.RESULT_FAILED);
        // A RESULT_FAILED scan under RESULT_OK must toast the failure. The same data passed
        // straight to onFragmentResult under the custom-scan code must toast again, which makes
        // two toasts.
        start(null).onActivityResult(RegFragment.REQUEST_CODE, Activity.RESULT_OK, data);
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        page.onFragmentResult(RegFragment.REQUEST_CUSTOM_SCAN, Activity.RESULT_OK, data);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /**
     * Draws the matrix into a 200×200 grayscale PNG temp file, with set bits black (RGB 0) and
     * clear ones white (-1). The index walks the pixels row by row: x = i % 200 and y = i / 200,
     * so i = 401 is pixel (1, 2). The intent carries a file: URI, which PathUtils turns into a
     * path directly.
     */
    private static Intent png(BitMatrix matrix) throws Exception {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_BYTE_GRAY);
        for (int i = 0; i < 40000; i++) {
            image.setRGB(i % 200, i / 200, matrix.get(i % 200, i / 200) ? 0 : -1);
        }
        File file = File.createTempFile("qrcode", ".png");
        ImageIO.write(image, "png", file);
        return new Intent().setData(Uri.fromFile(file));
    }

    @Test
    public void pickedImageIsDecoded() throws Exception {
        start(null).onActivityResult(RegFragment.REQUEST_IMAGE, Activity.RESULT_OK,
                png(new QRCodeWriter().encode("driver", BarcodeFormat.QR_CODE, 200, 200)));
        assertEquals("解析结果:driver", ShadowToast.getTextOfLatestToast());
        // An empty 200×200 matrix gives an all-white image with no code in it, so decoding fails.
        page.onActivityResult(RegFragment.REQUEST_IMAGE, Activity.RESULT_OK, png(new BitMatrix(200)));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainPostsLogin() {
        // Registers tel 233 with pwd 123 so that the login which RegFragment.main sends afterwards
        // succeeds. The reply is not checked.
        HttpHelper.sendJsonPost("{\"tel\":\"233\",\"pwd\":\"123\"}", "driver/do_reg.jsp");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The server prints each exchange to System.out before replying, so swapping stdout
        // captures the login line; the old stream is put back afterwards.
        System.setOut(new PrintStream(printed));
        RegFragment.main(null);
        System.setOut(out);
        // The printed line holds the path, the JSON that main sent and the rule's answer. The
        // answer is true because 233 was registered with pwd 123 above.
        assertTrue(printed.toString().contains("/driver/do_login.jsp {\"account\":\"233\",\"pwd\":\"123\"} -> true"));
    }

    @Test
    public void leavingUnbindsViews() {
        start(null);
        // Driving the lifecycle through destroy runs BaseFragment.onDestroyView, whose unbind
        // clears the bound fields.
        controller.pause().stop().destroy();
        assertNull(page.etPhoneNumber);
    }
}
