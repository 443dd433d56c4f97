/*
 * Converts between the app's content models (NewsItemEntity, TrackEntity, PbVoiceEntity,
 * BlogWorksEntity, NewsDetailEntity, TopN, ActivityEntity and ContributeReleaseEntity) by copying
 * fields one at a time into a newly created target object. Each list method walks its input in
 * order and hands every element to the matching single-item converter, so the output has the same
 * size and order as the input. Object-valued fields such as payload, gallery, style and topic are
 * assigned, not copied, so the source and the target share those objects. Where audio data has to
 * move between models, contentType decides how: "audio" shares the payload as is, while "article"
 * converts between a PayLoad and a TTsAudio.
 */
package com.drabetro.client.utils;

import com.drabetro.client.data.model.ActivityEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.PayLoad;
import com.drabetro.client.data.model.PbVoiceEntity;
import com.drabetro.client.data.model.TTsAudio;
import com.drabetro.client.data.model.TopN;
import com.drabetro.client.data.model.TrackEntity;
import com.drabetro.common.FastJsonTools;
import com.eldero.android.complat.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类类型转换工具类
 */
public class ClassCastUtils {

    /**
     * TrackList转换为NewsItemList
     */
    public static List<NewsItemEntity> trackList2newsItemList(List<TrackEntity> trackEntities){
        // A null list throws NullPointerException at size(). Null elements are allowed: each one
        // becomes an empty NewsItemEntity, because trackEntity2newsItemEntity checks for null.
        List<NewsItemEntity> entities = new ArrayList<>();
        for (int i = 0; i < trackEntities.size(); i++) {
            entities.add(trackEntity2newsItemEntity(trackEntities.get(i)));
        }
        return entities;
    }

