/*
 * Shows a picker of up to three linked wheels as a bottom-anchored dialog that slides up on show
 * and slides down before closing. The Builder inflates the layout, styles the wheels and fills
 * them from a nested JSONArray. In that array each element's "data" object holds the "name" shown
 * on its wheel, and its "list" array holds the next wheel's elements. Wheel listeners write the
 * chosen indices into the Builder's fields and reset the lower levels whenever a higher wheel
 * changes. Submit copies the chosen element of each level, strips "list", adds "index" and hands
 * the result to the listener.
 */
package com.eldero.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.widget.R;
import com.eldero.android.widget.databinding.JmDialogMultiPickerBinding;

import com.contrarywind.adapter.WheelAdapter;

/**
 * show and dismiss are overridden so the content view animates. The real dismiss runs only when
 * the slide-down animation ends.
 */
public class JmMultiPickerDialog extends Dialog {

    /**
     * Duration in milliseconds, shared by the slide-in and slide-out animations.
     */
    private static final int mAnimationDuration = 200;
    /**
     * Captured by each setContentView override. Both animations return at once when it is null.
     */
    private View mContentView;
    /**
     * Set only by the slide-down listener, so it is true only while the dialog is leaving.
     */
    private boolean mIsAnimating = false;

    /**
     * Both constructors are private, so instances come only from Builder.create.
     */
    private JmMultiPickerDialog(@NonNull Context context) {
        this(context, R.style.BottomSheet);
    }

