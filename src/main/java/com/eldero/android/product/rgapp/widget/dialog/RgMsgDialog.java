/*
 * Shows a centered, non-cancelable message dialog three quarters of the screen wide, with an
 * optional title, an optional input field and up to two buttons. Builder collects the text, the
 * hint and button label/listener pairs. create then inflates rg_msg_dialog, fills the views, and
 * has initButtons arrange the buttons and dividers by how many button setters were called. Each
 * button reports its index, its label and the field's text to its listener, then dismisses the
 * dialog. getClickableSpan separately builds a string resource with two tappable ranges that open
 * web pages.
 */
package com.eldero.android.product.rgapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.R;
import com.eldero.android.widget.JmEditText;

import java.util.ArrayList;
import java.util.List;

public class RgMsgDialog extends Dialog {

    /**
     * Holds the content view from whichever setContentView overload ran last; each of the three
     * overloads records it before delegating to Dialog.
     */
    private View mContentView;

    public RgMsgDialog(@NonNull Context context) {
        this(context, R.style.BottomSheet);
    }
    public RgMsgDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.MyDialogStyle);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // For example, a screen 1080 pixels wide gives an 810-pixel dialog; the cast truncates
            // any fraction.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        // Neither the back key nor an outside touch closes the dialog, so only the button handlers
        // in create, or a caller holding the dialog, dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Spans go on fixed character offsets of the ysty string, 71 to 75 and 78 to 82, with the end
     * offset exclusive as for any Spannable. setSpan throws IndexOutOfBoundsException if the
     * resource text in the running locale is shorter than 82 characters.
     */
    private static SpannableString getClickableSpan(final Context context) {
        SpannableString colorFulStr = new SpannableString(context.getResources().getString(R.string.ysty));
        colorFulStr.setSpan(new UnderlineSpan(), 71, 75, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Each range gets an underline, a clickable span and blue text. The clickable span turns
        // off underlining in updateDrawState. Taps arrive only if the TextView showing this text
        // uses a movement method such as LinkMovementMethod.
        colorFulStr.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);

            }
            @Override
            public void onClick(@NonNull View view) {
                Uri uri = Uri.parse("http://portal.example/identify/userAgreement.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Opens the page through an ACTION_VIEW intent started from the given context.
                context.startActivity(intent);
            }
        }, 71, 75, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        colorFulStr.setSpan(new ForegroundColorSpan(Color.BLUE), 71, 75, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        colorFulStr.setSpan(new UnderlineSpan(), 78, 82, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // This range uses SPAN_EXCLUSIVE_EXCLUSIVE for its clickable and color spans, so text
        // later inserted at either edge stays outside them. For an unedited string this behaves
        // like the INCLUSIVE flags on the first range.
        colorFulStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Uri uri = Uri.parse("http://portal.example/identify/privacyProtocol.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 78, 82, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        colorFulStr.setSpan(new ForegroundColorSpan(Color.BLUE), 78, 82, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return colorFulStr;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the root element's layout_ attributes, so the view
        // gets the dialog's default layout params.
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(mContentView);
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        mContentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(@NonNull View view) {
        mContentView = view;
        super.setContentView(view);
    }
    public static class Builder {
        private Context mContext;
        private CharSequence mTitle;
        private CharSequence message;
        private Button positiveBtn;
        private Button negativeBtn;
        private CharSequence mPositive;
        private OnPositiveListener mPositiveListener;
        private CharSequence mNegative;
        private OnNegativeListener mNegativeListener;
        private View horizontalDivier;
        private View verticalDivier;
        private boolean hasEditText = false;
        private CharSequence mHint;
        /**
         * Button labels in the order the button setters were called. Only the list's size is read,
         * by initButtons, so calling a setter twice counts twice, and null labels still count.
         */
        private List<CharSequence> list = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Cases by size: 0 hides both buttons and both dividers. 1 hides the vertical divider and
         * the button whose label is empty, and gives the other the single-button background; for
         * example, only setPositiveButton leaves the negative button hidden. 2 shows both, with
         * left and right backgrounds. More than 2 shows both buttons and the horizontal divider
         * and keeps the layout's backgrounds.
         */
        private void initButtons() {
            if (list != null && list.size() != 0) {
                horizontalDivier.setVisibility(View.VISIBLE);
                positiveBtn.setVisibility(View.VISIBLE);
                negativeBtn.setVisibility(View.VISIBLE);
                if (list.size() == 1) {
                    verticalDivier.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(mPositive)) {
                        negativeBtn.setVisibility(View.GONE);
                        positiveBtn.setBackgroundResource(R.drawable.jm_dialog_button_selector);
                    }
                    if (!StringUtils.isEmpty(mNegative)) {
                        positiveBtn.setVisibility(View.GONE);
                        negativeBtn.setBackgroundResource(R.drawable.jm_dialog_button_selector);
                    }
                } else if (list.size() == 2) {
                    verticalDivier.setVisibility(View.VISIBLE);
                    positiveBtn.setBackgroundResource(R.drawable.jm_dialog_button_left_selector);
                    negativeBtn.setBackgroundResource(R.drawable.jm_dialog_button_right_selector);
                }
            } else {
                horizontalDivier.setVisibility(View.GONE);
                verticalDivier.setVisibility(View.GONE);
                positiveBtn.setVisibility(View.GONE);
                negativeBtn.setVisibility(View.GONE);
            }

        }

        /**
         * Title, message, hint and labels are read once here, so their setters must be called
         * before create. Listeners are read from the builder when a button is clicked.
         */
        public RgMsgDialog create() {
            RgMsgDialog dialog = new RgMsgDialog(mContext);
            dialog.setContentView(R.layout.rg_msg_dialog);
            TextView titleView = dialog.findViewById(R.id.dialog_tilte_tv);
            TextView messageView = dialog.findViewById(R.id.dialog_msg_tv);
            positiveBtn = dialog.findViewById(R.id.dialog_positive_btn);
            negativeBtn = dialog.findViewById(R.id.dialog_negative_btn);
            horizontalDivier = dialog.findViewById(R.id.dialog_horizontal_divier_view);
            verticalDivier = dialog.findViewById(R.id.dialog_vertical_divier_view);
            JmEditText editText = dialog.findViewById(R.id.dialog_et);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            messageView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleView.setVisibility(StringUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
            titleView.setText(mTitle);
            messageView.setText(message);
            // setEditText() without a hint still shows the field; mHint then stays null.
            editText.setVisibility(hasEditText ? View.VISIBLE : View.GONE);
            editText.setHint(mHint);
            positiveBtn.setText(mPositive);
            negativeBtn.setText(mNegative);
            // Must run after the buttons and dividers are looked up above, because it works on
            // those builder fields.
            initButtons();
            positiveBtn.setOnClickListener(v -> {
                if (mPositiveListener != null) {
                    // which is 0 for the positive button and 1 for the negative one. The label
                    // passed comes from the same setter call that supplied the listener.
                    mPositiveListener.onClick(0, mPositive.toString(), editText.getText().toString());
                }
                // Dismisses after the listener runs, whether or not a listener was set.
                dialog.dismiss();
            });
            negativeBtn.setOnClickListener(v -> {
                if (mNegativeListener != null) {
                    mNegativeListener.onClick(1, mNegative.toString(), editText.getText().toString());
                }
                dialog.dismiss();
            });
            return dialog;
        }

        public Builder setEditText() {
            hasEditText = true;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(CharSequence negative, RgMsgDialog.Builder.OnNegativeListener listener) {
            this.mNegative = negative;
            list.add(negative);
            this.mNegativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence positive, RgMsgDialog.Builder.OnPositiveListener listener) {
            this.mPositive = positive;
            list.add(positive);
            this.mPositiveListener = listener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.mTitle = title;
            return this;
        }

        public Builder setEditText(CharSequence hint) {
            hasEditText = true;
            this.mHint = hint;
            return this;
        }

        public interface OnNegativeListener {
            void onClick(int which,String type,String text);
        }

        public interface OnPositiveListener {
            void onClick(int which,String type,String text);
        }
    }

}
