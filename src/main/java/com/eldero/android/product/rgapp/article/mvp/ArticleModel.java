package com.eldero.android.product.rgapp.article.mvp;

import com.eldero.android.article.ArticleEntity;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.product.config.AppConfig;

import java.util.Random;

public class ArticleModel {

    /**
     * 获取正文内容
     */
    public String getContent(String body, ArticleEntity articleEntity, InfoBean articleListBean) {
        StringBuilder contentBuf = new StringBuilder();
        String content = "";
        contentBuf.append(content);
        // A null or empty info type is treated as "1", so an article without a type gets the first
        // layout.
        String infoType = articleListBean.getInfoType();
        if (infoType == null || "".equals(infoType)) {
            infoType = "1";
        }

        // The share text is built from the raw title and is not HTML-escaped; it is escaped
        // separately when it is written into a JavaScript string near the end.
        String shareInfo = getShareInfo(articleEntity);
        // Only the title and source are escaped here; the body is appended later as HTML exactly
        // as it is passed in.
        String title = escapeHtml(articleEntity.getTitle());
        String source = escapeHtml(articleEntity.getSource());

        String sou = "";
        String date = "";
        String time = articleEntity.getTime();
        if (time != null && !"".equals(time)) {
            // Long.parseLong throws NumberFormatException unless the time is a plain decimal
            // number; how that number is turned into date text is left to TimeUtils.formatDate2.
            String formatDate2 = TimeUtils.formatDate2(Long.parseLong(time));
            date = formatDate2;
        }

        String readnum = articleEntity.getReadnum();
        String visitcount = articleEntity.getVisitcount();
        //总阅读量
        int sum = 0;
        // The shown count is readnum plus visitcount, with each added only when it is non-empty
        // according to StringUtils.isEmpty. For example, "12" and "30" give 42, and an empty
        // readnum with "30" gives 30. Integer.parseInt throws on text that is not a number.
        if (!StringUtils.isEmpty(readnum) && Integer.parseInt(readnum) != 0) {
            sum += Integer.parseInt(readnum);
        }
        if (!StringUtils.isEmpty(visitcount) && Integer.parseInt(visitcount) != 0) {
            sum += Integer.parseInt(visitcount);
        }


        // doZoom finds elements by the ids 'zoom' and 'part', and doColor finds them by 'par',
        // 'zoom', 'title' and 'time'. If any of these ids is renamed in the body markup below, it
        // has to be renamed here as well.
        contentBuf.append("<!DOCTYPE  html><head>")
                .append(
                        "<meta name='viewport' content='width=device-width, minimum-scale=1.0, maximum-scale=1.0, user-scalable=yes??target-densitydpi= device-width'><meta charset=\"utf-8\">")
                .append("<script type=\"text/javascript\">")
                .append("function doZoom(fontSize, lineHeight)")
                .append("{ var divNode = document.getElementById('zoom');")
                .append("var part = document.getElementById('part');")
                .append("divNode.style.fontSize=fontSize;")
                .append("divNode.style.lineHeight=lineHeight;")
                .append("part.style.fontSize=fontSize;")
                .append("part.style.lineHeight=lineHeight;")
                .append("}")
                .append("function doColor(bgColorStr, txtColorStr) {")
                .append("var par = document.getElementById('par');")
                .append("par.style.backgroundColor = bgColorStr;")
                .append("var divNode = document.getElementById('zoom');")
                .append("var title = document.getElementById('title');")
                .append("var time = document.getElementById('time');")
                .append("divNode.style.color = txtColorStr;")
                .append("title.style.color = txtColorStr;")
                .append("time.style.color = txtColorStr;}")
                .append("</script>");
        // The body font family points to a font file in the app's assets through the @font-face
        // rule. Images and videos get max-width 100% so that wide media does not push the page
        // wider than the screen.
        contentBuf.append("<style type=\"text/css\">").append("body {")
                .append("padding:0px;").append("margin: 0px;")
                .append("font-family: KannadaSangamMN;")
                .append("font-color: #333333;").append("word-wrap: break-word;")
                .append("overflow: auto;").append("background: #FFFFFF; ")
                .append("text-indent: 0em;}")
                .append("@font-face {")
                .append("       font-family: KannadaSangamMN;")
                .append("      src:url(file:///android_asset/fonts/fzltzh.ttf);")
                .append("  }")
                .append("img {")
                .append("border:1px solid #eee;")
                .append("height:auto !important;")
                .append("max-width: 100%;")
                .append("width:expression(this.width > 100% ? '100%' : this.width+'px');")
                .append("}")
                .append("a {").append("text-decoration: none;").append("}")
                .append("* {")
                .append("-webkit-tap-highlight-color: rgba(0,0,0,0);" + "}")
                .append("video {")
                .append("muted controls preload:auto;")
                .append("autoplay:autoplay;")
                .append("data-setup={'autoplay':true}; ")
                .append("webkit-playsinline:true;")
                .append("x5-video-player-type:h5;")
                .append("x5-video-player-fullscreen:true;")
                .append("border:0;")
                .append("height:auto;")
                .append("max-width: 100%;")
                .append("width:expression(this.width > 100% ? '100%' : this.width+'px');")
                .append("}")
                .append("p{margin: 0;}")
                .append("</style></head>");
        // Type 1 shows the title, then a line with the date, the source and a view-count icon
        // followed by the summed count. It is the only layout that wraps the body in a paragraph
        // with id 'part'.
        if ("1".equals(infoType)) {
            // The source label and its prefix are added only when a source exists, so a missing
            // source leaves the space after the date empty.
            if (source != null && !"".equals(source)) {
                sou = "来源：" + source;
            }
            contentBuf
                    .append("<body id=\"par\"><br>")
                    .append("<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">")
                    .append("<tr><div id='title' style=\"padding-left:")
                    .append(AppConfig.GOL_ARTICAL_PADDINGSIZE)
                    .append(";padding-right:")
                    .append(AppConfig.GOL_ARTICAL_PADDINGSIZE)
                    .append(";font-size: " + AppConfig.GOL_ARTICAL_TITLE_FONTSIZE + ";color: #333333;font-weight:bold;line-height:34px;")
                    .append("\">" + title + "</div></td></tr><tr><td width=\"4\"></td><td valign=\"middle\"><div id='time' style=\"")
                    .append("padding:" + AppConfig.GOL_ARTICAL_PADDINGSIZE + ";font-size: " + AppConfig.GOL_ARTICAL_DATE_FONTSIZE + ";color: #808080;")
                    .append("\">" + date + "&nbsp&nbsp&nbsp&nbsp" + sou + "&nbsp&nbsp&nbsp&nbsp<img src=\"file:///android_asset/images/article_vistcount.png\" style=\"width:18px;heigth:18px;border:0px;\">&nbsp&nbsp" + sum + "")
                    .append("</div></td></tr></table>")
                    .append("<div id='zoom' style='")
                    .append("color: #333333;position: relative;line-height:27px;width: inherit;font-size: " + AppConfig.GOL_ARTICALTEXT_M_FONTSIZE + "!important; padding-right:" + AppConfig.GOL_ARTICAL_PADDINGSIZE + "; padding-left: " + AppConfig.GOL_ARTICAL_PADDINGSIZE + "; position: relative;  width: inherit;")
                    .append("'><p id='part' style='color: #333333;position: relative;line-height:32px!important;width: inherit;font-size:" + AppConfig.GOL_ARTICALTEXT_M_FONTSIZE + "!important;'>")
                    .append(body).append("</p> </div>")
                    .append("<script>var video = document.querySelector('video');\n" +
                            "video.setAttribute('controlslist', 'nodownload');\n" +
                            "video.setAttribute('controls', true);\n" +
                            "</script><script src=\"file:///android_asset/iframeResizer.min.js\"></script><script>iFrameResize({log: true,heightCalculationMethod:\"documentElementOffset\"});</script></body></html>");
        } else if ("2".equals(infoType)) {
            // Type 2 shows the source on a coloured band. When the article has no source, the
            // resource name from the list item is used instead and is escaped here, because unlike
            // source it was not escaped earlier.
            if (source == null || "".equals(source)) {
                sou = escapeHtml(articleListBean.getResName());
            } else {
                sou = source;
            }
            contentBuf
                    .append("<body id=\"par\">")
                    .append("<table width='100%' border='0' cellspacing='0' cellpadding='1' height='4' bgcolor='" + AppConfig.COLOR_TWO + "'><tr><td bgcolor='" + AppConfig.COLOR_TWO + "'></td></tr></table>")
                    .append(
                            "<div style='background-color:"
                                    + AppConfig.COLOR_TWO
                                    + ";position:absolute; left:" + AppConfig.GOL_ARTICAL_PADDINGSIZE + "; width:inherit; height:30px'><font style='padding:5px 10px; text-align:center;line-height:27px;font-size: " + AppConfig.GOL_ARTICAL_DATE_FONTSIZE + ";' color='#fff'>" + sou + "</font></div>")
                    .append(
                            "<div style='position:absolute; right:16px;top:0px ;width:inherit;height:30px'>")
                    .append(
                            "<font id='time' align='right' style='line-height:27px;font-size: " + AppConfig.GOL_ARTICAL_DATE_FONTSIZE + ";color: #808080;'>"
                                    + date + "</font></div>")
                    .append("<div id='title' align='left' style='color: #333333;font-weight:bold;line-height:34px;font-size: " + AppConfig.GOL_ARTICAL_TITLE_FONTSIZE + "; padding-right: " + AppConfig.GOL_ARTICAL_PADDINGSIZE + "; padding-left: " + AppConfig.GOL_ARTICAL_PADDINGSIZE + ";top:45px; position: relative;  width: inherit;'>" + title + "</div>")
                    .append("<div id='zoom' style='color: #333333;line-height:27px;font-size: " + AppConfig.GOL_ARTICALTEXT_M_FONTSIZE + "; padding-right: " + AppConfig.GOL_ARTICAL_PADDINGSIZE + "; padding-left: " + AppConfig.GOL_ARTICAL_PADDINGSIZE + ";top:45px; position: relative;  width: inherit;'>")
                    .append("<p>")
                    .append(body).append("</p></div>")
                    .append("<script>var video = document.querySelector('video');\n" +
                            "video.setAttribute('controlslist', 'nodownload');\n" +
                            "video.setAttribute('controls', true);\n" +
                            "</script><script src=\"file:///android_asset/iframeResizer.min.js\"></script><script>iFrameResize({log: true,heightCalculationMethod:\"documentElementOffset\"});</script></body></html>");

        } else if ("3".equals(infoType)) {
            Random random = new Random();
            // nextInt(5) returns a value from 0 to 4, so AppConfig.COLOR_THREE needs at least five
            // entries. Because a new Random is made on each call, the header colour can change
            // each time the page is built.
            int randomNum = random.nextInt(5);
            // Type 3 shows the source exactly as it is, and a missing source leaves its span
            // empty.
            if (source == null || "".equals(source)) {
                sou = "";
            } else {
                sou = source;
            }
            // Type 3 draws the title, date and source in white on the randomly chosen background.
            // The body paragraph is justified using inter-ideograph spacing.
            contentBuf.append("<body id=\"par\"><div  style='background-color:" + AppConfig.COLOR_THREE[randomNum] + ";padding-top:35px;padding-bottom:30px;padding-left:" + AppConfig.GOL_ARTICAL_PADDINGSIZE + ";padding-right:" + AppConfig.GOL_ARTICAL_PADDINGSIZE + ";color:white'>")
                    .append("<div style='font-size: " + AppConfig.GOL_ARTICAL_TITLE_FONTSIZE + ";font-weight:bold;line-height:34px;'>" + title + "</div>")
                    .append("<div><span style='font-size: " + AppConfig.GOL_ARTICAL_DATE_FONTSIZE + ";color:white;'>" + date + "</span><span>&nbsp;&nbsp;&nbsp;&nbsp;</span><span style='font-size:" + AppConfig.GOL_ARTICAL_DATE_FONTSIZE + ";color:white;'>" + sou + "</span></div>")
                    .append("</div>")
                    .append("<div id='zoom' style='line-height:27px;font-size: " + AppConfig.GOL_ARTICALTEXT_M_FONTSIZE + "; padding-right:" + AppConfig.GOL_ARTICAL_PADDINGSIZE + "; padding-left: " + AppConfig.GOL_ARTICAL_PADDINGSIZE + ";position: relative;width: inherit;'>")
                    .append("<p style='text-align:justify;text-justify:inter-ideograph;'>")
                    .append(body).append("</p></div>")
                    .append("<script>var video = document.querySelector('video');" +
                            "video.setAttribute('controlslist','nodownload');" +
                            "video.setAttribute('controls',true);</script>" +
                            "<script src=\"file:///android_asset/iframeResizer.min.js\"></script>" +
                            "<script>iFrameResize({log: true,heightCalculationMethod:\"documentElementOffset\"});</script></body></html>");
        } else {
            // Any other info type shows a coloured bar beside the title, then the date and source
            // with no label, and a divider image above the body.
            contentBuf.append("<body id=\"par\"><br>")
                    .append("<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">")
                    .append("<tr>")
                    .append("<td width=\"4\" valign=\"middle\" bgcolor=\"" + AppConfig.COLOR_ONE + "\"></td>")
                    .append("<td valign=\"middle\"><div id='title' style=\"padding-left:" + AppConfig.GOL_ARTICAL_PADDINGSIZE + ";padding-right:" + AppConfig.GOL_ARTICAL_PADDINGSIZE + ";font-size: " + AppConfig.GOL_ARTICAL_TITLE_FONTSIZE + ";color: #333333;font-weight:bold;\">" + title + "</div></td></tr>")
                    .append("<tr><td width=\"4\"></td><td valign=\"middle\"><div id='time' style=\"padding:" + AppConfig.GOL_ARTICAL_PADDINGSIZE + ";font-size: " + AppConfig.GOL_ARTICAL_DATE_FONTSIZE + ";color: #808080;\">" + date + "&nbsp&nbsp" + source + "</div></td></tr></table>")
                    .append("<center style='padding-right: " + AppConfig.GOL_ARTICAL_PADDINGSIZE + "; padding-left: " + AppConfig.GOL_ARTICAL_PADDINGSIZE + ";'><input style=\"width:100%; outline: none;BORDER-BOTTOM: 0px; BORDER-LEFT: 0px;BORDER-TOP: 0px; BORDER-RIGHT: 0px\" type=\"image\" src=\"file:///android_asset/images/line.png\" /></center>")
                    .append("<div id='zoom' style='color: #333333;position: relative;width: inherit;font-size: " + AppConfig.GOL_ARTICALTEXT_M_FONTSIZE + "; padding-right:" + AppConfig.GOL_ARTICAL_PADDINGSIZE + "; padding-left: " + AppConfig.GOL_ARTICAL_PADDINGSIZE + "; position: relative;  width: inherit;'>")
                    .append("<p>")
                    .append(body)
                    .append("</p></div>")
                    .append("<script>var video = document.querySelector('video');\n" +
                            "video.setAttribute('controlslist', 'nodownload');\n" +
                            "video.setAttribute('controls', true);\n" +
                            "</script><script src=\"file:///android_asset/iframeResizer.min.js\"></script><script>iFrameResize({log: true,heightCalculationMethod:\"documentElementOffset\"});</script></body></html>");

        }
        // 分享信息写入单引号包裹的 JS 字符串，需转义反斜杠与单引号
        contentBuf.append("<script type=\"text/javascript\">var picBrowseNeed = '" + shareInfo.replace("\n", "").replace("\r", "").replace("\\r\\n", "").replace("\\", "\\\\").replace("'", "\\'") + "';" + "var list = '';var images = document.getElementsByTagName(\"img\");" +
                "for (var k = 0; k < images.length; k++){" +
                "list = list + images[k].src+';';" +
                "}" +
                "c();" +
                "function c(){" +
                "for (var j = 0; j < images.length; j++){" +
                "images[j].onclick = function test() {" +
                "document.location = 'js://webview?arg1='+list+'&arg2='+this.src+'&arg3='+picBrowseNeed;}}}" +
                "</script>");
        return contentBuf.toString();
    }

    /**
     * 将纯文本转为 HTML 实体，用于写入页面
     */
    private static String escapeHtml(String text) {
        // Returning null for null input lets getContent pass missing fields straight through
        // without a separate check.
        if (text == null) {
            return null;
        }
        // The initial capacity is only the input length. The builder grows when entities are
        // longer, for example "A&B" becomes "A&amp;B".
        StringBuilder sb = new StringBuilder(text.length());
        // Each character is checked once and only the five HTML-special characters are replaced.
        // For example, Tom's <b> becomes Tom&#39;s &lt;b&gt;, and every other character, including
        // newlines and non-ASCII text, is copied unchanged.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 拼接副标题与标题，以;隔开
     */
    private String getShareInfo(ArticleEntity articleEntity) {

        StringBuffer publicSB = new StringBuffer();

        String title = articleEntity.getTitle();

        // The subtitle comes first, then ';', then the title. For example, subtitle "Sub" and
        // title "Main" give "Sub;Main". If either value is null, StringBuffer.append writes the
        // text null in its place.
        return publicSB.append(articleEntity.getTitleSubText()).append(";")
                .append(title).toString();
    }

}