    private JmMultiPickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void animateDown() {
        if (mContentView == null) return;
        // Moves from its own position down by 1.0 of its own height, taking the content fully
        // below its resting spot.
        TranslateAnimation _TranslateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        AlphaAnimation _AlphaAnimation = new AlphaAnimation(1, 0);
        // Passing true shares the set's interpolator, so the decelerate curve below applies to
        // both the move and the fade.
        AnimationSet _AnimationSet = new AnimationSet(true);
        _AnimationSet.addAnimation(_TranslateAnimation);
        _AnimationSet.addAnimation(_AlphaAnimation);
        _AnimationSet.setInterpolator(new DecelerateInterpolator());
        _AnimationSet.setDuration(mAnimationDuration);
        // Keeps the end state of the animation, so the content stays hidden instead of snapping
        // back before the window is removed.
        _AnimationSet.setFillAfter(true);
        _AnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // super.dismiss skips the override, which would otherwise start animateDown again.
                // Posting runs the close after the animation callback returns.
                mContentView.post(() -> {
                    // Any exception thrown while closing is printed and swallowed, so the
                    // animation end never throws.
                    try {
                        JmMultiPickerDialog.super.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mContentView.startAnimation(_AnimationSet);
    }

    private void animateUp() {
        if (mContentView == null) return;
        // Starts one full height below and moves up to its resting place while fading in.
        TranslateAnimation _TranslateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation _AlphaAnimation = new AlphaAnimation(0, 1);
        AnimationSet _AnimationSet = new AnimationSet(true);
        _AnimationSet.addAnimation(_TranslateAnimation);
        _AnimationSet.addAnimation(_AlphaAnimation);
        _AnimationSet.setInterpolator(new DecelerateInterpolator());
        _AnimationSet.setDuration(mAnimationDuration);
        _AnimationSet.setFillAfter(true);
        // No listener is set here, so mIsAnimating stays false and dismiss may start the
        // slide-down during the slide-up.
        mContentView.startAnimation(_AnimationSet);
    }

    @Override
    public void dismiss() {
        // Ignores repeat calls while sliding out, so only one animation and one real dismiss run.
        if (mIsAnimating) return;
        animateDown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window _Window = getWindow();
        if (_Window != null) {
            WindowManager.LayoutParams _Params = _Window.getAttributes();
            // Full width, centred horizontally and pinned to the bottom of the screen.
            _Params.width = WindowManager.LayoutParams.MATCH_PARENT;
            _Params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            _Window.setAttributes(_Params);
        }
        // Touches outside call dismiss, so they also go through the slide-down animation.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(@NonNull View view) {
        mContentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        mContentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with no root and keeps the view so the animations have a target.
        super.setContentView(mContentView = getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void show() {
        super.show();
        animateUp();
    }

    /**
     * Holds the configuration and the live selection state. Listeners registered in create keep
     * writing selected, selected1 and selected2 while the dialog is shown, and submit reads them.
     */
    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        /**
         * Indices chosen on the first, second and third wheels. No setter touches selected1 or
         * selected2, so they start at 0.
         */
        private int selected = 0;
        private int selected1 = 0;
        private int selected2 = 0;
        /**
         * How many wheels are made visible and how many levels submit returns; 1 unless set.
         */
        private int components = 1;
        private JSONArray array;
        private OnItemClickListener mListener;
        /**
         * Filled by create, so the init methods and the listeners must only run after inflation.
         */
        private JmDialogMultiPickerBinding binding;

        public Builder(Context context) {
            mContext = context;
        }

        private void initWheelView() {
            binding.options.setCyclic(false);
            binding.options.setDividerColor(Color.parseColor("#999999"));
            binding.options.setDividerType(WheelView.DividerType.FILL);
            binding.options.setTextColorCenter(Color.parseColor("#333333"));
            binding.options.setTextColorOut(Color.parseColor("#999999"));
            // Sets the start position before create attaches any adapter.
            binding.options.setCurrentItem(selected);
            // Visibility is only ever raised to VISIBLE here; a wheel beyond the count keeps the
            // visibility it has in the layout.
            if (components >= 1){
                binding.options.setVisibility(View.VISIBLE);
            }
        }

        private void initWheelView1() {
            binding.options1.setCyclic(false);
            binding.options1.setDividerColor(Color.parseColor("#999999"));
            binding.options1.setDividerType(WheelView.DividerType.FILL);
            binding.options1.setTextColorCenter(Color.parseColor("#333333"));
            binding.options1.setTextColorOut(Color.parseColor("#999999"));
            binding.options1.setCurrentItem(selected1);
            if (components >= 2){
                binding.options1.setVisibility(View.VISIBLE);
            }
        }

        private void initWheelView2() {
            binding.options2.setCyclic(false);
            binding.options2.setDividerColor(Color.parseColor("#999999"));
            binding.options2.setDividerType(WheelView.DividerType.FILL);
            binding.options2.setTextColorCenter(Color.parseColor("#333333"));
            binding.options2.setTextColorOut(Color.parseColor("#999999"));
            binding.options2.setCurrentItem(selected2);
            if (components >= 3){
                binding.options2.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Order matters: inflate and set the content first, then style the wheels, then attach
         * adapters and listeners that read the binding.
         */
        public JmMultiPickerDialog create() {
            JmMultiPickerDialog dialog = new JmMultiPickerDialog(mContext);
            binding = JmDialogMultiPickerBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());

            initWheelView();
            initWheelView1();
            initWheelView2();

            // An empty or null title hides the title row instead of showing a blank line.
            binding.tvTitle.setVisibility(StringUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
            binding.tvTitle.setText(mTitle);
            binding.btnCancel.setOnClickListener(v -> dialog.dismiss());

            // Without data the wheels get no adapters, and submit only dismisses.
            if(array == null){
                return dialog;
            }

            //初始化name弹出框
            binding.options.setAdapter(new ArrayWheelAdapter(array));// 设置显示名称
            // On a first-wheel change, selected becomes the new index, and the lower indices and
            // wheels go back to 0. The second wheel then gets the element's "list", and the third
            // gets the first child's "list". For example, moving to index 2 gives selected=2,
            // selected1=0, selected2=0.
            binding.options.setOnItemSelectedListener(index -> {
                selected = index;
                selected1 = 0;
                selected2 = 0;
                binding.options1.setCurrentItem(0);
                binding.options2.setCurrentItem(0);
                JSONObject jsonObject1 = array.getJSONObject(index);
                // When the element or its "list" is missing, the second and third wheels keep
                // their previous adapters, even though their indices were reset to 0.
                if (jsonObject1 != null){
                    JSONArray list1 = jsonObject1.getJSONArray("list");
                    if (list1 != null){
                        binding.options1.setAdapter(new ArrayWheelAdapter(list1));// 设置显示名称
                        binding.options1.setOnItemSelectedListener(index1 -> {
                            selected1 = index1;
                            selected2 = 0;
                            binding.options2.setCurrentItem(0);
                            JSONObject jsonObject2 = list1.getJSONObject(index1);
                            if (jsonObject2 != null){
                                JSONArray list2 = jsonObject2.getJSONArray("list");
                                // A missing third-level "list" gives a null array, which the
                                // adapter shows as zero items.
                                binding.options2.setAdapter(new ArrayWheelAdapter(list2));// 设置显示名称
                                binding.options2.setOnItemSelectedListener(index2 -> {
                                    selected2 = index2;
                                });
                            }
                        });
                        // Fills the third wheel from the first second-level element, matching the
                        // selected1 reset to 0 above.
                        JSONObject jsonObject2 = list1.getJSONObject(0);
                        if (jsonObject2 != null){
                            JSONArray list2 = jsonObject2.getJSONArray("list");
                            binding.options2.setAdapter(new ArrayWheelAdapter(list2));// 设置显示名称
                            binding.options2.setOnItemSelectedListener(index2 -> {
                                selected2 = index2;
                            });
                        }
                    }
                }
            });

            // Initial fill of the second and third wheels, taken from the selected element and its
            // first child.
            {
            // Uses the index given to setCurrentItem, so the second and third wheels open on that
            // element's children.
            JSONObject jsonObject1 = array.getJSONObject(selected);
            if (jsonObject1 != null){
                JSONArray list1 = jsonObject1.getJSONArray("list");
                if (list1 != null){
                    binding.options1.setAdapter(new ArrayWheelAdapter(list1));// 设置显示名称
                    // Same second-wheel handling as in the first wheel's listener. A second-wheel
                    // change resets only the third level.
                    binding.options1.setOnItemSelectedListener(index -> {
                        selected1 = index;
                        selected2 = 0;
                        binding.options2.setCurrentItem(0);
                        JSONObject jsonObject2 = list1.getJSONObject(index);
                        if (jsonObject2 != null){
                            JSONArray list2 = jsonObject2.getJSONArray("list");
                            binding.options2.setAdapter(new ArrayWheelAdapter(list2));// 设置显示名称
                            binding.options2.setOnItemSelectedListener(index2 -> {
                                selected2 = index2;
                            });
                        }
                    });
                    JSONObject jsonObject2 = list1.getJSONObject(0);
                    if (jsonObject2 != null){
                        JSONArray list2 = jsonObject2.getJSONArray("list");
                        binding.options2.setAdapter(new ArrayWheelAdapter(list2));// 设置显示名称
                        binding.options2.setOnItemSelectedListener(index2 -> {
                            selected2 = index2;
                        });
                    }
                }
            }
            }

            // Without a listener or data, submit just closes the dialog.
            binding.btnSubmit.setOnClickListener(v -> {
                if (null == mListener || array == null) {
                    dialog.dismiss();
                    return;
                }
                JSONArray datas = new JSONArray();
                // The child "list" is read from the clone before remove drops it, so the next
                // level can still be reached.
                JSONObject jsonObject1 = (JSONObject) array.getJSONObject(selected).clone();
                JSONArray list1 = jsonObject1.getJSONArray("list");
                jsonObject1.remove("list");
                // Each returned object carries its wheel position under "index".
                jsonObject1.put("index",selected);
                datas.add(jsonObject1);
                // Depth is capped by components and by how deep the data goes. With components 2
                // and a chosen element that has children, the result holds two objects even if a
                // third level exists.
                if (list1 != null && components >= 2){
                    JSONObject jsonObject2 = (JSONObject) list1.getJSONObject(selected1).clone();
                    JSONArray list2 = jsonObject2.getJSONArray("list");
                    jsonObject2.remove("list");
                    jsonObject2.put("index",selected1);
                    datas.add(jsonObject2);
                    if (list2 != null && components >= 3){
                        JSONObject jsonObject3 = (JSONObject) list2.getJSONObject(selected2).clone();
                        jsonObject3.remove("list");
                        jsonObject3.put("index",selected2);
                        datas.add(jsonObject3);
                    }
                }
                // The listener runs before the dismiss animation starts.
                mListener.onItemClick(datas);
                dialog.dismiss();
            });

            return dialog;
        }

        /**
         * Expects the nested shape read by ArrayWheelAdapter: a "data" object with "name", plus an
         * optional child "list".
         */
        public Builder setArray(JSONArray array) {
            this.array = array;
            return this;
        }

        public Builder setComponents(int components) {
            this.components = components;
            return this;
        }

        /**
         * Sets only the first wheel's start index.
         */
        public Builder setCurrentItem(int current) {
            this.selected = current;
            return this;
        }

        public Builder setItemClickListener(OnItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        /**
         * Receives one to three objects, top level first, each without "list" and with "index"
         * added.
         */
        public interface OnItemClickListener {
            void onItemClick(JSONArray items);
        }
    }

    /**
     * Shows the "name" string from each element's "data" object.
     */
    public static class ArrayWheelAdapter implements WheelAdapter<String> {

        private final JSONArray array;

        public ArrayWheelAdapter(JSONArray array) {
            this.array = array;
        }

        @Override
        public int getItemsCount() {
            // A null array counts as empty, so a wheel can be given a missing level.
            if(array == null){
                return 0;
            }
            return array.size();
        }

        @Override
        public String getItem(int index) {
            if(array == null){
                return null;
            }
            if (index >= 0 && index < array.size()) {
                // Indices outside the range, or an element without "data", give null instead of
                // throwing.
                JSONObject jsonObject = array.getJSONObject(index).getJSONObject("data");
                if(jsonObject == null){
                    return null;
                }
                return jsonObject.getString("name");
            }
            return null;
        }

        @Override
        public int indexOf(String o) {
            // A null array or an empty search string gives -1.
            if(array == null || StringUtils.isEmpty(o)){
                return -1;
            }

            for (int i = 0; i < array.size(); i++) {
                JSONObject jsonObject = array.getJSONObject(i).getJSONObject("data");
                if(jsonObject == null || !o.equals(jsonObject.getString("name"))){
                    continue;
                }
                return i;
            }
            // When no name matches, the last position is returned: for 3 items, 2. An empty array
            // gives -1.
            return array.size() - 1;
        }
    }
}
