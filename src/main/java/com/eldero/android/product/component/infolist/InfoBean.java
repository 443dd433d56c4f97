/*
 * Holds the fields of one entry in the info list and lets it travel between Android components as
 * a Parcelable. It is filled either through the all-fields constructor or through the empty
 * constructor plus setters. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order and with the same types, because a Parcel has no field names. CREATOR
 * links the Parcel constructor to the platform's unparcelling. The read, top and checked flags are
 * not constructor arguments, but they are carried through the Parcel as single bytes after all the
 * other fields.
 */
package com.eldero.android.product.component.infolist;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoBean implements Parcelable {
    /**
     * A boxed Long, so it may be null. It is written with writeValue rather than writeLong so that
     * a null id survives the round trip.
     */
    private Long infoId;
    private String title;
    private String subtitle;
    private String publishDate;
    /**
     * Holds one or more image URLs in a single string; InfoListGridAdapter splits it on "," and
     * shows only the first, so "a.jpg,b.jpg" displays "a.jpg".
     */
    private String imageList;
    private String url;
    private String source;
    private String summary;
    private String type;
    private String jumpType;
    private String category;
    private String categoryName;
    private String shareUrl;
    private String coverUrl;
    private String imageUrl;
    /**
     * The int fields default to 0 when the empty constructor is used and no setter is called.
     */
    private int weight;
    private int sort;
    private int readCount;
    private int viewCount;
    private String attachment;
    private String audioUrl;
    private String author;
    private String sourceUrl;
    private String attachmentUrl;
    private String typeName;
    private String shareTitle;
    private String columnName;
    /**
     * Only set when the object is rebuilt from a Parcel; the constructors leave it false.
     */
    private boolean top;
    /**
     * Starts false and is exposed through isRead. Its only other source is the Parcel byte.
     */
    private boolean read = false;
    private String tag;
    private String columnId;
    private String dateText;
    private String timeText;
    private String contentUrl;
    private String pageUrl;
    /**
     * A public mutable flag that callers can toggle directly. It is written to the Parcel, so its
     * state survives unparcelling.
     */
    public boolean checked = false;

    /**
     * Argument order differs from field declaration order; sort and weight are both ints and many
     * arguments are Strings, so swapped arguments compile silently. The flags read, top and
     * checked keep their false defaults.
     */
    public InfoBean(Long infoId, String title, String publishDate, String source, String summary,
                    String url, String imageUrl, String imageList, String author, String type,String typeName,
                    String category,String categoryName,int readCount,int viewCount,String coverUrl,
                    String audioUrl,String sourceUrl,String subtitle,String tag,String shareUrl,
                    String shareTitle,int sort,int weight,String attachment,String attachmentUrl,
                    String columnName,String columnId,String dateText,String timeText,String contentUrl,
                    String pageUrl,String jumpType) {
        this.infoId = infoId;
        this.title = title;
        this.publishDate = publishDate;
        this.source = source;
        this.summary = summary;
        this.url = url;
        this.imageUrl = imageUrl;
        this.imageList = imageList;
        this.author = author;
        this.type = type;
        this.typeName = typeName;
        this.category = category;
        this.categoryName = categoryName;
        this.readCount = readCount;
        this.viewCount = viewCount;
        this.coverUrl = coverUrl;
        this.audioUrl = audioUrl;
        this.sourceUrl = sourceUrl;
        this.subtitle = subtitle;
        this.tag = tag;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.sort = sort;
        this.weight = weight;
        this.attachment = attachment;
        this.attachmentUrl = attachmentUrl;
        this.columnName = columnName;
        this.columnId = columnId;
        this.dateText = dateText;
        this.timeText = timeText;
        this.contentUrl = contentUrl;
        this.pageUrl = pageUrl;
        this.jumpType = jumpType;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isRead() {
        return read;
    }

    public void setInfoId(Long infoId) {
        this.infoId = infoId;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public Long getInfoId() {
        return infoId;
    }

    /**
     * Returns the raw joined string unchanged; splitting is left to the caller.
     */
    public String getImageList() {
        return imageList;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSource() {
        return source;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getAuthor() {
        return author;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The platform calls createFromParcel to rebuild an object from its bytes. It calls newArray
     * when unparcelling arrays of this type.
     */
    public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
        @Override
        public InfoBean createFromParcel(Parcel in) {
            return new InfoBean(in);
        }

        @Override
        public InfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform then fills.
            return new InfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is the wire format. It must stay identical to the read order in
        // InfoBean(Parcel). If one field is added here but not there, every later field is read
        // from the wrong offset; for example, title would receive what was written for
        // publishDate.
        parcel.writeValue(this.infoId);
        parcel.writeString(this.title);
        parcel.writeString(this.publishDate);
        parcel.writeString(this.source);
        parcel.writeString(this.summary);
        parcel.writeString(this.url);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.imageList);
        parcel.writeString(this.author);
        parcel.writeString(this.type);
        parcel.writeString(this.typeName);
        parcel.writeString(this.category);
        parcel.writeString(this.categoryName);
        // readCount and viewCount go in as ints between the category Strings and coverUrl, and
        // must be read back with readInt at the same position.
        parcel.writeInt(this.readCount);
        parcel.writeInt(this.viewCount);
        parcel.writeString(this.coverUrl);
        parcel.writeString(this.audioUrl);
        parcel.writeString(this.sourceUrl);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.tag);
        parcel.writeString(this.shareUrl);
        parcel.writeString(this.shareTitle);
        parcel.writeInt(this.sort);
        parcel.writeInt(this.weight);
        parcel.writeString(this.attachment);
        parcel.writeString(this.attachmentUrl);
        parcel.writeString(this.columnName);
        parcel.writeString(this.columnId);
        parcel.writeString(this.dateText);
        parcel.writeString(this.timeText);
        parcel.writeString(this.contentUrl);
        parcel.writeString(this.pageUrl);
        parcel.writeString(this.jumpType);
        // Booleans are written as one byte each, 1 for true and 0 for false, in the order read,
        // top, checked. The reader treats any non-zero byte as true.
        parcel.writeByte(this.read ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.top ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getTimeText() {
        return timeText;
    }

    public String getDateText() {
        return dateText;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int getWeight() {
        return weight;
    }

    public String getTag() {
        return tag;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Reads the fields back in the same sequence writeToParcel wrote them. It is reached only
     * through CREATOR.createFromParcel.
     */
    protected InfoBean(Parcel in) {
        // readValue returns whatever writeValue stored, so a null id comes back as null. A Long
        // comes back boxed and is cast here.
        this.infoId = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.publishDate = in.readString();
        this.source = in.readString();
        this.summary = in.readString();
        this.url = in.readString();
        this.imageUrl = in.readString();
        this.imageList = in.readString();
        this.author = in.readString();
        this.type = in.readString();
        this.typeName = in.readString();
        this.category = in.readString();
        this.categoryName = in.readString();
        this.readCount = in.readInt();
        this.viewCount = in.readInt();
        this.coverUrl = in.readString();
        this.audioUrl = in.readString();
        this.sourceUrl = in.readString();
        this.subtitle = in.readString();
        this.tag = in.readString();
        this.shareUrl = in.readString();
        this.shareTitle = in.readString();
        this.sort = in.readInt();
        this.weight = in.readInt();
        this.attachment = in.readString();
        this.attachmentUrl = in.readString();
        this.columnName = in.readString();
        this.columnId = in.readString();
        this.dateText = in.readString();
        this.timeText = in.readString();
        this.contentUrl = in.readString();
        this.pageUrl = in.readString();
        this.jumpType = in.readString();
        // Each flag byte is turned back into a boolean with != 0, which matches the 1/0 encoding
        // in writeToParcel.
        this.read = in.readByte() != 0;
        this.top = in.readByte() != 0;
        this.checked = in.readByte() != 0;
    }

    /**
     * Leaves every String and infoId null, every int 0 and every flag false. Callers are expected
     * to fill it through setters.
     */
    public InfoBean(){

    }
}