    /**
     * NewsItemList转换为TrackList
     */
    public static List<TrackEntity> newsItemList2trackList(List<NewsItemEntity> entities ){
        // A null list throws NullPointerException. Null elements become empty TrackEntity objects,
        // because newsItemEntity2trackEntity checks for null.
        List<TrackEntity> trackEntities = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            trackEntities.add(newsItemEntity2trackEntity(entities.get(i)));
        }
        return trackEntities;
    }

    /**
     * 单列ActivityEntity转换为NewsItemEntity单列
     */
    public static NewsItemEntity activityEntity2newsItemEntity(ActivityEntity activityEntity) {
        // A null activity gives a blank item rather than null, so callers can bind the result
        // without checking it.
        NewsItemEntity item = new NewsItemEntity();
        if (activityEntity != null) {
            item.title = activityEntity.title;
            item.publishAtStr = activityEntity.updated_at;
            item.userNumber = activityEntity.submitCount;
            item.userAvatars = activityEntity.submitAvatar;
            item.order_status = activityEntity.order_status;
            // The activity supplies no content type, so every converted activity is tagged with
            // the fixed "cloud_form" type.
            item.contentType = "cloud_form";
            // The payload is built new from the activity's covers and url, so a PayLoad must exist
            // before url is written on the next lines.
            PayLoad payload = new PayLoad();
            payload.covers = activityEntity.covers;
            item.payload = payload;
            item.payload.url = activityEntity.url;
            item.order_status = activityEntity.order_status;
            item.entry_status = activityEntity.entry_status;
            item.is_pay = activityEntity.is_pay;
            item.type = activityEntity.type;
        }
        return item;
    }

    /**
     * 单列TopN转换为NewsItemEntity单列
     */
    public static NewsItemEntity topN2newsItemEntity(TopN topN) {
        // Only the listing fields that TopN carries are copied. Every other field keeps
        // NewsItemEntity's defaults, and a null topN gives a blank item.
        NewsItemEntity newsItemEntity = new NewsItemEntity();
        if (topN != null) {
            newsItemEntity.postId = topN.postId;
            newsItemEntity.title = topN.title;
            newsItemEntity.contentType = topN.contentType;
            newsItemEntity.style = topN.style;
            newsItemEntity.thumb = topN.thumb;
            newsItemEntity.durationStr = topN.durationStr;
            newsItemEntity.albumStatus = topN.albumStatus;
        }

        return newsItemEntity;
    }


    /**
     * Maps each TopN through topN2newsItemEntity in order. Null elements become blank items, and a
     * null list throws NullPointerException.
     */
    public static List<NewsItemEntity> topNList2newsItemList(List<TopN> topNList) {
        List<NewsItemEntity> newsList = new ArrayList<>();

        for (int i = 0; i < topNList.size(); i++) {
            TopN topN = topNList.get(i);
            newsList.add(topN2newsItemEntity(topN));
        }

        return newsList;
    }

    /**
     * 单列TrackEntity转换为NewsItemEntity单列
     */
    public static NewsItemEntity trackEntity2newsItemEntity(TrackEntity trackEntity) {
        // A null track gives a blank item rather than null.
        NewsItemEntity item = new NewsItemEntity();
        if (trackEntity != null) {
            item.mp = trackEntity.mp;
            // The track's postUid becomes the item's postId. newsItemEntity2trackEntity maps it
            // back the same way, so this id links the two models.
            item.postId = trackEntity.postUid;
            item.title = trackEntity.title;
            // The type falls back from series to contentType and then to "audio". For example,
            // series "video" gives "video". Series null with contentType "article" gives
            // "article". Both null gives "audio". Checking series first keeps a round trip stable,
            // because newsItemEntity2trackEntity writes the item's type into both series and
            // contentType.
            item.contentType = trackEntity.series != null ? trackEntity.series :
                    (trackEntity.contentType != null ? trackEntity.contentType : "audio");
            item.brief = trackEntity.brief;
            item.summary = trackEntity.summary;
            item.readCount = trackEntity.readCount;
            item.publishAt = trackEntity.publishAt;
            item.style = trackEntity.style;
            item.duration = trackEntity.duration;
            item.source = trackEntity.source;
            // The payload object is shared, not copied, so a change through either entity is
            // visible through the other.
            item.payload = trackEntity.payload;
        }
        return item;
    }

    /**
     * 单列NewsItemEntity转换为TrackEntity单列
     */
    public static TrackEntity newsItemEntity2trackEntity(NewsItemEntity newsItemEntity) {
        // A null item gives a blank track rather than null.
        TrackEntity track = new TrackEntity();
        if (newsItemEntity != null) {
            track.mp = newsItemEntity.mp;
            //重要关联字段
            track.postUid = newsItemEntity.postId;
            track.title = newsItemEntity.title;
            // The type is stored in both series and contentType, so the reverse converters, which
            // read series first, get back the same value.
            track.series = newsItemEntity.contentType;
            track.contentType = newsItemEntity.contentType;
            track.brief = newsItemEntity.brief;
            track.summary = newsItemEntity.summary;
            // viewCount wins when it is non-zero. For example, viewCount 0 with readCount 40 gives
            // 40, and viewCount 15 gives 15 whatever readCount is.
            track.readCount = newsItemEntity.viewCount != 0 ? newsItemEntity.viewCount : newsItemEntity.readCount;
            track.publishAt = newsItemEntity.publishAt;
            track.style = newsItemEntity.style;
            track.duration = (int) newsItemEntity.duration;
            track.source = newsItemEntity.source;
            // How the payload moves depends on the type. "audio" shares the item's payload.
            // "article" builds a new one from tTsAudio when that exists. Any other type, or an
            // article without tTsAudio, leaves the track's payload unset.
            if ("audio".equals(newsItemEntity.contentType)) {
                track.payload = newsItemEntity.payload;
            } else if ("article".equals(newsItemEntity.contentType)) {
                if (newsItemEntity.tTsAudio != null) {
                    // Only url and length are filled: tTsAudio.duration becomes the payload
                    // length. This is the reverse of pbVoiceEntity2newsItemEntity, which turns
                    // length back into duration.
                    PayLoad payString = new PayLoad();
                    payString.url = newsItemEntity.tTsAudio.url;
                    payString.length = newsItemEntity.tTsAudio.duration;
                    track.payload = payString;
                }
            }
        }
        return track;
    }


    /**
     * PbVoiceEntity转换为NewsItemEntity
     */
    public static NewsItemEntity pbVoiceEntity2newsItemEntity(PbVoiceEntity pbVoiceEntity) {
        // A null voice entity gives a blank item. Duration is not copied in this converter, so it
        // keeps its default.
        NewsItemEntity item = new NewsItemEntity();
        if (pbVoiceEntity != null) {
            item.mp = pbVoiceEntity.mp;
            item.postId = pbVoiceEntity.postId;
            item.title = pbVoiceEntity.title;
            item.contentType = pbVoiceEntity.contentType;
            item.brief = pbVoiceEntity.brief;
            item.summary = pbVoiceEntity.summary;
            item.readCount = pbVoiceEntity.readCount;
            item.publishAt = pbVoiceEntity.publishAt;
            item.style = pbVoiceEntity.style;
            // The voice entity's source lands in sourceAlias, not source.
            // newsDetailEntity2pbVoiceEntity maps sourceAlias back into source.
            item.sourceAlias = pbVoiceEntity.source;
            // "audio" shares the payload. An article whose payload has a non-empty url gets a new
            // TTsAudio. For example, url "u" with length 90 gives a TTsAudio with url "u" and
            // duration 90. An article with a null payload or an empty url gets no tTsAudio, and
            // other types copy no audio.
            if ("audio".equals(pbVoiceEntity.contentType)) {
                item.payload = pbVoiceEntity.payload;
            } else if ("article".equals(pbVoiceEntity.contentType)) {
                if (pbVoiceEntity.payload != null && !StringUtils.isEmpty(pbVoiceEntity.payload.url)) {
                    TTsAudio audio = new TTsAudio();
                    String url = pbVoiceEntity.payload != null && !StringUtils.isEmpty(pbVoiceEntity.payload.url) ?
                            pbVoiceEntity.payload.url : "";
                    audio.url = url;
                    audio.duration = pbVoiceEntity.payload.length;
                    item.tTsAudio = audio;
                }
            }
        }
        return item;
    }

    /**
     * PbVoiceEntity转换为TrackEntity
     */
    public static TrackEntity pbVoiceEntity2trackEntity(PbVoiceEntity pbVoiceEntity) {
        // A null voice entity gives a blank track.
        TrackEntity track = new TrackEntity();

        if (pbVoiceEntity != null) {
            track.mp = pbVoiceEntity.mp;
            track.postUid = pbVoiceEntity.postId;
            track.title = pbVoiceEntity.title;
            // contentType is written into both fields. Unlike the NewsItemEntity converters, the
            // payload is shared whatever the type.
            track.contentType = pbVoiceEntity.contentType;
            track.series = pbVoiceEntity.contentType;
            track.brief = pbVoiceEntity.brief;
            track.summary = pbVoiceEntity.summary;
            track.readCount = pbVoiceEntity.readCount;
            track.publishAt = pbVoiceEntity.publishAt;
            track.style = pbVoiceEntity.style;
            track.duration = pbVoiceEntity.duration;
            track.source = pbVoiceEntity.source;
            track.payload = pbVoiceEntity.payload;
        }
        return track;
    }

    /**
     * NewsDetailEntity转换为PbVoiceEntity
     */
    public static PbVoiceEntity newsDetailEntity2pbVoiceEntity(NewsDetailEntity newsDetailEntity) {
        // A null detail gives a blank voice entity.
        PbVoiceEntity pbVoiceEntity = new PbVoiceEntity();
        if (newsDetailEntity != null) {
            pbVoiceEntity.mp = newsDetailEntity.mp;
            pbVoiceEntity.postId = newsDetailEntity.postId;
            pbVoiceEntity.title = newsDetailEntity.title;
            pbVoiceEntity.contentType = newsDetailEntity.contentType;
            pbVoiceEntity.brief = newsDetailEntity.brief;
            pbVoiceEntity.summary = newsDetailEntity.summary;
            pbVoiceEntity.readCount = newsDetailEntity.readCount;
            pbVoiceEntity.publishAt = newsDetailEntity.publishAt;
            pbVoiceEntity.style = newsDetailEntity.style;
            // Duration comes from payload.length only when a payload exists; otherwise it keeps
            // PbVoiceEntity's default. For example, length 125 gives duration 125. The int cast
            // narrows the length to fit the field.
            if (newsDetailEntity.payload != null) pbVoiceEntity.duration = (int) newsDetailEntity.payload.length;
            // The detail's sourceAlias becomes source here, the reverse of
            // pbVoiceEntity2newsItemEntity.
            pbVoiceEntity.source = newsDetailEntity.sourceAlias;
            pbVoiceEntity.payload = newsDetailEntity.payload;
        }
        return pbVoiceEntity;
    }

    /**
     * TrackEntity转换为PbVoiceEntity
     */
    public static PbVoiceEntity trackEntity2pbVoiceEntity(TrackEntity trackEntity) {
        // A null track gives a blank voice entity.
        PbVoiceEntity item = new PbVoiceEntity();
        if (trackEntity != null) {
            item.mp = trackEntity.mp;
            item.postId = trackEntity.postUid;
            item.title = trackEntity.title;
            // Same fallback as trackEntity2newsItemEntity: series, then contentType, then "audio".
            item.contentType = trackEntity.series != null ? trackEntity.series :
                    (trackEntity.contentType != null ? trackEntity.contentType : "audio");
            item.brief = trackEntity.brief;
            item.summary = trackEntity.summary;
            item.readCount = trackEntity.readCount;
            item.publishAt = trackEntity.publishAt;
            item.style = trackEntity.style;
            item.duration = trackEntity.duration;
            item.source = trackEntity.source;
            item.payload = trackEntity.payload;
        }
        return item;
    }

    /**
     * NewsItemEntity转换为PbVoiceEntity
     */
    public static PbVoiceEntity newsItemEntity2pbVoiceEntity(NewsItemEntity newsItemEntity) {
        // A null item gives a blank voice entity. Duration is not copied, so it keeps its default.
        PbVoiceEntity item = new PbVoiceEntity();

        if (newsItemEntity != null) {
            item.mp = newsItemEntity.mp;
            item.postId = newsItemEntity.postId;
            item.title = newsItemEntity.title;
            item.contentType = newsItemEntity.contentType;
            item.brief = newsItemEntity.brief;
            item.summary = newsItemEntity.summary;
            // Same rule as newsItemEntity2trackEntity: a non-zero viewCount replaces readCount.
            item.readCount = newsItemEntity.viewCount != 0 ? newsItemEntity.viewCount : newsItemEntity.readCount;
            item.publishAt = newsItemEntity.publishAt;
            item.style = newsItemEntity.style;
            item.source = newsItemEntity.source;
            // Same payload rule as newsItemEntity2trackEntity. Only "audio" and "article" produce
            // a payload; an article needs a non-null tTsAudio.
            if ("audio".equals(newsItemEntity.contentType)) {
                item.payload = newsItemEntity.payload;
            } else if ("article".equals(newsItemEntity.contentType)) {
                if (newsItemEntity.tTsAudio != null) {
                    PayLoad payString = new PayLoad();
                    payString.url = newsItemEntity.tTsAudio.url;
                    payString.length = newsItemEntity.tTsAudio.duration;
                    item.payload = payString;
                }
            }
        }


        return item;
    }

    /**
     * BlogWorksList转换为NewsItemList
     */
    public static List<NewsItemEntity> blogWorkList2newsItemList(List<BlogWorksEntity> blogWorksList, String orderId, String orderStatus) {
        // Every element goes through blogWorksEntity2newsItemEntity with the same orderId and
        // orderStatus. Null elements become blank items, and a null list throws
        // NullPointerException.
        List<NewsItemEntity> newsItemList;
        newsItemList = new ArrayList<>();
        for (int i = 0; i < blogWorksList.size(); i++) {
            BlogWorksEntity blogWorks = blogWorksList.get(i);
            newsItemList.add(blogWorksEntity2newsItemEntity(blogWorks, orderId, orderStatus));
        }
        return newsItemList;
    }

    /**
     * NewsItemList转换为BlogWorksList
     */
    public static List<BlogWorksEntity> newsItemList2blogWorkList(List<NewsItemEntity> newsItemList) {
        // Every element goes through newsItemEntity2blogWorksEntity. Null elements become blank
        // works, and a null list throws NullPointerException.
        List<BlogWorksEntity> blogWorksList;
        blogWorksList = new ArrayList<>();
        for (int i = 0; i < newsItemList.size(); i++) {
            NewsItemEntity newsItem = newsItemList.get(i);
            blogWorksList.add(newsItemEntity2blogWorksEntity(newsItem));
        }
        return blogWorksList;
    }

    /**
     * NewsItemEntity转化为ContributeReleaseEntity
     */
    public static ContributeReleaseEntity newsItemEntity2ContributeReleaseEntity(NewsItemEntity newsItemEntity) {

        // This converter has no null check, so newsItemEntity must not be null.
        ContributeReleaseEntity contributeReleaseEntity = new ContributeReleaseEntity();

        contributeReleaseEntity.setTitle(newsItemEntity.title);
        contributeReleaseEntity.setSeries(newsItemEntity.contentType);
        contributeReleaseEntity.setBrief(newsItemEntity.brief);
        // The post id fills both id and post_id.
        contributeReleaseEntity.setId(newsItemEntity.postId);
        contributeReleaseEntity.setPost_id(newsItemEntity.postId);
        // Topic alias and id are set only when a topic is attached; otherwise those fields keep
        // their defaults.
        if (newsItemEntity.topic != null) {
            contributeReleaseEntity.setTopic_alias(newsItemEntity.topic.alias);
            contributeReleaseEntity.setTopic_id(newsItemEntity.topic.topicId);
        }

        try {
            // payload is serialized to JSON in preference to gallery. gallery is used only when
            // payload is null and the gallery has at least one entry. With neither, the payload
            // field stays unset.
            if (newsItemEntity.payload != null) {
                contributeReleaseEntity.setPayLoad(FastJsonTools.createJsonString(newsItemEntity.payload));
            } else if (newsItemEntity.gallery != null && newsItemEntity.gallery.size() > 0) {
                contributeReleaseEntity.setPayLoad(FastJsonTools.createJsonString(newsItemEntity.gallery));
            }

            if (newsItemEntity.style != null) {
                contributeReleaseEntity.setStyle(FastJsonTools.createJsonString(newsItemEntity.style));
            }
        } catch (Exception e) {
            // A serialization failure is printed and swallowed. Fields set before it remain, and
            // if the payload step throws, style is never reached, so the caller receives a partly
            // filled entity.
            e.printStackTrace();
        }

        return contributeReleaseEntity;
    }

    public static NewsItemEntity blogWorksEntity2newsItemEntity(BlogWorksEntity blogWorks, String orderId, String orderStatus) {
        // A null blogWorks gives a blank item rather than null.
        NewsItemEntity newsItemEntity = new NewsItemEntity();
        if (blogWorks != null) {
            newsItemEntity.style = blogWorks.style;
            newsItemEntity.title = blogWorks.title;
            newsItemEntity.thumb = blogWorks.thumb;
            newsItemEntity.status = blogWorks.status;
            newsItemEntity.sourceAlias = blogWorks.sourceAlias;
            newsItemEntity.author = blogWorks.author;
            newsItemEntity.sourceAvatar = blogWorks.sourceAvatar;
            newsItemEntity.publishAt = blogWorks.publishAt;
            newsItemEntity.publishAtStr = blogWorks.publishAtStr;
            newsItemEntity.durationStr = blogWorks.durationStr;
            newsItemEntity.duration = blogWorks.duration;
            // Some field names differ between the models: userId becomes mpUserId, isFollowed
            // becomes isFollow, and payLoad becomes payload. newsItemEntity2blogWorksEntity
            // reverses each of these.
            newsItemEntity.mpUserId = blogWorks.userId;
            newsItemEntity.postId = blogWorks.postId;
            newsItemEntity.likeCount = blogWorks.likeCount;
            newsItemEntity.isLiked = blogWorks.isLiked;
            newsItemEntity.isCollect = blogWorks.isCollect;
            newsItemEntity.isFollow = blogWorks.isFollowed;
            newsItemEntity.shareLink = blogWorks.shareLink;
            newsItemEntity.contentType = blogWorks.contentType;
            newsItemEntity.contentFormat = blogWorks.contentFormat;
            newsItemEntity.payload = blogWorks.payLoad;
            newsItemEntity.gallery = blogWorks.gallery;
            newsItemEntity.enableComment = blogWorks.enableComment;
            newsItemEntity.popupResult = blogWorks.popupResult;
            newsItemEntity.collectCount = blogWorks.collectCount;
            // mp is set to true for every converted work instead of being copied, whereas
            // newsItemEntity2blogWorksEntity copies the item's mp.
            newsItemEntity.mp = true;
            newsItemEntity.workFlag = blogWorks.workFlag;
            newsItemEntity.brief = blogWorks.brief;
            newsItemEntity.topic = blogWorks.topic;
            newsItemEntity.readCount = blogWorks.readCount;
        }
        return newsItemEntity;
    }


    public static NewsItemEntity newsDetailEntity2newsItemEntity(NewsDetailEntity newsDetailEntity) {
        // A null detail gives a blank item. duration, isFollow, contentFormat, popupResult,
        // collectCount, workFlag and topic are not copied here, so they keep NewsItemEntity's
        // defaults.
        NewsItemEntity newsItemEntity = new NewsItemEntity();
        if (newsDetailEntity != null) {
            newsItemEntity.style = newsDetailEntity.style;
            newsItemEntity.title = newsDetailEntity.title;
            newsItemEntity.thumb = newsDetailEntity.thumb;
            newsItemEntity.status = newsDetailEntity.status;
            newsItemEntity.sourceAlias = newsDetailEntity.sourceAlias;
            newsItemEntity.author = newsDetailEntity.author;
            newsItemEntity.sourceAvatar = newsDetailEntity.sourceAvatar;
            newsItemEntity.publishAt = newsDetailEntity.publishAt;
            newsItemEntity.publishAtStr = newsDetailEntity.publishAtStr;
            newsItemEntity.durationStr = newsDetailEntity.durationStr;
            newsItemEntity.mpUserId = newsDetailEntity.mpUserId;
            newsItemEntity.postId = newsDetailEntity.postId;
            newsItemEntity.likeCount = newsDetailEntity.likeCount;
            newsItemEntity.isLiked = newsDetailEntity.isLiked;
            // The detail's isCollection flag becomes the item's isCollect.
            newsItemEntity.isCollect = newsDetailEntity.isCollection;
            newsItemEntity.shareLink = newsDetailEntity.shareLink;
            newsItemEntity.contentType = newsDetailEntity.contentType;
            newsItemEntity.payload = newsDetailEntity.payload;
            newsItemEntity.gallery = newsDetailEntity.gallery;
            newsItemEntity.enableComment = newsDetailEntity.enableComment;
            newsItemEntity.mp = newsDetailEntity.mp;
            newsItemEntity.brief = newsDetailEntity.brief;
            newsItemEntity.readCount = newsDetailEntity.readCount;
        }
        return newsItemEntity;
    }


    public static BlogWorksEntity newsItemEntity2blogWorksEntity(NewsItemEntity newsItemEntity) {
        // A null item gives a blank works entity. This converter mirrors
        // blogWorksEntity2newsItemEntity field for field.
        BlogWorksEntity blogWorksEntity = new BlogWorksEntity();
        if (newsItemEntity != null) {
            blogWorksEntity.style = newsItemEntity.style;
            blogWorksEntity.title = newsItemEntity.title;
            blogWorksEntity.thumb = newsItemEntity.thumb;
            blogWorksEntity.status = newsItemEntity.status;
            blogWorksEntity.sourceAlias = newsItemEntity.sourceAlias;
            blogWorksEntity.author = newsItemEntity.author;
            blogWorksEntity.sourceAvatar = newsItemEntity.sourceAvatar;
            blogWorksEntity.publishAt = newsItemEntity.publishAt;
            blogWorksEntity.publishAtStr = newsItemEntity.publishAtStr;
            blogWorksEntity.durationStr = newsItemEntity.durationStr;
            blogWorksEntity.duration = newsItemEntity.duration;
            blogWorksEntity.userId = newsItemEntity.mpUserId;
            blogWorksEntity.postId = newsItemEntity.postId;
            blogWorksEntity.likeCount = newsItemEntity.likeCount;
            blogWorksEntity.isLiked = newsItemEntity.isLiked;
            blogWorksEntity.isCollect = newsItemEntity.isCollect;
            blogWorksEntity.isFollowed = newsItemEntity.isFollow;
            blogWorksEntity.shareLink = newsItemEntity.shareLink;
            blogWorksEntity.contentType = newsItemEntity.contentType;
            blogWorksEntity.contentFormat = newsItemEntity.contentFormat;
            blogWorksEntity.payLoad = newsItemEntity.payload;
            blogWorksEntity.gallery = newsItemEntity.gallery;
            blogWorksEntity.enableComment = newsItemEntity.enableComment;
            blogWorksEntity.popupResult = newsItemEntity.popupResult;
            blogWorksEntity.collectCount = newsItemEntity.collectCount;
            // mp is copied from the item here, unlike the reverse converter, which always sets it
            // to true.
            blogWorksEntity.mp = newsItemEntity.mp;
            blogWorksEntity.workFlag = newsItemEntity.workFlag;
            blogWorksEntity.brief = newsItemEntity.brief;
            blogWorksEntity.topic = newsItemEntity.topic;
            blogWorksEntity.readCount = newsItemEntity.readCount;
        }
        return blogWorksEntity;
    }


}
