/*
 * Builds each of the app's dialogs with its Builder on a plain AppCompatActivity host, shows it,
 * taps its views and checks visibility, toasts and what reaches the listeners. Listeners append to
 * the clicks list and assertions read its entries by index, so within a test each expected entry
 * sits at a known position. JUnit makes a fresh instance per test, so the list starts empty in
 * each.
 */
package com.eldero.android.product.rgapp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.widget.dialog.RgAuthUserDialog;
import com.eldero.android.product.rgapp.widget.dialog.RgCommentDialog;
import com.eldero.android.product.rgapp.widget.dialog.RgMsgDialog;
import com.eldero.android.product.rgapp.widget.dialog.RgMsgPicDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's dialogs as the screens build them: the message dialog, the comment box, the authorisation ask. */
@RunWith(RobolectricTestRunner.class)
public class RgDialogsTest {

    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * Button listeners record which and type joined by a colon, e.g. 0:确定 for the positive button
     * and 1:知道了 for the negative.
     */
    private final List<String> clicks = new ArrayList<>();

    @Test
    public void messageDialogShowsOneOrTwoButtonsAndReportsTheTappedOne() {
        RgMsgDialog two = new RgMsgDialog.Builder(host).setTitle("提示").setMessage("确定退出登录吗？")
                .setPositiveButton("确定", (which, type, text) -> clicks.add(which + ":" + type))
                .setNegativeButton("取消", (which, type, text) -> clicks.add(which + ":" + type))
                .create();
        two.show();
        // With both buttons set, the divider between them is shown.
        assertEquals(View.VISIBLE, two.findViewById(R.id.dialog_vertical_divier_view).getVisibility());
        two.findViewById(R.id.dialog_positive_btn).performClick();
        assertEquals("0:确定", clicks.get(0));
        // A tap calls the listener and then dismisses the dialog.
        assertFalse(two.isShowing());

        RgMsgDialog one = new RgMsgDialog.Builder(host).setMessage("已提交")
                .setNegativeButton("知道了", (which, type, text) -> clicks.add(which + ":" + type)).create();
        one.show();
        // With no title and only a negative button, the title and positive button are hidden.
        assertEquals(View.GONE, one.findViewById(R.id.dialog_tilte_tv).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.dialog_positive_btn).getVisibility());
        one.findViewById(R.id.dialog_negative_btn).performClick();
        assertEquals("1:知道了", clicks.get(1));
    }

    @Test
    public void commentBoxCountsDownRefusesEmojiAndHandsOnTheText() {
        RgCommentDialog dialog = new RgCommentDialog.Builder(host).setListener(clicks::add).create();
        dialog.show();
        EditText edit = dialog.findViewById(R.id.comment_edit);
        edit.setText("说得好");
        // The counter shows what is left: 3 characters typed out of 140 leaves 137.
        assertEquals("还可以输入137字", ((TextView) dialog.findViewById(R.id.change_text_num)).getText().toString());
        // Appending an emoji is refused with a toast and the text goes back to what it was.
        edit.append("\uD83D\uDE00");
        assertEquals("不支持表情输入", ShadowToast.getTextOfLatestToast());
        assertEquals("说得好", edit.getText().toString());

        dialog.findViewById(R.id.submit).performClick();
        // Submit hands the text to the listener but leaves the box open.
        assertEquals("说得好", clicks.get(0));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void authorisationNeedsTheAgreementTicked() {
        RgAuthUserDialog dialog = new RgAuthUserDialog.Builder(host).setTitle("提示").setMessage("应用需要获取您的账号信息")
                .setCheckTip(true)
                .setPositiveButton("确定授权", (which, type, text) -> clicks.add("granted"))
                .setNegativeButton("拒绝授权", (which, type, text) -> clicks.add("refused"))
                .create(false);
        dialog.show();
        // Until the agreement is ticked, the positive button only toasts and calls no listener.
        dialog.findViewById(R.id.dialog_positive_btn).performClick();
        assertEquals("请先阅读并同意用户协议！", ShadowToast.getTextOfLatestToast());
        assertTrue(clicks.isEmpty());

        // Tapping the tick icon checks the agreement, after which the positive button calls its
        // listener and dismisses.
        dialog.findViewById(R.id.check_tip_iv).performClick();
        dialog.findViewById(R.id.dialog_positive_btn).performClick();
        assertEquals("granted", clicks.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pictureNoticeReportsATapOnThePictureOrTheCloseAndCloses() {
        String picture = Backend.shared().url() + "files/splash.png";
        RgMsgPicDialog open = new RgMsgPicDialog.Builder(host).setUrl(picture)
                .setPicButton(() -> clicks.add("picture")).setCloseButton(() -> clicks.add("closed")).create();
        open.show();
        // A tap on the picture reports picture and closes; the second dialog checks the same for
        // the close icon.
        open.findViewById(R.id.msg_iv).performClick();
        assertEquals("picture", clicks.get(0));
        assertFalse(open.isShowing());

        RgMsgPicDialog closed = new RgMsgPicDialog.Builder(host).setUrl(picture)
                .setPicButton(() -> clicks.add("picture")).setCloseButton(() -> clicks.add("closed")).create();
        closed.show();
        closed.findViewById(R.id.close_iv).performClick();
        // Both entries, in order, show each tap called only its own callback.
        assertEquals("[picture, closed]", clicks.toString());
        assertFalse(closed.isShowing());
    }
}
