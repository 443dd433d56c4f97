/*
 * getCardList reads the bundled card file on its first call. readCards turns each JSON object into
 * a CardInfo and resolves its drawable names to resource ids through the app's resources. The
 * result is then cached for the whole process as an unmodifiable list. Instances have only
 * getters, so a card never changes after it is read.
 */
package com.eldero.android.product.component.mine;

import android.content.Context;

import com.eldero.android.complat.UtilsInit;
import com.eldero.android.product.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A card of the personal centre's card bag (社保卡, 医保, 公积金 ...). The cards are fixed: they are
 * read once from the app's assets (mine_cards.json). A card opens its page under the cards' web
 * address (AppConfig.CARD_PAGE_URL); its pictures are drawables named in the file, or addresses.
 */
public class CardInfo {

    static final String CARDS_FILE = "mine_cards.json";

    /**
     * Null until the first getCardList call and set once under the class lock. An empty list is
     * cached too, so a failed read is never retried.
     */
    private static List<CardInfo> cardList;

    private String openUrl;
    private String cardName;
    private String cardDeptName;
    private String cardBgImgUrl;
    /**
     * Resource id as decimal text from getIdentifier. It is "0" when the app has no drawable of
     * that name, because Android returns 0 for an unknown name.
     */
    private String cardBgImgId;
    private String cardImgUrl;
    private String cardImgId;
    /**
     * Never null after readCards: a card without a cardActs array gets a zero-length array.
     */
    private String[] cardActs;
    private boolean rele;

    /** The cards in the order of the file; an unreadable file gives no cards. */
    public static synchronized List<CardInfo> getCardList() {
        // The method is synchronized, so two threads calling it first cannot both read and assign
        // the file.
        if (cardList == null) {
            cardList = Collections.unmodifiableList(readCards(UtilsInit.getApp()));
        }
        return cardList;
    }

    private static List<CardInfo> readCards(Context context) {
        List<CardInfo> cards = new ArrayList<>();
        try (InputStream in = context.getAssets().open(CARDS_FILE)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop. Each chunk is
            // appended whole, so a file larger than 4096 bytes is still read in full.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // The whole file must be one JSON array; bad JSON or a top-level object throws and is
            // caught below.
            JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                CardInfo card = new CardInfo();
                card.cardName = item.optString("cardName");
                card.cardDeptName = item.optString("cardDeptName");
                // optString gives "" for a missing openPage, so such a card opens the bare
                // CARD_PAGE_URL.
                card.openUrl = AppConfig.CARD_PAGE_URL + item.optString("openPage");
                card.cardBgImgUrl = item.optString("cardBgImgUrl");
                card.cardImgUrl = item.optString("cardImgUrl");
                card.cardBgImgId = drawableId(context, item.optString("cardBgImg"));
                card.cardImgId = drawableId(context, item.optString("cardImg"));
                JSONArray acts = item.optJSONArray("cardActs");
                // A missing array gives length 0, so the loop below never touches the null acts.
                card.cardActs = new String[acts == null ? 0 : acts.length()];
                for (int a = 0; a < card.cardActs.length; a++) {
                    card.cardActs[a] = acts.getString(a);
                }
                // optBoolean gives false when rele is absent, so such a card shows as not linked.
                card.rele = item.optBoolean("rele");
                cards.add(card);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cards;
    }

    private static String drawableId(Context context, String name) {
        // The name is looked up as a drawable of this app's own package. For example, a name with
        // no matching drawable yields 0, stored as "0".
        return String.valueOf(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardDeptName() {
        return cardDeptName;
    }

    public String getCardBgImgUrl() {
        return cardBgImgUrl;
    }

    /** The background drawable's resource id, as text. */
    public String getCardBgImgId() {
        return cardBgImgId;
    }

    public String getCardImgUrl() {
        return cardImgUrl;
    }

    /** The icon drawable's resource id, as text. */
    public String getCardImgId() {
        return cardImgId;
    }

    /** What the card is used for, shown under its name. */
    public String[] getCardActs() {
        return cardActs;
    }

    /** Whether the card is linked to the user's account (已关联). */
    public boolean isRele() {
        return rele;
    }
}
