/*
 * Holds one column's data as a Parcelable bean: text fields, a visibility flag and a sort order
 * that the column dialogs change and save, and two optional child lists of LightAppBean and
 * InfoBean. A bean is built in one of three ways: empty and then filled through setters, all at
 * once through the long constructor, or rebuilt from a Parcel by CREATOR. writeToParcel and the
 * Parcel constructor must keep the same field order, because a Parcel is read back strictly in the
 * order it was written.
 */
package com.eldero.android.product.component.column;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.lightapp.LightAppBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目bean
 */
public class ResourceBean implements Parcelable {
    /**
     * Every String field from here to flag starts as an empty string, so a bean made with the
     * no-argument constructor returns empty strings rather than null for them. The long
     * constructor and unparcelling store whatever value they are given, which can include null.
     */
    private String title = ""; //栏目标题
    private String code = ""; //栏目编号
    private String description = ""; //描述
    private String type = ""; //信息类型
    private String link = ""; //栏目地址
    private String columnId = "";
    private String jumpUrl = ""; //外链地址
    private String shortName = ""; //栏目简称
    private String linkType = "";
    private String remark = "";
    private String parId = "";
    private String img = ""; //图片
    private String icon = ""; //图标
    private String openType = "";
    private String showType = "";
    private String summary = "";
    private String typeName = "";
    /**
     * Starts at "1". The column dialogs set it to "1" when a column moves to the shown list and to
     * "0" when it moves to the hidden list.
     */
    private String visible = "1";
    private String flag = "0";
    private int position;
    private int level;
    private String appId;
    private String pageId;
    // 辅助参数
    private String extra;

    private String extraJson;
    // 服务子栏目
    private List<LightAppBean> lightApps;
    // 资讯子栏目列表
    private List<InfoBean> infoList;
    /**
     * Boxed so that it can be null. It is parcelled with writeValue, which records the value's
     * type as well, so a null id survives the round trip.
     */
    private Long resourceId;
    /**
     * Ordering key. The column dialogs give a newly shown column the last shown column's sort plus
     * one, and a newly hidden column the first hidden column's sort plus one.
     */
    private int sort;

