/*
 * Shows a one-row block in a vlayout list: a looping banner of cards, with a row of dot indicators
 * under it and a "more" button. setCards swaps in the card list and asks for a rebind.
 * onBindViewHolder then calls CardHolder.refresh, which rebuilds the dots, hands the cards to the
 * banner and starts it. The banner creates a CardBannerItem for each page, and that item fills one
 * card's images and texts. Taps go to the CardClickListener given through setCardClickListener.
 */
package com.eldero.android.product.component.mine.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.mine.CardInfo;
import com.eldero.android.product.rgapp.widget.mzbanner.MZBannerView;
import com.eldero.android.product.rgapp.widget.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MineCardAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
	/**
	 * The list is held by reference, not copied. Both the dot count in refresh and the banner
	 * pages come from it.
	 */
	private List<CardInfo> cards = new ArrayList<>();
	/**
	 * Holds the dot views in page order, so the page-change callback can light the dot whose index
	 * matches the selected position.
	 */
	private ArrayList<ImageView> indicators = new ArrayList<>();
	/**
	 * Read when a click happens, not when the holder is built, so a listener set after the row
	 * exists still gets taps.
	 */
	private CardClickListener listener;

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		// A single-item layout with an 8dp top gap, which keeps this block apart from the one
		// above it.
		MarginLayoutHelper helper = new SingleLayoutHelper();
		helper.setMarginTop(DensityUtils.dp2px(8.0F));
		return helper;
	}

	@Override
	public int getItemCount() {
		// The whole banner is one list item. How many cards there are affects only the banner
		// pages and the dots, not the row count.
		return 1;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
		CardHolder holder = (CardHolder) viewHolder;
		// Each bind rebuilds the dots and banner pages from the current cards, so a call to
		// setCards shows up on the next bind.
		holder.refresh();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_card_item,
				viewGroup, false);
		return new CardHolder(view);
	}

	public void setCardClickListener(CardClickListener listener) {
		this.listener = listener;
	}

	/**
	 * cards must not be null, because refresh calls cards.size(). notifyDataSetChanged rebinds the
	 * single row.
	 */
	public void setCards(List<CardInfo> cards) {
		this.cards = cards;
		notifyDataSetChanged();
	}

	public interface CardClickListener {
		void onMoreClick();
		void OnBannerClick(int id);
	}

	class CardHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.item_card) MZBannerView banner;
		@BindView(R.id.card_indicator_container) LinearLayout indicatorLl;
		@BindView(R.id.more_arraw_iv)TextView more_arraw_iv;

		public CardHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

			int screenWidth = ScreenUtils.getScreenWidth();
			// Card height is one third of the screen width after 45dp is taken off, using integer
			// division. For example, a 1080px screen at density 3 gives (1080 - 135) / 3 = 315px.
			int cardHeight = (screenWidth - DensityUtils.dp2px(45.0F))/3;

			ViewGroup.LayoutParams bannerParams = banner.getLayoutParams();
			bannerParams.height = cardHeight;
			// The banner's own indicator is hidden because this holder draws its own dot row in
			// indicatorLl.
			banner.setIndicatorVisible(false);
			banner.setDelayedTime(AppConfig.BANNER_DELAY_TIME);
			banner.setViewMargin(0, DensityUtils.dp2px(30.0F));

			more_arraw_iv.setOnClickListener(v -> {
				// Taps that ClickUtils reports as too fast are dropped before the listener is
				// called.
				if (ClickUtils.isFastClick()) return;
				listener.onMoreClick();
			});
		}

		public void refresh(){
			// Clearing the container and the list first stops dots from piling up when the row is
			// bound again. With an empty card list, no dots are added.
			indicatorLl.removeAllViews();
			indicators.clear();
			for (int i = 0; i < cards.size(); i++) {
				ImageView imageView = new ImageView(banner.getContext());
				imageView.setPadding(6, 0, 6, 0);
				// The first dot starts out selected, to match the banner's first page.
				if (i == 0) {
					imageView.setImageResource(R.drawable.mine_card_indicator_selected);
				} else {
					imageView.setImageResource(R.drawable.mine_card_indicator_normal);
				}
				indicators.add(imageView);
				indicatorLl.addView(imageView);
			}

			// The factory returns a new CardBannerItem each time the banner asks for one, so every
			// page has its own view fields.
			banner.setPages(cards, () -> new CardBannerItem());

			banner.start();

			banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					// Exactly one dot shows the selected image: the one whose index equals the new
					// page position. All the others are reset to normal.
					for (int i = 0; i < indicators.size(); i++) {
						if (i == position) {
							indicators.get(i).setImageResource(R.drawable.mine_card_indicator_selected);
						} else {
							indicators.get(i).setImageResource(R.drawable.mine_card_indicator_normal);
						}
					}
				}

				@Override
				public void onPageScrolled(int i, float v, int i1) {

				}

				@Override
				public void onPageScrollStateChanged(int i) {

				}
			});
		}
	}

	/**
	 * Renders one banner page. createView must run before onBind, because onBind writes into the
	 * views that createView stores in these fields.
	 */
	class CardBannerItem implements MZViewHolder<Object>{
		private ImageView bgImage;
		private ImageView iconImage;
		private TextView deptText;
		private TextView nameText;
		private TextView actsText;
		private TextView releText;

		@Override
		public View createView(Context context) {
			// Inflated with no parent, so the banner decides how the page view is attached.
			View bannerView = LayoutInflater.from(context).inflate(R.layout.mine_card_image_item, null);
			bgImage = (ImageView) bannerView.findViewById(R.id.img_card_bg);
			iconImage = (ImageView) bannerView.findViewById(R.id.img_card_ic);
			deptText = (TextView) bannerView.findViewById(R.id.txt_card_dept);
			nameText = (TextView) bannerView.findViewById(R.id.txt_card_name);
			actsText = (TextView) bannerView.findViewById(R.id.txt_card_acts);
			releText = (TextView) bannerView.findViewById(R.id.txt_card_isrele);
			return bannerView;
		}

		@Override
		public void onBind(Context context, int position, Object data) {
			CardInfo card = (CardInfo) data;

			// The position of this page is passed to OnBannerClick as its argument, and clicks are
			// ignored while no listener is set.
			bgImage.setOnClickListener(v -> {
				if (listener != null){
					listener.OnBannerClick(position);
				}
			});

			// 设置背景图片
			RequestOptions options = new RequestOptions();
			// The image is center-cropped first and then its corners are rounded with a radius of
			// 20px. Running them in this order rounds the cropped result.
			options = options.transform(
					new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20))
			);

			RequestOptions options2 = options
					.placeholder(R.drawable.general_default_imagebg2_1)
					.diskCacheStrategy(DiskCacheStrategy.DATA);

			// When the background URL is empty, the card's local drawable id is loaded instead.
			// Both branches use the same options and a 400ms cross-fade.
			if (StringUtils.isEmpty(card.getCardBgImgUrl())){
				Glide.with(context)
						.load(Integer.valueOf(card.getCardBgImgId()))
						.apply(options2)
						.transition(new DrawableTransitionOptions().crossFade(400))
						.into(bgImage);
			} else {
				Glide.with(context)
						.load(card.getCardBgImgUrl())
						.apply(options2)
						.transition(new DrawableTransitionOptions().crossFade(400))
						.into(bgImage);
			}

			// 设置卡片图标
			RequestOptions options3 = new RequestOptions();
			options3 = options3.transform(
					new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20))
			);

			RequestOptions options4 = options3
					.placeholder(R.drawable.lightapp_placeholder_icon)
					.diskCacheStrategy(DiskCacheStrategy.DATA);

			// The icon follows the same rule as the background: a non-empty URL wins, and
			// otherwise the drawable id is loaded, with its own placeholder.
			if (StringUtils.isEmpty(card.getCardImgUrl())){
				Glide.with(context)
						.load(Integer.valueOf(card.getCardImgId()))
						.apply(options4)
						.transition(new DrawableTransitionOptions().crossFade(400))
						.into(iconImage);
			} else {
				Glide.with(context)
						.load(card.getCardImgUrl())
						.apply(options4)
						.transition(new DrawableTransitionOptions().crossFade(400))
						.into(iconImage);
			}

			deptText.setText(card.getCardDeptName());
			nameText.setText(card.getCardName());

			String[] cardActs = card.getCardActs();
			String actsString = "";
			// Each action gets a leading dot and three trailing spaces, and trim removes the
			// spaces after the last one. For example, ["A","B"] becomes ".A   .B".
			for (String acts : cardActs) {
				actsString += "." + acts + "   ";
			}
			actsText.setText(actsString.trim());

			// The label depends only on isRele: one fixed text for true and another for false.
			if (card.isRele()){
				releText.setText("已关联");
			} else {
				releText.setText("未关联");
			}
		}
	}
}
