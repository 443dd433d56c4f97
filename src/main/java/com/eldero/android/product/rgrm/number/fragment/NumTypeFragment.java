/*
 * Shows a list of ResourceBean items from the fragment arguments as two titled four-column grids.
 * Items whose code contains "街道" go under that heading and all others under "部门". newInstance
 * stores the list, initView reads it back and splits it, and createSection builds each titled grid
 * and opens NumberDetailActivity when an item is tapped. When the list is missing or empty, the
 * empty view is shown instead.
 */
package com.eldero.android.product.rgrm.number.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.eldero.android.product.rgrm.number.activity.NumberDetailActivity;
import com.eldero.android.product.rgrm.number.adapter.NumTypeItemAdapter;

import java.util.ArrayList;

/**
 * 分类界面内容
 */
public class NumTypeFragment extends BaseFragment {

    @BindView(R.id.main_ll)
    LinearLayout main_ll;
    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;
    private LayoutInflater inflater;
    /**
     * Set from the "LIST" argument in initView; it stays null when there are no arguments or no
     * such key, and then the empty view is shown.
     */
    private ArrayList<ResourceBean> resourceBeans;

    /**
     * Stores the list under "LIST", the key initView reads back, so the fragment needs to be
     * created through this factory to show any data.
     */
    public static NumTypeFragment newInstance(ArrayList<ResourceBean> list) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("LIST", list);
        NumTypeFragment fragment = new NumTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            resourceBeans = bundle.getParcelableArrayList("LIST");
        }
        inflater = LayoutInflater.from(getContext());
        ArrayList<ResourceBean> classList1 = new ArrayList<>();
        ArrayList<ResourceBean> classList2 = new ArrayList<>();
        // Clearing first keeps a repeated initView call from stacking duplicate sections.
        main_ll.removeAllViews();
        if(resourceBeans!=null && resourceBeans.size()>0){
            nodataExp.setVisibility(View.GONE);
            for (int i=0; i<resourceBeans.size(); i++){
                // The split is by substring: for codes "A01" and "B街道", the first goes to
                // classList1 (部门) and the second to classList2 (街道).
                if(!resourceBeans.get(i).getCode().contains("街道")){
                    classList1.add(resourceBeans.get(i));
                }else {
                    classList2.add(resourceBeans.get(i));
                }
            }

            // Both sections are added whenever the list is non-empty, so a section can appear with
            // an empty grid.
            main_ll.addView(createSection("部门", classList1));
            main_ll.addView(createSection("街道", classList2));
        }else {
            nodataExp.setVisibility(View.VISIBLE);
        }
    }

    private View createSection(String title, ArrayList<ResourceBean> list) {
        // Inflated against main_ll to get its layout params but not attached; the caller adds the
        // returned view.
        View view = inflater.inflate(R.layout.item_num_type_view, main_ll, false);
        TextView class_tv = view.findViewById(R.id.class_tv);
        class_tv.setText(title);
        RecyclerView recycleview = view.findViewById(R.id.recycleview);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),4);
        recycleview.setLayoutManager(layoutManager);

        NumTypeItemAdapter typeItemAdapter = new NumTypeItemAdapter(getActivity(), list);
        recycleview.setAdapter(typeItemAdapter);
        typeItemAdapter.setOnItemClickListener(new NumTypeItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position indexes this section's own list, not the full resourceBeans
                // list.
                ResourceBean bean = list.get(position);
                NumberDetailActivity.intentActivity(getActivity(), bean.getTitle(), bean.getParId(), bean.getCode(), bean.getExtra());
            }
        });

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_num_type;
    }

    @Override
    public void setPresenter() {
    }
}
