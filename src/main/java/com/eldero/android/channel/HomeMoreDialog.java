/*
 * Shows a full-width dialog anchored to the bottom of the screen, listing extra home channels in a
 * grid; tapping a cell opens that channel as a page through the router. The constructor stores the
 * list, context and offset. onCreate sets the layout, injects factoryService, sizes the window,
 * then builds the grid. The adapter and the click handler index the same list, so their positions
 * match. Each cell's icons download on a background thread and reach the view only if the cell was
 * not rebound in the meantime.
 */
package com.eldero.android.channel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.channel.bean.ChannelBean;
import com.eldero.android.complat.StringUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class HomeMoreDialog extends AlertDialog {

    private final List<ChannelBean> list;//首页更多栏目集合
    private final Context mContext;
    /**
     * Pixel offset applied to the window in onCreate; with BOTTOM gravity, a positive value lifts
     * the dialog above the screen's bottom edge.
     */
    private final int y;

    /**
     * Stays null until ARouter.inject runs in onCreate; the grid's click handler depends on it.
     */
    @Autowired(name = "/channel/FragmentFactory")
    public FactoryService factoryService;

    public HomeMoreDialog(@NonNull Context context, List<ChannelBean> list, int y) {
        super(context, R.style.MyDialogStyle);
        this.list = list;
        mContext = context;
        this.y = y;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_tabmore);

        setCanceledOnTouchOutside(true);

        // Runs before initView, so factoryService is set before the click handler that calls it
        // can be registered.
        ARouter.getInstance().inject(this);

        Window window = getWindow();
        if(window == null){
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.white);
        WindowManager m = window.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();//获取对话框当前的参数值

        DisplayMetrics displayMetrics = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(displayMetrics);

        // Full display width in pixels, e.g. 1080 on a 1080-pixel-wide screen, so the dialog spans
        // edge to edge.
        p.width = displayMetrics.widthPixels;
        p.gravity = Gravity.BOTTOM;
        p.y = y;
        window.setWindowAnimations(R.style.GeneralDialogAnimation);
        // Clearing this flag lets the dialog window interact with the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setAttributes(p);

        initView();

    }


    private void initView() {
        GridView gridView = findViewById(R.id.dialog_more_gridview);
        MoreGridAdapter adapter = new MoreGridAdapter();
        if(gridView == null){
            return;
        }
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked position indexes the same list the adapter shows; the service turns the
            // channel into a page URL, which opens with no title bar.
            ChannelBean item = list.get(position);
            String weexUrl = factoryService.getWeexUrl(item);
            ARouter.getInstance().build("/weex/WXPageActivity")
                    .withString("url",weexUrl)
                    .withBoolean("hidebar",true)
                    .navigation();
        });

    }


    public class MoreGridAdapter extends BaseAdapter {

        private MoreGridAdapter() {
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // A recycled row is reused, but its image is still reloaded because this position may
            // now hold a different item.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.custom_home_tab, parent,false);
            }
            ChannelBean item = list.get(i);
            ImageView img = convertView.findViewById(R.id.tab_iv);
            TextView tab = convertView.findViewById(R.id.tab_tv);

            loadTabImg(img,item.getFirstpic(),item.getCompoundPic());

            tab.setText(item.getName());
            return convertView;
        }

        //加载选中态图片
        private void loadTabImg(ImageView imageView,String firstpic,String compoundpic){
            int[] stateSelected = { android.R.attr.state_selected };
            int[] statePressed = { android.R.attr.state_pressed };
            int[] stateNomal = {};
            // Each bind stores a new token on the view; if the view is rebound before the download
            // ends, the tag changes and the check in the post below drops the stale result.
            Object token = new Object();
            imageView.setTag(R.id.tab_iv, token);
            new Thread(()->{
                StateListDrawable drawable = new StateListDrawable();
                Drawable drawableOne = requestDrawable(firstpic);
                // Selected and pressed both show firstpic. The empty state set matches every
                // state, so it has to be added last; otherwise it would shadow the other two.
                drawable.addState(stateSelected,drawableOne);
                drawable.addState(statePressed,drawableOne);
                Drawable drawableTwo = requestDrawable(compoundpic);
                drawable.addState(stateNomal,drawableTwo);

                Drawable.ConstantState constantState = drawable.getConstantState();
                // The copy is wrapped and mutated so that state changes on this cell do not spread
                // to other drawables that share its constant state.
                Drawable newDrawable = constantState != null ? constantState.newDrawable() : drawable;
                Drawable mutate = DrawableCompat.wrap(newDrawable).mutate();
                imageView.post(() -> {
                    if (imageView.getTag(R.id.tab_iv) == token) {
                        imageView.setImageDrawable(mutate);
                    }
                });
            }).start();

        }

        private Drawable requestDrawable(String drawableUrl){
            // A missing URL gives null, which leaves that state without an image.
            if (StringUtils.isEmpty(drawableUrl)){
                return null;
            }
            try {
                // The text after the last slash becomes the source name, e.g. a/b/icon.png gives
                // icon.png; with no slash, lastIndexOf returns -1 and the whole string is used.
                String fileName = drawableUrl.substring(drawableUrl.lastIndexOf("/") + 1);
                InputStream openStream = new URL(drawableUrl).openStream();
                Drawable createFromStream = Drawable.createFromStream(openStream, fileName);
                openStream.close();
                return createFromStream;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
