/*
 * Lets a logged-in user pick one of their dining cards from a full-width bottom sheet. The card
 * list is requested from the constructor, so the reply can arrive before or after show(). If the
 * reply comes first, show() displays the dialog at once; if show() comes first, it only records a
 * flag that the reply honours. An empty list sends null to the callback and dismisses. A single
 * card is delivered, or its web page opened, without showing any list. Two or more cards are bound
 * with a preselection taken from the given code or the last saved choice. Confirming saves the
 * chosen corpCode under the same preference key, so it becomes the next default.
 */
package com.drabetro.client.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.base.BaseDialog;
import com.drabetro.client.config.AppData;
import com.drabetro.client.data.PersonalCenterRequest;
import com.drabetro.client.data.model.UserDiningCardInfo;
import com.drabetro.client.databinding.DiningCardsDialogBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FastJsonTools;
import com.drabetro.common.SharedPreferencesHelper;
import com.eldero.android.jssdk.intent.WebviewActivity;

import java.util.List;

public class DiningCardsDialog extends BaseDialog {
    /**
     * Static prefix for the card page; the opener appends "?code=" and the card's corpCode. It has
     * to be assigned before any card page is opened.
     */
    public static String BASE_URL;

    private DinDingCardsAdapter adapter;
    private DiningCardsDialogBinding binding;
    private Context context;
    private CallBack callBack;
    /**
     * Position to preselect. It stays 0 unless a matching code is found.
     */
    private int index;
    /**
     * Records that show() was called before the list was bound; the request callback shows the
     * dialog when this is true.
     */
    private boolean show = false;

    private List<UserDiningCardInfo> cardInfos;
    /**
     * Corp code to preselect. When null, initView falls back to the last saved choice.
     */
    private String code;

    public DiningCardsDialog(Context context) {
        super(context);
        this.context = context;
        // Starting the request here means it is in flight before show() is ever called.
        requestInfo();
    }

    public DiningCardsDialog(Context context, String code) {
        super(context);
        this.code = code;
        this.context = context;
        requestInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is replaced with the dialog's own context for all later inflation and resource
        // lookups.
        binding = DiningCardsDialogBinding.inflate(LayoutInflater.from(context = getContext()));
        setContentView(binding.getRoot());
        initWindow();
    }

    private void initWindow() {
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidth(context);
        params.width = screenWidth;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        // 8dp converted to pixels, for example 16px at a density of 2.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        final float[] radii = {radius, radius, radius, radius, 0, 0, 0, 0};
        ViewUtils.setBackground(context, binding.rootView, Color.TRANSPARENT, R.color.white, R.color.white, radii);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DinDingCardsAdapter(R.layout.dining_cards_item_view);
        binding.recyclerView.setAdapter(adapter);
        int color = Color.parseColor(AppData.getThemeColor(context));
        binding.confirmBtn.setTextColor(color);
        // This fallback runs inside onCreate. In the callback, create() or super.show() runs
        // before the preselection loop, so the saved code is loaded in time.
        if (code == null) {
            SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(context);
            code = sharedPreferencesHelper.getKeyStringValue("DINING_CARD_INFO_CORP_CODE", null);
        }
    }