    public String getExtra() {
        return extra;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Reads typeName, which is the same field that setResourceName writes.
     */
    public String getResourceName() {
        return typeName;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setParId(String parId) {
        this.parId = parId;
    }

    public String getParId() {
        return parId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public List<InfoBean> getInfoList() {
        return infoList;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getVisible() {
        return visible;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getImg() {
        return img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLinkType() {
        return linkType;
    }

    public int getSort() {
        return sort;
    }

    public String getOpenType() {
        return openType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * No file descriptors are written into the Parcel, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used rather than writeLong so that a null resourceId can be written.
        dest.writeValue(this.resourceId);
        dest.writeString(this.title);
        dest.writeString(this.code);
        dest.writeString(this.description);
        dest.writeString(this.type);
        dest.writeString(this.link);
        dest.writeString(this.columnId);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.shortName);
        dest.writeString(this.linkType);
        dest.writeString(this.remark);
        dest.writeString(this.parId);
        dest.writeString(this.img);
        dest.writeInt(this.sort);
        dest.writeString(this.icon);
        dest.writeString(this.openType);
        dest.writeString(this.showType);
        dest.writeString(this.summary);
        dest.writeString(this.typeName);
        dest.writeInt(this.level);
        dest.writeInt(this.position);
        dest.writeString(this.visible);
        dest.writeString(this.flag);
        dest.writeString(this.appId);
        dest.writeString(this.pageId);
        // lightApps is written with writeList, which stores each element's type, so the reader
        // needs LightAppBean's class loader. infoList is written with writeTypedList and is read
        // back through InfoBean.CREATOR.
        dest.writeList(this.lightApps);
        dest.writeTypedList(this.infoList);
        dest.writeString(this.extra);
        dest.writeString(this.extraJson);

    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
    public String getRemark() {
        return remark;
    }

    public void setLevel(int level) {
        this.level = level;
    }
    public void setPosition(int position) {
        this.position = position;
    }

    public String getIcon() {
        return icon;
    }

    public String getSummary() {
        return summary;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getShowType() {
        return showType;
    }
    public void setLink(String link) {
        this.link = link;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
    public void setVisible(String visible) {
        this.visible = visible;
    }

    public void setTypeName(String typeName) {
        this.extraJson = typeName;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
    public String getExtraJson() {
        return extraJson;
    }
    public int getLevel() {
        return level;
    }
    public void setOpenType(String openType) {
        this.openType = openType;
    }
    public int getPosition() {
        return position;
    }
    public String getFlag() {
        return flag;
    }

    public String getShortName() {
        return shortName;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
    public void setAppId(String appId) {
        this.appId = appId;
    }
    public void setResourceName(String typeName) {
        this.typeName = typeName;
    }
    public String getPageId() {
        return pageId;
    }

    public List<LightAppBean> getLightApps() {
        return lightApps;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setInfoList(List<InfoBean> infoList) {
        this.infoList = infoList;
    }

    public void setLightApps(List<LightAppBean> lightApps) {
        this.lightApps = lightApps;
    }

    public ResourceBean() {

    }

    protected ResourceBean(Parcel in) {
        // The Long class loader lets readValue rebuild either the boxed id or null.
        this.resourceId = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.code = in.readString();
        this.description = in.readString();
        this.type = in.readString();
        this.link = in.readString();
        this.columnId = in.readString();
        this.jumpUrl = in.readString();
        this.shortName = in.readString();
        this.linkType = in.readString();
        this.remark = in.readString();
        this.parId = in.readString();
        this.img = in.readString();
        this.sort = in.readInt();
        this.icon = in.readString();
        this.openType = in.readString();
        this.showType = in.readString();
        this.summary = in.readString();
        this.typeName = in.readString();
        this.level = in.readInt();
        this.position = in.readInt();
        this.visible = in.readString();
        this.flag = in.readString();
        this.appId = in.readString();
        this.pageId = in.readString();
        // A fresh list is created first because readList adds its elements into an existing list.
        // As a result, lightApps is never null after unparcelling.
        this.lightApps = new ArrayList<>();
        in.readList(this.lightApps, LightAppBean.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so infoList can still be
        // null here.
        this.infoList = in.createTypedArrayList(InfoBean.CREATOR);
        this.extra = in.readString();
        this.extraJson = in.readString();
    }

    /**
     * Copies every scalar argument, nulls included, and stores extraMap in extraJson. lightApps
     * and infoList stay null until setLightApps or setInfoList is called.
     */
    public ResourceBean(Long resourceId, String title, String code, String description, String type, String link, String columnId, String jumpUrl, String shortName, String linkType, String remark, String parId, String img, int sort, String icon, String openType, String showType, String summary, String typeName, int level, int position, String visible, String flag, String appId, String pageId, String extra, String extraMap) {
        this.resourceId = resourceId;
        this.title = title;
        this.code = code;
        this.description = description;
        this.type = type;
        this.link = link;
        this.columnId = columnId;
        this.jumpUrl = jumpUrl;
        this.shortName = shortName;
        this.linkType = linkType;
        this.remark = remark;
        this.parId = parId;
        this.img = img;
        this.sort = sort;
        this.icon = icon;
        this.openType = openType;
        this.showType = showType;
        this.summary = summary;
        this.typeName = typeName;
        this.level = level;
        this.position = position;
        this.visible = visible;
        this.flag = flag;
        this.appId = appId;
        this.pageId = pageId;
        this.extra = extra;
        this.extraJson = extraMap;
    }

    /**
     * Lets Android rebuild single beans and arrays of beans from a Parcel. createFromParcel goes
     * through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ResourceBean> CREATOR = new Parcelable.Creator<ResourceBean>() {
        @Override
        public ResourceBean createFromParcel(Parcel source) {
            return new ResourceBean(source);
        }

        @Override
        public ResourceBean[] newArray(int size) {
            return new ResourceBean[size];
        }
    };
}
