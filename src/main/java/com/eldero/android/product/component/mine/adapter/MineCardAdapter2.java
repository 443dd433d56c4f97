/*
 * A BaseAdapter over a list of CardInfo supplied by the caller. getView reuses convertView or
 * inflates the row layout, then fills it from the card at that position: the two images, the
 * department, the name, the uses and the link state.
 */
package com.eldero.android.product.component.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.mine.CardInfo;

import java.util.List;

/**
 * The card bag's list (MineCardActivity): one row a card, drawn like a page of the personal
 * centre's card banner (mine_card_image_item).
 */
public class MineCardAdapter2 extends BaseAdapter {
    private final Context context;
    /**
     * Kept as given and not copied, so getCount and getItem always read the caller's current list.
     */
    private final List<CardInfo> cards;

    public MineCardAdapter2(Context context, List<CardInfo> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public CardInfo getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id; the cards carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.mine_card_image_item, parent, false);
        CardInfo card = getItem(position);
        showImage((ImageView) view.findViewById(R.id.img_card_bg), card.getCardBgImgUrl(), card.getCardBgImgId());
        showImage((ImageView) view.findViewById(R.id.img_card_ic), card.getCardImgUrl(), card.getCardImgId());
        ((TextView) view.findViewById(R.id.txt_card_dept)).setText(card.getCardDeptName());
        ((TextView) view.findViewById(R.id.txt_card_name)).setText(card.getCardName());
        StringBuilder acts = new StringBuilder();
        // Each use gets a leading dot and three trailing spaces, and the trailing spaces of the
        // last are trimmed. For example, acts ["pay", "query"] give ".pay   .query".
        for (String act : card.getCardActs()) {
            acts.append('.').append(act).append("   ");
        }
        ((TextView) view.findViewById(R.id.txt_card_acts)).setText(acts.toString().trim());
        ((TextView) view.findViewById(R.id.txt_card_isrele)).setText(card.isRele() ? "已关联" : "未关联");
        return view;
    }

    private void showImage(ImageView imageView, String url, String resId) {
        // A card with no picture address uses the drawable id CardInfo stored as text, parsed back
        // to an int. Otherwise Glide loads the address and shows the placeholder until it arrives.
        if (StringUtils.isEmpty(url)) {
            imageView.setImageResource(Integer.valueOf(resId));
        } else {
            Glide.with(context).load(url).placeholder(R.drawable.general_default_imagebg2_1).into(imageView);
        }
    }
}