    private void requestInfo() {
        // When the user is not logged in, no request is made. show() then only sets the flag and
        // the dialog never appears.
        if (AccountUtils.isLogin(context)) {
            PersonalCenterRequest.getInstance(context).getUserDiningCardInfos(result -> {
                try {
                    JSONObject object = JSONObject.parseObject(result);
                    int resultCode = object.getIntValue("code");
                    // A non-zero result code does nothing at all: there is no callback, no dismiss
                    // and no display.
                    if (resultCode == 0) {
                        List<UserDiningCardInfo> cardInfos = FastJsonTools.createJsonArray(object.getString("data"), UserDiningCardInfo.class);

                        // No cards: the callback gets null, and the dialog is closed in case it
                        // was already deferred.
                        if (cardInfos == null || cardInfos.isEmpty()) {
                            if (callBack != null) {
                                callBack.callBack(null);
                            }
                            dismiss();
                            return;
                        }

                        int cardInfoSize = cardInfos.size();

                        // One card needs no choice. It goes straight to the callback, or, with no
                        // callback, its page is opened.
                        if (cardInfoSize == 1) {
                            UserDiningCardInfo diningCardInfo = cardInfos.get(0);
                            if (callBack != null) {
                                callBack.callBack(diningCardInfo);
                            } else {
                                startDiningCardActivity(context, BASE_URL + "?code=" + diningCardInfo.corpCode);
                            }
                            dismiss();
                            return;
                        }

                        this.cardInfos = cardInfos;

                        // super.show() runs onCreate, which creates the adapter, so the deferred
                        // show has to happen before bindData uses it,
                        // and before the preselection reads the code that onCreate falls back to.
                        // Before any show() call, create() runs onCreate without showing, and the
                        // later show() finds the list bound.
                        if (adapter == null && show) {
                            super.show();
                        } else if (adapter == null) {
                            create();
                        }

                        // Linear search by corpCode. For code "B" and cards A, B, C, index becomes
                        // 1; with no match, index keeps its previous value.
                        if (code != null) {
                            for (int i = 0; i < cardInfos.size(); i++) {
                                UserDiningCardInfo info = cardInfos.get(i);
                                if (code.equals(info.corpCode)) {
                                    index = i;
                                    break;
                                }
                            }
                        } else {
                            index = 0;
                        }

                        bindData(cardInfos);

                        // Applied after the list is set so that the highlight repaints over the
                        // bound rows.
                        adapter.setSelected(index);

                        int singleHeight = context.getResources().getDimensionPixelSize(R.dimen.qb_px_50);
                        // Caps the list at six rows and lets it scroll beyond that. With 8 cards
                        // the height is 6 rows; with 3 cards it is 3 rows.
                        int totalHeight = (cardInfoSize > 6) ? singleHeight * 6 : singleHeight * cardInfos.size();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
                        layoutParams.height = totalHeight;
                    }
                } catch (Exception e) {
                    if (callBack != null) {
                        callBack.callBack(null);
                    }
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        show = false;
    }

    @Override
    public void show() {

        // Until the adapter holds data, showing is only recorded. After the list is bound, show()
        // goes straight to the real dialog.
        if (adapter == null || adapter.getItemCount() == 0) {
            show = true;
        } else {
            super.show();
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives null when there are no cards or the reply failed; otherwise it receives the chosen
     * card.
     */
    public interface CallBack {
        void callBack(UserDiningCardInfo info);
    }

    /**
     * The confirm button reads adapter.index, which item taps update. When a callback is set, the
     * dialog is not dismissed here, so the caller has to close it.
     */
    public void bindData(List<UserDiningCardInfo> cardInfos) {
        adapter.setList(cardInfos);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> adapter.setSelected(position));
        binding.recyclerView.setAdapter(adapter);
        binding.confirmBtn.setOnClickListener(view -> {
            int index = adapter.index;
            UserDiningCardInfo info = adapter.getData().get(index);
            String code = info.corpCode;
            SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(context);
            sharedPreferencesHelper.saveKey("DINING_CARD_INFO_CORP_CODE", code);
            if (callBack != null) {
                callBack.callBack(info);
            } else {
                startDiningCardActivity(context, BASE_URL + "?code=" + info.corpCode);
                dismiss();
            }
        });
    }

    /**
     * Opens the web view screen for the given url with the dining card title and the extras it
     * expects. The launch goes through AnimationUtil with mode 0.
     */
    public static void startDiningCardActivity(Context context, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", context.getResources().getString(R.string.dining_card));
        intent.putExtra("hideTitle", true);
        intent.putExtra("unCanNext", true);
        AnimationUtil.setActivityAnimation(context, intent, 0);
    }


    /**
     * Keeps a single selected position. setSelected redraws every row so that the old highlight is
     * cleared.
     */
    class DinDingCardsAdapter extends BaseQuickAdapter<UserDiningCardInfo, BaseViewHolder> {
        private int index = 0;

        public DinDingCardsAdapter(int layoutResId) {
            super(layoutResId);
        }

        public void setSelected(int index) {
            this.index = index;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, UserDiningCardInfo items) {
            TextView nameView = viewHolder.getView(R.id.nameView);
            ImageView selectedIconView = viewHolder.getView(R.id.selectedIconView);
            // Finds the row's position with indexOf on the data list, which compares by equals.
            boolean selected = index == getData().indexOf(items);
            int color = Color.parseColor(AppData.getThemeColor(DiningCardsDialog.this.context));
            nameView.setText(items.corpName);
            // The selected row takes the theme colour and shows its tinted icon. Other rows use
            // primaryText, and their icon is kept invisible rather than gone, so row layout stays
            // the same.
            nameView.setTextColor(selected ? color : ContextCompat.getColor(DiningCardsDialog.this.context, R.color.primaryText));
            selectedIconView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            selectedIconView.setColorFilter(color);
        }
    }
}
