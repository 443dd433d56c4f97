package com.eldero.android.product.rgapp.ebook.bookmarket.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Keep
@SuppressWarnings("all")
@Entity
public class EBookEntity implements Parcelable{
    @Id
    private Long iid;
    private String bookid;
    private String name;
    private long createTime;
    private long changeTime;
    private int orderId;
    private String author;
    private String spec;
    private int type;
    private int pid;
    private String picsize;
    private String picPath;
    private String bigPath;
    private int flag;
    private String filePath;
    private boolean isparent;
    private String pname;
    private String localPath;

    public EBookEntity(Parcel in) {
        iid = (Long) in.readValue(Long.class.getClassLoader());
        bookid = in.readString();
        name = in.readString();
        createTime = in.readLong();
        changeTime = in.readLong();
        orderId = in.readInt();
        author = in.readString();
        spec = in.readString();
        type = in.readInt();
        pid = in.readInt();
        picsize = in.readString();
        picPath = in.readString();
        bigPath = in.readString();
        flag = in.readInt();
        filePath = in.readString();
        isparent = in.readByte() != 0;
        pname = in.readString();
        localPath = in.readString();
    }

    public static final Creator<EBookEntity> CREATOR = new Creator<EBookEntity>() {
        @Override
        public EBookEntity createFromParcel(Parcel in) {
            return new EBookEntity(in);
        }

        @Override
        public EBookEntity[] newArray(int size) {
            return new EBookEntity[size];
        }
    };

    public String getAuthor() {
        return this.author;
    }

    public String getBigPath() {
        return this.bigPath;
    }

    public String getBookid() {
        return this.bookid;
    }

    public long getChangeTime() {
        return this.changeTime;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public int getFlag() {
        return this.flag;
    }

    public Long getIid() {
        return this.iid;
    }

    public boolean getIsparent() {
        return this.isparent;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public String getName() {
        return this.name;
    }

    public int getOrderId() {
        return this.orderId;
    }

    public String getPicPath() {
        return this.picPath;
    }

    public String getPicsize() {
        return this.picsize;
    }

    public int getPid() {
        return this.pid;
    }

    public String getPname() {
        return this.pname;
    }

    public String getSpec() {
        return this.spec;
    }

    public int getType() {
        return this.type;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBigPath(String bigPath) {
        this.bigPath = bigPath;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setIsparent(boolean isparent) {
        this.isparent = isparent;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setPicsize(String picsize) {
        this.picsize = picsize;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(iid);
        dest.writeString(bookid);
        dest.writeString(name);
        dest.writeLong(createTime);
        dest.writeLong(changeTime);
        dest.writeInt(orderId);
        dest.writeString(author);
        dest.writeString(spec);
        dest.writeInt(type);
        dest.writeInt(pid);
        dest.writeString(picsize);
        dest.writeString(picPath);
        dest.writeString(bigPath);
        dest.writeInt(flag);
        dest.writeString(filePath);
        dest.writeByte((byte) (isparent ? 1 : 0));
        dest.writeString(pname);
        dest.writeString(localPath);
    }


    @Generated(hash = 436637163)
    public EBookEntity(Long iid, String bookid, String name, long createTime,
            long changeTime, int orderId, String author, String spec, int type,
            int pid, String picsize, String picPath, String bigPath, int flag,
            String filePath, boolean isparent, String pname, String localPath) {
        this.iid = iid;
        this.bookid = bookid;
        this.name = name;
        this.createTime = createTime;
        this.changeTime = changeTime;
        this.orderId = orderId;
        this.author = author;
        this.spec = spec;
        this.type = type;
        this.pid = pid;
        this.picsize = picsize;
        this.picPath = picPath;
        this.bigPath = bigPath;
        this.flag = flag;
        this.filePath = filePath;
        this.isparent = isparent;
        this.pname = pname;
        this.localPath = localPath;
    }

    @Generated(hash = 884880229)
    public EBookEntity() {
    }
}
